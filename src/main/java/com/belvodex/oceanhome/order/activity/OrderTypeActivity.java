/*
 * Shows three category rows for one order group and opens the matching order list when a row is
 * tapped. iniIntent stores the launching intent's "from" extra, and both iniData and the click
 * handlers branch on it. iniData uses it to set the title and row labels. Each click handler uses
 * it to pick the list activity to start, and passes the row's own "type" extra on: 1 for the first
 * row, 2 for the second, 3 for the third. iniIntent must run before iniData and before any tap, or
 * from stays 0, the labels keep their layout text and taps do nothing.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;

/**
 * 订单拆分列表选择分类
 */
public class OrderTypeActivity extends BaseActivity{

    /**
     * Only tv_title_top is written; tv_right_top is looked up but never changed here.
     */
    private TextView tv_title_top,tv_right_top;

    private LinearLayout ll_jing_choosecate,ll_ruan_choosecate,ll_mao_choosecate;

    /**
     * Count labels, one inside each row container, filled in by iniData.
     */
    private TextView tv_jing_choosecate,tv_ruan_choosecate,tv_mao_choosecate;

    /**
     * Any value other than 1, 2 or 3 matches no branch in iniData or in the click handlers, so the
     * screen does nothing with it.
     */
    private int from=0;//默认是0  从未拆分订单过来的是1  已拆分是2  采购是3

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
        tv_title_top=(TextView)findViewById(R.id.tv_title_top);
        tv_right_top=(TextView)findViewById(R.id.tv_right_top);
        ll_jing_choosecate=(LinearLayout)findViewById(R.id.ll_jing_choosecate);
        ll_ruan_choosecate=(LinearLayout)findViewById(R.id.ll_ruan_choosecate);
        ll_mao_choosecate=(LinearLayout)findViewById(R.id.ll_mao_choosecate);
        tv_jing_choosecate=(TextView)findViewById(R.id.tv_jing_choosecate);
        tv_ruan_choosecate=(TextView)findViewById(R.id.tv_ruan_choosecate);
        tv_mao_choosecate=(TextView)findViewById(R.id.tv_mao_choosecate);

    }

    @Override
    public void iniClick() {
        // All three row handlers repeat the same three-way choice on from and differ only in the
        // type extra. A new source value or target screen has to be added to all three to keep the
        // rows consistent.
        ll_jing_choosecate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // from is read when the row is tapped, not when the listener is set, so it only
                // has to be set before the first tap.
                if(from==1){   //未拆分订单
                    Intent intent=new Intent(OrderTypeActivity.this,OrderUnopenListActivity.class);
                    intent.putExtra("type",1);
                    OrderTypeActivity.this.startActivity(intent);
                }else if(from==2){
                    Intent intent=new Intent(OrderTypeActivity.this,OrderOpenedListActivity.class);
                    intent.putExtra("type",1);
                    OrderTypeActivity.this.startActivity(intent);
                }else if(from==3){  //采购
                    Intent intent=new Intent(OrderTypeActivity.this,OrderPurchaseListActivity.class);
                    intent.putExtra("type",1);
                    OrderTypeActivity.this.startActivity(intent);
                }
            }
        });

        ll_ruan_choosecate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(from==1){
                    Intent intent=new Intent(OrderTypeActivity.this,OrderUnopenListActivity.class);
                    intent.putExtra("type",2);
                    OrderTypeActivity.this.startActivity(intent);
                }else if(from==2){
                    Intent intent=new Intent(OrderTypeActivity.this,OrderOpenedListActivity.class);
                    intent.putExtra("type",2);
                    OrderTypeActivity.this.startActivity(intent);
                }else if(from==3){  //采购
                    Intent intent=new Intent(OrderTypeActivity.this,OrderPurchaseListActivity.class);
                    intent.putExtra("type",2);
                    OrderTypeActivity.this.startActivity(intent);
                }
            }
        });

        ll_mao_choosecate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(from==1){
                    Intent intent=new Intent(OrderTypeActivity.this,OrderUnopenListActivity.class);
                    intent.putExtra("type",3);
                    OrderTypeActivity.this.startActivity(intent);
                }else if(from==2){
                    Intent intent=new Intent(OrderTypeActivity.this,OrderOpenedListActivity.class);
                    intent.putExtra("type",3);
                    OrderTypeActivity.this.startActivity(intent);
                }else if(from==3){  //采购
                    Intent intent=new Intent(OrderTypeActivity.this,OrderPurchaseListActivity.class);
                    intent.putExtra("type",3);
                    OrderTypeActivity.this.startActivity(intent);
                }
            }
        });

    }

    @Override
    public void iniIntent(Intent it) {
        // The value comes from getIntent() rather than the it parameter; a missing extra gives 0.
        from=getIntent().getIntExtra("from",0);
    }

    @Override
    public void iniData() {
        // Every row gets the same literal count of 12 whatever its category; only the title and
        // the label prefix change with from.
        if(from==1){
            tv_title_top.setText("未拆分订单");
            tv_jing_choosecate.setText("未拆分订单数："+12);
            tv_ruan_choosecate.setText("未拆分订单数："+12);
            tv_mao_choosecate.setText("未拆分订单数："+12);
        }else if(from==2){
            tv_title_top.setText("已拆分订单");
            tv_jing_choosecate.setText("已拆分订单数："+12);
            tv_ruan_choosecate.setText("已拆分订单数："+12);
            tv_mao_choosecate.setText("已拆分订单数："+12);
        }else if(from==3){
            tv_title_top.setText("采购订单");
            tv_jing_choosecate.setText("采购订单数："+12);
            tv_ruan_choosecate.setText("采购订单数："+12);
            tv_mao_choosecate.setText("采购订单数："+12);
        }
    }

}
