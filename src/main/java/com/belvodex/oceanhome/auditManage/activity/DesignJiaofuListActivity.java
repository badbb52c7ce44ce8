/*
 * Hosts the designer delivery list as tabs: DesignFpAdapter supplies the pages of a ViewPager, and
 * the TabLayout is bound to it. The top-right button opens a project picker, and the picked
 * project's name replaces the button label. Its id is posted on the event bus under
 * "projectid_search" for subscribers to filter by, and a "ys_refresh" event puts the label back.
 */
package com.belvodex.oceanhome.auditManage.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.adapter.DesignFpAdapter;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.dialog.SingleProjectDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 设计经理
 * 交付的列表
 */

public class DesignJiaofuListActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private TabLayout tab_design;
    private ViewPager vp_designList_content;
    /**
     * Last picked project id as text. It starts as "0" and keeps its value when ys_refresh resets
     * only the label.
     */
    private String regionId="0";

    @Override
    public int setContentViewId() {
        return R.layout.activity_design_jiaofu_list;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_title_top.setText("设计师交付列表");
        tab_design = (TabLayout) findViewById(R.id.tab_design);
        vp_designList_content = (ViewPager) findViewById(R.id.vp_designList_content);
        tv_right_top.setText("选择项目");
        tv_right_top.setVisibility(View.VISIBLE);
    }

    @Override
    public void iniClick() {
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymous SingleProjectDialog subclass whose onSure receives the chosen
                // ProjectListBean.
                new SingleProjectDialog(DesignJiaofuListActivity.this){
                    @Override
                    public void onSure(ProjectListBean listBean) {
                        tv_right_top.setText(listBean.getRegionName());
                        // String concatenation turns the region id into text, so an id of 12
                        // becomes "12", the form carried by the bus event.
                        regionId=""+listBean.getRegionID();
                        //重置界面
                        EventBus.getDefault().post(new EventBusBundle("projectid_search",regionId));
                    }
                };
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        vp_designList_content.setAdapter(new DesignFpAdapter(getSupportFragmentManager()));
        // Binding after setAdapter lets the TabLayout build one tab per adapter page, titled from
        // the adapter.
        tab_design.setupWithViewPager(vp_designList_content);
    }

    /**
     * Handles only ys_refresh, which resets just the button label. Other keys are ignored here,
     * including the projectid_search event this activity posts itself.
     */
    @Subscribe
    public void onEventMsg(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("ys_refresh")) {
            tv_right_top.setText("选择项目");
        }
    }
}
