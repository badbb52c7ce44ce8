/*
 * Binds audit orders into RecyclerView rows built from item_orderjing. Each row has a header with
 * the order number and status, plus a collapsible panel showing customer, addresses, price,
 * designer, project and time. Tapping a row opens a detail screen chosen by the order's
 * ZhuangXiuType: 1 or 2 opens AuditJing2DetailActivity, 3 opens AuditMaopi2DetailActivity, and any
 * other value does nothing. Each launch carries the order ID as a string, an auditOrder flag set
 * to true, the auditType passed to the constructor, and the order's checkState; the detail screen
 * uses auditType and checkState to decide which submit buttons to show. mList, mContext and
 * mLayoutInflater are inherited from the base adapter.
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
import com.belvodex.oceanhome.auditManage.activity.AuditJing2DetailActivity;
import com.belvodex.oceanhome.auditManage.activity.AuditMaopi2DetailActivity;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.OrderBean;

import java.text.ParseException;
import java.util.List;

/**
 * 第二部分 审核
 */
public class Order2AuditListAdapter extends BaseAdapter<OrderBean> {
    /**
     * Scratch holder for the tapped order's type; every row's click handler overwrites it, so it
     * carries no per-row state.
     */
    private int type=1;
    /**
     * Fixed for the adapter's lifetime and forwarded unchanged in every launch intent.
     */
    private int auditType;
    public Order2AuditListAdapter(Context mContext, List<OrderBean> mList,int auditType) {
        super(mContext, mList);
        this.auditType=auditType;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        OrderBean orderBean = mList.get(position);
        // For a null entry none of the TextViews are set, so they keep whatever text the recycled
        // view already had.
        if(orderBean!=null){
            holderz.tv_ordersn_orderjing.setText("订单编号："+orderBean.getOrderNumber());
            holderz.tv_name_orderjing.setText("客户姓名："+orderBean.getCustomerName());
            holderz.tv_men_orderjing.setText("门牌号：" + orderBean.getOldAddress());
            holderz.tv_newmen_orderjing.setText("变更门牌号："+orderBean.getNewAddress());
            holderz.tv_money_orderjing.setText("订单金额："+ orderBean.getOrderTotalPrice());
            holderz.tv_sheji_orderjing.setText("设计师："+orderBean.getDesignerName());

            holderz.tv_project_orderjing.setText("所属项目："+orderBean.getRegionName());

            holderz.tv_time_orderjing.setText("订单时间: " + orderBean.getCreateDateTime());

            // A null status text shows the placeholder status instead of the word "null" that
            // string concatenation would produce.
            if(orderBean.getOrderAudit().getAuditStatusText()!=null){
                holderz.tv_state_orderjing.setText("订单状态: " + orderBean.getOrderAudit().getAuditStatusText());
            }else{
                holderz.tv_state_orderjing.setText("订单状态: 暂无");
            }

        }
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read from mList when the user taps, not when the row is bound, so it
                // reflects the list's contents at tap time.
                type=mList.get(position).getZhuangXiuType();
                // For example, type 2 opens the Jing detail screen, type 3 the Maopi one, and type
                // 4 starts nothing.
                if (type == 1 || type == 2) {

                    Intent it1 = new Intent(mContext, AuditJing2DetailActivity.class);
                    // The order ID is sent as a String, so the receiving screen must read it as a
                    // string extra.
                    it1.putExtra("orderId", mList.get(position).getOrderID() + "");
                    it1.putExtra("auditOrder",true);
                    it1.putExtra("auditType",auditType);//用来判断显示的提交按钮
                    it1.putExtra("checkState",mList.get(position).getCheckState());//用来判断显示的提交按钮
                    mContext.startActivity(it1);
                } else if (type == 3) {
                    Intent it3 = new Intent(mContext, AuditMaopi2DetailActivity.class);
                    it3.putExtra("orderId", mList.get(position).getOrderID() + "");
                    it3.putExtra("auditOrder",true);
                    it3.putExtra("auditType",auditType);//用来判断显示的提交按钮
                    it3.putExtra("checkState",mList.get(position).getCheckState());//用来判断显示的提交按钮
                    mContext.startActivity(it3);
                }

            }
        });
        // Toggles only this row's detail panel and swaps the arrow icon to match; the open or
        // closed state lives in the views, not in OrderBean.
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
        // Passing parent with attachToRoot false gives the item the parent's layout params while
        // leaving attachment to RecyclerView.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_orderjing, parent, false));
    }

    /**
     * Looks up the item's views once per inflated row, so that showViewHolder can bind without
     * repeated findViewById calls.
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
