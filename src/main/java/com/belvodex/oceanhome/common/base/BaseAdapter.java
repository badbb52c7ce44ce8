/*
 * Base for RecyclerView adapters. It keeps the caller's list by reference and hands view-holder
 * creation and binding to two subclass hooks. Callers therefore change the list themselves and
 * then notify the adapter.
 */
package com.belvodex.oceanhome.common.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.text.ParseException;
import java.util.List;

/**
 * RecyclerView适配器基类，列表按引用保存
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mLayoutInflater;

    public BaseAdapter(Context mContext, List<T> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecyclerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // A ParseException thrown while binding one row is printed and swallowed, so that row
        // keeps whatever was bound before the exception and the list does not crash.
        try {
            showViewHolder(holder, position);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    protected abstract void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException;

    protected abstract BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType);
}
