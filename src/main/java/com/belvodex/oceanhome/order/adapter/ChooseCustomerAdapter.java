/*
 * Lists customers in a RecyclerView and lets the user pick one. Each row shows name, phone, the
 * project label and a building-unit-door string. Tapping a row posts the chosen bean on the
 * default EventBus under the "CHOOSE_CUSTOMER" tag, then closes the hosting screen when the
 * context is an Activity. Row views come from createRecyclerViewHolder and are filled in
 * showViewHolder, both called by the shared base adapter.
 */
package com.belvodex.oceanhome.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.custom.bean.CustomerInfoBean;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择客户列表
 */

public class ChooseCustomerAdapter extends BaseAdapter<CustomerInfoBean> {

    /**
     * Same list reference that is handed to the base class constructor; rows are read from here by
     * position.
     */
    private List<CustomerInfoBean> mList;
    private ArrayList<String> checkList = new ArrayList<>();

    public ChooseCustomerAdapter(Context mContext, List<CustomerInfoBean> mList) {
        super(mContext, mList);
        this.mList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // The row layout contains a check box that this picker does not use, so it is hidden on
        // every bind.
        viewHolder.cb_choose_employee.setVisibility(View.GONE);
        final CustomerInfoBean infoBean = mList.get(position);
        if (infoBean != null) {
            viewHolder.tv_customer_name.setText(infoBean.getCustomerName());
            viewHolder.tv_customer_phone.setText(infoBean.getCustomerMobilePhone());
            viewHolder.tv_customer_project.setText("所属项目: " + infoBean.getRegionName());
            // Parts are joined with hyphens: building "3", unit "2" and door "101" give "3-2-101".
            // A null part is written as "null" by string concatenation.
            String menpai = infoBean.getBuilding() + "-" + infoBean.getUnit() + "-" + infoBean.getDoorNumber();
            viewHolder.tv_custom_menpai.setText(menpai);
        }
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the bean again at click time, using the position captured when the row was
                // bound.
                CustomerInfoBean customerInfoBean = mList.get(position);
                DebugLog.e("customerBeanadapter",customerInfoBean.toString());
                Bundle bundle = new Bundle();
                bundle.putParcelable("customerBean", customerInfoBean);
                // Posted before the screen is finished, so the selection is handed off while this
                // screen still exists. Subscribers read the bean from the bundle key
                // "customerBean".
                EventBus.getDefault().post(new EventBusBundle("CHOOSE_CUSTOMER", bundle));
                // If the context is not an Activity, the event is still posted but no screen is
                // closed.
                if (Activity.class.isInstance(mContext)) {
                    Activity activity = (Activity) mContext;
                    activity.finish();
                }
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_custom, parent, false));
    }

    public List<String> getChoose() {
        return checkList;
    }


    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private LinearLayout ll_root;
        private CheckBox cb_choose_employee;
        private TextView tv_customer_name;
        private TextView tv_customer_phone;
        private TextView tv_customer_project;
        private TextView tv_custom_menpai;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            cb_choose_employee = (CheckBox) itemView.findViewById(R.id.cb_choose_employee);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_customer_phone = (TextView) itemView.findViewById(R.id.tv_customer_phone);
            tv_customer_project = (TextView) itemView.findViewById(R.id.tv_customer_project);
            tv_custom_menpai = (TextView) itemView.findViewById(R.id.tv_custom_menpai);
        }
    }
}
