/*
 * Filter panel for a goods list that takes a project region plus a start and an end date,
 * exchanging everything with the screen through EventBus. Clicks post EventBusBundle events under
 * "GOODS_LIST": "back", "project" to request a project choice, and "result" with projectId,
 * startTime and endTime. The chosen project comes back through BackOnClick into projectBean. Each
 * date is picked in a DatePicker dialog and kept as text. Reset empties all three criteria and
 * their labels, and submit sends what is held, with empty strings for anything unset.
 */
package com.belvodex.oceanhome.order.fragment;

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

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class OrderListWithTimeShxFragment extends BaseFragment {
    private ImageView iv_back_top;
    private LinearLayout ll_back_top;

    private LinearLayout ll_region_sx;

    private TextView tv_region_sx;
    private TextView tv_start_time;
    private TextView tv_end_time;

    private TextView tv_reset_shx;
    private TextView tv_submit_shx;

    private ProjectListBean projectBean;

    /**
     * Dates kept as "year-month-day" text built from the picker's strings; an empty string means
     * none was picked or the panel was reset.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    public int setContentViewId() {
        return R.layout.fragment_time_sx;
    }

    @Override
    public void iniView(View view) {
        // The check prevents a second registration when the view is built again, which EventBus
        // rejects with an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ll_back_top = (LinearLayout) view.findViewById(R.id.ll_back_top);
        iv_back_top = (ImageView) view.findViewById(R.id.iv_back_top);

        ll_region_sx = (LinearLayout) view.findViewById(R.id.ll_region_sx);

        tv_region_sx = (TextView) view.findViewById(R.id.tv_region_sx);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);

        tv_reset_shx = (TextView) view.findViewById(R.id.tv_reset_shx);
        tv_submit_shx = (TextView) view.findViewById(R.id.tv_submit_shx);

    }

    @Override
    public void iniClick() {
        // 返回
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通知界面换回来
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "back"));
            }
        });

        //项目区域
        ll_region_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置项目用的
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "project"));
            }
        });

        //选择开始结束时间
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click builds a new picker with a fixed selectable range and initial
                // selection, so reopening it starts from the same day rather than from the last
                // pick.
                DatePicker picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);//开始时间
                picker.setRangeEnd(2100, 1, 1);//结束时间
                picker.setSelectedItem(2001, 1, 1);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The three picker strings are joined with hyphens as given, so year Y,
                        // month M and day D become "Y-M-D"; the label shows exactly the text that
                        // submit sends.
                        startTime = year + "-" + month + "-" + day;
                        tv_start_time.setText(startTime);
                    }
                });
                picker.show();
            }
        });
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same picker set-up as for the start date, but the result goes to endTime and its
                // label.
                DatePicker picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);//开始时间
                picker.setRangeEnd(2100, 1, 1);//结束时间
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

        tv_reset_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Criteria and labels are cleared together so what is shown matches what submit
                // would send; nothing is posted until submit.
                projectBean = null;
                startTime = "";
                endTime = "";
                tv_region_sx.setText("");
                tv_start_time.setText("");
                tv_end_time.setText("");
            }
        });
        tv_submit_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // projectId is the region ID as text or an empty string, and the dates are added
                // as held, empty when unset.
                if (projectBean != null) {
                    bundle.putString("projectId", "" + projectBean.getRegionID());
                } else {
                    bundle.putString("projectId", "");
                }
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);

                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "result", bundle));

            }
        });

    }

    @Override
    public void iniData() {
        // Shows the kept project's name when the data is set up; BackOnClick stores the project
        // without touching this label.
        if (projectBean != null) {
            tv_region_sx.setText(projectBean.getRegionName());
        }

    }

    // 回调,返回的
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        String strKey = eventBusBundle.getKey();
        // Only bundles keyed "project" are used, and their bundle must hold a ProjectListBean
        // under "project"; any other key is ignored.
        if (strKey.equals("project")) {
            Bundle bundle = eventBusBundle.getBundle();
            projectBean = bundle.getParcelable("project");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in iniView so the bus keeps no reference to the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
