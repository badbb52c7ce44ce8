/*
 * Shows company names from GysBean entries with single choice. Clicking a row saves that bean and
 * its position, then requests a full rebind. The rebind shows only the matching row as chosen.
 * getCheckBean exposes the last choice.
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
import com.belvodex.oceanhome.statistics.bean.GysBean;

import java.text.ParseException;
import java.util.List;

/**
 * 分板商列表单选
 */
public class SingleFbsAdapter extends BaseAdapter<GysBean> {
    /**
     * -1 marks that no row is chosen; any click replaces it with the clicked position.
     */
    private int currentPosition = -1;
    /**
     * Reference to the list passed in, used for lookups both when binding and on click.
     */
    private List<GysBean> mList;
    /**
     * Last clicked company, or null if there has been no click.
     */
    private GysBean cheeckFbsbean;


    public SingleFbsAdapter(Context mContext, List<GysBean> mList) {
        super(mContext, mList);
        this.mList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        GysBean fbsBean = mList.get(position);
        if (fbsBean != null) {
            holderz.tv_name_brand.setText(fbsBean.getCompanyName());
        }
        // Saves the clicked bean and position, and colours the row at once before the rebind.
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cheeckFbsbean = mList.get(position);
                holderz.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holderz.iv_choose_brand.setVisibility(View.VISIBLE);
                currentPosition = position;
                // Without this rebind the row chosen earlier would stay highlighted next to the
                // new one.
                notifyDataSetChanged();
            }
        });

        // Each bind compares the row's position with currentPosition. With currentPosition at -1,
        // every row shows black with no tick.
        if (currentPosition == position) {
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
     * Stays null until the user clicks a row.
     */
    public GysBean getCheckBean() {
        return cheeckFbsbean;
    }

    /**
     * Row views from item_choosebrand, found once when the holder is created.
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
