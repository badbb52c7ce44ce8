/*
 * Shows the products inside one package. iniIntent reads the package ID and starts a request. The
 * success callback parses the response, sets up the product list with its layout manager and
 * adapter, and shows the package name. iniData only sets the title and turns off pull-to-refresh
 * and load-more, because the whole list comes from that one response. If the request fails or
 * returns nothing, the list is never given an adapter and the name label keeps its layout text.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.order.adapter.PackageDetailAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.List;

/**
 * 套餐下商品的列表
 */
public class PackageDetailActivity extends BaseActivity{

    private TextView tv_title_top;

    private XRecyclerView xrc_retail_goods;

    private TextView tv_package_name;

    /**
     * Set only when the package response arrives, and handed to the adapter at that point.
     */
    private List<PackageDetailBean.LstProductBean> retailProductList;

    private PackageDetailAdapter retailGoodsAdapter;



    @Override
    public int setContentViewId() {
        return R.layout.activity_package_detail;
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
        xrc_retail_goods = (XRecyclerView) findViewById(R.id.xrc_retail_goods);

        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_package_name=(TextView)findViewById(R.id.tv_package_name);
    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniIntent(Intent it) {
        // A missing extra gives ID 0, which is still sent to the server.
        int packageID=it.getIntExtra("packageID",0);
        httpGetPackageInfo(packageID);
    }

    @Override
    public void iniData() {
        tv_title_top.setText("套餐商品列表");

        // The list is loaded once from a single response, so both paging gestures are turned off.
        xrc_retail_goods.setPullRefreshEnabled(false);
        xrc_retail_goods.setLoadingMoreEnabled(false);

    }

    //网页请求…………………………………………

    private void httpGetPackageInfo(int packageID) {
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            // The failure and empty-data callbacks do nothing, so the screen just stays without
            // products.
            @Override
            public void onError() throws IOException {
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                PackageDetailBean packageDetailBean=JSON.parseObject(data,PackageDetailBean.class);

                retailProductList=packageDetailBean.getLstProduct();

                // The layout manager and adapter are made here rather than in iniData, so the list
                // has no adapter until data exists.
                LinearLayoutManager layoutManager=new LinearLayoutManager(PackageDetailActivity.this);
                xrc_retail_goods.setLayoutManager(layoutManager);
                retailGoodsAdapter=new PackageDetailAdapter(PackageDetailActivity.this,retailProductList,false);
                xrc_retail_goods.setAdapter(retailGoodsAdapter);

                // The package name is read from the packageInfo part of the same response that
                // supplies the product list.
                tv_package_name.setText("套餐名称："+packageDetailBean.getPackageInfo().getPackageName());
            }

            @Override
            public void onFail(IOException e) {
            }
        };


        // The ID goes into the URL as the "id" query parameter, for example 15 gives "?id=15", and
        // no body is sent.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/Product/GetPackageInfo?id="+packageID,callBack);
    }
}
