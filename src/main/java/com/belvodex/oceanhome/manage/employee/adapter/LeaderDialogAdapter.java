/*
 * Lists employees by name for a picker, marking a tapped row in orange with a check icon and
 * reporting each tap to the host's OnBackClick. A tap toggles the position string in checkList,
 * records the position as currentPosition and redraws every row. Binding highlights only
 * currentPosition, so at most one row is marked, while checkList can hold several positions.
 */
package com.belvodex.oceanhome.manage.employee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.EmployeeBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class LeaderDialogAdapter extends BaseAdapter<EmployeeBean> {

    private List<String> checkList = new ArrayList<>();
    private int currentPosition = -1;
    private OnBackClick onBackClick;


    public LeaderDialogAdapter(Context mContext, List<EmployeeBean> mList,OnBackClick onBackClick) {
        super(mContext, mList);
        // mList here is the inherited field, not a local declaration.
        this.mList = mList;
        this.onBackClick=onBackClick;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;

        if (mList.get(position) != null) {
            viewHolder.tv_project_info.setText(mList.get(position).getUserName());
        }
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkList.contains(position + "")) {
                    checkList.remove(position + "");
                    // The callback fires with the same employee on deselect and on select, so the
                    // receiver can't tell from the call which case occurred.
                    onBackClick.setDate(mList.get(position));
                    // These direct view changes are redrawn right away by notifyDataSetChanged,
                    // after which the currentPosition check below decides the look.
                    viewHolder.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    viewHolder.iv_project_choose.setVisibility(View.GONE);
                } else {
                    checkList.add(position + "");
                    onBackClick.setDate(mList.get(position));
                    viewHolder.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                    viewHolder.iv_project_choose.setVisibility(View.VISIBLE);
                }
                // The display follows this value alone: tapping row 1 and then row 3 leaves only
                // row 3 orange, while checkList holds "1" and "3".
                currentPosition = position;
                notifyDataSetChanged();
            }
        });

        // Both color and icon visibility are set on every bind so a recycled holder never keeps
        // another row's highlight.
        if (currentPosition == position) {
            viewHolder.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.color_orange));
            viewHolder.iv_project_choose.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.color_black));
            viewHolder.iv_project_choose.setVisibility(View.GONE);
        }


    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_chooseproject, parent, false));
    }

    /**
     * Implemented by the host to receive each tapped employee.
     */
    public interface OnBackClick{
        void setDate(EmployeeBean employeeBean);
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private TextView tv_project_info;
        private ImageView iv_project_choose;
        private LinearLayout ll_root;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_project_info = (TextView) itemView.findViewById(R.id.tv_project_info);
            iv_project_choose = (ImageView) itemView.findViewById(R.id.iv_project_choose);
        }
    }

    /**
     * Returns the live list of position strings, not a copy.
     */
    public List<String> getCheckList(){

        return checkList;

    }
}
