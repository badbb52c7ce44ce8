/*
 * Wraps any object, null included, as a list row whose item type is always 2; readers must cast
 * bean back to its type.
 */
package com.belvodex.oceanhome.projectManage.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class JingProductInfo implements MultiItemEntity {
    public Object bean;
    public JingProductInfo(Object bean){
        this.bean = bean;
    }
    @Override
    public int getItemType() {
        return 2;
    }
}
