/*
 * Shows brand names where exactly one row can be chosen at a time. A click stores the chosen bean
 * and its position, then asks for every row to be rebound. During that rebind only the row whose
 * position matches is highlighted, and the rest are reset. getCheckBean returns the chosen brand
 * afterwards.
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
import com.belvodex.oceanhome.common.bean.BrandInfoBean;

import java.text.ParseException;
import java.util.List;

/**
 * 品牌列表单选
 */
public class SingleBrandAdapter extends BaseAdapter<BrandInfoBean> {
    /**
     * Position of the chosen row, or -1 when nothing has been chosen yet, since row positions
     * start at 0.
     */
    private int currentPosition = -1;
    /**
     * The same list given to the constructor, read here to look up beans by position.
     */
    private List<BrandInfoBean> mList;
    /**
     * The brand picked by the last click; it stays null until a row is clicked.
     */
    private BrandInfoBean cheeckBrandBean;


    public SingleBrandAdapter(Context mContext, List<BrandInfoBean> mList) {
        super(mContext, mList);
        this.mList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        BrandInfoBean brandInfoBean = mList.get(position);
        if (brandInfoBean != null) {
            holderz.tv_name_brand.setText(brandInfoBean.getBrandName());
        }
        // Records the clicked brand and highlights its row straight away.
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cheeckBrandBean = mList.get(position);
                holderz.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                holderz.iv_choose_brand.setVisibility(View.VISIBLE);
                currentPosition = position;
                // Rebinding all rows clears the highlight from the previously chosen row, because
                // only currentPosition passes the check below.
                notifyDataSetChanged();

            }
        });

        // For example, after row 2 is clicked, rows 0, 1 and 3 bind as black with the tick hidden,
        // and row 2 binds in the primary colour with the tick shown.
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
     * Returns null until the user has clicked a row.
     */
    public BrandInfoBean getCheckBean() {
        return cheeckBrandBean;
    }

    /**
     * Holds the root, name text and tick icon found once in the item_choosebrand layout.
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
