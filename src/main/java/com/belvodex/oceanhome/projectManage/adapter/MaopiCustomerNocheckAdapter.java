/*
 * Binds a list of customer orders to the item_custom layout through the app's own BaseAdapter base
 * class. Each row hides the selection checkbox and shows the customer's name, phone, project and
 * old address. Tapping a row opens the detail screen with the order id, the current role id, the
 * order's check state and the hasCheck flag the adapter was built with.
 */
package com.belvodex.oceanhome.projectManage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.projectManage.activity.MaopiDetailActivity;
import com.belvodex.oceanhome.projectManage.bean.OrderListBean;

import java.text.ParseException;
import java.util.List;

public class MaopiCustomerNocheckAdapter extends BaseAdapter<OrderListBean> {
    private Context mContext;
    private List<OrderListBean> mList;
    /**
     * Forwarded unchanged to the detail screen on every row tap; it does not change how rows are
     * drawn here.
     */
    private boolean hasCheck ;

    public MaopiCustomerNocheckAdapter(Context mContext, List<OrderListBean> list,boolean hasCheck) {
        super(mContext, list);
        this.mContext = mContext;
        this.mList = list;
        this.hasCheck = hasCheck;

    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        // The shared layout has a selection checkbox, and this list always hides it.
        holderz.cb_choose_employee.setVisibility(View.GONE);

        final OrderListBean maopiBean = mList.get(position);

        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The role is parsed from stored JSON and its Id cast to int, so a missing role or
                // Id makes the tap throw.
                String role = PrefersUtils.getString("role");
                JSONObject jinsonObject = JSON.parseObject(role);
                int id = (int) jinsonObject.get("Id");
                int checkState = maopiBean.getCheckState();
                Intent intent = new Intent(mContext, MaopiDetailActivity.class);
                // The order id and check state come from the bean at the bound position; hasCheck
                // is the same for every row.
                intent.putExtra("maopiOrderId", mList.get(position).getOrderID());
                intent.putExtra("roleId", id);
                intent.putExtra("checkState", checkState);
                intent.putExtra("hasCheck", hasCheck);
                mContext.startActivity(intent);
            }
        });
        // Text is set only for a non-null bean. The tap listener above is attached regardless, but
        // it reads the bean only when tapped.
        if (maopiBean != null) {
            holderz.tv_customer_name.setText("姓名: " + maopiBean.getCustomerName());
            holderz.tv_customer_phone.setText("联系方式: " + maopiBean.getCustomerMobilePhone());
            holderz.tv_customer_project.setText( "所属项目：" + maopiBean.getRegionName());
            holderz.tv_custom_menpai.setText(maopiBean.getOldAddress());
        }
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_custom, parent, false));
    }

    /**
     * Looks up the row's views once for each created holder, so binding reuses them without
     * further lookups.
     */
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
