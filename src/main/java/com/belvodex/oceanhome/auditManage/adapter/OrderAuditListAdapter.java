/*
 * Fills RecyclerView rows from item_orderjing with a list of audit orders. Each row shows the
 * order number and status in its header, and its customer, addresses, price, designer, project and
 * time in a panel that the arrow icon opens and closes. A tap on the row launches a detail screen
 * based on ZhuangXiuType: 1 or 2 launch AuditJingDetail2Activity, 3 launches
 * AuditMaopiDetailActivity, and other values are ignored. The intent passes the order ID as text,
 * auditOrder set to true, the constructor's auditType and the order's checkState, which the detail
 * screen uses to pick its submit buttons. The base adapter provides mList, mContext and
 * mLayoutInflater.
 */
package com.belvodex.oceanhome.auditManage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.activity.AuditJingDetail2Activity;
import com.belvodex.oceanhome.auditManage.activity.AuditMaopiDetailActivity;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.OrderBean;

import java.text.ParseException;
import java.util.List;

public class OrderAuditListAdapter extends BaseAdapter<OrderBean> {
    /**
     * Holds only the type of the most recently tapped order; every row's click handler writes to
     * this one field.
     */
    private int type = 1;
    /**
     * Set once in the constructor and copied into every intent this adapter starts.
     */
    private int auditType;

    public OrderAuditListAdapter(Context mContext, List<OrderBean> mList, int auditType) {
        super(mContext, mList);
        this.auditType = auditType;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        OrderBean orderBean = mList.get(position);

        // When the entry is null the texts are left untouched, so the row keeps whatever text was
        // bound to the view before.
        if (orderBean != null) {
            holderz.tv_ordersn_orderjing.setText("订单编号：" + orderBean.getOrderNumber());
            holderz.tv_name_orderjing.setText("客户姓名：" + orderBean.getCustomerName());
            holderz.tv_men_orderjing.setText("门牌号：" + orderBean.getOldAddress());
            holderz.tv_newmen_orderjing.setText("变更门牌号：" + orderBean.getNewAddress());
            holderz.tv_money_orderjing.setText("订单金额：" + orderBean.getOrderTotalPrice());
            holderz.tv_sheji_orderjing.setText("设计师：" + orderBean.getDesignerName());

            holderz.tv_project_orderjing.setText("所属项目：" + orderBean.getRegionName());
            holderz.tv_time_orderjing.setText("订单时间: " + orderBean.getCreateDateTime());
            // Without this check a missing status would be shown as "null"; the placeholder status
            // is used instead.
            if (orderBean.getOrderAudit().getAuditStatusText() != null) {
                holderz.tv_state_orderjing.setText("订单状态: " + orderBean.getOrderAudit().getAuditStatusText());
            } else {
                holderz.tv_state_orderjing.setText("订单状态: 暂无");
            }
        }
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is looked up when the user taps, using the position captured at bind
                // time, not stored in the holder.
                type = mList.get(position).getZhuangXiuType();
                // For example, an order with type 1 opens the Jing screen, type 3 opens the Maopi
                // screen, and type 5 launches nothing.
                if (type == 1 || type == 2) {

                    Intent it1 = new Intent(mContext, AuditJingDetail2Activity.class);
                    // Appending "" turns the ID into a String extra, which is the type the detail
                    // screen has to read it as.
                    it1.putExtra("orderId", mList.get(position).getOrderID() + "");
                    it1.putExtra("auditOrder", true);
                    it1.putExtra("auditType", auditType);//用来判断显示的提交按钮
                    it1.putExtra("checkState", mList.get(position).getCheckState());//用来判断显示的提交按钮
                    mContext.startActivity(it1);
                } else if (type == 3) {
                    Intent it3 = new Intent(mContext, AuditMaopiDetailActivity.class);
                    it3.putExtra("orderId", mList.get(position).getOrderID() + "");
                    it3.putExtra("auditOrder", true);
                    it3.putExtra("auditType", auditType);//用来判断显示的提交按钮
                    it3.putExtra("checkState", mList.get(position).getCheckState());//用来判断显示的提交按钮
                    mContext.startActivity(it3);
                }

            }
        });
        // Opens or closes just this row's detail panel and sets the matching open or closed icon;
        // OrderBean does not record this state.
        holderz.iv_show_orderjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderz.ll_detail_orderjing.getVisibility() == View.GONE) {
                    holderz.ll_detail_orderjing.setVisibility(View.VISIBLE);
                    holderz.iv_show_orderjing.setImageResource(R.drawable.check_open);
                } else {
                    holderz.ll_detail_orderjing.setVisibility(View.GONE);
                    holderz.iv_show_orderjing.setImageResource(R.drawable.check_close);
                }
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the inflated item takes the parent's layout params, and
        // RecyclerView adds the view itself.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_orderjing, parent, false));
    }

    /**
     * Stores the item's views when the holder is created, so that each bind in showViewHolder only
     * sets text and listeners.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private LinearLayout ll_root;

        private TextView tv_ordersn_orderjing;
        private TextView tv_state_orderjing;


        private ImageView iv_show_orderjing;
        private LinearLayout ll_detail_orderjing;


        private TextView tv_name_orderjing;
        private TextView tv_men_orderjing;
        private TextView tv_newmen_orderjing;
        private TextView tv_money_orderjing;
        private TextView tv_sheji_orderjing;
        private TextView tv_project_orderjing;
        private TextView tv_time_orderjing;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);

            tv_ordersn_orderjing = (TextView) itemView.findViewById(R.id.tv_ordersn_orderjing);
            iv_show_orderjing = (ImageView) itemView.findViewById(R.id.iv_show_orderjing);
            ll_detail_orderjing = (LinearLayout) itemView.findViewById(R.id.ll_detail_orderjing);


            tv_name_orderjing = (TextView) itemView.findViewById(R.id.tv_name_orderjing);
            tv_men_orderjing = (TextView) itemView.findViewById(R.id.tv_men_orderjing);
            tv_newmen_orderjing = (TextView) itemView.findViewById(R.id.tv_newmen_orderjing);
            tv_money_orderjing = (TextView) itemView.findViewById(R.id.tv_money_orderjing);
            tv_sheji_orderjing = (TextView) itemView.findViewById(R.id.tv_sheji_orderjing);
            tv_project_orderjing = (TextView) itemView.findViewById(R.id.tv_project_orderjing);
            tv_time_orderjing = (TextView) itemView.findViewById(R.id.tv_time_orderjing);

            tv_state_orderjing = (TextView) itemView.findViewById(R.id.tv_state_orderjing);

        }

    }


}
