/*
 * Shows each string of the caller's list as one simple_list_item_1 row. JingDetailActivity fills
 * such a list with one line per check record.
 */
package com.belvodex.oceanhome.projectManage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 审核情况列表, 一行一条; 用调用方的列表, 调用方改动后 notifyDataSetChanged 即可
 */
public class NoCheckReasonAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference; a null list fails on the first getCount.
     */
    private List<String> reasonList;

    public NoCheckReasonAdapter(Context mContext, List<String> reasonList) {
        this.mContext = mContext;
        this.reasonList = reasonList;
    }

    @Override
    public int getCount() {
        return reasonList.size();
    }

    @Override
    public Object getItem(int position) {
        return reasonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent without attaching it, so the row keeps the list's layout
            // parameters; a recycled row only gets new text.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(reasonList.get(position));
        return convertView;
    }
}
