/*
 * Binds second-level category entries to the shared category list, using each entry's product type
 * name as its row text.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;

import com.belvodex.oceanhome.common.bean.ProductTypeBean;

import java.util.List;

/**
 * 二级分类
 */
public class CategoryTwoAdapter extends CategoryAdapter<ProductTypeBean.SecondChildListBean> {

    public CategoryTwoAdapter(Context context, List<ProductTypeBean.SecondChildListBean> inforList) {
        super(context, inforList);
    }

    @Override
    protected String name(ProductTypeBean.SecondChildListBean item) {
        return item.getProductTypeName();
    }
}
