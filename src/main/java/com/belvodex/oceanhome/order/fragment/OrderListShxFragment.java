/*
 * Filter panel that lets the user pick a project region for a goods list, talking to the rest of
 * the screen only through EventBus. Its clicks post EventBusBundle events under "GOODS_LIST":
 * "back" to return, "project" to ask for a project choice, and "result" carrying the chosen
 * projectId. A chosen project arrives through BackOnClick and is kept in projectBean until reset.
 * The fragment registers with the default EventBus in iniView and unregisters in onDestroy, so
 * events reach it only between those calls.
 */
package com.belvodex.oceanhome.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class OrderListShxFragment extends BaseFragment {
    private ImageView iv_back_top;
    private LinearLayout ll_back_top;

    private LinearLayout ll_region_sx;
    private TextView tv_region_sx;
    private TextView tv_reset_shx;
    private TextView tv_submit_shx;

    private ProjectListBean projectBean;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_sjs_sx;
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

        tv_reset_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the stored project and its label; nothing is posted until
                // submit.
                projectBean = null;
                tv_region_sx.setText("");
            }
        });
        tv_submit_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The region ID is sent as text, so a region ID of 7 sends "7", and a reset or
                // untouched panel sends "".
                if (projectBean != null) {
                    bundle.putString("projectId", "" + projectBean.getRegionID());
                } else {
                    bundle.putString("projectId", "");
                }

                //执行跟新重新查询
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "result", bundle));
            }
        });

    }

    @Override
    public void iniData() {
        // Shows the kept project's name when the data is set up; BackOnClick itself stores the
        // project without touching this label.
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
