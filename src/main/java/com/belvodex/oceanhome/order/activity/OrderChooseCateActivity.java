/*
 * Shows a menu of three order categories under a fixed title and, on a tap, opens the matching
 * confirm screen: ll_jing_choosecate starts JingOrderConfirmActivity, ll_ruan_choosecate starts
 * RuanOrderConfirmActivity and ll_mao_choosecate starts MaopiOrderConfirmActivity. Of the base
 * class hooks, only layout, back button, view binding and clicks are filled in; the presenter,
 * intent and data hooks do nothing.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;

public class OrderChooseCateActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private LinearLayout ll_jing_choosecate;
    private LinearLayout ll_ruan_choosecate;
    private LinearLayout ll_mao_choosecate;

    @Override
    public int setContentViewId() {
        return R.layout.activity_order_choosecate;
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
        tv_title_top.setText("新增订单");

        tv_right_top= (TextView) findViewById(R.id.tv_right_top);

        ll_jing_choosecate= (LinearLayout) findViewById(R.id.ll_jing_choosecate);
        ll_ruan_choosecate= (LinearLayout) findViewById(R.id.ll_ruan_choosecate);
        ll_mao_choosecate= (LinearLayout) findViewById(R.id.ll_mao_choosecate);

    }

    @Override
    public void iniClick() {
        // Each listener starts its confirm screen with an Intent that carries no extras, and none
        // calls finish, so this menu stays beneath the opened screen.
        ll_jing_choosecate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(OrderChooseCateActivity.this,JingOrderConfirmActivity.class);
                startActivity(intent);
            }
        });

        ll_ruan_choosecate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(OrderChooseCateActivity.this,RuanOrderConfirmActivity.class);
                startActivity(intent);
            }
        });
        ll_mao_choosecate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(OrderChooseCateActivity.this,MaopiOrderConfirmActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {

    }
}
