/*
 * Binds retail product rows that show a "brand-product" name, a labelled model and a remote image,
 * with an optional selection checkbox and an edit button that opens RetailGoodsEditActivity for
 * that product. Selection is kept in two parallel lists. checkList holds row positions as strings
 * so a recycled row can restore its checkbox state. checkProduct holds the selected beans, and
 * getChoose returns it. httpGetProductInfo sends a product-info request by id through OkhttpUtils.
 */
package com.belvodex.oceanhome.manage.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.activity.RetailGoodsEditActivity;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class RetailGoodsAdapter extends BaseAdapter<RetailProductBean> {

    private boolean isChoose = false;
    private List<RetailProductBean> productList;
    /**
     * Positions are stored as decimal strings, so position 3 is stored as "3". Passing a String
     * makes ArrayList.remove take the Object overload, which removes that value. An int argument
     * would remove by index instead.
     */
    private ArrayList<String> checkList = new ArrayList<>();
    /**
     * Parallel to checkList. The same click adds or removes both entries, so the two lists stay
     * the same size.
     */
    private ArrayList<RetailProductBean> checkProduct = new ArrayList<>();
    private int currentPosition;

    /**
     * isChoose is fixed here for the adapter's lifetime, so checkbox visibility cannot change
     * without building a new adapter.
     */
    public RetailGoodsAdapter(Context mContext, List<RetailProductBean> mList, boolean isChoose) {
        super(mContext, mList);
        this.isChoose = isChoose;
        // productList and the base class's mList refer to the same list object, so reads through
        // either name see the same items.
        productList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // The checked state must be set on every bind because holders are reused. Without both
        // branches, a row recycled for position 5 would keep the check mark of whatever position
        // it showed before.
        if (checkList.contains(position + "")) {
            viewHolder.cb_choose_goods.setChecked(true);
        } else {
            viewHolder.cb_choose_goods.setChecked(false);
        }
        if (productList != null) {
            // A brand "A" with product "B" displays as "A-B".
            viewHolder.tv_goods_name.setText(productList.get(position).getBrandName() + "-" + productList.get(position).getProductName());
            viewHolder.tv_goods_model.setText("型号: " + productList.get(position).getProductModel());
            // The image URL is the server base address followed by the product's relative image
            // path. The same placeholder is shown while loading and when loading fails.
            Glide.with(mContext).load("http://203.0.113.10:9200/" + productList.get(position).getProductImgUrl()).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(viewHolder.iv_goods_img);
        }
        if (isChoose) {
            viewHolder.cb_choose_goods.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the checkbox from the layout, so rows in non-choosing mode take no
            // space for it.
            viewHolder.cb_choose_goods.setVisibility(View.GONE);
        }
        // The listener captures the position from this bind. Each tap flips membership in both
        // lists, so an even number of taps leaves the row unselected.
        viewHolder.cb_choose_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkList.contains(position + "")) {
                    checkList.remove(position + "");
                    // This removes the bean taken from the same position that was added, which
                    // keeps checkProduct in step with checkList.
                    checkProduct.remove(mList.get(position));
                } else {
                    checkList.add(position + "");
                    checkProduct.add(mList.get(position));
                }
                currentPosition = position;
            }
        });
        viewHolder.iv_edit_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RetailGoodsEditActivity.class);
                // RetailProductBean matches one of Intent.putExtra's Serializable or Parcelable
                // overloads. The receiving activity reads it back under the key "retailgoods".
                intent.putExtra("retailgoods", productList.get(position));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView attach the row itself, while the parent
        // still supplies the layout parameters.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_goods, parent, false));
    }

    /**
     * Looks up each child view once when a row is inflated, so binds avoid repeated findViewById
     * calls.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private CheckBox cb_choose_goods;
        private ImageView iv_edit_goods;
        private ImageView iv_goods_img;
        private TextView tv_goods_name;
        private TextView tv_goods_model;

        public BaseViewHolder(View itemView) {
            super(itemView);
            cb_choose_goods = (CheckBox) itemView.findViewById(R.id.cb_choose_goods);
            iv_edit_goods = (ImageView) itemView.findViewById(R.id.iv_edit_goods);
            iv_goods_img = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_model = (TextView) itemView.findViewById(R.id.tv_goods_model);
        }
    }

    /**
     * Returns the live list, not a copy. Later checkbox taps change what a caller already holds.
     */
    public List<RetailProductBean> getChoose() {
        return checkProduct;
    }

    // 获取商品信息
    public void httpGetProductInfo(int productID) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {

            }

            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        // The id travels in the query string, so id 42 ends with "?id=42". The call is
        // asynchronous, and any result reaches callBack.
        String path = "http://203.0.113.10:9200/api/Product/GetProductInfo?id=" + productID;
        OkhttpUtils.getInstance().AsynPostNoParams(path, callBack);
    }

}
