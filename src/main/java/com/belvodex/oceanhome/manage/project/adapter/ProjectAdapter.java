/*
 * Binds ProjectListBean items into item_project rows that show the name and the joined province,
 * city and county names, with an edit icon that opens ProjectEditActivity for that row's item.
 * When built with isChoose true each row shows a checkbox, and its taps toggle the row's position,
 * stored as a string, in checkList, which callers read through getChooseList.
 */
package com.belvodex.oceanhome.manage.project.adapter;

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
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.manage.project.activity.ProjectEditActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends BaseAdapter<ProjectListBean> {
    /**
     * Same list reference handed to the superclass; rows read their items from it by position.
     */
    List<ProjectListBean> mList;
    private boolean isChoose = false;
    /**
     * Positions of checked rows as decimal strings, e.g. row 3 is stored as "3"; toggling keeps
     * each position in at most once, and entries are positions, not project IDs.
     */
    private ArrayList<String> checkList = new ArrayList<>();
    private int currentPosition;
    public static final int CHOOSE_NONE = 101;
    public static final int CHOOSE_ALL = 102;
    public static final int CHOOSE_NOTALL = 103;

    public ProjectAdapter(Context mContext, List<ProjectListBean> list, boolean isChoose) {
        super(mContext, list);
        this.mList = list;
        this.isChoose = isChoose;
    }

    @Override
    protected void showViewHolder(BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        final ProjectListBean projectBean = mList.get(position);
        if (projectBean != null) {
            holderz.tv_project_name.setText(projectBean.getRegionName());
            holderz.tv_project_address.setText(projectBean.getProvinceName() + projectBean.getCityName() + projectBean.getCountyName());
        }
        if (isChoose) {
            holderz.cb_choose_project.setVisibility(View.VISIBLE);
        } else {
            holderz.cb_choose_project.setVisibility(View.GONE);
        }
        // Checked state is restored from checkList on every bind because row views are reused;
        // without it a reused view would keep the previous row's tick.
        holderz.cb_choose_project.setChecked(checkList.contains(position + ""));
        holderz.cb_choose_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap removes the position if present and adds it otherwise, so two taps restore
                // the original state.
                if (checkList.contains(position + "")) {
                    checkList.remove(position + "");
                } else {
                    checkList.add(position + "");
                }
                currentPosition = position;
            }
        });
        holderz.iv_edit_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProjectEditActivity.class);
                // ProjectListBean travels as a Parcelable under "projectInfo", the key
                // ProjectEditActivity reads in iniIntent.
                intent.putExtra("projectInfo", mList.get(position));
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_project, parent, false));
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter which boxes
     * the adapter shows as checked.
     */
    public List<String> getChooseList(){
      return checkList;
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {
        private CheckBox cb_choose_project;
        private ImageView iv_edit_project;
        private TextView tv_project_name, tv_project_address;

        public BaseViewHolder(View itemView) {
            super(itemView);
            cb_choose_project = (CheckBox) itemView.findViewById(R.id.cb_choose_project);
            iv_edit_project = (ImageView) itemView.findViewById(R.id.iv_edit_project);
            tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
            tv_project_address = (TextView) itemView.findViewById(R.id.tv_project_address);

        }
    }
}
