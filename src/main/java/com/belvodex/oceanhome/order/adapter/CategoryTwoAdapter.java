package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;

import java.util.List;

/**
 * 二级分类
 */
public class CategoryTwoAdapter extends BaseAdapter {

    private Context context;
    private List<ProductTypeBean.SecondChildListBean> inforList;
    private int selected = -1;  // 初始值 , 均不选择

    public CategoryTwoAdapter(Context context, List<ProductTypeBean.SecondChildListBean> inforList) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pinlei, null);
            holder = new ViewHolder();
            holder.iv_selected_pinlei = (ImageView) convertView.findViewById(R.id.iv_selected_pinlei);
            holder.tv_check_pinlei = (TextView) convertView.findViewById(R.id.tv_check_pinlei);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_check_pinlei.setText(inforList.get(position).getProductTypeName());
        if (selected == position) {
            holder.tv_check_pinlei.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.iv_selected_pinlei.setVisibility(View.VISIBLE);
        } else {
            holder.tv_check_pinlei.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.iv_selected_pinlei.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setSelected(int position) {
        selected = position;
    }

    class ViewHolder {
        private ImageView iv_selected_pinlei;
        private TextView tv_check_pinlei;
    }
}
