/*
 * ListView adapter that shows one line per ManJianBean in the primary colour. The first row shows
 * only its title, and each later row adds the threshold and reduction amounts after two spaces.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.bean.ManJianBean;

import java.util.List;

public class ManJianAdapter extends BaseAdapter{

    private Context mContext;
    private List<ManJianBean> mList;

    public ManJianAdapter(Context context, List<ManJianBean> manJianList) {
        this.mContext = context;
        this.mList = manJianList;
    }

    @Override
    public int getCount() {
        // The list must not be null; the count and items come straight from it.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view is ignored and the holder is never stored, so a new row is inflated on
        // every call.
        ViewHolder holder = new ViewHolder();
        // Inflated with a null parent, so layout params from the root of item_pinlei are not
        // applied.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_pinlei, null);
        ManJianBean manJianBean = mList.get(position);
        holder.tv_check_pinlei = (TextView) view1.findViewById(R.id.tv_check_pinlei);
        holder.tv_check_pinlei.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        // Position 0 is treated as a heading and shows the bare title without any amounts.
        if (position==0){
            holder.tv_check_pinlei.setText(manJianBean.getTitle());
        }else {
            //本品满200减20
            holder.tv_check_pinlei.setText(manJianBean.getTitle()+"  满"+manJianBean.getManAmount()+"减"+manJianBean.getJianAmount());
        }
        return view1;
    }
    class ViewHolder {
        private TextView tv_check_pinlei;
    }
}
