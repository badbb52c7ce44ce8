/*
 * Shows retail products in a RecyclerView, each with an image, a brand-and-name title, a model and
 * a price. Tapping a row opens the product detail screen with the bean as a Parcelable extra.
 * Tapping the add icon posts an "ADD_GOODS" event of type 1 carrying the bean. The Ids list is
 * shared by every row of one adapter instance and remembers which product IDs have been added, so
 * repeated taps raise the count instead of resetting it.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

public class ChooseGoodsAdapter extends BaseAdapter<RetailProductBean> {

    private List<RetailProductBean> retailList;
    private Context mContext;
    /**
     * ID of the most recently first-added product; it is written only right before being recorded
     * in Ids.
     */
    private int retailGoodId = -1;
    /**
     * Product IDs as strings, one entry per product added at least once through this adapter;
     * nothing here removes entries.
     */
    private List<String> Ids = new ArrayList<>();

    public ChooseGoodsAdapter(Context mContext, List<RetailProductBean> mList) {
        super(mContext, mList);
        this.mContext = mContext;
        this.retailList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Captured final so both click listeners act on the same bean object that sits in the
        // list; changes to its count persist between taps.
        final RetailProductBean retailProduct = retailList.get(position);
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ChooseGoodsDetailActivity.class);
                intent.putExtra("productDetail", (Parcelable) retailList.get(position));
                mContext.startActivity(intent);
            }
        });
        if (retailProduct != null) {
            viewHolder.tv_product_name.setText(retailProduct.getBrandName() + "-" + retailProduct.getProductName());
            viewHolder.tv_product_model.setText("型号: " + retailProduct.getProductModel());
            viewHolder.tv_product_price.setText("￥" + retailProduct.getYouJiaPrice());
            // The image path is appended to a fixed server base URL. The placeholder drawable is
            // shown while loading and also if loading fails.
            Glide.with(mContext).load("http://203.0.113.1:9200/" + retailProduct.getProductImgUrl()).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(viewHolder.iv_product_img);
        }

        viewHolder.iv_product_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                double num = retailProduct.getProductNum();

                // The first tap on a product sets its count to 1 and records its ID. Each later
                // tap increments the count (1 becomes 2, then 3), and every tap posts the event
                // again with the updated bean.
                if (Ids.contains(retailProduct.getProductID() + "")){
                    retailProduct.setProductNum(++num);
                    bundle.putInt("type",1);
                    bundle.putParcelable("goodsinfo",retailProduct);
                    EventBus.getDefault().post(new EventBusBundle("ADD_GOODS",bundle));
                }else {
                    retailProduct.setProductNum(1);
                    bundle.putParcelable("goodsinfo", retailProduct);
                    // Type 1 marks a single product; the package adapter sends the same event name
                    // with type 2.
                    bundle.putInt("type", 1);
                    EventBus.getDefault().post(new EventBusBundle("ADD_GOODS", bundle));
                    retailGoodId = retailProduct.getProductID();
                    Ids.add(retailGoodId+"");
                }
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_choosegoods, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private LinearLayout ll_root;
        private ImageView iv_product_img;
        private TextView tv_product_name;
        private TextView tv_product_model;
        private TextView tv_product_price;
        private ImageView iv_product_add;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_product_img = (ImageView) itemView.findViewById(R.id.iv_product_img);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_product_model = (TextView) itemView.findViewById(R.id.tv_product_model);
            tv_product_price = (TextView) itemView.findViewById(R.id.tv_product_price);
            iv_product_add = (ImageView) itemView.findViewById(R.id.iv_product_add);
        }
    }
}
