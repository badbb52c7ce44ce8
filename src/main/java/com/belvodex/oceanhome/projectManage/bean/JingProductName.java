/*
 * Expandable header row that reports level 1 and item type 1 and holds JingOrderListBean rows,
 * which are type 2, as its sub-items.
 */
package com.belvodex.oceanhome.projectManage.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class JingProductName extends AbstractExpandableItem<JingOrderListBean> implements MultiItemEntity {
    public String title;
    public int orderId;
    public String imgUrl;
    /**
     * Arguments come image URL first, then name; swapping the two strings still compiles but
     * mislabels the row.
     */
    public JingProductName(String productImgUrl, String productName,int orderID){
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
