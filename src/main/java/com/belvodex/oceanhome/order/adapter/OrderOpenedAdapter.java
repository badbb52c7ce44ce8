/*
 * Binds a list of OpenedBean records into RecyclerView rows and handles taps on them. The
 * superclass supplies mContext, mList and mLayoutInflater. createRecyclerViewHolder inflates
 * item_orderopened into a BaseViewHolder, and showViewHolder fills that holder for one position.
 * Tapping the row opens OrderOpenedDetailActivity with the record's purchase ID, while the arrow
 * image folds or unfolds the detail block in place.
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
import com.belvodex.oceanhome.order.activity.OrderOpenedDetailActivity;
import com.belvodex.oceanhome.order.bean.OpenedBean;

import java.text.ParseException;
import java.util.List;

public class OrderOpenedAdapter extends BaseAdapter<OpenedBean> {
    public OrderOpenedAdapter(Context mContext, List<OpenedBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        // The cast holds because createRecyclerViewHolder in this class returns this adapter's
        // BaseViewHolder.
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderOpenedDetailActivity.class);
                // The detail screen receives the ID under the key "openId" although the value
                // comes from getPurchaseID, so the receiving activity must read that same key.
                intent.putExtra("openId", mList.get(position).getPurchaseID());
                mContext.startActivity(intent);
            }
        });
        viewHolder.iv_show_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whether a row is expanded is kept only in the detail block's visibility, so a
                // recycled holder shows whatever state it had for its previous item. The icon is
                // swapped in step, so check_open goes with a visible block and check_close with a
                // hidden one.
                if (viewHolder.ll_detail_order.getVisibility() == View.GONE) {
                    viewHolder.ll_detail_order.setVisibility(View.VISIBLE);
                    viewHolder.iv_show_order.setImageResource(R.drawable.check_open);
                } else {
                    viewHolder.ll_detail_order.setVisibility(View.GONE);
                    viewHolder.iv_show_order.setImageResource(R.drawable.check_close);
                }
            }
        });
        // Each label is a fixed prefix joined to the getter's value by string concatenation, so a
        // null field shows as the text "null" rather than failing.
        OpenedBean openedBean = mList.get(position);
        viewHolder.tv_order_name.setText("订单名称: " + openedBean.getPurchaseName());
        viewHolder.tv_order_time.setText("创建时间: " + openedBean.getCreateDateTime());
        viewHolder.tv_sn_order.setText("订单编号：" + openedBean.getPurchaseNumber());
        viewHolder.tv_insn_order.setText("内部订单号：" + openedBean.getEMRNumber());
        viewHolder.tv_supplier_order.setText("供应商：" + openedBean.getCompanyName());
        viewHolder.tv_price_order.setText("订单价格：" + openedBean.getPurchasePrice());
        viewHolder.tv_suppprice_order.setText("供应商价格：" + openedBean.getCompanyPrice());
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without attaching it, which RecyclerView does itself.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_orderopened, parent, false));
    }

    /**
     * Looks up every child view once when the row is created, so binding a position only sets text
     * and listeners.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private LinearLayout ll_root;
        private TextView tv_sn_order;
        private ImageView iv_show_order;
        private LinearLayout ll_detail_order;
        private TextView tv_insn_order;
        private TextView tv_supplier_order;
        private TextView tv_price_order;
        private TextView tv_suppprice_order;
        private TextView tv_order_name;
        private TextView tv_order_time;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_sn_order = (TextView) itemView.findViewById(R.id.tv_sn_order);
            iv_show_order = (ImageView) itemView.findViewById(R.id.iv_show_order);
            ll_detail_order = (LinearLayout) itemView.findViewById(R.id.ll_detail_order);
            tv_insn_order = (TextView) itemView.findViewById(R.id.tv_insn_order);
            tv_supplier_order = (TextView) itemView.findViewById(R.id.tv_supplier_order);
            tv_price_order = (TextView) itemView.findViewById(R.id.tv_price_order);
            tv_suppprice_order = (TextView) itemView.findViewById(R.id.tv_suppprice_order);
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
        }
    }
}
