/*
 * Lists suppliers with their name and combined region text, optionally with a checkbox on each row
 * for multi-selection. The isChoose flag passed to the constructor decides whether the checkboxes
 * show. Tapping a checkbox toggles the row's position string in checkList, which getChoose exposes
 * to the caller. The edit icon on each row opens SupplierEditActivity for that supplier's company
 * id.
 */
package com.belvodex.oceanhome.manage.supplier.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.Supplier;
import com.belvodex.oceanhome.manage.supplier.activity.SupplierEditActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SupplierAdapter extends BaseAdapter<Supplier> {

    private boolean isChoose = false;

    public SupplierAdapter(Context mContext, List<Supplier> mList, boolean isChoose) {
        super(mContext, mList);
        this.isChoose = isChoose;
    }


    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;

        if (isChoose) {
            viewHolder.cb_choose_supplier.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cb_choose_supplier.setVisibility(View.GONE);
        }
        // The checked state comes from checkList, so a recycled holder shows this row's own state.
        // setChecked does not fire an OnClickListener, so this call never changes checkList.
        viewHolder.cb_choose_supplier.setChecked(checkList.contains(position + ""));

        viewHolder.cb_choose_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions are kept as decimal strings, so row 2 is stored as "2". The remove
                // call therefore uses the Object overload and drops the matching string, not index
                // 2.
                if (checkList.contains(position + "")) {
                    checkList.remove(position + "");
                } else {
                    checkList.add(position + "");
                }
                currentPosition = position;
            }
        });

        viewHolder.iv_edit_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mList.get(position) runs when the icon is tapped, not at bind time, so it reads
                // whatever the list holds at that position at that moment.
                Intent intent = new Intent(mContext, SupplierEditActivity.class);
                // 添加供应商公司id
                intent.putExtra("supplierId", mList.get(position).getCompanyID());
                mContext.startActivity(intent);
            }
        });


        Supplier supplier = mList.get(position);
        if (supplier != null) {
            viewHolder.tv_name_supplier.setText(supplier.getCompanyName());
            // The three region parts are joined with no separator and render as one run of text. A
            // null part appears as the word null through string concatenation.
            viewHolder.tv_city_supplier.setText(supplier.getProvinceName() + supplier.getCityName() + supplier.getCountyName());
        }
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_supplier, parent, false));
        return viewHolder;
    }

    private ArrayList<String> checkList = new ArrayList<>();

    /**
     * Returns the live list of selected position strings, not a copy, so it stays current with
     * later taps.
     */
    public List<String> getChoose() {
        return checkList;
    }

    private int currentPosition;

    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private CheckBox cb_choose_supplier;
        private ImageView iv_edit_supplier;
        private TextView tv_name_supplier;
        private TextView tv_city_supplier;

        public BaseViewHolder(View itemView) {
            super(itemView);
            cb_choose_supplier = (CheckBox) itemView.findViewById(R.id.cb_choose_supplier);
            iv_edit_supplier = (ImageView) itemView.findViewById(R.id.iv_edit_supplier);
            tv_name_supplier = (TextView) itemView.findViewById(R.id.tv_name_supplier);
            tv_city_supplier = (TextView) itemView.findViewById(R.id.tv_city_supplier);
        }
    }

    public static final int CHOOSE_NONE = 0x65;
    public static final int CHOOSE_ALL = 0x66;
    public static final int CHOOSE_NOTALL = 0x67;
}
