/*
 * Shows a list of brand names and marks at most one row as selected. Rows are inflated once and
 * then reused through a ViewHolder kept in the view's tag. getView compares each position with the
 * index stored by setSelected to pick either the highlighted or the plain styling.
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
import com.belvodex.oceanhome.common.bean.BrandInfoBean;

import java.util.List;

public class BrandAdapter extends BaseAdapter {
    private Context context;
    private List<BrandInfoBean> inforList;
    private int nowPosition = 0;
    /**
     * Index of the highlighted row. -1 matches no position, so no row is highlighted until
     * setSelected is called.
     */
    private int selected = -1;

    public BrandAdapter(Context context, List<BrandInfoBean> inforList) {
        this.context = context;
        this.inforList = inforList;
    }

    @Override
    public int getCount() {
        return inforList.size();
    }

    @Override
    public Object getItem(int i) {
        return inforList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return nowPosition;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pinlei, null);
            holder = new ViewHolder();
            holder.iv_selected_pinlei = (ImageView) view.findViewById(R.id.iv_selected_pinlei);
            holder.tv_check_pinlei = (TextView) view.findViewById(R.id.tv_check_pinlei);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_check_pinlei.setText(inforList.get(position).getBrandName());
        // Both branches set the text color and the icon visibility because a recycled row may
        // still carry the styling of the position it showed before.
        if (selected == position) {
            holder.tv_check_pinlei.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.iv_selected_pinlei.setVisibility(View.VISIBLE);
        } else {
            holder.tv_check_pinlei.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.iv_selected_pinlei.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for visible rows to
     * re-render. For example, setSelected(2) followed by a refresh turns row 2 to the primary
     * color and shows its icon.
     */
    public void setSelected(int position) {
        selected = position;
    }

    class ViewHolder {
        private TextView tv_check_pinlei;
        private ImageView iv_selected_pinlei;
    }
}
