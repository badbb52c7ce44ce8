/*
 * Binds customer records into RecyclerView rows showing name, mobile number, project region,
 * SysUserName and a building-unit-door label. In choose mode each row shows a checkbox and its
 * root layout is disabled. Outside choose mode the checkbox is hidden, and tapping a row opens
 * CustomEditActivity with the record as a Parcelable extra. Checked rows are tracked in checkList
 * as position strings, which getChoose hands out.
 */
package com.belvodex.oceanhome.custom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.custom.activity.CustomEditActivity;
import com.belvodex.oceanhome.custom.bean.CustomerInfoBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter<CustomerInfoBean> {

    public static final int CHOOSE_ALL = 102;
    public static final int CHOOSE_NONE = 101;
    public static final int CHOOSE_NOTALL = 103;
    private boolean isChoose = false;
    private int currentPosition;    //当前选择的位置
    private List<CustomerInfoBean> mList;
    /**
     * Positions of checked rows, each stored as its decimal string (position 4 as "4"). A position
     * appears at most once, because the click handler removes it when present and adds it only
     * when absent.
     */
    private ArrayList<String> checkList = new ArrayList<>();

    public CustomAdapter(Context mContext, List<CustomerInfoBean> mList, boolean isChoose) {
        super(mContext, mList);
        this.isChoose = isChoose;
        // This class's own mList shadows the inherited one, and both receive the same list passed
        // in.
        this.mList = mList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder holderz = (BaseViewHolder) holder;

        // Holders are recycled, so the texts and checkbox state are rewritten on every bind. A
        // null record skips the text block and leaves the previous row's texts in place.
        final CustomerInfoBean infoBean = mList.get(position);

        if (infoBean != null) {
            holderz.tv_customer_name.setText(infoBean.getCustomerName());
            holderz.tv_customer_phone.setText(infoBean.getCustomerMobilePhone());
            holderz.tv_customer_project.setText("所属项目: " + infoBean.getRegionName());
            holderz.tv_customer_zy.setText("客户专员: " + infoBean.getSysUserName());

            // Joins three parts with hyphens, e.g. building "3", unit "2" and door "501" give
            // "3-2-501". A null part appears as the text "null".
            String menpai = infoBean.getBuilding() + "-" + infoBean.getUnit() + "-" + infoBean.getDoorNumber();
            holderz.tv_custom_menpai.setText(menpai);
        }

        //显示CheckBox的勾选状态
        if (checkList.contains(position + ""))
            holderz.cb_choose_employee.setChecked(true);
        else
            holderz.cb_choose_employee.setChecked(false);

        // A disabled root still takes the tap but does not run its click listener. So in choose
        // mode only the checkbox reacts, and outside it a tap opens the editor.
        if (isChoose) {
            holderz.cb_choose_employee.setVisibility(View.VISIBLE);
            holderz.ll_root.setEnabled(false);
        } else {
            holderz.cb_choose_employee.setVisibility(View.GONE);
            holderz.ll_root.setEnabled(true);
        }
        holderz.cb_choose_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The String argument selects List.remove(Object), so this deletes the entry "5"
                // rather than the element at index 5.
                if (checkList.contains(position + ""))
                    checkList.remove(position + "");
                else
                    checkList.add(position + "");
                currentPosition = position;
            }
        });


        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the record again at click time, using the position captured when the row
                // was bound. It can go in as an extra under "custInfo" because CustomerInfoBean is
                // Parcelable.
                CustomerInfoBean custInfo =mList.get(position);
                Intent intent = new Intent(mContext, CustomEditActivity.class);
                intent.putExtra("custInfo", custInfo);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_custom, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private LinearLayout ll_root;
        private CheckBox cb_choose_employee;
        private TextView tv_customer_name, tv_customer_phone, tv_customer_project, tv_customer_zy, tv_custom_menpai;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            cb_choose_employee = (CheckBox) itemView.findViewById(R.id.cb_choose_employee);
            tv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            tv_customer_phone = (TextView) itemView.findViewById(R.id.tv_customer_phone);
            tv_customer_project = (TextView) itemView.findViewById(R.id.tv_customer_project);
            tv_custom_menpai = (TextView) itemView.findViewById(R.id.tv_custom_menpai);
            tv_customer_zy = (TextView) itemView.findViewById(R.id.tv_customer_zy);
        }
    }

    /**
     * Returns the live checkList, not a copy. Callers therefore see later toggles, and any change
     * they make alters which checkboxes bind as checked.
     */
    public List<String> getChoose() {
        return checkList;
    }
}
