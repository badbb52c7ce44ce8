/*
 * Plain ViewHolder that only wraps the item root view for BaseAdapter.
 */
package com.belvodex.oceanhome.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
