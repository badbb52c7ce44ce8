/*
 * Serves as the first-level category list in the filter. It reuses CategoryOneAdapter unchanged,
 * passing the context and category list straight through.
 */
package com.belvodex.oceanhome.manage.goods.adapter;

import android.content.Context;

import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.order.adapter.CategoryOneAdapter;

import java.util.List;

/**
 * 筛选--一级分类
 */
public class ShxCateAdapter extends CategoryOneAdapter {

    public ShxCateAdapter(Context context, List<ProductTypeBean> inforList) {
        super(context, inforList);
    }
}
