/*
 * Reuses the parent audit detail screen, except that iniView hides ll_maopi after the parent has
 * built its views, and showProject draws nothing.
 */
package com.belvodex.oceanhome.auditManage.activity;

import android.view.View;

import com.belvodex.oceanhome.common.bean.OrderBean;

/**
 * 审核 - 精装、软装订单详情(一级审核): 毛坯的审核详情，没有工程报价
 */
public class AuditJingDetail2Activity extends AuditMaopiDetailActivity {

    @Override
    public void iniView() {
        super.iniView();
        ll_maopi.setVisibility(View.GONE);
    }

    @Override
    protected void showProject(OrderBean orderBean) {
    }
}
