/*
 * Shows brand names in a RecyclerView list and lets the user mark any number of them. Selection
 * lives in checkList as position strings. A tap on a row adds or removes its position and restyles
 * that row at once, and each bind reads the list back so recycled rows show the right state.
 * Callers read the marked positions through getCheckList and map them back to the brand list
 * themselves.
 */
package com.belvodex.oceanhome.manage.supplier.adapter;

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
import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseAdapter<BrandInfoBean> {

    private boolean isChoose = false;
    private int currentPosition;

    public BrandAdapter(Context mContext, List<BrandInfoBean> mList) {
        super(mContext, mList);
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;

        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Toggles the brand in the checked list and updates its highlight
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions are stored as decimal strings, so position 3 becomes "3". The String
                // argument picks the remove(Object) overload, which deletes the element equal to
                // "3" rather than the element at index 3.
                if (checkList.contains(position + "")) {
                    checkList.remove(position + "");
                    viewHolder.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    viewHolder.iv_choose_brand.setVisibility(View.GONE);
                } else {
                    checkList.add(position + "");
                    viewHolder.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    viewHolder.iv_choose_brand.setVisibility(View.VISIBLE);
                }
                currentPosition = position;
            }
        });


        BrandInfoBean brandInfoBean = mList.get(position);
        if (brandInfoBean != null) {
            viewHolder.tv_name_brand.setText(brandInfoBean.getBrandName());
        }
        // Every bind sets both the color and the check icon from checkList, because a holder
        // reused from another row still carries that row's styling. A null bean skips setText and
        // keeps the old name, but it still gets fresh styling.
        boolean checked = checkList.contains(position + "");
        viewHolder.tv_name_brand.setTextColor(mContext.getResources().getColor(checked ? R.color.colorPrimary : R.color.color_black));
        viewHolder.iv_choose_brand.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_choosebrand, parent, false));
        return viewHolder;
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects later taps, and any change the
     * caller makes alters what rows show on the next bind.
     */
    public List<String> getCheckList() {
        return checkList;
    }

    /**
     * Keyed by position, so marks stay on the same row numbers if mList is reordered or changed.
     */
    private List<String> checkList = new ArrayList<>();

    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private LinearLayout ll_root;
        private ImageView iv_choose_brand;
        private TextView tv_name_brand;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_name_brand = (TextView) itemView.findViewById(R.id.tv_name_brand);
            iv_choose_brand = (ImageView) itemView.findViewById(R.id.iv_choose_brand);
        }
    }
}
