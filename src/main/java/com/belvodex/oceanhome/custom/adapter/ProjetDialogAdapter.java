/*
 * Shows project entries by region name as a multi-select list. Each row tap toggles that position
 * in checkList and the matching bean in projectList, then reports the tapped bean to the
 * OnBackClick callback. It then redraws all rows and posts the current selection on the default
 * EventBus as an EventBusBundle tagged "REGION_LIST". Selected rows show orange text and a visible
 * check image, while the rest show black text with the image gone.
 */
package com.belvodex.oceanhome.custom.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseAdapter;
import com.belvodex.oceanhome.common.base.BaseRecyclerViewHolder;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ProjetDialogAdapter extends BaseAdapter<ProjectListBean> {

    //保存多选勾选的item的position的集合
    private List<String> checkList = new ArrayList<>();
    private int currentPosition = -1;    //当前选择的位置
    private OnBackClick onBackClick;
    /**
     * Selected beans in tap order, created lazily on first bind. It mirrors checkList but holds
     * the beans themselves, so they can go into the posted Bundle.
     */
    private ArrayList<ProjectListBean> projectList;

    public ProjetDialogAdapter(Context mContext, List<ProjectListBean> mList,OnBackClick onBackClick) {
        super(mContext, mList);
        // Assigns the inherited mList, the same list the base constructor was given.
        this.mList = mList;
        this.onBackClick = onBackClick;
    }

    @Override
    protected void showViewHolder(final BaseRecyclerViewHolder holder, final int position) throws ParseException {
        final BaseViewHolder holderz = (BaseViewHolder) holder;
        if (mList.get(position) != null)
            holderz.tv_project_info.setText(mList.get(position).getRegionName());
        if (projectList == null)
            projectList = new ArrayList<>();
        holderz.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the tapped position: tapping position 2 once adds "2" and its bean, and
                // tapping it again removes both. projectList.remove drops the first element equal
                // to that bean.
                if (checkList.contains(position + "")) {
                    checkList.remove(position + "");
                    projectList.remove(mList.get(position));
                    // The callback gets the tapped bean on deselect as well as on select, so the
                    // call alone does not say which one happened.
                    onBackClick.setDate(mList.get(position));
                    holderz.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.color_black));
                    holderz.iv_project_choose.setVisibility(View.GONE);
                } else {
                    checkList.add(position + "");
                    projectList.add(mList.get(position));
                    onBackClick.setDate(mList.get(position));
                    holderz.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.color_orange));
                    holderz.iv_project_choose.setVisibility(View.VISIBLE);
                }

                currentPosition = position;
                // This rebinds every row. The block at the end of showViewHolder then sets colours
                // from checkList.
                notifyDataSetChanged();

                // The Bundle carries projectList, so subscribers receive every currently selected
                // bean, not only the tapped one, under the key "regionList".
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("regionList", projectList);
                EventBus.getDefault().post(new EventBusBundle("REGION_LIST", bundle));
            }
        });
        // Runs on every bind, so a recycled holder takes its look from checkList instead of
        // keeping the previous row's colours.
        if (checkList.contains(position + "")) {
            holderz.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.color_orange));
            holderz.iv_project_choose.setVisibility(View.VISIBLE);
        } else {
            holderz.tv_project_info.setTextColor(mContext.getResources().getColor(R.color.color_black));
            holderz.iv_project_choose.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseRecyclerViewHolder createRecyclerViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mLayoutInflater.inflate(R.layout.item_chooseproject, parent, false));
    }

    public class BaseViewHolder extends BaseRecyclerViewHolder {

        private LinearLayout ll_root;
        private TextView tv_project_info;
        private ImageView iv_project_choose;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_project_info = (TextView) itemView.findViewById(R.id.tv_project_info);
            iv_project_choose = (ImageView) itemView.findViewById(R.id.iv_project_choose);
        }
    }

    /**
     * setDate runs on each row tap, before the rows are redrawn and before the event is posted.
     */
    public interface OnBackClick {
        public void setDate(ProjectListBean projectListBean);
    }

    /**
     * Returns the live list of selected position strings, such as "0" and "3", rather than a copy.
     */
    public List<String> getCheckList() {
        return checkList;
    }

}
