/*
 * Collects filter values (a date range, a project, a mode and a set of designers) and posts them
 * together as one result bundle. Tapping a filter row posts a GOODS_LIST request for the matching
 * picker. The picker's answer comes back through BackOnClick, which stores it in fields that
 * outlive the view. iniData copies those fields back into the labels when the view is built. The
 * fragment registers on EventBus in iniView and unregisters in onDestroy. Submit replaces unset
 * filters with fixed defaults before posting the "result" event.
 */
package com.belvodex.oceanhome.statistics.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.statistics.bean.DesignerBean;
import com.belvodex.oceanhome.statistics.bean.MoshiBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 客户搜索页面
 */

public class StatisticCustomerShxFragment extends BaseFragment {
    private LinearLayout ll_back_top;
    private ImageView iv_back_top;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private LinearLayout ll_project_shx;
    private TextView tv_project_shx;
    private LinearLayout ll_type_shx;
    private TextView tv_type_shx;
    private LinearLayout ll_sjs_shx;
    private TextView tv_sjs_shx;
    private TextView tv_reset_shx;
    private TextView tv_submit_shx;

    /**
     * Set only by BackOnClick from a "project" event and cleared by reset; null means no project
     * filter.
     */
    private ProjectListBean projectBean;
    private MoshiBean moshiBean;
    /**
     * Non-null marks that a designer choice has arrived. sjsId and sjsName are read only while it
     * is set, because all three are built in the same branch of BackOnClick.
     */
    private List<DesignerBean> designerList;
    private StringBuilder sjsId;
    private StringBuilder sjsName;
    /**
     * Empty strings mean no date chosen. They are submitted as they are, with no default
     * substituted.
     */
    private String startTime = "",endTime = "";
    @Override
    public int setContentViewId() {
        return R.layout.fragment_statistic_customershx;
    }
    @Override
    public void iniView(View view) {
        // EventBus rejects registering the same subscriber twice, so the guard keeps a repeated
        // iniView call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);}
        ll_back_top = view.findViewById(R.id.ll_back_top);
        iv_back_top = view.findViewById(R.id.iv_back_top);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        ll_project_shx = view.findViewById(R.id.ll_project_shx);
        tv_project_shx = view.findViewById(R.id.tv_project_shx);
        ll_type_shx = view.findViewById(R.id.ll_type_shx);
        tv_type_shx = view.findViewById(R.id.tv_type_shx);
        // The designer row is bound to the xmgl ids in this layout.
        ll_sjs_shx = view.findViewById(R.id.ll_xmgl_shx);
        tv_sjs_shx = view.findViewById(R.id.tv_xmgl_shx);
        tv_reset_shx = view.findViewById(R.id.tv_reset_shx);
        tv_submit_shx = view.findViewById(R.id.tv_submit_shx);
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses "back", where the picker fragments post "backfirst".
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","back"));
            }
        });

        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap with a fixed preselected day, so the
                // previously chosen startTime is not where it opens.
                DatePicker picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);//开始范围
                picker.setRangeEnd(2100, 1, 1);//结束范围
                picker.setSelectedItem(2001, 1, 1);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's year, month and day strings are joined with hyphens. The
                        // same string is both the label text and the submitted value.
                        startTime = year + "-" + month + "-" + day;
                        tv_start_time.setText(startTime);
                    }
                });
                picker.show();
            }
        });
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);//开始范围
                picker.setRangeEnd(2100, 1, 1);//结束范围
                picker.setSelectedItem(2001, 1, 1);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        endTime = year + "-" + month + "-" + day;
                        tv_end_time.setText(endTime);
                    }
                });

                picker.show();
            }
        });
        // Each filter row only posts a request. The chosen value arrives later through BackOnClick
        // under "project", "moshi" or "sjs".
        ll_project_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","project"));
            }
        });
        ll_type_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","moshi"));
            }
        });
        ll_sjs_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","sjs"));
            }
        });
        tv_reset_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nulling designerList is enough to drop the designer filter. sjsId and sjsName
                // keep their old text, but submit and iniData ignore them while the list is null.
                projectBean =null;
                moshiBean =null;
                designerList = null;
                startTime = "";
                endTime = "";
                tv_project_shx.setText("");
                tv_type_shx.setText("");
                tv_sjs_shx.setText("");
                tv_start_time.setText("");
                tv_end_time.setText("");
            }
        });
        tv_submit_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unset filters become defaults: projectId and moshiId "0", sjsId empty, dates as
                // stored. For example, with no project and no mode but designers with ids 7 and 9
                // chosen, the bundle holds projectId "0", moshiId "0" and sjsId "7,9".
                Bundle bundle = new Bundle();
                if (projectBean != null){
                    bundle.putString("projectId","" + projectBean.getRegionID());
                }else {
                    bundle.putString("projectId","0");
                }
                if (moshiBean != null){
                    bundle.putString("moshiId","" + moshiBean.getZhuangxiuType());
                }else {
                    bundle.putString("moshiId","0");
                }
                if (designerList != null){
                    bundle.putString("sjsId",sjsId.toString());
                }else {
                    bundle.putString("sjsId","");
                }
                bundle.putString("startTime",startTime);
                bundle.putString("endTime",endTime);
                // The key is GOODS_LIST, so this fragment's own subscriber ignores the event.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","result",bundle));
            }
        });
    }

    @Override
    public void iniData() {
        // Restores the labels from fields that survive view recreation. The views must already be
        // bound, so this runs only after iniView.
        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);
        if (projectBean != null){
            tv_project_shx.setText(projectBean.getRegionName());
        }
        if (moshiBean != null){
            tv_type_shx.setText(moshiBean.getZhaungxiuName());
        }
        if (designerList != null){
            tv_sjs_shx.setText(sjsName.toString());
        }


    }

    /**
     * Receives every posted EventBusBundle but acts only on "project", "moshi" and "sjs", each
     * carrying its value in a bundle under the same key. GOODS_LIST requests, including this
     * fragment's own, fall through. Only fields change here; the labels are updated in iniData.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle){
        if (eventBusBundle.getKey().equals("project")){
            projectBean = eventBusBundle.getBundle().getParcelable("project");
        }else if (eventBusBundle.getKey().equals("moshi")){
            moshiBean = eventBusBundle.getBundle().getParcelable("moshi");
        }else if (eventBusBundle.getKey().equals("sjs")){
            designerList = eventBusBundle.getBundle().getParcelableArrayList("sjs");
            // Both builders are recreated on each "sjs" event, so a new choice replaces the old
            // one rather than adding to it. Ids and names are joined with commas in list order:
            // ids 7 and 9 with names A and B give "7,9" and "A,B". An empty list gives two empty
            // strings.
            sjsId = new StringBuilder();
            sjsName = new StringBuilder();
            for (int i = 0; i < designerList.size(); i++) {
                if (i == 0){
                    sjsId.append(designerList.get(i).getId());
                    sjsName.append(designerList.get(i).getUserName());
                }else {
                    sjsId.append(","+designerList.get(i).getId());
                    sjsName.append(","+designerList.get(i).getUserName());
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in iniView, so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
