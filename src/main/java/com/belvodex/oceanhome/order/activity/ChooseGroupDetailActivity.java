/*
 * Shows one package, fetched from the server by the id passed in the Intent, as labelled text
 * fields, a list of its products and one banner image. iniIntent stores the id and iniData starts
 * the request. The success callback parses the JSON into a PackageDetailBean and passes it to
 * setDate, which fills the views and then calls initBanner. The failure, error and no-data
 * callbacks do nothing, so in those cases the screen keeps its layout defaults.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情
 */
public class ChooseGroupDetailActivity extends BaseActivity {
    private TextView tv_title_top;
    private BGABanner bga_goodsdetail;
    /**
     * Package id from the "groupId" extra; it is 0 when the extra is missing, and 0 is then sent
     * as the id.
     */
    private int groupId;
    private TextView tv_package_num;
    private TextView tv_package_name;
    private TextView tv_package_price;
    private TextView tv_package_goods;
    private TextView tv_package_brand;
    private TextView tv_package_regions;
    private TextView tv_package_youjiaprice;

    @Override
    public int setContentViewId() {
        return R.layout.activity_choosegroup_detail;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("套餐详情");
        bga_goodsdetail = (BGABanner) findViewById(R.id.bga_goodsdetail);
        tv_package_num = (TextView) findViewById(R.id.tv_package_num);
        tv_package_name = (TextView) findViewById(R.id.tv_package_name);
        tv_package_goods = (TextView) findViewById(R.id.tv_package_goods);
        tv_package_price = (TextView) findViewById(R.id.tv_package_price);
        tv_package_brand = (TextView) findViewById(R.id.tv_package_brand);
        tv_package_regions = (TextView) findViewById(R.id.tv_package_regions);
        tv_package_youjiaprice = (TextView) findViewById(R.id.tv_package_youjiaprice);
    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniIntent(Intent it) {
        groupId = it.getIntExtra("groupId", 0);
    }

    @Override
    public void iniData() {
        httpGetPackageInfo();
    }

    private void httpGetPackageInfo() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                PackageDetailBean packageDetailBean = JSON.parseObject(data, PackageDetailBean.class);
                // A null parse result skips setDate, so the views stay as they were.
                if (packageDetailBean != null) {
                    setDate(packageDetailBean);
                }
            }

            @Override
            public void onError() throws IOException {
            }

            @Override
            public void onNoData() {

            }
        };
        // For example, groupId 12 requests ".../GetPackageInfo?id=12" with no body parameters.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Product/GetPackageInfo?id=" + groupId, callBack);
    }

    private void setDate(PackageDetailBean packageDetailBean) {
        // As on the goods screen, the count matches the label's length through its colon: 5 for
        // "套餐编号:" and 3 for "品牌:".
        tv_package_num.setText(StringUtil.setTextColor(5, "套餐编号: " + packageDetailBean.getPackageInfo().getPackageNumber()));
        tv_package_name.setText(StringUtil.setTextColor(5, "套餐名称: " + packageDetailBean.getPackageInfo().getPackageName()));
        tv_package_price.setText(StringUtil.setTextColor(5, "套餐面价: " + packageDetailBean.getPackageInfo().getTotalPrice()));
        tv_package_brand.setText(StringUtil.setTextColor(3, "品牌: " + packageDetailBean.getPackageInfo().getBrandName()));
        // The price is plain text behind a currency sign, not a labelled field.
        tv_package_youjiaprice.setText("￥" + packageDetailBean.getPackageInfo().getYouJiaPrice());
        List<PackageDetailBean.PackageInfoBean.LstRegionsBean> lstRegions = packageDetailBean.getPackageInfo().getLstRegions();
        StringBuilder regions = new StringBuilder();
        // Region names are joined with commas, so A and B give "A,B", and an empty list leaves
        // nothing after the label.
        for (int i = 0; i < lstRegions.size(); i++) {
            if (i == 0) {
                regions.append(lstRegions.get(i).getRegionName());
            } else {
                regions.append("," + lstRegions.get(i).getRegionName());
            }
        }
        tv_package_regions.setText(StringUtil.setTextColor(5, "所属项目: " + regions));
        List<PackageDetailBean.LstProductBean> lstProduct = packageDetailBean.getLstProduct();
        StringBuilder products = new StringBuilder();
        // Product names are joined the same way: products X and Y give "所选商品: X,Y".
        for (int i = 0; i < lstProduct.size(); i++) {
            if (i == 0) {
                products.append(lstProduct.get(i).getProductName());
            } else {
                products.append("," + lstProduct.get(i).getProductName());
            }
        }
        tv_package_goods.setText(StringUtil.setTextColor(5, "所选商品: " + products));
        // One image with one empty tip, so the banner shows a single page.
        ArrayList<String> imageList = new ArrayList<>();
        ArrayList<String> stringList = new ArrayList<>();
        String productImgUrl = packageDetailBean.getPackageInfo().getPackageImgUrl();
        imageList.add(productImgUrl);
        stringList.add("");
        initBanner(imageList, stringList);
    }

    private void initBanner(ArrayList<String> imageList, ArrayList<String> stringList) {
        bga_goodsdetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        bga_goodsdetail.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                // The image path is relative to the server root; the placeholder drawable is shown
                // both while loading and when loading fails.
                Glide.with(ChooseGroupDetailActivity.this)
                        .load("http://203.0.113.10:9200/" + model)
                        .placeholder(R.drawable.placehold)
                        .error(R.drawable.placehold)
                        .into((ImageView) view);
            }
        });
        bga_goodsdetail.setData(imageList, stringList);
    }
}
