/*
 * Filter panel for project statistics: the user picks a project, a mode, a list of DesignerBean
 * entries, a subcontractor (GysBean) and a start and end date, and the choices are posted over the
 * default EventBus. Tapping a selection row only posts an EventBusBundle tagged "GOODS_LIST" with
 * an action word; the chosen item comes back later through BackOnClick, which stores it in fields.
 * iniData copies those fields into the labels, and the submit button turns them into a Bundle,
 * filling defaults for anything unset, and posts it with action "result". Registration happens in
 * iniView and is undone in onDestroy.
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
import com.belvodex.oceanhome.statistics.bean.GysBean;
import com.belvodex.oceanhome.statistics.bean.MoshiBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * 项目统计筛选栏
 *
 */
public class StatisticProjectShxFragment extends BaseFragment {
    private LinearLayout ll_project_shx, ll_type_shx, ll_sjs_shx, ll_fbs_shx;
    private TextView tv_project_shx, tv_type_shx, tv_sjs_shx, tv_start_time, tv_end_time, tv_fbs_shx, tv_reset_shx, tv_submit_shx;
    private LinearLayout ll_back_top;
    private ImageView iv_back_top;
    private ProjectListBean projectBean;
    private MoshiBean moshiBean;
    private List<DesignerBean> designerList;
    /**
     * Comma-joined ids and user names of designerList, rebuilt together in BackOnClick; they are
     * read only while designerList is non-null, so stale values after a reset are never used.
     */
    private StringBuilder xmglId, xmglName;
    private GysBean fbsBean;
    /**
     * Empty until a date is picked, so submit sends "" for an unset bound; reset does not clear
     * them.
     */
    private String startTime = "", endTime = "";


    @Override
    public int setContentViewId() {
        return R.layout.fragment_statistic_projectshx;
    }

    @Override
    public void iniView(View view) {
        // greenrobot EventBus throws if the same subscriber registers twice, so registration is
        // skipped when already done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll_back_top = (LinearLayout) view.findViewById(R.id.ll_back_top);
        iv_back_top = (ImageView) view.findViewById(R.id.iv_back_top);
        ll_project_shx = (LinearLayout) view.findViewById(R.id.ll_project_shx);
        tv_project_shx = (TextView) view.findViewById(R.id.tv_project_shx);
        ll_type_shx = (LinearLayout) view.findViewById(R.id.ll_type_shx);
        tv_type_shx = (TextView) view.findViewById(R.id.tv_type_shx);
        ll_sjs_shx = (LinearLayout) view.findViewById(R.id.ll_xmgl_shx);
        tv_sjs_shx = (TextView) view.findViewById(R.id.tv_xmgl_shx);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        ll_fbs_shx = (LinearLayout) view.findViewById(R.id.ll_fbs_shx);
        tv_fbs_shx = (TextView) view.findViewById(R.id.tv_fbs_shx);
        tv_reset_shx = (TextView) view.findViewById(R.id.tv_reset_shx);
        tv_submit_shx = (TextView) view.findViewById(R.id.tv_submit_shx);
    }

    @Override
    public void iniClick() {
        //返回
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "back"));
            }
        });
        //开始时间
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each open builds a new picker whose initial selection is the fixed value set
                // below, not the date picked last time.
                DatePicker picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);
                picker.setRangeEnd(2100, 1, 1);
                picker.setSelectedItem(2001, 1, 1);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's year, month and day strings are joined with hyphens as
                        // supplied; this text is both shown and later sent unchanged as startTime.
                        startTime = year + "-" + month + "-" + day;
                        tv_start_time.setText(startTime);
                    }
                });
                picker.show();
            }
        });
        //结束时间
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePicker picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);
                picker.setRangeEnd(2100, 1, 1);
                picker.setSelectedItem(2001, 1, 1);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Same format as startTime; nothing checks that the end date follows the
                        // start date.
                        endTime = year + "-" + month + "-" + day;
                        tv_end_time.setText(endTime);
                    }
                });
                picker.show();
            }
        });
        //选择项目
        ll_project_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a request is posted; the picked project arrives later in BackOnClick under
                // the "project" key.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "project"));
            }
        });
        //选择模式
        ll_type_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "moshi"));
            }
        });
        //选择项目管理
        ll_sjs_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "xmgl"));
            }
        });
        //选择分包商
        ll_fbs_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "fbs"));
            }
        });
        //重置
        tv_reset_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the four picked selections and their labels; startTime and endTime and
                // their labels are left as they were.
                projectBean = null;
                moshiBean = null;
                designerList = null;
                fbsBean = null;
                tv_project_shx.setText("");
                tv_type_shx.setText("");
                tv_fbs_shx.setText("");
                tv_sjs_shx.setText("");
            }
        });
        //确定
        tv_submit_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unset project and mode are sent as "0", while unset subcontractor and managers
                // are sent as "".
                Bundle bundle = new Bundle();
                //projectId
                if (projectBean != null) {
                    bundle.putString("projectId", projectBean.getRegionID() + "");
                } else {
                    bundle.putString("projectId", "0");
                }
                //moshiId
                if (moshiBean != null) {
                    bundle.putString("moshiId", moshiBean.getZhuangxiuType() + "");
                } else {
                    bundle.putString("moshiId", "0");
                }
                //fbsId
                if (fbsBean != null) {
                    bundle.putString("fbsId", fbsBean.getCompanyID() + "");
                } else {
                    bundle.putString("fbsId", "");
                }
                //xmglId
                if (designerList != null) {
                    // xmglId is valid here because BackOnClick assigns it in the same branch that
                    // sets designerList; an empty list yields "".
                    bundle.putString("xmglId", xmglId.toString());
                } else {
                    bundle.putString("xmglId", "");
                }
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                // The filter result goes out on the same "GOODS_LIST" channel as the row requests,
                // told apart by the "result" action.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "result", bundle));
            }
        });

    }

    @Override
    public void iniData() {
        // Rewrites every label from the fields, so selections held in this fragment reappear
        // whenever iniData runs again; BackOnClick itself never touches the views.
        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);
        if (projectBean != null) {
            tv_project_shx.setText(projectBean.getRegionName());
        }
        if (moshiBean != null) {
            tv_type_shx.setText(moshiBean.getZhaungxiuName());
        }
        if (designerList != null) {
            tv_sjs_shx.setText(xmglName.toString());
        }
        if (fbsBean != null) {
            tv_fbs_shx.setText(fbsBean.getCompanyName());
        }


    }

    /**
     * Dispatches on getKey() and reads the matching parcelable from the event's Bundle; keys that
     * match no branch are ignored.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("project")) {
            projectBean = eventBusBundle.getBundle().getParcelable("project");
        } else if (eventBusBundle.getKey().equals("moshi")) {
            moshiBean = eventBusBundle.getBundle().getParcelable("moshi");
        } else if (eventBusBundle.getKey().equals("xmgl")) {
            designerList = eventBusBundle.getBundle().getParcelableArrayList("xmgl");
            xmglId = new StringBuilder();
            xmglName = new StringBuilder();
            // Ids and names are joined with commas and no trailing separator, e.g. entries with
            // ids 5 and 8 and names A and B give xmglId "5,8" and xmglName "A,B".
            for (int i = 0; i < designerList.size(); i++) {
                if (i == 0) {
                    xmglId.append(designerList.get(i).getId());
                    xmglName.append(designerList.get(i).getUserName());
                } else {
                    xmglId.append("," + designerList.get(i).getId());
                    xmglName.append("," + designerList.get(i).getUserName());
                }
            }
        } else if (eventBusBundle.getKey().equals("fbs")) {
            fbsBean = eventBusBundle.getBundle().getParcelable("fbs");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in iniView so the bus no longer delivers events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }


}
