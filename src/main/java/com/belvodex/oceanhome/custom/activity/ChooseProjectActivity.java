/*
 * Shows a titled screen whose list lets the user choose a project, filled from
 * ConstantTest.getTestList() through ChooseProjectAdapter in an XRecyclerView. iniView binds the
 * header and list views and sets their text; iniData then attaches the layout manager and adapter,
 * so it relies on iniView having run first. The header's right-hand text is made visible here, and
 * no presenter, click handler or intent data is used.
 */
package com.belvodex.oceanhome.custom.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.constants.ConstantTest;
import com.belvodex.oceanhome.custom.adapter.ChooseProjectAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ChooseProjectActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrc_chooseproject;

    @Override
    public int setContentViewId() {
        return R.layout.activity_chooseproject;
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
        tv_title_top= (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("选择项目");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("确定");
        // Bound here because iniData uses this field, and a null would fail there.
        xrc_chooseproject= (XRecyclerView) findViewById(R.id.xrc_chooseproject);

    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        // A LinearLayoutManager built from a context alone lays rows out vertically, one row per
        // project.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrc_chooseproject.setLayoutManager(layoutManager);
        ChooseProjectAdapter projectAdapter = new ChooseProjectAdapter(this, ConstantTest.getTestList());
        xrc_chooseproject.setAdapter(projectAdapter);
    }
}
