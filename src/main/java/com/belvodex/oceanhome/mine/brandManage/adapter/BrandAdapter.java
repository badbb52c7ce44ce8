/*
 * Binds brand items into rows of the shared item_employee layout: name, an image loaded from the
 * server, an edit icon, and a checkbox shown only in choose mode. Checked rows are tracked as
 * position strings in checkList, which getChoose returns as a live list that the activity maps to
 * brand IDs and clears after deleting. Tapping a row's edit icon opens BrandEditActivity with that
 * brand.
 */
package com.belvodex.oceanhome.mine.brandManage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.mine.brandManage.activity.BrandEditActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseAdapter<BrandInfoBean> {

    private List<BrandInfoBean> mBrandList;
    /**
     * Fixed when the adapter is built; the activity creates a new adapter to switch modes.
     */
    private boolean isChoose=false;
    /**
     * Positions are stored as strings, so remove("" + position) uses List.remove(Object) and
     * removes by value, not by index.
     */
    private ArrayList<String> checkList =new ArrayList<>();
    private int currentPosition;
    private Context mContext;

    public BrandAdapter(Context context, List<BrandInfoBean> brandList, boolean isChoose) {
        super(context, brandList);
        this.isChoose=isChoose;
        mContext=context;
        mBrandList = brandList;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // This layout is also used for other lists, so each bind sets the image visible and hides
        // the description line.
        viewHolder.iv_item_img.setVisibility(View.VISIBLE);
        viewHolder.tv_desc_item.setVisibility(View.GONE);
        BrandInfoBean brandInfoBean = mBrandList.get(position);
        viewHolder.tv_name_item.setText(brandInfoBean.getBrandName());
        // The brand's relative image path is joined to the server base URL, and the placeholder
        // shows until the image loads.
        Glide.with(mContext).load("http://203.0.113.10:9200/"+brandInfoBean.getBrandImg()).fitCenter().placeholder(R.drawable.placehold).into(viewHolder.iv_item_img);

        if(isChoose){
            viewHolder.cb_choose_employee.setVisibility(View.VISIBLE);
            // Rebinding restores a recycled row's check state from checkList rather than from the
            // reused view.
            viewHolder.cb_choose_employee.setChecked(checkList.contains("" + position));
        }else {
            viewHolder.cb_choose_employee.setVisibility(View.GONE);
        }

        viewHolder.cb_choose_employee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkList.contains("" + position)) {
                    checkList.remove("" + position);
                } else {
                    checkList.add("" + position);
                }
                currentPosition=position;

            }
        });

        //编辑按钮设置点击事件
        viewHolder.iv_editImg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The brand is looked up when the icon is tapped, using the position captured at
                // bind time. putExtra needs the bean to be Parcelable or Serializable.
                BrandInfoBean infoBean = mBrandList.get(position);
                Intent intent=new Intent(mContext,BrandEditActivity.class);
                intent.putExtra("brandInfoBean",infoBean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_employee, parent, false));
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller's changes, such as clear,
     * affect the selection here.
     */
    public List<String> getChoose() {
        return checkList;
    }

    private class BaseViewHolder extends BaseRecyclerViewHolder {
        private CheckBox cb_choose_employee;
        private TextView tv_name_item;
        private ImageView iv_item_img;
        private TextView tv_desc_item;
        private ImageView iv_editImg_item;

        public BaseViewHolder(View itemView) {
            super(itemView);
            cb_choose_employee = (CheckBox) itemView.findViewById(R.id.cb_choose_employee);
            iv_item_img = (ImageView) itemView.findViewById(R.id.iv_item_img);
            tv_desc_item = (TextView) itemView.findViewById(R.id.tv_desc_item);
            iv_editImg_item=(ImageView)itemView.findViewById(R.id.iv_editImg_item);
            tv_name_item = (TextView)itemView.findViewById(R.id.tv_name_item);
        }
    }
}
