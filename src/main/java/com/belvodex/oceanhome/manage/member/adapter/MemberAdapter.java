/*
 * Binds a list of strings to R.layout.item_member rows. Tapping a row opens MemberEditActivity.
 * When the adapter is built with isChoose true, each row also shows a checkbox whose taps record
 * that row's position. Selections are kept as decimal position strings in checkList, which
 * showViewHolder reads to restore each checkbox and getChoose hands out.
 */
package com.belvodex.oceanhome.manage.member.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.manage.member.activity.MemberEditActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends BaseAdapter<String>{
    public final static int CHOOSE_NONE=101;
    public final static int CHOOSE_ALL=102;
    public final static int CHOOSE_NOTALL=103;
    private boolean isChoose = false;
    private ArrayList<String> checkList; //选中项位置的列表
    private int currentPosition;

    public MemberAdapter(Context mContext, List<String> mList, boolean isChoose) {
        super(mContext, mList);
        checkList = new ArrayList<>();
        this.isChoose = isChoose;
    }

    /**
     * Runs on every bind, so the checkbox state is set from checkList each time; a recycled holder
     * would otherwise keep the tick of the row it showed before. The click listener is replaced on
     * each bind and captures this row's position.
     */
    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {

        BaseViewHolder viewHolder=(BaseViewHolder)holder;
        if (isChoose) {
            viewHolder.cb_choose_employee.setVisibility(View.VISIBLE);
            viewHolder.cb_choose_employee.setChecked(checkList.contains("" + position));
        } else {
            viewHolder.cb_choose_employee.setVisibility(View.GONE);
        }
        viewHolder.cb_choose_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 4 is stored as "4", and remove takes the same string. A second tap on
                // that row removes it, so the list never holds one position twice.
                if (checkList.contains("" + position)) {
                    checkList.remove("" + position);
                } else {
                    checkList.add("" + position);
                }
                currentPosition = position;
            }
        });
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,MemberEditActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_member, parent, false));

    }



    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private LinearLayout ll_root;
        private CheckBox cb_choose_employee;     //多选框

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root=(LinearLayout)itemView.findViewById(R.id.ll_root);
            cb_choose_employee =(CheckBox)itemView.findViewById(R.id.cb_choose_employee);

        }
    }

    /**
     * Returns checkList itself, not a copy: the caller sees later toggles, and any change it makes
     * alters the adapter's selection.
     */
    public List<String> getChoose(){
        return checkList;
    }

}
