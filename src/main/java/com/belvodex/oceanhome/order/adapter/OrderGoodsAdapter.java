/*
 * A ListView adapter whose rows each have a toggle icon that opens or closes a detail panel.
 * getView binds only that open or closed state. Each open row's position is kept in selectList,
 * and getView restores the state from that list because views get recycled between positions.
 * Every toggle posts a "GROUP_GOODS" event on the default EventBus.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.EventBusBundle;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {
    private List<String> inforList;
    private Context context;
    private int nowPosition = 0;
    private int selected=-1;
    /**
     * Positions are kept as decimal strings, so row 3 is stored as "3". contains and remove work
     * by string equality.
     */
    private List<String> selectList=new ArrayList<>();

    public OrderGoodsAdapter(Context context,List<String> inforList){
        this.context=context;
        this.inforList=inforList;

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
        return nowPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       final ViewHolder holder;
        if (convertView==null){


            convertView= LayoutInflater.from(context).inflate(R.layout.item_groupgoods,null);
            holder=new ViewHolder();

            holder.iv_show_groupgoods= (ImageView) convertView.findViewById(R.id.iv_show_groupgoods);
            holder.ll_detail_groupgoods= (LinearLayout) convertView.findViewById(R.id.ll_detail_groupgoods);

            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // 加载的时候记得要刷新
        if (selectList.contains(""+position)) {
            holder.ll_detail_groupgoods.setVisibility(View.VISIBLE);
            holder.iv_show_groupgoods.setImageResource(R.drawable.check_open);
        } else {
            holder.ll_detail_groupgoods.setVisibility(View.GONE);
            holder.iv_show_groupgoods.setImageResource(R.drawable.check_close);
        }
        holder.iv_show_groupgoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice comes from what the panel shows right now. selectList is then updated
                // to match.
                if (holder.ll_detail_groupgoods.getVisibility()==View.VISIBLE){
                    if (selectList.contains(""+position)){
                        selectList.remove(""+position);
                    }
                    holder.ll_detail_groupgoods.setVisibility(View.GONE);
                    holder.iv_show_groupgoods.setImageResource(R.drawable.check_close);
                }else{
                    selectList.add(""+position);
                    holder.ll_detail_groupgoods.setVisibility(View.VISIBLE);
                    holder.iv_show_groupgoods.setImageResource(R.drawable.check_open);
                }
                // The event is posted on every toggle, whether opening or closing, with an empty
                // payload.
                EventBus.getDefault().post(new EventBusBundle("GROUP_GOODS", ""));



            }
        });

        return convertView;
    }

    class ViewHolder{
        private ImageView iv_show_groupgoods;
        private LinearLayout ll_detail_groupgoods;

    }
}
