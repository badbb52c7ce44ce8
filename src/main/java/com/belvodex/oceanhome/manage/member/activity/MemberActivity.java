/*
 * Member management screen: lists the entries from ConstantTest.getTestList and toggles a batch
 * mode with the top-right button. editState flips between STATE_EDIT and STATE_COMPLATE. Each flip
 * builds a new MemberAdapter from getTestList with a selection flag, relabels the button and shows
 * or hides ll_del_member. The only click wired in iniClick opens EmployeeEditActivity from
 * tv_del_member.
 */
package com.belvodex.oceanhome.manage.member.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.constants.ConstantTest;
import com.belvodex.oceanhome.manage.employee.activity.EmployeeEditActivity;
import com.belvodex.oceanhome.manage.member.adapter.MemberAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 会员管理
 */
public class MemberActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrv_member;
    private MemberAdapter memberAdapter;
    private EditText et_search_member;

    /**
     * STATE_EDIT means the button currently offers batch operation; STATE_COMPLATE means batch
     * mode is on and the button offers to finish it.
     */
    private static int STATE_EDIT = 0;//编辑
    private static int STATE_COMPLATE = 1;//完成
    private int editState = STATE_EDIT;

    private boolean allChooseFlag = false;//全选标识

    private TextView tv_del_member;
    private LinearLayout ll_del_member;

    @Override
    public int setContentViewId() {
        return R.layout.activity_member;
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
        tv_title_top.setText("会员管理");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        // The button starts with the batch-operation label that matches STATE_EDIT; its click
        // handler is attached in iniData.
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量操作");

        et_search_member = (EditText) findViewById(R.id.et_search_member);

        xrv_member = (XRecyclerView) findViewById(R.id.xrv_member);

        tv_del_member = (TextView) findViewById(R.id.tv_del_member);
        ll_del_member = (LinearLayout) findViewById(R.id.ll_del_member);
    }

    @Override
    public void iniClick() {
        //添加事件
        tv_del_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts EmployeeEditActivity with no extras, so it gets no data from this screen.
                Intent intent = new Intent(MemberActivity.this, EmployeeEditActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrv_member.setLayoutManager(layoutManager);
        // The adapter starts with the false flag to match editState's initial STATE_EDIT and the
        // hidden delete bar.
        memberAdapter = new MemberAdapter(this, ConstantTest.getTestList(), false);
        xrv_member.setAdapter(memberAdapter);

        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two-state toggle: a tap in STATE_EDIT moves to STATE_COMPLATE with a true-flag
                // adapter and visible bar, and the next tap reverses it. Each tap replaces the
                // adapter, so selections made in batch mode are not carried across.
                if (editState == STATE_EDIT) {
                    editState = STATE_COMPLATE;
                    tv_right_top.setText("完成");
                    memberAdapter = new MemberAdapter(MemberActivity.this, ConstantTest.getTestList(), true);
                    xrv_member.setAdapter(memberAdapter);
                    ll_del_member.setVisibility(View.VISIBLE);
                } else if (editState == STATE_COMPLATE) {
                    editState = STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    memberAdapter = new MemberAdapter(MemberActivity.this, ConstantTest.getTestList(), false);
                    xrv_member.setAdapter(memberAdapter);
                    ll_del_member.setVisibility(View.GONE);
                }
            }
        });
    }
}
