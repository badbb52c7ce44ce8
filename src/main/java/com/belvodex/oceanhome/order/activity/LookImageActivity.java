/*
 * Shows a single contract image whose path or address arrives in the "img" extra. Glide loads it
 * into the one ImageView under a fixed title.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;

/**
 * 查看合同图片
 */
public class LookImageActivity extends BaseActivity {

    private ImageView iv_look_image;

    @Override
    public int setContentViewId() {
        return R.layout.activity_look_image;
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
        ((TextView) findViewById(R.id.tv_title_top)).setText("订单合同");
        iv_look_image = (ImageView) findViewById(R.id.iv_look_image);
    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniIntent(Intent it) {
        //图片的完整地址或本地路径
        String img = it.getStringExtra("img");
        // This must run after iniView, because it loads into iv_look_image, which that method
        // looks up. The placehold drawable shows while the image loads and again if the load
        // fails.
        Glide.with(this).load(img).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(iv_look_image);
    }

    @Override
    public void iniData() {

    }
}
