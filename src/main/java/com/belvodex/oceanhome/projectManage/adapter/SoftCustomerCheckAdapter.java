/*
 * Lists customer orders as cards showing the customer's name, phone, project region and old
 * address, with the choose check box hidden. Tapping a card reads the stored "role" preference as
 * JSON to get the user's Id. It then opens SoftDetailActivity with the order ID, that Id as
 * roleId, the order's check state and the adapter-wide hasCheck flag as extras.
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
import com.belvodex.oceanhome.projectManage.activity.SoftDetailActivity;
import com.belvodex.oceanhome.projectManage.bean.OrderListBean;

import java.text.ParseException;
import java.util.List;

public class SoftCustomerCheckAdapter extends BaseAdapter<OrderListBean> {
    private Context mContext;
    private List<OrderListBean> mList;
    /**
     * Fixed at construction and passed unchanged to every detail screen this adapter opens.
     */
    private boolean hasCheck;
    public SoftCustomerCheckAdapter(Context context, List<OrderListBean> data,boolean hasCheck) {
        super(context, data);
        this.mContext = context;
        this.mList = data;
        this.hasCheck = hasCheck;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // The item_custom layout has a selection check box that this list never uses, so it is
        // hidden on each bind.
        viewHolder.cb_choose_employee.setVisibility(View.GONE);
    	final OrderListBean ruanBean = mList.get(position);
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The preference is read at click time, so the current stored role is used. It
                // must hold a JSON object whose Id is a number that fits in an int for the cast to
                // succeed.
                String strInfo = PrefersUtils.getString("role");
                JSONObject Linfo = JSON.parseObject(strInfo);
                int userId = (Integer) Linfo.get("Id");

                int checkState = ruanBean.getCheckState();

                Intent intent = new Intent(mContext, SoftDetailActivity.class);
                // The order ID comes from the list at the captured position, and checkState comes
                // from ruanBean. Both refer to the item bound in this call.
                intent.putExtra("orderId", mList.get(position).getOrderID());
                intent.putExtra("roleId", userId);
                intent.putExtra("checkState", checkState);
                intent.putExtra("hasCheck",hasCheck);
                mContext.startActivity(intent);
            }
        });
        // Text fields are filled only for a non-null bean. The click listener above is attached
        // regardless.
        if (ruanBean != null){
            viewHolder.tv_customer_name.setText("姓名: " + ruanBean.getCustomerName());
            viewHolder.tv_customer_phone.setText("联系方式: " + ruanBean.getCustomerMobilePhone());
            viewHolder.tv_customer_project.setText("所属项目："+ruanBean.getRegionName());
            viewHolder.tv_custom_menpai.setText(ruanBean.getOldAddress());
        }


    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {

        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_custom, parent, false));

    }


    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private CheckBox cb_choose_employee;
        /**
         * Customer name, phone, project region and old-address text views, filled in
         * showViewHolder.
         */
        private TextView tv_customer_name,tv_customer_phone,tv_customer_project,tv_custom_menpai;
        private LinearLayout ll_root;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout)itemView.findViewById(R.id.ll_root);
            cb_choose_employee = (CheckBox) itemView.findViewById(R.id.cb_choose_employee);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_customer_phone = (TextView) itemView.findViewById(R.id.tv_customer_phone);
            tv_customer_project = (TextView) itemView.findViewById(R.id.tv_customer_project);
            tv_custom_menpai = (TextView) itemView.findViewById(R.id.tv_custom_menpai);
        }
    }
}
