/*
 * Single-choice list of GysBean items by company name. It works like FbsAdapter, but a tap posts
 * the bean under the "gys" key. It then posts "GOODS_LIST"/"backfirst", which the purchase
 * statistics activity turns into popBackStack to return the drawer to its filter fragment.
 */
package com.belvodex.oceanhome.statistics.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.statistics.bean.GysBean;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.List;

public class GysAdapter extends BaseAdapter<GysBean> {
    public GysAdapter(Context mContext, List<GysBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder holderz = (BaseViewHolder) holder;
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The bean is stored under "gys", and the event key is also "gys", so the receiver
                // knows which picker answered.
                bundle.putParcelable("gys", (Parcelable) mList.get(position));
                EventBus.getDefault().post(new EventBusBundle("gys", bundle));
                // Sent after the selection so the listener has the chosen company before the
                // picker is popped.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "backfirst"));
            }
        });
        // The position is captured at bind time, and the same index is used for the label and for
        // the bean sent on tap.
        holderz.tv_project_info.setText(mList.get(position).getCompanyName());

    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_chooseproject, parent, false));
    }

    class BaseViewHolder extends BaseRecyclerViewHolder {
        private TextView tv_project_info;
        private LinearLayout ll_root;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_project_info = itemView.findViewById(R.id.tv_project_info);
        }
    }
}
