/*
 * Binds a RecyclerView of package products through the shared base adapter, laid out like the
 * retail chooser but typed to PackageDetailBean.LstProductBean. createRecyclerViewHolder builds a
 * BaseViewHolder from item_chooseproduct, and showViewHolder fills it and wires its taps. A row
 * tap opens ChooseGoodsDetailActivity with the bean under the "editProductDetail" extra. The add
 * icon posts "ADD_PRODUCT" with the bean as a Parcelable without changing its count, so whatever
 * count the bean already holds is what subscribers receive.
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
import com.belvodex.oceanhome.common.bean.PackageDetailBean;
import com.belvodex.oceanhome.order.activity.ChooseGoodsDetailActivity;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 */
public class EditChooseProductAdapter extends BaseAdapter<PackageDetailBean.LstProductBean> {
    /**
     * The very list given to super, indexed directly when binding.
     */
    private List<PackageDetailBean.LstProductBean> productList;
    private Context mContext;
    private int productId = -1;
    private List<String> Ids = new ArrayList<>();

    public EditChooseProductAdapter(Context mContext, List<PackageDetailBean.LstProductBean> mList) {
        super(mContext, mList);
        this.productList = mList;
        this.mContext = mContext;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        // Valid because this adapter's createRecyclerViewHolder only produces BaseViewHolder.
        BaseViewHolder holderz = (BaseViewHolder) holder;
        // final so both click listeners capture the bean bound to this row.
        final PackageDetailBean.LstProductBean productBean = productList.get(position);
        if (productBean != null) {
            // Brand and product name are joined by a dash, e.g. "Acme" and "Heater" become
            // "Acme-Heater".
            holderz.tv_product_name.setText(productBean.getBrandName() + "-" + productBean.getProductName());
            holderz.tv_product_model.setText("型号: " + productBean.getProductModel());
            // Price comes from getProductPrice, shown after the "￥" sign.
            holderz.tv_product_price.setText("￥" + productBean.getProductPrice());
            // The image path is relative and is appended to the fixed server base address;
            // placehold covers loading and errors, and fitCenter scales the image into the view.
            Glide.with(mContext).load("http://203.0.113.10:9200/" + productBean.getProductImgUrl()).placeholder(R.drawable.placehold).error(R.drawable.placehold).fitCenter().into(holderz.iv_product_img);
        }

        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseGoodsDetailActivity.class);
                // Uses the "editProductDetail" key rather than "productDetail", which lets the
                // detail screen tell the package-edit flow apart.
                intent.putExtra("editProductDetail", productBean);
                mContext.startActivity(intent);
            }
        });
        holderz.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Unlike the retail chooser, the count is not reset before sending, so the bean's
                // existing count travels with it.
                bundle.putParcelable("productinfo", productBean);
                EventBus.getDefault().post(new EventBusBundle("ADD_PRODUCT", bundle));
            }
        });
    }


    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; passing the
        // parent still applies the row's layout parameters.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_chooseproduct, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {

        /**
         * Row container whose click opens the detail screen.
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
