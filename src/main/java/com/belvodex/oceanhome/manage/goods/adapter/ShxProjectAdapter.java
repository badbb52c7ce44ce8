/*
 * Lists ProjectListBean items by region name. Tapping a row posts the chosen item on the default
 * EventBus inside a Bundle under the key "project", then a "GOODS_LIST" event with the value
 * "backfirst". Its row layout and posting order match the brand and pinlei adapters.
 */
package com.belvodex.oceanhome.manage.goods.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.List;

public class ShxProjectAdapter extends BaseAdapter<ProjectListBean> {

    private boolean isChoose = false;

    public ShxProjectAdapter(Context mContext, List<ProjectListBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // Set on every bind, so a recycled row's listener refers to the item it now shows.
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // ProjectListBean must be Parcelable for this call to compile. Subscribers read it
                // under the key "project".
                bundle.putParcelable("project", mList.get(position));
                EventBus.getDefault().post(new EventBusBundle("project", bundle));
                // Sent second, after the "project" selection event.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "backfirst"));
            }
        });
        // The displayed text is the region name, not any other project field.
        viewHolder.tv_project_info.setText(mList.get(position).getRegionName());
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // Shares item_chooseproject with the other picker adapters.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_chooseproject, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private LinearLayout ll_root;
        private TextView tv_project_info;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_project_info = (TextView) itemView.findViewById(R.id.tv_project_info);
        }
    }

}
