/*
 * A RecyclerView adapter that shows one card per order with labelled text fields and an audit
 * status. The detail panel opens again on every bind, and its icon collapses or expands it.
 * Tapping the card opens a detail screen. The type value given to the constructor picks which
 * screen opens, and the order ID goes with it as a string extra named "orderId".
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.OrderBean;
import com.belvodex.oceanhome.order.activity.OrderJingDetailActivity;
import com.belvodex.oceanhome.order.activity.OrderMaopiDetailActivity;

import java.text.ParseException;
import java.util.List;

public class OrderJingAdapter extends BaseAdapter<OrderBean> {
    /**
     * Picks the detail screen. Values 1 and 2 open OrderJingDetailActivity, 3 opens
     * OrderMaopiDetailActivity, and any other value opens nothing.
     */
    private int type;

    public OrderJingAdapter(Context context, List<OrderBean> list,int type) {
        super(context, list);
        this.type=type;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // When the entry is null, the text binding is skipped, but both click listeners below are
        // still attached.
        OrderBean orderBean=mList.get(position);
        if (orderBean!=null){
            viewHolder.tv_ordersn_orderjing.setText("订单编号："+orderBean.getOrderNumber());
            viewHolder.tv_name_orderjing.setText("客户姓名："+orderBean.getCustomerName());
            viewHolder.tv_men_orderjing.setText("门牌号："+orderBean.getOldAddress());
            viewHolder.tv_newmen_orderjing.setText("变更门牌号："+orderBean.getNewAddress());
            viewHolder.tv_money_orderjing.setText("订单金额："+orderBean.getOrderTotalPrice());
            viewHolder.tv_sheji_orderjing.setText("设计师："+orderBean.getDesignerName());
            viewHolder.tv_project_orderjing.setText("所属项目："+orderBean.getRegionName());
            viewHolder.tv_time_orderjing.setText("订单时间: "+orderBean.getCreateDateTime());
            // The status line falls back to a fixed "none" label when the audit has no status
            // text.
            if (orderBean.getOrderAudit().getAuditStatusText()!=null){
                viewHolder.tv_state_orderjing.setText("订单状态: "+orderBean.getOrderAudit().getAuditStatusText());
            }else{
                viewHolder.tv_state_orderjing.setText("订单状态: 暂无");
            }


            // Every bind resets the panel to open with the open icon. A row collapsed earlier
            // opens again after it scrolls back into view or the list refreshes.
            viewHolder.ll_detail_orderjing.setVisibility(View.VISIBLE);
            viewHolder.iv_show_orderjing.setImageResource(R.drawable.check_open);

        }
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again when the click happens, and null entries are ignored.
                if (mList.get(position)==null) return;
                if (type==1||type==2){
                    Intent intent=new Intent(mContext, OrderJingDetailActivity.class);
                    // Concatenating with "" turns the ID into a String extra, so ID 57 is sent as
                    // "57". The receiver must read it as a string.
                    intent.putExtra("orderId",""+mList.get(position).getOrderID());
                    mContext.startActivity(intent);
                }else if (type==3){
                    Intent intent=new Intent(mContext, OrderMaopiDetailActivity.class);
                    intent.putExtra("orderId",""+mList.get(position).getOrderID());
                    mContext.startActivity(intent);
                }
            }
        });

        viewHolder.iv_show_orderjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle depends only on the panel's current visibility. No per-position state
                // is recorded.
                if (viewHolder.ll_detail_orderjing.getVisibility()==View.GONE){
                    viewHolder.ll_detail_orderjing.setVisibility(View.VISIBLE);
                    viewHolder.iv_show_orderjing.setImageResource(R.drawable.check_open);
                }else{
                    viewHolder.ll_detail_orderjing.setVisibility(View.GONE);
                    viewHolder.iv_show_orderjing.setImageResource(R.drawable.check_close);
                }
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card itself.
        View view = mLayoutInflater.inflate(R.layout.item_orderjing, parent, false);
        return new BaseViewHolder(view);
    }


    /**
     * Looks up each card's views once when the view is created.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private TextView tv_ordersn_orderjing;
        private ImageView iv_show_orderjing;
        private LinearLayout ll_detail_orderjing;

        private TextView tv_name_orderjing;
        private TextView tv_men_orderjing;
        private TextView tv_newmen_orderjing;
        private TextView tv_money_orderjing;
        private TextView tv_sheji_orderjing;
        private TextView tv_project_orderjing;
        private TextView tv_time_orderjing;
        private TextView tv_state_orderjing;

        private LinearLayout ll_root;



        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root= (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_ordersn_orderjing= (TextView) itemView.findViewById(R.id.tv_ordersn_orderjing);
            iv_show_orderjing= (ImageView) itemView.findViewById(R.id.iv_show_orderjing);
            ll_detail_orderjing= (LinearLayout) itemView.findViewById(R.id.ll_detail_orderjing);

            tv_name_orderjing= (TextView) itemView.findViewById(R.id.tv_name_orderjing);
            tv_men_orderjing= (TextView) itemView.findViewById(R.id.tv_men_orderjing);
            tv_newmen_orderjing= (TextView) itemView.findViewById(R.id.tv_newmen_orderjing);
            tv_money_orderjing= (TextView) itemView.findViewById(R.id.tv_money_orderjing);
            tv_sheji_orderjing= (TextView) itemView.findViewById(R.id.tv_sheji_orderjing);
            tv_project_orderjing= (TextView) itemView.findViewById(R.id.tv_project_orderjing);
            tv_time_orderjing= (TextView) itemView.findViewById(R.id.tv_time_orderjing);
            tv_state_orderjing= (TextView) itemView.findViewById(R.id.tv_state_orderjing);



        }
    }
}
