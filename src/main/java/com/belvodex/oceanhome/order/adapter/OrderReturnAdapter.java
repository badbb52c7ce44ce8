/*
 * Lists PurchaseBean orders as RecyclerView rows that lead to PurchaseBackDetailActivity. It
 * reuses the item_orderpurchase row layout and the same field binding as the purchase list.
 * createRecyclerViewHolder builds a BaseViewHolder from that layout, and showViewHolder binds one
 * position from the inherited mList. The arrow icon folds or unfolds each order's detail block in
 * place.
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
import com.belvodex.oceanhome.auditManage.activity.PurchaseBackDetailActivity;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.order.bean.PurchaseBean;

import java.text.ParseException;
import java.util.List;

public class OrderReturnAdapter extends BaseAdapter<PurchaseBean> {
    public OrderReturnAdapter(Context mContext, List<PurchaseBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        // The cast relies on createRecyclerViewHolder below, which returns this class's
        // BaseViewHolder.
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;

        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key is "purId", the same as in the purchase list.
                // PurchaseBackDetailActivity must read this key.
                Intent intent = new Intent(mContext, PurchaseBackDetailActivity.class);
                // The position is the one captured at bind time, and the ID is looked up in mList
                // when the tap happens.
                intent.putExtra("purId", mList.get(position).getPurchaseID());
                mContext.startActivity(intent);
            }
        });

        viewHolder.iv_show_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon follows the block: check_open when the block becomes visible and
                // check_close when it is hidden, decided only from the block's current visibility.
                if (viewHolder.ll_detail_order.getVisibility() == View.GONE) {
                    viewHolder.ll_detail_order.setVisibility(View.VISIBLE);
                    viewHolder.iv_show_order.setImageResource(R.drawable.check_open);
                } else {
                    viewHolder.ll_detail_order.setVisibility(View.GONE);
                    viewHolder.iv_show_order.setImageResource(R.drawable.check_close);
                }
            }
        });


        // Labels are a prefix joined to the value by concatenation, so a null getter result
        // appears as "null".
        PurchaseBean purchase = mList.get(position);
        viewHolder.tv_sn_order.setText("订单编号：" + purchase.getPurchaseNumber());
        viewHolder.tv_name_order.setText("采购订单名称：" + purchase.getPurchaseName());
        viewHolder.tv_supplier_order.setText("供应商：" + purchase.getCompanyName());
        // Brand is hidden on each bind because the shared layout has a brand line that this list
        // does not fill.
        viewHolder.tv_brand_order.setVisibility(View.GONE);
        // ProductNum and CompanyPrice are printed as the bean returns them, without formatting.
        viewHolder.tv_count_order.setText("商品数量：" + purchase.getProductNum());
        viewHolder.tv_totalprice_order.setText("采购订单总价：" + purchase.getCompanyPrice());
        viewHolder.tv_date_order.setText("下单时间：" + purchase.getCreateDateTime());
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as the purchase list, inflated without attaching so RecyclerView
        // can place it.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_orderpurchase, parent, false));
    }

    /**
     * Finds each child of item_orderpurchase once, when the holder is created, for reuse across
     * binds.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private LinearLayout ll_root;
        private TextView tv_sn_order;
        private ImageView iv_show_order;
        private LinearLayout ll_detail_order;
        private TextView tv_name_order;
        private TextView tv_supplier_order;
        private TextView tv_brand_order;
        private TextView tv_count_order;
        private TextView tv_totalprice_order;
        private TextView tv_date_order;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_sn_order = (TextView) itemView.findViewById(R.id.tv_sn_order);
            iv_show_order = (ImageView) itemView.findViewById(R.id.iv_show_order);
            ll_detail_order = (LinearLayout) itemView.findViewById(R.id.ll_detail_order);
            tv_name_order = (TextView) itemView.findViewById(R.id.tv_name_order);
            tv_supplier_order = (TextView) itemView.findViewById(R.id.tv_supplier_order);
            tv_brand_order = (TextView) itemView.findViewById(R.id.tv_brand_order);
            tv_count_order = (TextView) itemView.findViewById(R.id.tv_count_order);
            tv_totalprice_order = (TextView) itemView.findViewById(R.id.tv_totalprice_order);
            tv_date_order = (TextView) itemView.findViewById(R.id.tv_date_order);

        }
    }
}
