/*
 * Base list adapter for the three category levels. A subclass supplies name() to turn an item into
 * its row text, and getView draws that text in item_pinlei. The one row whose position equals
 * selected gets the primary colour and a visible check image. The selection is plain state on the
 * adapter and changes only through setSelected. The items come from the caller's list by
 * reference.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.oceanhome.R;

import java.util.List;

/**
 * 一、二、三级分类的列表, 各级给出一项的名称
 */
public abstract class CategoryAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> inforList;
    private int selected = -1;  // 初始值 , 均不选择

    public CategoryAdapter(Context context, List<T> inforList) {
        this.context = context;
        this.inforList = inforList;
    }

    /**
     * Called once per bind in getView to get the text for the item at that position.
     */
    protected abstract String name(T item);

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
        ViewHolder holder;
        // The holder is stored as the view's tag on first inflation, so a recycled row skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pinlei, null);
            holder = new ViewHolder();
            holder.iv_selected_pinlei = (ImageView) convertView.findViewById(R.id.iv_selected_pinlei);
            holder.tv_check_pinlei = (TextView) convertView.findViewById(R.id.tv_check_pinlei);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_check_pinlei.setText(name(inforList.get(position)));
        // Both branches set the colour and the image visibility because a recycled row may still
        // carry another position's highlight. For example, if row 2 was selected and its view is
        // reused for row 5, the else branch turns the text back to black and hides the image.
        if (selected == position) {
            holder.tv_check_pinlei.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.iv_selected_pinlei.setVisibility(View.VISIBLE);
        } else {
            holder.tv_check_pinlei.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.iv_selected_pinlei.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Only stores the index; rows keep their old look until the caller calls notifyDataSetChanged.
     * Passing -1, or any position outside the list, clears the highlight because no row matches
     * it.
     */
    public void setSelected(int position) {
        selected = position;
    }

    class ViewHolder {
        private ImageView iv_selected_pinlei;
        private TextView tv_check_pinlei;
    }
}
