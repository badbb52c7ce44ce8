/*
 * Binds a list of ContractBean records to RecyclerView rows and opens ContractDetailActivity for a
 * tapped row. Each row shows the customer name, the order number, the region name and the system
 * user name. BaseAdapter supplies mContext, mList and mLayoutInflater. createRecyclerViewHolder
 * inflates a row and caches its views in BaseViewHolder, and showViewHolder fills those views for
 * one position.
 */
package com.belvodex.oceanhome.manage.contract.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.ContractBean;
import com.belvodex.oceanhome.manage.contract.activity.ContractDetailActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ContractAdapter extends BaseAdapter<ContractBean>{

    //是否选择
    private boolean isChoose = false;
    private ArrayList<String> checkList = new ArrayList<>();

    private int currentPosition;

    /**
     * The list goes to BaseAdapter, which keeps it as mList for binding and click handling.
     */
    public ContractAdapter(Context mContext, List<ContractBean> mList,boolean isChoose) {
        super(mContext, mList);
        this.isChoose = isChoose;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        // The cast holds because createRecyclerViewHolder here only ever returns a BaseViewHolder.
        BaseViewHolder holderz = (BaseViewHolder) holder;

        // The listener captures this bind's position and reads mList only when the row is tapped,
        // not when it is bound.
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ContractDetailActivity.class);
                // The detail screen gets the contract's order ID under the "orderId" extra key.
                intent.putExtra("orderId",mList.get(position).getOrderID());
                mContext.startActivity(intent);
            }
        });

        ContractBean contract = mList.get(position);

        holderz.tv_customer_name.setText(contract.getCustomerName());
        // The view named for a phone number actually shows the order number, after a label prefix.
        holderz.tv_customer_phone.setText("订单编号:"+contract.getOrderNumber());
        holderz.tv_customer_project.setText("所属项目:"+contract.getRegionName());

        // The system user name is shown without a prefix.
        holderz.tv_custom_menpai.setText(contract.getSysUserName());

    }

    /**
     * Looks up the four text views and the clickable root once per inflated row, so binding does
     * not search the view tree again.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private TextView tv_customer_name,tv_customer_phone,tv_customer_project,tv_custom_menpai;
        private LinearLayout ll_root;
        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_customer_phone = (TextView) itemView.findViewById(R.id.tv_customer_phone);
            tv_customer_project = (TextView) itemView.findViewById(R.id.tv_customer_project);
            tv_custom_menpai = (TextView) itemView.findViewById(R.id.tv_custom_menpai);

        }
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_contract,parent,false));
    }


    public static final int CHOOSE_ALL = 0x0066;
    public static final int CHOOSE_NONE = 0x0065;
    public static final int CHOOSE_NOTALL = 0x0067;
}
