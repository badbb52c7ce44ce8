/*
 * Presents an editable list of JieSuanBean rows, each with a date label, a description field, an
 * amount field and a delete icon. Edits flow straight back into the beans: text watchers write the
 * description and the amount on every change, and the date picker writes the chosen date. The
 * delete icon removes the bean and refreshes the list. getJsInfo returns this same list, so the
 * caller reads the edited values from it.
 */
package com.belvodex.oceanhome.order.adapter;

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
import com.belvodex.oceanhome.order.bean.JieSuanBean;

import java.util.List;

/**
 * 结算信息
 */
public class ConfirmOrderJsAdapter extends BaseAdapter {
    private Context mContext;
    private List<JieSuanBean> jsList;

    public ConfirmOrderJsAdapter(Context mContext, List<JieSuanBean> jsList) {
        this.mContext = mContext;
        this.jsList = jsList;
    }

    @Override
    public int getCount() {
        return jsList.size();
    }

    @Override
    public Object getItem(int i) {
        return jsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Every call inflates a new row and ignores the recycled view, so each row gets exactly
        // one set of listeners, bound to its current position, and no watcher from an earlier bind
        // is left writing into another position.
        final ViewHolder holder = new ViewHolder();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_confirmjs, null);
        holder.tv_conforder_jsdate = (TextView) itemView.findViewById(R.id.tv_conforder_jsdate);
        holder.et_conforder_jsdesc = (EditText) itemView.findViewById(R.id.et_conforder_jsdesc);
        holder.et_conforder_jsmoney = (EditText) itemView.findViewById(R.id.et_conforder_jsmoney);
        holder.iv_conforder_deljs = (ImageView) itemView.findViewById(R.id.iv_conforder_deljs);
        // Fields are filled before the watchers are attached, so loading stored values does not
        // trigger write-backs.
        if (jsList != null) {
            holder.et_conforder_jsdesc.setText(jsList.get(i).getPayfeename());
            holder.et_conforder_jsmoney.setText(jsList.get(i).getPayfee());
            // A null date leaves the label with the text the layout defines.
            if (jsList.get(i).getCreateDate() != null) {
                holder.tv_conforder_jsdate.setText(jsList.get(i).getCreateDate());
            }
        }
        final int position = i;
        holder.tv_conforder_jsdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter to be created with an Activity context; any other
                // context throws ClassCastException when the label is tapped.
                DatePicker picker = new DatePicker((Activity) mContext, DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(2017, 1, 1);//开始范围
                picker.setRangeEnd(2050, 1, 1);
                picker.setSubmitTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The year, month and day strings are joined with hyphens and stored in
                        // both the label and the bean, so the two match.
                        holder.tv_conforder_jsdate.setText(year + "-" + month + "-" + day);
                        jsList.get(position).setCreateDate(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
            }
        });
        holder.et_conforder_jsdesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every change, so the bean always holds the field's current text.
                jsList.get(position).setPayfeename(editable.toString());
            }
        });
        holder.et_conforder_jsmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                jsList.get(position).setPayfee(editable.toString());
            }
        });
        holder.iv_conforder_deljs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the removal, notifyDataSetChanged rebuilds all rows and later rows take
                // their shifted positions. For example, deleting row 1 of 3 makes the former row 2
                // bind as position 1.
                jsList.remove(position);
                notifyDataSetChanged();
            }
        });
        return itemView;
    }

    public List<JieSuanBean> getJsInfo() {
        return jsList;
    }

    class ViewHolder {
        private TextView tv_conforder_jsdate;
        private EditText et_conforder_jsdesc;
        private EditText et_conforder_jsmoney;
        private ImageView iv_conforder_deljs;
    }
}
