/*
 * Multi-select list of DesignerBean items, each shown by user name. designerList holds the chosen
 * items in tap order. Each tap toggles an item in or out of that list and switches the check icon
 * and text colour to match. getChooseUser hands callers that same list.
 */
package com.belvodex.oceanhome.statistics.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.statistics.bean.DesignerBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class DesignerAdapter extends BaseAdapter<DesignerBean> {
    /**
     * Kept separate from mList. Membership checks use DesignerBean's equals, so two equal beans
     * count as one choice.
     */
    private List<DesignerBean> designerList = new ArrayList<>();

    public DesignerAdapter(Context mContext, List<DesignerBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void showViewHolder(final BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        // Recycled views must reflect the current selection state
        boolean chosen = designerList.contains(mList.get(position));
        holderz.iv_project_choose.setVisibility(chosen ? View.VISIBLE : View.GONE);
        holderz.tv_project_info.setTextColor(mContext.getResources().getColor(chosen ? R.color.colorPrimary : R.color.color_black));
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound. A tap adds the item if
                // absent and removes it if present, so tapping twice leaves the selection
                // unchanged.
                if (!designerList.contains(mList.get(position))) {
                    holderz.iv_project_choose.setVisibility(View.VISIBLE);
                    holderz.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    designerList.add(mList.get(position));
                } else {
                    holderz.iv_project_choose.setVisibility(View.GONE);
                    holderz.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    designerList.remove(mList.get(position));
                }
            }
        });
        holderz.tv_project_info.setText(mList.get(position).getUserName());

    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_chooseproject, parent, false));
    }

    class BaseViewHolder extends BaseRecyclerViewHolder {
        private ImageView iv_project_choose;
        private TextView tv_project_info;
        private LinearLayout ll_root;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_project_info = itemView.findViewById(R.id.tv_project_info);
            iv_project_choose = itemView.findViewById(R.id.iv_project_choose);
        }
    }

    /**
     * Returns the live list rather than a copy, so later taps change what the caller holds.
     */
    public List<DesignerBean> getChooseUser() {
        return designerList;
    }
}
