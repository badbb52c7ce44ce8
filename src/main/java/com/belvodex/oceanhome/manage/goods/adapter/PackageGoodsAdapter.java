/*
 * Binds PackageGoodsBean rows through the project's BaseAdapter, which provides mContext, mList
 * and mLayoutInflater and whose createRecyclerViewHolder and showViewHolder hooks are overridden
 * here. Each row shows the brand and package name, the package remark and an image. When the
 * adapter is built with isChoose true, a checkbox also appears, and its clicks add the package to
 * or remove it from a selection that getChoose returns. Tapping the edit icon opens
 * GroupGoodsEditActivity for that row's package ID.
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
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.manage.goods.activity.GroupGoodsEditActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PackageGoodsAdapter extends BaseAdapter<PackageGoodsBean> {
    /**
     * Fixed at construction; it decides whether rows show the selection checkbox.
     */
    private boolean isChoose = false;
    private int currentPosition;
    /**
     * checkList and packageList change together in the click handler. checkList holds positions as
     * strings, used to restore the checkbox on rebind, and packageList holds the matching beans in
     * click order for getChoose.
     */
    private ArrayList<String> checkList = new ArrayList<>();
    private ArrayList<PackageGoodsBean> packageList = new ArrayList<>();
    /**
     * The same list the constructor passes to super as mList. The edit listener reads mList and
     * the binder reads this field, and both refer to the same items.
     */
    private List<PackageGoodsBean> packageGoodsList;

    public PackageGoodsAdapter(Context mContext, List<PackageGoodsBean> mList, boolean isChoose) {
        super(mContext, mList);
        this.isChoose = isChoose;
        packageGoodsList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        // The cast holds because createRecyclerViewHolder only ever creates BaseViewHolder
        // instances.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (packageGoodsList != null) {
            viewHolder.tv_goods_name.setText(packageGoodsList.get(position).getBrandName() + "-" + packageGoodsList.get(position).getPackageName());
            viewHolder.tv_goods_model.setText("包含: " + packageGoodsList.get(position).getPackageRemark());
            Glide.with(mContext).load("http://203.0.113.1:9200/" + packageGoodsList.get(position).getPackageImgUrl()).placeholder(R.drawable.placehold).error(R.drawable.placehold).into(viewHolder.iv_goods_img);
        }
        if (isChoose) {
            viewHolder.cb_choose_goods.setVisibility(View.VISIBLE);
            // Checked state is restored from checkList on each bind; otherwise a recycled checkbox
            // would keep the state of the row it showed before.
            viewHolder.cb_choose_goods.setChecked(checkList.contains("" + position));
        } else {
            viewHolder.cb_choose_goods.setVisibility(View.GONE);
        }
        viewHolder.cb_choose_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already flipped its own checked state when this runs, and the
                // two lists are toggled to match. Example: the first tap on position 1 adds "1"
                // and that bean, and a second tap removes both.
                if (checkList.contains("" + position)) {
                    checkList.remove("" + position);
                    // remove(Object) drops the first element equal to this bean, so which entry is
                    // removed depends on PackageGoodsBean's equals.
                    packageList.remove(packageGoodsList.get(position));
                } else {
                    checkList.add("" + position);
                    packageList.add(packageGoodsList.get(position));
                }
                currentPosition = position;
            }
        });
        viewHolder.iv_edit_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GroupGoodsEditActivity.class);
                // Passes the row's package ID to GroupGoodsEditActivity under the key packageId.
                intent.putExtra("packageId", mList.get(position).getPackageID());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the row is added to its container by the adapter's owner.
        // Passing parent still lets the layout's own params be applied.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_goods, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private CheckBox cb_choose_goods;
        private ImageView iv_goods_img;
        private ImageView iv_edit_goods;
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
     * Returns the live packageList, not a copy, in the order the boxes were checked. Later clicks
     * change the list the caller holds.
     */
    public List<PackageGoodsBean> getChoose() {
        return packageList;
    }
}
