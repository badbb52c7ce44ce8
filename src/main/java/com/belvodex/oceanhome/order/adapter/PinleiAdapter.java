/*
 * Adapter for a list widget that shows PinleiBean category names in item_pinlei rows. One index,
 * held in selected, is drawn in the primary colour with its indicator image visible. Every other
 * row is drawn black with the indicator gone. setSelected only stores the index, and getView reads
 * it when rows are drawn.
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
import com.belvodex.oceanhome.common.bean.PinleiBean;

import java.util.List;

public class PinleiAdapter extends BaseAdapter {

    private Context context;
    private List<PinleiBean> inforList;
    /**
     * Never changed in this class, so getItemId returns 0 for every row.
     */
    private int nowPosition = 0;
    /**
     * -1 matches no position, so no row is highlighted until setSelected is called.
     */
    private int selected = -1;  // 初始值 , 均不选择

    public PinleiAdapter(Context context, List<PinleiBean> inforList) {
        this.context = context;
        this.inforList = inforList;
    }

    @Override public int getCount() {
        return inforList.size();
    }

    @Override public Object getItem(int position) {
        return inforList.get(position);
    }

    @Override public long getItemId(int position) {
        return nowPosition;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a new row and stores its holder in the view's tag. A recycled view gets its
        // holder back from the tag instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pinlei, null);
            holder = new ViewHolder();

            holder.iv_selected_pinlei = (ImageView) convertView.findViewById(R.id.iv_selected_pinlei);
            holder.tv_check_pinlei = (TextView) convertView.findViewById(R.id.tv_check_pinlei);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /**
         * 初始化
         */
        holder.tv_check_pinlei.setText(inforList.get(position).getProductCategoryName());

        // Both colour and visibility are set in each branch, because a recycled view may carry the
        // highlight of another row.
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
     * Takes any int; a value outside 0..getCount()-1, such as -1, highlights no row.
     */
    public void setSelected(int position) {
        selected = position;
    }

    /**
     * Holds the two child views found once when a row is inflated.
     */
    class ViewHolder {

        private ImageView iv_selected_pinlei;
        private TextView tv_check_pinlei;
    }
}
