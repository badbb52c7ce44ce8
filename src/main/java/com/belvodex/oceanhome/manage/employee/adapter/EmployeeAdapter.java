/*
 * Shows employee rows in a RecyclerView with name and role text, an optional selection checkbox
 * and an edit icon. Checkbox clicks toggle the row's position, kept as a decimal string, in
 * checkList. Binding reads the same list, and getChoose hands it to the caller. Tapping the edit
 * icon requests that employee's details by id. On success it opens EmployeeEditActivity with the
 * parsed detail bean and the raw "menu" field as extras.
 */
package com.belvodex.oceanhome.manage.employee.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.EmployeeBean;
import com.belvodex.oceanhome.common.bean.UserDetailBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.employee.activity.EmployeeEditActivity;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择员工
 */

public class EmployeeAdapter extends BaseAdapter<EmployeeBean>{
    /**
     * The same list handed to the base class; every position used below indexes into it.
     */
    private List<EmployeeBean> mList;
    /**
     * Only controls whether the checkbox is shown; checkList is still read and set when it is
     * hidden.
     */
    private boolean isChoose = false;
    /**
     * Positions are stored as strings such as "3", so remove(position + "") resolves to
     * remove(Object) and deletes by value rather than by index.
     */
    private ArrayList<String> checkList = new ArrayList();
    private int currentPosition = -1;

    public EmployeeAdapter(Context mContext, List<EmployeeBean> mList,boolean isChoose) {
        super(mContext, mList);
        this.mList = mList;
        this.isChoose=isChoose;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        EmployeeBean employeeBean = mList.get(position);

        // A null entry leaves the name and role text untouched, so a recycled holder keeps the
        // previous row's text.
        if (employeeBean != null) {
            viewHolder.tv_name_item.setText(employeeBean.getUserName());
            viewHolder.tv_desc_item.setText(employeeBean.getRoleNames());
        }
        if (isChoose) {
            viewHolder.cb_choose_employee.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cb_choose_employee.setVisibility(View.GONE);
        }

        // Checked state is reset on every bind because holders are recycled; a reused checkbox
        // would otherwise show the state of the row it last displayed.
        if (checkList.contains(position + "")) {
            viewHolder.cb_choose_employee.setChecked(true);
        } else {
            viewHolder.cb_choose_employee.setChecked(false);
        }

        viewHolder.cb_choose_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Toggles membership: clicking row 2 once adds "2", clicking it again removes it.
                 // No redraw is requested because the CheckBox has already flipped itself.
                 if(checkList.contains(position+"")){
                    checkList.remove(position+"");
                }else{
                    checkList.add(position+"");
                }

                currentPosition = position;
            }
        });

        viewHolder.iv_editImg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is looked up at click time from the position captured when the row was
                // bound.
                int id = mList.get(position).getId();
                httpGetUserInfo(id);
            }
        });


    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_employee, parent, false));
    }

    /**
     * Looks up the row's child views once so later binds reuse them.
     */
    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private TextView tv_name_item, tv_desc_item;
        private CheckBox cb_choose_employee;
        private ImageView iv_editImg_item;
        public BaseViewHolder(View itemView) {
            super(itemView);
            cb_choose_employee = (CheckBox)itemView. findViewById(R.id.cb_choose_employee);
            tv_name_item = (TextView) itemView.findViewById(R.id.tv_name_item);
            tv_desc_item = (TextView) itemView.findViewById(R.id.tv_desc_item);
            iv_editImg_item = (ImageView) itemView.findViewById(R.id.iv_editImg_item);
        }
    }


    /**
     * Returns checkList itself, so the caller sees later toggles and shares the same list.
     */
    public List<String> getChoose() {

        return checkList;
    }

    /**
     * 查看员工详情
     * @param id
     */
    public void httpGetUserInfo(int id) {


        // Only onSuccess acts; the failure, no-data and error callbacks do nothing.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The response is parsed twice: once into the typed bean, and once as a generic
                // object to pull "menu" out as a raw string that is passed to the edit screen
                // unchanged.
                UserDetailBean userDetailBean = JSON.parseObject(data, UserDetailBean.class);
                JSONObject obj = JSON.parseObject(data);
                Intent intent=new Intent(mContext,EmployeeEditActivity.class);
                intent.putExtra("userDetail",userDetailBean);
                intent.putExtra("menus",obj.getString("menu"));
               mContext.startActivity(intent);
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onError() throws IOException {

            }
        };
            // The id travels in the query string and the post carries no body.
            OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/UserManage/GetUserInfo?id="+id,callBack);
    }


}
