/*
 * Shows a package's product list (LstProductBean) in item_goods rows with name, model and an image
 * that uses a placeholder while loading and on error. The isChoose flag, fixed in the constructor,
 * decides whether each row shows its checkbox. A click keeps two collections in step: checkList
 * holds the row position as a string and packageList holds the matching bean. Binding restores
 * each tick from checkList, and the edit icon is hidden on every row.
 */
package com.belvodex.oceanhome.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.PackageDetailBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PackageDetailAdapter extends BaseAdapter<PackageDetailBean.LstProductBean> {


    /**
     * The same list handed to the base class; rows are read from this reference by position.
     */
    private List<PackageDetailBean.LstProductBean> packageGoodsList;
    /**
     * Set only by the constructor, so the checkbox is either shown on all rows or hidden on all
     * rows.
     */
    private boolean isChoose = false;
    /**
     * 选中商品的位置
     */
    private ArrayList<String> checkList = new ArrayList<>();
    /**
     * Beans of the ticked rows, added and removed in the same click as their position in
     * checkList.
     */
    private ArrayList<PackageDetailBean.LstProductBean> packageList = new ArrayList<>();

    /**
     * Position of the row clicked last, written by the checkbox listener.
     */
    private int currentPosition;

    public PackageDetailAdapter(Context mContext, List<PackageDetailBean.LstProductBean> mList, boolean isChoose) {
        super(mContext, mList);
        this.isChoose = isChoose;
        packageGoodsList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder holderz = (BaseViewHolder) holder;

        // Reads the bean before the null check below, so that check is never reached with a null
        // list.
        PackageDetailBean.LstProductBean goods = packageGoodsList.get(position);

        //数据初始化
        if (packageGoodsList != null) {
            holderz.tv_goods_name.setText(goods.getProductName());
            holderz.tv_goods_model.setText("型号: " + goods.getProductModel());
            // The placeholder drawable covers both the wait for the network and a failed load.
            Glide.with(mContext)
                    .load("http://203.0.113.10:9200/" + goods.getProductImgUrl())
                    .placeholder(R.drawable.placehold)
                    .error(R.drawable.placehold)
                    .into(holderz.iv_goods_img);
        }

        if (isChoose) {
            holderz.cb_choose_goods.setVisibility(View.VISIBLE);
        } else {
            holderz.cb_choose_goods.setVisibility(View.GONE);
        }
        // Set on every bind, even when the box is hidden, because recycled views would otherwise
        // keep an earlier row's tick.
        holderz.cb_choose_goods.setChecked(checkList.contains(position + ""));

        holderz.cb_choose_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (checkList.contains(position + "")) {
                    checkList.remove(position + "");
                    // List.remove(Object) drops the first element equal to this row's bean, found
                    // with the bean's equals method.
                    packageList.remove(packageGoodsList.get(position));
                } else {
                    checkList.add(position + "");
                    packageList.add(packageGoodsList.get(position));
                }

                currentPosition = position;
            }
        });

        // Hidden unconditionally, so this adapter never offers editing.
        holderz.iv_edit_goods.setVisibility(View.GONE);
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_goods, parent, false));
    }


    /**
     * Caches the five child views of item_goods once per created holder.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private CheckBox cb_choose_goods;
        private ImageView iv_goods_img;
        private TextView tv_goods_name;
        private TextView tv_goods_model;
        private ImageView iv_edit_goods;

        public BaseViewHolder(View itemView) {
            super(itemView);
            cb_choose_goods = (CheckBox) itemView.findViewById(R.id.cb_choose_goods);
            iv_edit_goods = (ImageView) itemView.findViewById(R.id.iv_edit_goods);
            iv_goods_img = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_model = (TextView) itemView.findViewById(R.id.tv_goods_model);
        }
    }
}
