/*
 * Provides a filter panel where the user picks a project and a MoshiBean type, then submits both
 * choices. It talks to the rest of the app only through EventBus. Taps on the back, project and
 * type rows post GOODS_LIST requests. BackOnClick stores the ProjectListBean or MoshiBean carried
 * by incoming "project" or "moshi" events. Submit posts a "result" bundle holding both IDs.
 * iniData shows the stored picks on the labels, and reset clears them.
 */
package com.belvodex.oceanhome.manage.contract.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.statistics.bean.MoshiBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class ShxContractFragment extends BaseFragment{

    private LinearLayout ll_back_top,ll_project_shx,ll_type_shx;
    private TextView tv_project_shx,tv_type_shx,tv_reset_shx,tv_submit_shx;
    private ImageView iv_back_top;
    private ProjectListBean projectBean;
    private MoshiBean moshiBean;
    @Override
    public int setContentViewId() {
        return R.layout.fragment_contact_sx;
    }

    @Override
    public void iniView(View view) {
        // greenrobot EventBus throws if the same subscriber registers twice, so the check lets
        // iniView run again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
        ll_back_top = (LinearLayout) view.findViewById(R.id.ll_back_top);
        iv_back_top = (ImageView) view.findViewById(R.id.iv_back_top);
        ll_project_shx = (LinearLayout) view.findViewById(R.id.ll_project_shx);
        tv_project_shx = (TextView) view.findViewById(R.id.tv_project_shx);
        ll_type_shx = (LinearLayout) view.findViewById(R.id.ll_type_shx);
        tv_type_shx = (TextView) view.findViewById(R.id.tv_type_shx);
        tv_reset_shx = (TextView) view.findViewById(R.id.tv_reset_shx);
        tv_submit_shx = (TextView) view.findViewById(R.id.tv_submit_shx);
    }

    @Override
    public void iniClick() {

        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back, project and type taps only announce a request; the screen change is
                // left to whatever subscribes to these events.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","back"));
            }
        });
        ll_project_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","project"));
            }
        });

        ll_type_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","type"));
            }
        });

        tv_reset_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both picks along with the labels, so a submit right after it sends
                // "0" for both IDs.
                projectBean=null;
                moshiBean = null;
                tv_project_shx.setText("");
                tv_type_shx.setText("");
            }
        });

        tv_submit_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // IDs travel as strings, for example region ID 12 becomes "12". An unpicked filter
                // is sent as "0".
                if (projectBean!=null) {
                    bundle.putString("projectId", projectBean.getRegionID()+"");
                }else{
                    bundle.putString("projectId","0");
                }
                if (moshiBean!=null){
                    bundle.putString("moshiId", moshiBean.getZhuangxiuType()+"");
                }else{
                    bundle.putString("moshiId","0");
                }
                // Both keys are always present in the result bundle, whether or not a pick was
                // made.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","result",bundle));
            }
        });
    }

    @Override
    public void iniData() {
        // Labels are filled only here. A pick that BackOnClick receives later is stored but does
        // not appear until iniData runs again.
        if (projectBean!=null){
            tv_project_shx.setText(projectBean.getRegionName());
        }
        if (moshiBean!=null){
            tv_type_shx.setText(moshiBean.getZhaungxiuName());
        }
    }


    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle){
        // Any event whose key is neither "project" nor "moshi" leaves both picks unchanged.
        if (eventBusBundle.getKey().equals("project")){
            projectBean = eventBusBundle.getBundle().getParcelable("project");
        }else if (eventBusBundle.getKey().equals("moshi")){
            moshiBean = eventBusBundle.getBundle().getParcelable("moshi");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in iniView, so the bus stops delivering events to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
