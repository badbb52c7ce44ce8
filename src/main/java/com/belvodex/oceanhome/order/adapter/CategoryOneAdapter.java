/*
 * Binds first-level category beans to the shared category list, using each bean's product type
 * name as its row text.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;

import com.belvodex.oceanhome.common.bean.ProductTypeBean;

import java.util.List;

/**
 * 一级分类
 */
public class CategoryOneAdapter extends CategoryAdapter<ProductTypeBean> {

    public CategoryOneAdapter(Context context, List<ProductTypeBean> inforList) {
        super(context, inforList);
    }

    @Override
    protected String name(ProductTypeBean item) {
        return item.getProductTypeName();
    }
}
