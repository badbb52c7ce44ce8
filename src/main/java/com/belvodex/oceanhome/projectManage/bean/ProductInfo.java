/*
 * Wraps one order-detail entry as a list item that always reports item type 2, with a public
 * isCheck flag starting false.
 */
package com.belvodex.oceanhome.projectManage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductInfo implements MultiItemEntity {
    public OrderDetailBean.LstOrderDetailBean info;
    public boolean isCheck;

    public ProductInfo(OrderDetailBean.LstOrderDetailBean info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
