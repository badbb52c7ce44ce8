/*
 * Opening-record list: fills in the PurchaseListActivity hooks with its title, list endpoint,
 * OpenedBean parsing and OrderOpenedAdapter.
 */
package com.belvodex.oceanhome.order.activity;

import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.order.adapter.OrderOpenedAdapter;
import com.belvodex.oceanhome.order.bean.OpenedBean;

import java.util.List;

/**
 * 开单记录: 已拆分的采购订单列表
 */
public class OrderOpenedListActivity extends PurchaseListActivity<OpenedBean> {

    @Override
    protected String title() {
        return "开单记录";
    }

    @Override
    protected String url() {
        return "http://203.0.113.1:9200/api/Purchase/SplitPurchaseList";
    }

    @Override
    protected Class<OpenedBean> beanClass() {
        // PurchaseListActivity parses each response page into a list of this class.
        return OpenedBean.class;
    }

    @Override
    protected BaseAdapter<OpenedBean> newAdapter(List<OpenedBean> orderList) {
        return new OrderOpenedAdapter(this, orderList);
    }
}
