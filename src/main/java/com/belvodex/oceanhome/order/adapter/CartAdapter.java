/*
 * Shows each string of the caller's list as one row of item_pinlei, writing it into
 * tv_check_pinlei. The list is kept by reference, so changes the caller makes appear after
 * notifyDataSetChanged.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodex.oceanhome.R;

import java.util.List;

/**
 * 购物车弹窗的列表
 */
public class CartAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and never copied; getCount, getItem and getView read it on every call, so
     * it must not be null.
     */
    private List<String> inforList;

    public CartAdapter(Context context, List<String> inforList) {
        this.context = context;
        this.inforList = inforList;
    }

    @Override
    public int getCount() {
        return inforList.size();
    }

    @Override
    public Object getItem(int position) {
        return inforList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its text is replaced, so each row view is
        // inflated once and then rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pinlei, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_check_pinlei)).setText(inforList.get(position));
        return convertView;
    }
}
