/*
 * Shows the usage-introduction screen. It gives the base activity its layout and back-button id,
 * and iniView sets the top-bar title. All other hooks are empty, so the screen loads no data,
 * handles no clicks and registers no presenter.
 */
package com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity;

import android.content.Intent;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;

/**
 * 使用介绍
 */

public class AppIntroduceActivity extends BaseActivity {

    private TextView tv_title_top;
    @Override
    public int setContentViewId() {
        return R.layout.activity_app_introduce;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("使用介绍");
    }

    @Override
    public void registerPresenter() {
        
    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {

    }
}
