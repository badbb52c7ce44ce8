/*
 * Binds third-level category entries, the type nested under the second-level bean, to the shared
 * category list, using each entry's product type name as its row text.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;

import com.belvodex.oceanhome.common.bean.ProductTypeBean;

import java.util.List;

/**
 * 三级分类
 */
public class CategoryThreeAdapter extends CategoryAdapter<ProductTypeBean.SecondChildListBean.ThirdChildListBean> {

    public CategoryThreeAdapter(Context context, List<ProductTypeBean.SecondChildListBean.ThirdChildListBean> inforList) {
        super(context, inforList);
    }

    @Override
    protected String name(ProductTypeBean.SecondChildListBean.ThirdChildListBean item) {
        return item.getProductTypeName();
    }
}
