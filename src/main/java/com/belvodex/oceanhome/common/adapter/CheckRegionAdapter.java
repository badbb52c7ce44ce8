/*
 * Shows project regions as a list in which any number of rows can be ticked. Ticked rows are
 * remembered in checkList by position as strings. A click flips one entry and recolours that row
 * directly. Binding restyles every row from checkList, and getCheckList hands the selection to the
 * caller.
 */
package com.belvodex.oceanhome.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.ProjectListBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表多选
 */
public class CheckRegionAdapter extends BaseAdapter<ProjectListBean> {
    /**
     * Ticked positions as strings, such as "0" and "2" after the first and third rows are clicked.
     * Clicking a row a second time removes its string, so no position is stored twice.
     */
    private List<String> checkList = new ArrayList<>();


    public CheckRegionAdapter(Context mContext, List<ProjectListBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        // Flips the row's membership in checkList and updates its colour and tick right away.
        // Other rows are not touched, so no notify call is needed.
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkList.contains("" + position)) {
                    // With a String argument this resolves to remove(Object), so "2" is removed by
                    // value and the list is not shifted by index 2.
                    checkList.remove("" + position);
                    holderz.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    holderz.iv_choose_brand.setVisibility(View.GONE);
                } else {
                    checkList.add("" + position);
                    holderz.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holderz.iv_choose_brand.setVisibility(View.VISIBLE);
                }
            }
        });

        ProjectListBean projectBean = mList.get(position);
        if (projectBean != null) {
            holderz.tv_name_brand.setText(projectBean.getRegionName());
        }
        // Sets colour and tick from checkList on each bind, overriding whatever style a recycled
        // holder carried from a different position.
        if (checkList.contains("" + position)) {
            holderz.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holderz.iv_choose_brand.setVisibility(View.VISIBLE);
        } else {
            holderz.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.color_black));
            holderz.iv_choose_brand.setVisibility(View.GONE);
        }

    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_choosebrand, parent, false));
    }

    /**
     * Gives out the same list object the adapter uses, so the caller sees later clicks and its own
     * edits reach the rows.
     */
    public List<String> getCheckList() {
        return checkList;
    }

    /**
     * Caches the views of item_choosebrand for one row: root, brand-name text and tick icon.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private LinearLayout ll_root;
        private TextView tv_name_brand;
        private ImageView iv_choose_brand;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_name_brand = itemView.findViewById(R.id.tv_name_brand);
            iv_choose_brand = itemView.findViewById(R.id.iv_choose_brand);
        }
    }

}
