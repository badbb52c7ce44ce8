package com.belvodex.oceanhome.main.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.service.PushService;
import com.belvodex.oceanhome.main.fragment.FirstFragment;
import com.belvodex.oceanhome.main.fragment.FourthFragment;
import com.belvodex.oceanhome.main.fragment.SecondFragment;
import com.belvodex.oceanhome.main.fragment.ThirdFragment;

/**
 * 主页：首页、客户、统计、我的 四个标签
 */
public class MainActivity extends BaseActivity {

    public static MainActivity instance;

    private RadioGroup rg_main;
    private Fragment[] fragments;
    private int currentIndex = -1;

    @Override
    public int setContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public int setBackButton() {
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
        instance = this;
        rg_main = (RadioGroup) findViewById(R.id.rg_main);
        //首页、客户、统计、我的
        fragments = new Fragment[4];
        fragments[0] = new FirstFragment();
        fragments[1] = new SecondFragment();
        fragments[2] = new ThirdFragment();
        fragments[3] = new FourthFragment();
    }

    @Override
    public void iniClick() {
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showFragment(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        rg_main.check(R.id.rb_home);
        startService(new Intent(this, PushService.class));
    }

    //切换标签时只隐藏，不重建页面
    private void showFragment(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments[currentIndex]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_main, fragments[index]);
        }
        transaction.commit();
        currentIndex = index;
    }
}
