/*
 * Single-choice list of GysBean items, each shown by company name. A tap posts two EventBus events
 * in order. The "fbs" event carries the bean in a Bundle, then "GOODS_LIST"/"backfirst" makes the
 * purchase statistics activity pop its drawer back stack. The selection is delivered before the
 * picker closes.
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

public class FbsAdapter extends BaseAdapter<GysBean> {

    public FbsAdapter(Context mContext, List<GysBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder holderz = (BaseViewHolder) holder;
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The cast requires GysBean to implement Parcelable. Otherwise the tap throws
                // ClassCastException.
                bundle.putParcelable("fbs", (Parcelable) mList.get(position));
                // Subscribers match on the "fbs" key and read the bean under the same "fbs" name.
                EventBus.getDefault().post(new EventBusBundle("fbs", bundle));
                // Posted second, so the pop back happens after the selection event has been sent.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "backfirst"));
            }
        });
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
