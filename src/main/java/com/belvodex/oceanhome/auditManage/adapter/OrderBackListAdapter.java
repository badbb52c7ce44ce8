/*
 * Binds each BackOrderBean to a row of the item_orderjing layout in a RecyclerView list of return
 * orders awaiting audit. createRecyclerViewHolder inflates the row, and BaseViewHolder looks up
 * its views once. showViewHolder then fills the texts from the bean's getROrderInfo() and attaches
 * two listeners. Tapping the row root opens AuditJingDetailActivity with the order and detail IDs,
 * an auditOrder flag and the auditType given to the constructor. Tapping the arrow image shows or
 * hides the detail block. The list is the one handed to BaseAdapter, which this class reads as the
 * inherited mList.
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
import com.belvodex.oceanhome.auditManage.activity.AuditJingDetailActivity;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.BackOrderBean;

import java.text.ParseException;
import java.util.List;

public class OrderBackListAdapter extends BaseAdapter<BackOrderBean> {
    /**
     * Audit category supplied by the caller; binding does not use it, and it is only forwarded
     * unchanged as the auditType extra of each detail Intent.
     */
    private int auditType;

    public OrderBackListAdapter(Context mContext, List<BackOrderBean> mList , int auditType) {
        super(mContext, mList);
        this.auditType = auditType;
    }

    /**
     * Called for each visible row; every text is a fixed label followed by a field of the bean's
     * order info, so string concatenation turns a null field into the text null.
     */
    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        BackOrderBean orderBean = mList.get(position);
        // A null bean leaves the row's texts as they were, but the listeners below are still
        // attached to the holder.
        if (orderBean != null){
            viewHolder.tv_ordersn_orderjing.setText("订单编号：" + orderBean.getROrderInfo().getOrderNumber());
            viewHolder.tv_name_orderjing.setText("客户姓名：" + orderBean.getROrderInfo().getCustomerName());
            viewHolder.tv_men_orderjing.setText("门牌号：" + orderBean.getROrderInfo().getOldAddress());
            viewHolder.tv_newmen_orderjing.setText("变更门牌号：" + orderBean.getROrderInfo().getNewAddress());
            viewHolder.tv_money_orderjing.setText("订单金额：" + orderBean.getROrderInfo().getOrderTotalPrice());
            viewHolder.tv_sheji_orderjing.setText("设计师：" + orderBean.getROrderInfo().getDesignerName());
            viewHolder.tv_project_orderjing.setText("所属项目：" + orderBean.getROrderInfo().getRegionName());
        }
        // The listener reads the bean at the captured position when it is clicked, not at bind
        // time; the IDs are prefixed with an empty string, so the detail screen receives them as
        // String extras.
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,AuditJingDetailActivity.class);
                intent.putExtra("orderId",""+mList.get(position).getOrderID());
                // This adapter always sends true for this flag.
                intent.putExtra("auditOrder",true);
                intent.putExtra("auditType",auditType);//审核订单的类型
                intent.putExtra("orderDetailId",""+mList.get(position).getOrderDetailID());
                mContext.startActivity(intent);
            }
        });

        // Switches the detail block between GONE and VISIBLE and swaps the arrow to check_open or
        // check_close to match. The open state lives only in the views, so showViewHolder does not
        // reset it when the holder is bound to another position.
        viewHolder.iv_show_orderjing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.ll_detail_orderjing.getVisibility() == View.GONE) {
                    viewHolder.ll_detail_orderjing.setVisibility(View.VISIBLE);
                    viewHolder.iv_show_orderjing.setImageResource(R.drawable.check_open);
                } else {
                    viewHolder.ll_detail_orderjing.setVisibility(View.GONE);
                    viewHolder.iv_show_orderjing.setImageResource(R.drawable.check_close);
                }
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: parent is passed only so the row's layout params resolve, and
        // RecyclerView adds the view itself.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_orderjing, parent, false));
    }

    /**
     * Caches one row's views, found once per inflation so that rebinding avoids repeated
     * findViewById lookups.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {
        TextView tv_ordersn_orderjing;

        TextView tv_sheji_orderjing;

        TextView tv_project_orderjing;

        TextView tv_name_orderjing;

        TextView tv_money_orderjing;

        TextView tv_men_orderjing;

        TextView tv_newmen_orderjing;

        private ImageView iv_show_orderjing;
        private LinearLayout ll_detail_orderjing;
        private LinearLayout ll_root;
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
        }
    }
}
