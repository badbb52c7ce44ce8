/*
 * Header row for an expandable multi-type list. It reports level 1 and item type 1, stores a
 * title, image URL and order id, and holds OrderDetailBean.LstOrderDetailBean entries as its
 * sub-items.
 */
package com.belvodex.oceanhome.projectManage.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class JingProductDetailName extends AbstractExpandableItem<OrderDetailBean.LstOrderDetailBean> implements MultiItemEntity {
    public String title;
    public int orderId;
    public String imgUrl;
    public JingProductDetailName(String productImgUrl, String productName, int orderID){
        title = productName;
        imgUrl = productImgUrl;
        orderId = orderID;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
