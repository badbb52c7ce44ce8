/*
 * Shows the details of one product, taken whole from the launching Intent instead of fetched, in
 * one of two shapes: a retail product bean or a product bean from inside a package. iniIntent
 * reads both extras, and iniData fills the same set of labelled text views from whichever one is
 * present. It also joins the product's regions into one comma list and loads its single image into
 * a banner. The retail bean is checked first, so if both extras arrive the package product is
 * ignored; if neither arrives the views keep their layout defaults.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ChooseGoodsDetailActivity extends BaseActivity {
    private TextView tv_title_top;
    /**
     * Set when the screen is opened for a product inside a package; read only when productDetail
     * is null.
     */
    private PackageDetailBean.LstProductBean editProductDetail;//套餐内的商品信息
    /**
     * Set when the screen is opened for a product sold on its own; iniData checks it first.
     */
    private RetailProductBean productDetail;//颗粒销售的商品信息
    private BGABanner bga_goodsdetail;
    private TextView tv_prodinfo_price;
    private TextView tv_prod_name;
    private TextView tv_prod_time;
    private TextView tv_prod_color;
    private TextView tv_prod_material;
    private TextView tv_prod_unit;
    private TextView tv_prod_size;
    private TextView tv_prod_model;
    private TextView tv_prod_sn;
    private TextView tv_prod_cate;
    private TextView tv_prod_pinlei;
    private TextView tv_prod_brand;
    private TextView tv_prod_price;
    private TextView tv_prod_region;
    @Override
    public int setContentViewId() {
        return R.layout.activity_choosegoods_detail;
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
        tv_title_top.setText("商品详情");
        bga_goodsdetail = (BGABanner) findViewById(R.id.bga_goodsdetail);
        tv_prod_sn = (TextView) findViewById(R.id.tv_prod_sn);
        tv_prod_name = (TextView) findViewById(R.id.tv_prod_name);
        tv_prod_model = (TextView) findViewById(R.id.tv_prod_model);
        tv_prod_size = (TextView) findViewById(R.id.tv_prod_size);
        tv_prod_unit = (TextView) findViewById(R.id.tv_prod_unit);
        tv_prod_material = (TextView) findViewById(R.id.tv_prod_material);
        tv_prod_color = (TextView) findViewById(R.id.tv_prod_color);
        tv_prod_time = (TextView) findViewById(R.id.tv_prod_time);
        tv_prodinfo_price = (TextView) findViewById(R.id.tv_prodinfo_price);
        tv_prod_cate = (TextView) findViewById(R.id.tv_prod_cate);
        tv_prod_pinlei = (TextView) findViewById(R.id.tv_prod_pinlei);
        tv_prod_brand = (TextView) findViewById(R.id.tv_prod_brand);
        tv_prod_region = (TextView) findViewById(R.id.tv_prod_region);
        tv_prod_price = (TextView) findViewById(R.id.tv_prod_price);
    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniIntent(Intent it) {
        // Either extra may be absent, which leaves its field null; iniData branches on which one
        // is present.
        productDetail = it.getParcelableExtra("productDetail");
        editProductDetail = it.getParcelableExtra("editProductDetail");
    }

    @Override
    public void iniData() {
        if (productDetail != null) {
            // The count passed to StringUtil.setTextColor matches the label's length up to and
            // including its colon, for example 5 for "商品编号:" and 3 for "型号:", and every label in
            // this class follows that pattern.
            tv_prod_sn.setText(StringUtil.setTextColor(5, "商品编号: " + productDetail.getProductNumber()));
            tv_prod_name.setText(StringUtil.setTextColor(5, "商品名称: " + productDetail.getProductName()));
            tv_prod_model.setText(StringUtil.setTextColor(3, "型号: " + productDetail.getProductModel()));
            tv_prod_size.setText(StringUtil.setTextColor(5, "规格尺寸: " + productDetail.getProductSize()));
            tv_prod_unit.setText(StringUtil.setTextColor(3, "单位: " + productDetail.getProductUnit()));
            tv_prod_material.setText(StringUtil.setTextColor(3, "材质: " + productDetail.getProductMaterial()));
            tv_prod_color.setText(StringUtil.setTextColor(3, "颜色: " + productDetail.getProductColor()));
            tv_prod_time.setText(StringUtil.setTextColor(3, "货期: " + productDetail.getProductTime()));
            tv_prodinfo_price.setText(StringUtil.setTextColor(5, "商品面价: " + productDetail.getProductPrice()));
            tv_prod_cate.setText(StringUtil.setTextColor(3, "分类: " + productDetail.getThirdProductTypeName()));
            tv_prod_pinlei.setText(StringUtil.setTextColor(3, "品类: " + productDetail.getProductCategoryName()));
            tv_prod_brand.setText(StringUtil.setTextColor(3, "品牌: " + productDetail.getBrandName()));
            // The banner takes parallel lists of images and tips; here there is one image with an
            // empty tip, so it shows a single page.
            ArrayList<String> imgList = new ArrayList<>();
            ArrayList<String> stringList = new ArrayList<>();
            String productImgUrl = productDetail.getProductImgUrl();
            imgList.add(productImgUrl);
            stringList.add("");
            initBanner(imgList, stringList);
            List<RetailProductBean.LstRegionsBean> lstRegions = productDetail.getLstRegions();
            StringBuilder regions = new StringBuilder();
            // Joins region names with a comma before every name but the first: regions A, B, C
            // give "A,B,C", and an empty list leaves nothing after the label.
            for (int i = 0; i < lstRegions.size(); i++) {
                if (i == 0) {
                    regions.append(lstRegions.get(i).getRegionName());
                } else {
                    regions.append("," + lstRegions.get(i).getRegionName());
                }
            }
            tv_prod_region.setText(StringUtil.setTextColor(5, "所属项目: " + regions));
            // Unlike the labelled fields, the price is plain text behind a currency sign.
            tv_prod_price.setText("￥" + productDetail.getYouJiaPrice());
        } else if (editProductDetail != null) {
            tv_prod_sn.setText(StringUtil.setTextColor(5, "商品编号: " + editProductDetail.getProductNumber()));
            tv_prod_name.setText(StringUtil.setTextColor(5, "商品名称: " + editProductDetail.getProductName()));
            tv_prod_model.setText(StringUtil.setTextColor(3, "型号: " + editProductDetail.getProductModel()));
            tv_prod_size.setText(StringUtil.setTextColor(5, "规格尺寸: " + editProductDetail.getProductSize()));
            tv_prod_unit.setText(StringUtil.setTextColor(3, "单位: " + editProductDetail.getProductUnit()));
            tv_prod_material.setText(StringUtil.setTextColor(3, "材质: " + editProductDetail.getProductMaterial()));
            tv_prod_color.setText(StringUtil.setTextColor(3, "颜色: " + editProductDetail.getProductColor()));
            tv_prod_time.setText(StringUtil.setTextColor(3, "货期: " + editProductDetail.getProductTime()));
            tv_prodinfo_price.setText(StringUtil.setTextColor(5, "商品面价: " + editProductDetail.getProductPrice()));
            tv_prod_cate.setText(StringUtil.setTextColor(3, "分类: " + editProductDetail.getThirdProductTypeName()));
            tv_prod_pinlei.setText(StringUtil.setTextColor(3, "品类: " + editProductDetail.getProductCategoryName()));
            tv_prod_brand.setText(StringUtil.setTextColor(3, "品牌: " + editProductDetail.getBrandName()));
            List<PackageDetailBean.LstProductBean.ProductRegions> lstRegions = editProductDetail.getLstRegions();
            StringBuilder regions = new StringBuilder();
            // Same joining as the retail branch: the first name has no comma and each later name
            // is prefixed with one.
            for (int i = 0; i < lstRegions.size(); i++) {
                if (i == 0) {
                    regions.append(lstRegions.get(i).getRegionName());
                } else {
                    regions.append("," + lstRegions.get(i).getRegionName());
                }
            }
            tv_prod_region.setText(StringUtil.setTextColor(5, "所属项目: " + regions));
            tv_prod_price.setText("￥" + editProductDetail.getYouJiaPrice());
            // In this branch the banner is built after the text fields; each step writes different
            // views, so the order does not change what is shown.
            ArrayList<String> stringList = new ArrayList<>();
            ArrayList<String> imgList = new ArrayList<>();
            String productImgUrl = editProductDetail.getProductImgUrl();
            imgList.add(productImgUrl);
            stringList.add("");
            initBanner(imgList, stringList);
        }
    }

    /**
     * Each call turns off the overscroll effect, installs an adapter that loads every page's image
     * through Glide, and then hands the banner its data.
     */
    private void initBanner(List<String> imageList, List<String> stringList) {
        bga_goodsdetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        bga_goodsdetail.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                // The model is a path relative to the server root, so it is appended to the base
                // address; while the image loads, or if it fails, the light gray color is shown
                // instead.
                Glide.with(ChooseGoodsDetailActivity.this)
                        .load("http://203.0.113.10:9200/" + model)
                        .placeholder(R.color.color_gray_light)
                        .error(R.color.color_gray_light)
                        .into((ImageView) view);
            }
        });
        bga_goodsdetail.setData(imageList, stringList);
    }
}
