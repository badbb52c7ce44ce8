/*
 * Binds each PurcStuffBackOrderBean to a row of the item_purchase_orderback layout in a
 * RecyclerView list of purchase return orders. The constructor passes the list to BaseAdapter and
 * also keeps its own reference in a field of the same name, and this class's code reads that
 * field. showViewHolder fills the texts from getRPurchaseOrderInfo(). Tapping the row opens
 * PurchaseBackDetailActivity with the purchase ID, detail ID and return state. Tapping the arrow
 * image toggles a detail block.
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
import com.belvodex.oceanhome.auditManage.activity.PurchaseBackDetailActivity;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.PurcStuffBackOrderBean;

import java.text.ParseException;
import java.util.List;

public class OrderPurchStuffBackAdapter extends BaseAdapter<PurcStuffBackOrderBean> {
    private int auditType;
    /**
     * Same list object that was handed to super; inside this class this field hides the inherited
     * mList, so every read here goes through it.
     */
    private List<PurcStuffBackOrderBean> mList;

    public OrderPurchStuffBackAdapter(Context mContext, List<PurcStuffBackOrderBean> mList, int auditType) {
        super(mContext, mList);
        this.auditType = auditType;
        this.mList = mList;
    }

    /**
     * Each text is a label plus a field of the purchase order info; concatenation turns a null
     * field into the text null, and a null bean skips all the texts but still gets the listeners.
     */
    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        PurcStuffBackOrderBean orderBean = mList.get(position);
      if (orderBean != null){
            viewHolder.tv_ordersn_purchaseback.setText("订单编号：" + orderBean.getRPurchaseOrderInfo().getPurchaseNumber());
            viewHolder.tv_order_name.setText("采购订单名称：" + orderBean.getRPurchaseOrderInfo().getPurchaseName());
            viewHolder.tv_order_suplier.setText("供应商：" + orderBean.getRPurchaseOrderInfo().getCompanyName());
            viewHolder.tv_order_brand.setText("品牌：" + orderBean.getRPurchaseOrderInfo().getBrandName());
            viewHolder.tv_order_number.setText("商品数量：" + orderBean.getRPurchaseOrderInfo().getProductNum());
            viewHolder.tv_order_price.setText("采购订单总价：" + orderBean.getRPurchaseOrderInfo().getPurchasePrice());
            // Drops the last 8 characters of the creation time string, so a 19-character value
            // keeps its first 11. A value shorter than 8 characters makes substring throw
            // StringIndexOutOfBoundsException, and a null value throws NullPointerException.
            viewHolder.tv_order_time.setText("下单时间：" + orderBean.getRPurchaseOrderInfo().getCreateDateTime().substring(0, orderBean.getRPurchaseOrderInfo().getCreateDateTime().length() - 8));
        }
        // Reads the bean at the captured position when clicked. The IDs and return state are put
        // in as their getter types rather than being turned into strings, so the detail screen
        // must read them with matching types.
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,PurchaseBackDetailActivity.class);
                intent.putExtra("purId",mList.get(position).getPurchaseID());
                intent.putExtra("orderDetailId",mList.get(position).getOrderDetailID());
                intent.putExtra("returnState",mList.get(position).getReturnState());
                mContext.startActivity(intent);
            }
        });

        // Show/hide toggle for the detail block, with the arrow image swapped to match. The
        // visibility is held only in the views, and showViewHolder does not restore it.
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
        // attachToRoot is false, so RecyclerView itself adds the inflated row while the parent
        // still supplies layout params.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_purchase_orderback, parent, false));
    }

    /**
     * Looks up the row's views once per inflation. The arrow and detail block use the same view
     * IDs as the order return row, so the layout must define ll_root, iv_show_orderjing and
     * ll_detail_orderjing.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private TextView tv_ordersn_purchaseback;
        private ImageView iv_show_orderjing;
        private LinearLayout ll_detail_orderjing;
        private LinearLayout ll_root;
        private TextView tv_order_name;
        private TextView tv_order_suplier;
        private TextView tv_order_brand;
        private TextView tv_order_number;
        private TextView tv_order_price;
        private TextView tv_order_time;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_ordersn_purchaseback = (TextView) itemView.findViewById(R.id.tv_ordersn_purchaseback);
            iv_show_orderjing = (ImageView) itemView.findViewById(R.id.iv_show_orderjing);
            ll_detail_orderjing = (LinearLayout) itemView.findViewById(R.id.ll_detail_orderjing);
            //订单的详情
            tv_order_name = (TextView) itemView.findViewById(R.id.tv_order_name);
            tv_order_suplier = (TextView) itemView.findViewById(R.id.tv_order_suplier);
            tv_order_brand = (TextView) itemView.findViewById(R.id.tv_order_brand);
            tv_order_number = (TextView) itemView.findViewById(R.id.tv_order_number);
            tv_order_price = (TextView) itemView.findViewById(R.id.tv_order_price);
            tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);

        }
    }
}
