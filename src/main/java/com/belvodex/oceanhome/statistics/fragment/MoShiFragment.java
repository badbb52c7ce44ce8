/*
 * Offers a fixed choice of three modes built locally with no request, and posts the tapped row
 * back over EventBus. iniData fills moshiBeanList before it creates the inner MoShiAdapter, whose
 * constructor hands that list to BaseAdapter. The adapter binds each row's name and a click
 * handler. A tap sends the MoshiBean under the "moshi" key, which StatisticCustomerShxFragment
 * stores as its mode filter, and then posts the back event.
 */
package com.belvodex.oceanhome.statistics.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.statistics.bean.MoshiBean;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 模式
 */

public class MoShiFragment extends BaseFragment {

    private LinearLayout ll_back_top;
    private RecyclerView rv_brand;
    private TextView tv_title;
    /**
     * Filled once in iniData; the adapter reads its rows from it through mList.
     */
    private List<MoshiBean> moshiBeanList;
    @Override
    public int setContentViewId() {
        return R.layout.fragment_brand;
    }
    @Override
    public void iniView(View view) {
        ll_back_top = view.findViewById(R.id.ll_back_top);
        rv_brand = view.findViewById(R.id.rv_brand);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("选择模式");
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","backfirst"));
            }
        });
    }

    @Override
    public void iniData() {
        moshiBeanList = new ArrayList<>();
        // Built in code, so no network result can leave this picker empty.
        moshiBeanList.add(new MoshiBean(1,"精装"));
        moshiBeanList.add(new MoshiBean(2,"软装"));
        moshiBeanList.add(new MoshiBean(3,"毛坯"));
        // Must be created after the list is assigned, because the constructor reads moshiBeanList
        // directly. Before iniData runs, that field is null.
        MoShiAdapter adapter = new MoShiAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_brand.setLayoutManager(manager);
        rv_brand.setAdapter(adapter);
    }
    private class MoShiAdapter extends BaseAdapter<MoshiBean> {

        public MoShiAdapter() {
            // Takes the outer fragment's list by reference, so it is the same three rows added
            // above.
            super(MoShiFragment.this.getContext(), MoShiFragment.this.moshiBeanList);
        }

        @Override
        protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            // A new listener is set on every bind. position is captured at bind time, which holds
            // because the list never changes after iniData.
            viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The cast requires MoshiBean to be Parcelable. Both the bundle key and the
                    // event key are "moshi", matching what StatisticCustomerShxFragment reads.
                    bundle.putParcelable("moshi", (Parcelable) mList.get(position));
                    EventBus.getDefault().post(new EventBusBundle("moshi",bundle));
                    // Sent after the selection, so the mode event precedes the back request in
                    // posting order.
                    EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","backfirst"));
                }
            });
            viewHolder.tv_project_info.setText(((MoshiBean)mList.get(position)).getZhaungxiuName());
        }

        @Override
        protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
            // Rows use item_chooseproject; its ll_root takes the tap and tv_project_info shows the
            // mode name.
            return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_chooseproject, parent, false));
        }

        class BaseViewHolder extends BaseRecyclerViewHolder {
            private LinearLayout ll_root;
            private TextView tv_project_info;

            public BaseViewHolder(View itemView) {
                super(itemView);
                ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
                tv_project_info = (TextView) itemView.findViewById(R.id.tv_project_info);
            }
        }
    }

}
