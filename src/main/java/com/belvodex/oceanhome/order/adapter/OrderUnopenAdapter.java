/*
 * Binds a list of UnOpenBean orders into rows of the item_orderunopen layout. Each row shows a
 * product image, loaded with Glide from a fixed base address plus the bean's relative image path,
 * and labelled text fields for the product, customer and project. A tick on a row's checkbox adds
 * or removes that row's position in checkList, which getChoose exposes. Each bind reads checkList
 * again, so a recycled row shows the tick state of the row it now displays. A separate arrow icon
 * opens and closes the row's detail panel.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.order.bean.UnOpenBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class OrderUnopenAdapter extends BaseAdapter<UnOpenBean> {

    /**
     * Position of the row whose checkbox was clicked last; only the checkbox click listener writes
     * it.
     */
    private int currentPosition;
    /**
     * Selected row positions held as decimal strings, so row 3 is stored as "3". The bind step
     * reads it to restore ticks, and the checkbox listener adds and removes entries.
     */
    private List<String> checkList = new ArrayList<>();

    public OrderUnopenAdapter(Context mContext, List<UnOpenBean> mList) {
        super(mContext, mList);
    }

    /**
     * Restores the checkbox from checkList, installs the click listeners, then fills the image and
     * text views from the bean at position. Position is final because the anonymous listeners
     * capture it.
     */
    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {

        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Rows are recycled, so both branches must set the state; otherwise a reused view could
        // keep the tick of the row it showed before.
        if (checkList.contains("" + position)) {
            viewHolder.cb_choose_order.setChecked(true);
        } else {
            viewHolder.cb_choose_order.setChecked(false);
        }

        // Visibility of the detail panel lives only on the view and is not reset when binding. The
        // icon swaps between check_open and check_close to match.
        viewHolder.iv_show_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.ll_detail_order.getVisibility() == View.GONE) {
                    viewHolder.ll_detail_order.setVisibility(View.VISIBLE);
                    viewHolder.iv_show_order.setImageResource(R.drawable.check_open);
                } else {
                    viewHolder.ll_detail_order.setVisibility(View.GONE);
                    viewHolder.iv_show_order.setImageResource(R.drawable.check_close);
                }
            }
        });

        // Toggles membership for this position: a first click on row 2 adds "2", a second click
        // removes it, so checkList follows the box.
        viewHolder.cb_choose_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkList.contains(position + "")) {
                    // The argument is a String, so List.remove(Object) is chosen rather than
                    // remove(int index), and the entry is removed by value.
                    checkList.remove(position + "");
                } else {
                    checkList.add(position + "");
                }

                currentPosition = position;
            }
        });

        // The image URL is the base address concatenated with the bean's relative path. asBitmap
        // loads it as a still bitmap.
        UnOpenBean unOpenBean = mList.get(position);
        Glide.with(mContext).load("http://203.0.113.10:9200/" + unOpenBean.getProductInfo().getProductImgUrl())
                .asBitmap()
                .into(viewHolder.iv_goods_order);
        // Each label is a fixed prefix followed by the value, and string concatenation prints a
        // null value as "null".
        viewHolder.tv_name_order.setText("产品名称：" + unOpenBean.getProductInfo().getProductName());
        viewHolder.tv_count_order.setText("数量：" + unOpenBean.getNumber());
        viewHolder.tv_cname_order.setText("客户名称：" + unOpenBean.getCustomerName());
        viewHolder.tv_men_order.setText("门牌号：" + unOpenBean.getOldAddress());
        viewHolder.tv_price_order.setText("商品面价：" + unOpenBean.getProductInfo().getStorePrice());
        viewHolder.tv_cate_order.setText("分类：" + unOpenBean.getProductInfo().getThirdProductTypeName());
        viewHolder.tv_pinlei_order.setText("品类：" + unOpenBean.getProductInfo().getProductCategoryName());
        viewHolder.tv_brand_order.setText("品牌：" + unOpenBean.getProductInfo().getBrandName());
        viewHolder.tv_project_order.setText("所属项目：" + unOpenBean.getRegionName());
    }

    /**
     * Returns the live list rather than a copy, so the caller sees later ticks and can also change
     * the selection.
     */
    public List<String> getChoose() {
        return checkList;
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the parent,
        // while the RecyclerView attaches the row itself.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_orderunopen, parent, false));
    }

    /**
     * Looks up every child view once, when the holder is created, so binds reuse these references
     * instead of calling findViewById again.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private LinearLayout ll_root;
        private CheckBox cb_choose_order;
        private ImageView iv_goods_order;
        private TextView tv_name_order;
        private ImageView iv_show_order;
        private LinearLayout ll_detail_order;
        private TextView tv_count_order;
        private TextView tv_cname_order;
        private TextView tv_men_order;
        private TextView tv_price_order;
        private TextView tv_cate_order;
        private TextView tv_pinlei_order;
        private TextView tv_brand_order;
        private TextView tv_project_order;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            cb_choose_order = (CheckBox) itemView.findViewById(R.id.cb_choose_order);
            iv_goods_order = (ImageView) itemView.findViewById(R.id.iv_goods_order);
            tv_name_order = (TextView) itemView.findViewById(R.id.tv_name_order);
            iv_show_order = (ImageView) itemView.findViewById(R.id.iv_show_order);
            ll_detail_order = (LinearLayout) itemView.findViewById(R.id.ll_detail_order);
            tv_count_order = (TextView) itemView.findViewById(R.id.tv_count_order);
            tv_cname_order = (TextView) itemView.findViewById(R.id.tv_cname_order);
            tv_men_order = (TextView) itemView.findViewById(R.id.tv_men_order);
            tv_price_order = (TextView) itemView.findViewById(R.id.tv_price_order);
            tv_cate_order = (TextView) itemView.findViewById(R.id.tv_cate_order);
            tv_pinlei_order = (TextView) itemView.findViewById(R.id.tv_pinlei_order);
            tv_brand_order = (TextView) itemView.findViewById(R.id.tv_brand_order);
            tv_project_order = (TextView) itemView.findViewById(R.id.tv_project_order);
        }
    }
}
