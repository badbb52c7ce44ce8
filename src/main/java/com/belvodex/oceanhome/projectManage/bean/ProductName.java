/*
 * Heads an expandable group of order-detail entries, reporting level 1 and item type 1 to the
 * adapter library.
 */
package com.belvodex.oceanhome.projectManage.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductName extends AbstractExpandableItem<OrderDetailBean.LstOrderDetailBean> implements MultiItemEntity {
    public String title;
    public String imgUrl;

    /**
     * Constructor takes imgUrl before title, the reverse of the field order.
     */
    public ProductName(String imgUrl,String title) {
        this.title = title;
        this.imgUrl = imgUrl;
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
