/*
 * Backs a list of editable subcontractor rows, each bound to an AddFbsBean in a list that the
 * caller passes in and that the adapter edits in place. getView builds a row and fills it from the
 * bean at that position. It then wires a company picker, two date pickers, two text watchers and a
 * delete button, and each of these writes straight back to that bean or to the list. The caller
 * reads the edited beans back through getFbsInfo, which returns the same list reference the
 * constructor stored.
 */
package com.belvodex.oceanhome.projectManage.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.dialog.SingleFbsDialog;
import com.belvodex.oceanhome.projectManage.bean.AddFbsBean;
import com.belvodex.oceanhome.statistics.bean.GysBean;

import java.util.List;

public class AddFbsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared with the caller: the constructor keeps the reference, so both sides see every edit
     * and deletion.
     */
    private List<AddFbsBean> fbsList;

    public AddFbsAdapter(Context mContext, List<AddFbsBean> fbslist) {
        this.mContext = mContext;
        this.fbsList = fbslist;
    }

    @Override
    public int getCount() {
        return fbsList.size();
    }

    @Override
    public Object getItem(int position) {
        return fbsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they shift down by one for every row after a deleted
        // one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();
        // A fresh row is inflated on every call and convertView is not reused, so each listener
        // below is attached to a view that belongs only to this binding.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_fbs, null);
        holder.tv_fbs = convertView.findViewById(R.id.tv_fbs);
        holder.tv_start_time = convertView.findViewById(R.id.tv_start_time);
        holder.tv_end_time = convertView.findViewById(R.id.tv_end_time);
        holder.et_fb_fzr = convertView.findViewById(R.id.et_fb_fzr);
        holder.et_fb_money = convertView.findViewById(R.id.et_fb_money);
        holder.iv_fbs_del = convertView.findViewById(R.id.iv_fbs_del);
        // The fields are filled before the text watchers are added further down, so this initial
        // setText does not write back into the bean.
        if (fbsList != null) {
            holder.tv_fbs.setText(fbsList.get(position).getOrderProjectCompanyName());
            holder.tv_start_time.setText(fbsList.get(position).getProjectStartDateTime());
            holder.tv_end_time.setText(fbsList.get(position).getProjectEndDateTime());
            holder.et_fb_fzr.setText(fbsList.get(position).getFuZeRen());
            holder.et_fb_money.setText(fbsList.get(position).getFenBaoJinE());
        }

        // Tapping the company name opens a supplier picker. On confirm, both the id and the name
        // are copied into the bean, so the stored record and the label agree.
        holder.tv_fbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择分包商
                SingleFbsDialog fbsDialog = new SingleFbsDialog(mContext) {
                    @Override
                    public void onSure(GysBean gysBean) {
                        holder.tv_fbs.setText(gysBean.getCompanyName());
                        fbsList.get(position).setOrderProjectCompanyID(gysBean.getCompanyID());
                        fbsList.get(position).setOrderProjectCompanyName(gysBean.getCompanyName());
                    }
                };
            }
        });


        //开始时间
        holder.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context or this click throws ClassCastException.
                final DatePicker datePicker = new DatePicker((Activity) mContext, DatePicker.YEAR_MONTH_DAY);
                datePicker.setRangeStart(2000, 1, 1);//区间
                datePicker.setRangeEnd(2100, 1, 1);
                datePicker.setSubmitTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined with hyphens as year-month-day, and the same
                        // string is both shown and stored, so the bean holds exactly what the user
                        // sees.
                        holder.tv_start_time.setText(year + "-" + month + "-" + day);
                        fbsList.get(position).setProjectStartDateTime(year + "-" + month + "-" + day);
                    }
                });
                datePicker.show();
            }
        });

        //结束时间
        holder.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePicker datePicker = new DatePicker((Activity) mContext, DatePicker.YEAR_MONTH_DAY);
                datePicker.setRangeStart(2000, 1, 1);//区间
                datePicker.setRangeEnd(2100, 1, 1);
                datePicker.setSubmitTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Same as the start date picker, but it writes the end date field.
                        holder.tv_end_time.setText(year + "-" + month + "-" + day);
                        fbsList.get(position).setProjectEndDateTime(year + "-" + month + "-" + day);
                    }
                });
                datePicker.show();
            }
        });

        //负责人
        holder.et_fb_fzr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every keystroke, so the bean always holds the field's current text
                // for the position captured when this row was built.
                fbsList.get(position).setFuZeRen(editable.toString() + "");
            }
        });

        //分包金额
        holder.et_fb_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                fbsList.get(position).setFenBaoJinE(editable.toString() + "");
            }
        });

        //删除
        holder.iv_fbs_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by index and then rebuilds every row. The rebuild attaches fresh
                // listeners with current positions, so rows after the deleted one do not keep
                // stale indexes.
                fbsList.remove(position);
                notifyDataSetChanged();//删除一个刷新适配器
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views for a single getView call, since rows are not recycled.
     */
    class ViewHolder {
        private TextView tv_fbs;
        private TextView tv_start_time;
        private TextView tv_end_time;
        private EditText et_fb_fzr;
        private EditText et_fb_money;
        private ImageView iv_fbs_del;
    }

    /**
     * Returns the live list the rows edit, so it reflects every pick, keystroke and deletion made
     * so far.
     */
    public List<AddFbsBean> getFbsInfo() {
        return fbsList;
    }

}
