/*
 * Lists suppliers by company name for picking exactly one. A tap stores that supplier in
 * checkSupplier and its position in currentPosition, then rebinds the whole list so that only the
 * row matching currentPosition is highlighted. getCheckList hands back the stored supplier.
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
import com.belvodex.oceanhome.common.bean.Supplier;

import java.text.ParseException;
import java.util.List;

public class SupplierNameAdapter extends BaseAdapter<Supplier> {

    private boolean isChoose = false;
    /**
     * -1 matches no row, so nothing is highlighted until the first tap.
     */
    private int currentPosition = -1;
    private Supplier checkSupplier;

    public SupplierNameAdapter(Context mContext, List<Supplier> mList) {
        super(mContext, mList);
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;


        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkSupplier = mList.get(position);
                // The tapped row is styled at once. notifyDataSetChanged then rebinds every row,
                // which clears the highlight from the row picked before. Tapping the same row
                // again keeps it selected; there is no deselect.
                viewHolder.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                viewHolder.iv_choose_brand.setVisibility(View.VISIBLE);
                currentPosition = position;
                notifyDataSetChanged();
            }
        });

        // Styling is reapplied in both branches on every bind because holders are reused across
        // rows.
        if (position == currentPosition) {
            viewHolder.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            viewHolder.iv_choose_brand.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_name_brand.setTextColor(mContext.getResources().getColor(R.color.color_black));
            viewHolder.iv_choose_brand.setVisibility(View.GONE);
        }


        Supplier supplier = mList.get(position);
        if (supplier != null) {
            viewHolder.tv_name_brand.setText(supplier.getCompanyName());
        }
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_choosebrand, parent, false));
        return viewHolder;
    }

    /**
     * Returns null until some row has been tapped. The stored bean stays the one that was tapped
     * even if mList changes later, while the highlight follows currentPosition.
     */
    public Supplier getCheckList() {
        return checkSupplier;
    }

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
