/*
 * Filter panel for purchase statistics: the user picks a project, a mode, a list of DesignerBean
 * entries for the buyer field (cgy), a supplier (GysBean) and a date range, and the choices are
 * posted over the default EventBus. Each selection row posts a request tagged "GOODS_LIST"; the
 * picked value is delivered back to BackOnClick and stored in fields. iniData shows the stored
 * values, and submit packs them into a Bundle, substituting defaults for unset ones, posted with
 * action "result". The fragment subscribes in iniView and unsubscribes in onDestroy.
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
 * 采购统计筛选页
 *
 */
public class StatisticPurchaseShxFragment extends BaseFragment {
    private LinearLayout ll_project_shx, ll_type_shx, ll_sjs_shx, ll_gys_shx;
    private TextView tv_project_shx, tv_type_shx, tv_start_time, tv_end_time, tv_cgy_shx, tv_reset_shx, tv_submit_shx, tv_gys_shx;
    private LinearLayout ll_back_top;
    private ImageView iv_back_top;
    private ProjectListBean projectBean;
    private MoshiBean moshiBean;
    private String startTime = "", endTime = "";
    private GysBean gysBean;
    private List<DesignerBean> designerList;
    /**
     * Comma-separated ids and names built from designerList in BackOnClick; submit and iniData
     * read them only when designerList is non-null.
     */
    private StringBuilder cgyId, cgyName;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_statistic_purchaseshx;
    }

    @Override
    public void iniView(View view) {
        // Skips a second register call, which greenrobot EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll_back_top = (LinearLayout) view.findViewById(R.id.ll_back_top);
        iv_back_top = (ImageView) view.findViewById(R.id.iv_back_top);
        ll_project_shx = (LinearLayout) view.findViewById(R.id.ll_project_shx);
        tv_project_shx = (TextView) view.findViewById(R.id.tv_project_shx);
        ll_type_shx = (LinearLayout) view.findViewById(R.id.ll_type_shx);
        tv_type_shx = (TextView) view.findViewById(R.id.tv_type_shx);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        // The buyer row reuses the ll_xmgl_shx layout id and the supplier row reuses ll_fbs_shx,
        // while the buyer label has its own tv_cgy_shx id.
        ll_sjs_shx = (LinearLayout) view.findViewById(R.id.ll_xmgl_shx);
        tv_cgy_shx = (TextView) view.findViewById(R.id.tv_cgy_shx);
        ll_gys_shx = (LinearLayout) view.findViewById(R.id.ll_fbs_shx);
        tv_gys_shx = (TextView) view.findViewById(R.id.tv_fbs_shx);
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
                DatePicker picker = new DatePicker(getActivity(), DatePicker.YEAR_MONTH_DAY);
                picker.setRangeStart(1900, 1, 1);
                picker.setRangeEnd(2100, 1, 1);
                // The initial selection is the same fixed value on every open and does not reflect
                // an already chosen startTime.
                picker.setSelectedItem(2001, 1, 1);
                picker.setSubmitTextColor(getResources().getColor(R.color.colorPrimary));
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The year, month and day strings are joined with hyphens exactly as the
                        // picker passes them, and this text is what submit sends.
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
                        // Built the same way as startTime; no ordering check is made between the
                        // two dates.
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
        //选择采购员
        ll_sjs_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts only the request; the chosen buyer list returns through BackOnClick under
                // the "cgy" key.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "cgy"));
            }
        });
        //选择供应商
        ll_gys_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "gys"));
            }
        });
        //重置
        tv_reset_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the four picked selections and blanks their labels, but keeps both dates.
                projectBean = null;
                moshiBean = null;
                gysBean = null;
                designerList = null;
                tv_project_shx.setText("");
                tv_type_shx.setText("");
                tv_cgy_shx.setText("");
                tv_gys_shx.setText("");
            }
        });
        //确定
        tv_submit_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing project and mode become "0"; missing buyer list and supplier become "".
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
                //cgyId
                if (designerList != null) {
                    // cgyId is assigned in the same BackOnClick branch that sets designerList, so
                    // the non-null check guarantees it exists; an empty list gives "".
                    bundle.putString("cgyId", cgyId.toString());
                } else {
                    bundle.putString("cgyId", "");
                }
                //gysId
                if (gysBean != null) {
                    bundle.putString("gysId", gysBean.getCompanyID() + "");
                } else {
                    bundle.putString("gysId", "");
                }

                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                // Posted on the shared "GOODS_LIST" channel; the "result" action distinguishes it
                // from the selection requests.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "result", bundle));
            }
        });

    }

    @Override
    public void iniData() {
        // Refreshes every label from the stored fields; BackOnClick only stores values, so labels
        // change only when this method runs.
        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);
        if (projectBean != null) {
            tv_project_shx.setText(projectBean.getRegionName());
        }
        if (moshiBean != null) {
            tv_type_shx.setText(moshiBean.getZhaungxiuName());
        }
        if (designerList != null) {
            tv_cgy_shx.setText(cgyName.toString());
        }
        if (gysBean != null) {
            tv_gys_shx.setText(gysBean.getCompanyName());
        }

    }

    /**
     * Chooses a branch by getKey() and pulls the matching value from the event's Bundle; unmatched
     * keys change nothing.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("project")) {
            projectBean = eventBusBundle.getBundle().getParcelable("project");
        } else if (eventBusBundle.getKey().equals("moshi")) {
            moshiBean = eventBusBundle.getBundle().getParcelable("moshi");
        } else if (eventBusBundle.getKey().equals("cgy")) {
            designerList = eventBusBundle.getBundle().getParcelableArrayList("cgy");
            cgyId = new StringBuilder();
            cgyName = new StringBuilder();
            // The first entry is appended bare and each later one with a leading comma, e.g. ids
            // 3, 4 and 9 give cgyId "3,4,9".
            for (int i = 0; i < designerList.size(); i++) {
                if (i == 0) {
                    cgyId.append(designerList.get(i).getId());
                    cgyName.append(designerList.get(i).getUserName());
                } else {
                    cgyId.append("," + designerList.get(i).getId());
                    cgyName.append("," + designerList.get(i).getUserName());
                }
            }
        } else if (eventBusBundle.getKey().equals("gys")) {
            gysBean = eventBusBundle.getBundle().getParcelable("gys");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in iniView, ending event delivery once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
