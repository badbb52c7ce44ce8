/*
 * Shows product categories in a recycler list built on a reused employee row layout, with an
 * optional checkbox on each row and an edit icon. The constructor keeps the same list that the
 * base adapter receives, and showViewHolder fills each row from it. Checkbox taps toggle that
 * row's position in a selection list, which getChoose hands to the caller. Tapping the edit icon
 * opens the update screen with that row's bean.
 */
package com.belvodex.oceanhome.mine.pinleiManage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.mine.pinleiManage.activity.UpdatePinleiActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 品类列表适配器
 */
public class PinleiAdapter extends BaseAdapter<PinleiBean> {
    private Context mContext;
    private boolean isChoose = false;
    /**
     * Holds the selected rows as decimal position strings such as "0" or "3", not as beans, so a
     * selection refers to a place in mPinleiList.
     */
    private ArrayList<String> checkList = new ArrayList<>();
    private int currentPosition;
    private List<PinleiBean> mPinleiList;

    /**
     * isChoose is fixed for the adapter's lifetime; the given list object itself is kept as
     * mPinleiList, so each bind reads whatever that list holds at the time.
     */
    public PinleiAdapter(Context context, List<PinleiBean> mCharacterInfo, boolean isChoose) {
        super(context, mCharacterInfo);
        this.isChoose = isChoose;
        mContext = context;
        mPinleiList = mCharacterInfo;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        BaseViewHolder holderz = (BaseViewHolder) holder;
        // The shared row layout has a description line that this list never fills, so it is hidden
        // on every bind.
        holderz.tv_desc_item.setVisibility(View.GONE);
        final PinleiBean pinleiBean = mPinleiList.get(position);
        holderz.tv_name_item.setText(pinleiBean.getProductCategoryName());
        if (isChoose) {//是否显示复选框
            holderz.cb_choose_employee.setVisibility(View.VISIBLE);
        } else {
            holderz.cb_choose_employee.setVisibility(View.GONE);
        }
        // Holders are reused while scrolling, so each bind restores the checked state from
        // checkList instead of keeping the state of the row shown there before.
        holderz.cb_choose_employee.setChecked(checkList.contains(position + ""));
        holderz.cb_choose_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap on the same row removes its string again, so each position appears
                // in checkList at most once.
                if (checkList.contains(position + "")) {
                    checkList.remove(position + "");
                } else {
                    checkList.add(position + "");
                }
                currentPosition = position;
            }
        });

        holderz.iv_editImg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read again at click time, using the position captured when the row
                // was bound.
                PinleiBean infoBean = mPinleiList.get(position);
                Intent intent = new Intent(mContext, UpdatePinleiActivity.class);
                intent.putExtra("pinleiInfoBean", infoBean);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup mViewGroup, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_employee, mViewGroup, false));
    }

    /**
     * Returns checkList itself, so the caller sees later taps, and any edits the caller makes
     * change the adapter's selection.
     */
    public List<String> getChoose() {
        return checkList;
    }

    private class BaseViewHolder extends BaseRecyclerViewHolder {
        private CheckBox cb_choose_employee;
        private TextView tv_name_item;
        private TextView tv_desc_item;
        private ImageView iv_editImg_item;

        public BaseViewHolder(View itemView) {
            super(itemView);
            cb_choose_employee = (CheckBox) itemView.findViewById(R.id.cb_choose_employee);
            tv_desc_item = (TextView) itemView.findViewById(R.id.tv_desc_item);
            iv_editImg_item = (ImageView) itemView.findViewById(R.id.iv_editImg_item);
            tv_name_item = (TextView) itemView.findViewById(R.id.tv_name_item);
        }
    }
}
