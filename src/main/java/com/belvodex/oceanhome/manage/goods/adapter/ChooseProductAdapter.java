/*
 * Binds a RecyclerView of retail products that can be chosen, through the shared base adapter.
 * createRecyclerViewHolder inflates item_chooseproduct into a BaseViewHolder that caches the row's
 * views, and showViewHolder fills those views and wires two taps. Tapping the row opens
 * ChooseGoodsDetailActivity with the product under the "productDetail" extra. Tapping the add icon
 * sets the product's count to 1.0 and posts an "ADD_PRODUCT" event carrying the product as a
 * Parcelable, leaving subscribers to update the selection.
 */
package com.belvodex.oceanhome.manage.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.order.activity.ChooseGoodsDetailActivity;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class ChooseProductAdapter extends BaseAdapter<RetailProductBean> {
    /**
     * Same list reference that is handed to super, read by index in showViewHolder.
     */
    private List<RetailProductBean> productList;
    private Context mContext;
    private int productId = -1;
    private List<String> Ids = new ArrayList<>();

    public ChooseProductAdapter(Context mContext, List<RetailProductBean> mList) {
        super(mContext, mList);
        this.productList = mList;
        this.mContext = mContext;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        // The cast holds because createRecyclerViewHolder in this class returns only
        // BaseViewHolder instances.
        BaseViewHolder holderz = (BaseViewHolder) holder;
        // Declared final so the click listeners below capture this row's bean.
        final RetailProductBean productBean = productList.get(position);
        if (productBean != null) {
            // Joins brand and name with a dash, e.g. brand "Acme" and product "Heater" give
            // "Acme-Heater"; the price line uses getYouJiaPrice after the "￥" sign.
            holderz.tv_product_name.setText(productBean.getBrandName() + "-" + productBean.getProductName());
            holderz.tv_product_model.setText("型号: " + productBean.getProductModel());
            holderz.tv_product_price.setText("￥" + productBean.getYouJiaPrice());
            // The stored image path is relative and is appended to the fixed server base address;
            // placehold shows while loading and on failure, and fitCenter scales the image to fit
            // the view.
            Glide.with(mContext).load("http://203.0.113.10:9200/" + productBean.getProductImgUrl()).placeholder(R.drawable.placehold).error(R.drawable.placehold).fitCenter().into(holderz.iv_product_img);
        }

        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseGoodsDetailActivity.class);
                // The whole bean is passed as an extra under "productDetail", the key the detail
                // screen reads for this list.
                intent.putExtra("productDetail", productBean);
                mContext.startActivity(intent);
            }
        });
        holderz.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The count is set on the bean held in this list itself, so the list item also
                // changes, and every add sends a quantity of 1.0.
                productBean.setProductNum(1.0);
                bundle.putParcelable("productinfo", productBean);
                EventBus.getDefault().post(new EventBusBundle("ADD_PRODUCT", bundle));
            }
        });
    }


    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout parameters
        // and lets the RecyclerView attach the view itself.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_chooseproduct, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {

        /**
         * Clickable container of the whole row, used to open the detail screen.
         */
        private LinearLayout ll_root;
        private final ImageView iv_product_img;
        private final TextView tv_product_name;
        private final TextView tv_product_model;
        private final TextView tv_product_price;
        private final ImageView iv_add;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_product_img = (ImageView) itemView.findViewById(R.id.iv_product_img);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_model = (TextView) itemView.findViewById(R.id.tv_product_model);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);

        }
    }
}
