/*
 * Hosts JingNoCheckFragment as the whole screen. Every BaseActivity hook is empty except iniData,
 * which puts the fragment into fl_jinglist_content, and setBackButton, which returns 0.
 */
package com.belvodex.oceanhome.projectManage.activity;

import android.content.Intent;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.projectManage.fragment.JingNoCheckFragment;

/**
 * 精装客户: 整页是 JingNoCheckFragment(自带返回、搜索和筛选)
 */
public class JingListActivity extends BaseActivity {

    @Override
    public int setContentViewId() {
        return R.layout.activity_jing_list;
    }

    @Override
    public int setBackButton() {
        // 返回键在 fragment 里
        return 0;
    }

    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {

    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        // replace rather than add, so any fragment already in the container is removed and only
        // one list shows.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_jinglist_content, new JingNoCheckFragment()).commit();
    }
}
