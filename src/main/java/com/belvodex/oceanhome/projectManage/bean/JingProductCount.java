/*
 * Top-level row model for a two-level expandable list: it holds a category title, keeps
 * JingProductName children through AbstractExpandableItem, and always reports level 0 and item
 * type 0.
 */
package com.belvodex.oceanhome.projectManage.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 商品分类, 第一级, 下面是 JingProductName
 */
public class JingProductCount extends AbstractExpandableItem<JingProductName> implements MultiItemEntity {
    public String title;

    public JingProductCount(String title) {
        this.title = title;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
