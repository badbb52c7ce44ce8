/*
 * Purchase-contract list: fills in the PurchaseListActivity hooks with its title, list endpoint,
 * PurchaseBean parsing and OrderPurchaseAdapter.
 */
package com.belvodex.oceanhome.order.activity;

import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.order.adapter.OrderPurchaseAdapter;
import com.belvodex.oceanhome.order.bean.PurchaseBean;

import java.util.List;

/**
 * 购货合同: 采购订单列表
 */
public class OrderPurchaseListActivity extends PurchaseListActivity<PurchaseBean> {

    @Override
    protected String title() {
        return "购货合同";
    }

    @Override
    protected String url() {
        return "http://203.0.113.1:9200/api/Purchase/PurchaseList";
    }

    @Override
    protected Class<PurchaseBean> beanClass() {
        return PurchaseBean.class;
    }

    @Override
    protected BaseAdapter<PurchaseBean> newAdapter(List<PurchaseBean> orderList) {
        // Called once from PurchaseListActivity.iniData with the shared, still-empty list that
        // later pages are appended to.
        return new OrderPurchaseAdapter(this, orderList);
    }
}
