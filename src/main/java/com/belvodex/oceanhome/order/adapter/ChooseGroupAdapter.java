/*
 * Shows product packages in a RecyclerView, using the same row layout as the retail product list
 * but with the package remark in the model line. Tapping a row opens the package detail screen
 * with only the package ID as the "groupId" extra. Tapping the add icon posts an "ADD_GOODS" event
 * of type 2 with the package bean. The Ids list remembers packages already added through this
 * adapter, so repeated taps raise the package count instead of restarting it at 1.
 */
package com.belvodex.oceanhome.order.adapter;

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
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.order.activity.ChooseGroupDetailActivity;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ChooseGroupAdapter extends BaseAdapter<PackageGoodsBean> {

    private List<PackageGoodsBean> packageGoodsList;
    private Context mContext;
    /**
     * Last package ID added for the first time; it is kept only on the way to its Ids entry.
     */
    private int packageId = -1;
    /**
     * Package IDs stored as strings. contains() compares by string equality, so the ID is
     * converted the same way on lookup and on insert.
     */
    private List<String> Ids = new ArrayList<>();

    public ChooseGroupAdapter(Context mContext, List<PackageGoodsBean> mList) {
        super(mContext, mList);
        this.mContext = mContext;
        this.packageGoodsList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // The same bean instance is used by the detail click, the bind and the add click, and
        // count changes are made on it in place.
        final PackageGoodsBean packageGoods = packageGoodsList.get(position);
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ChooseGroupDetailActivity.class);
                // Only the ID is sent, under the key "groupId", rather than the whole bean that
                // the product adapter sends.
                intent.putExtra("groupId", packageGoods.getPackageID());
                mContext.startActivity(intent);
            }
        });
        if (packageGoods != null) {
            viewHolder.tv_product_name.setText(packageGoods.getBrandName() + "-" + packageGoods.getPackageName());
            // The remark text fills the line that the product list uses for the model.
            viewHolder.tv_product_model.setText("包含: " + packageGoods.getPackageRemark());
            viewHolder.tv_product_price.setText("￥" + packageGoods.getYouJiaPrice());
            Glide.with(mContext).load("http://203.0.113.1:9200/" + packageGoods.getPackageImgUrl()).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(viewHolder.iv_product_img);
        }
        viewHolder.iv_product_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                double num = packageGoods.getPackageCount();
                // The first tap sets the count to 1 and stores the ID; a second tap reads 1 and
                // writes 2. Every tap posts a new bundle with type 2, where the retail product
                // adapter uses 1 for the same event name.
                if (Ids.contains(packageGoods.getPackageID() + "")) {
                    packageGoods.setPackageCount(++num);
                    bundle.putInt("type", 2);
                    bundle.putParcelable("goodsinfo", packageGoods);
                    EventBus.getDefault().post(new EventBusBundle("ADD_GOODS", bundle));
                } else {
                    packageGoods.setPackageCount(1);
                    bundle.putParcelable("goodsinfo", packageGoods);
                    bundle.putInt("type", 2);
                    EventBus.getDefault().post(new EventBusBundle("ADD_GOODS", bundle));
                    packageId = packageGoods.getPackageID();
                    Ids.add(packageId + "");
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
        private TextView tv_product_num;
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
