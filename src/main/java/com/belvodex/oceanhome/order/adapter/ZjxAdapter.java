/*
 * Reuses PaymentAdapter unchanged, so each of the caller's strings becomes one simple_list_item_1
 * row.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;

import java.util.List;

/**
 * 增减项列表, 一行一条; 用调用方的列表, 调用方改动后 notifyDataSetChanged 即可
 */
public class ZjxAdapter extends PaymentAdapter {

    public ZjxAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }
}
