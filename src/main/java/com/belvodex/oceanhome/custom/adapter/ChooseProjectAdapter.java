/*
 * Supplies RecyclerView rows inflated from item_chooseproject for a list of strings; binding only
 * attaches a click listener to each row's root layout and never writes the string into the row.
 */
package com.belvodex.oceanhome.custom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;

import java.text.ParseException;
import java.util.List;

public class ChooseProjectAdapter extends BaseAdapter<String> {
    private boolean isChoose = false;

    public ChooseProjectAdapter(Context mContext, List<String> mList) {

        super(mContext, mList);

    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        // createRecyclerViewHolder below returns BaseViewHolder, which is what makes this cast
        // hold.
        BaseViewHolder holderz = (BaseViewHolder) holder;
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself, while passing the parent
        // still lets the layout's own layout params apply.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_chooseproject, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private LinearLayout ll_root;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
        }

    }

}
