/*
 * Shows a list of category names where each row can be toggled on or off, so several rows can be
 * selected at once. The selection is held in checkList as row positions written as strings. A
 * click toggles the entry and restyles the row at once, and every bind reads checkList again so
 * reused rows show the right state. Callers read the selection through getCheckList.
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
import com.belvodex.oceanhome.common.bean.PinleiBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 品类多选列表
 */
public class CheckPinleiAdapter extends BaseAdapter<PinleiBean> {
    private boolean isChoose = false;
    /**
     * Selected row positions as decimal strings, e.g. row 3 is kept as "3". Entries stay in click
     * order, and a position appears at most once because a click removes it if present and adds it
     * otherwise.
     */
    private List<String> checkList = new ArrayList<>();
    private int currentPosition;


    public CheckPinleiAdapter(Context mContext, List<PinleiBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Toggles this row. A selected row goes back to black with the tick hidden; an unselected
        // one turns the primary colour with the tick shown. The row is restyled directly, without
        // a notify call.
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkList.contains("" + position)) {
                    // The argument is a String, so this is List.remove(Object): it drops the value
                    // "3", not the element at index 3.
                    checkList.remove("" + position);
                    holderz.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    holderz.iv_choose_brand.setVisibility(View.GONE);
                } else {
                    checkList.add("" + position);
                    holderz.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holderz.iv_choose_brand.setVisibility(View.VISIBLE);
                }
                currentPosition = position;
            }
        });


        PinleiBean pinleiBean = mList.get(position);
        if (pinleiBean != null) {
            holderz.tv_name_brand.setText(pinleiBean.getProductCategoryName());
        }
        // Styles the row from checkList on every bind, so a holder reused for another position
        // does not keep the look of the row it showed before.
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
     * Returns the live list rather than a copy, so changes made by the caller show up on the next
     * bind of each row.
     */
    public List<String> getCheckList() {
        return checkList;
    }

    /**
     * Looks up the row root, name text and tick icon of item_choosebrand once, so binds do not
     * search the view tree.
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
