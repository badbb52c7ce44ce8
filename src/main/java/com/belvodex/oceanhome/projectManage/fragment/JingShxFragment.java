/*
 * Filter pane that lets the user pick a project and a product category, talking to its host
 * through EventBus under the key "GOODS_LIST". Tapping a row posts "project" or "pinlei" to ask
 * the host to open that picker. Choices come back as events keyed "project" or "pinlei" carrying a
 * Parcelable, which is stored in a field and shown on screen the next time iniData runs. Submit
 * posts "result" with the chosen IDs, and reset clears them.
 */
package com.belvodex.oceanhome.projectManage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.bean.ProjectListBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class JingShxFragment extends BaseFragment {
    private LinearLayout ll_back_top;
    private ImageView iv_back_top;
    private LinearLayout ll_project_shx;
    private TextView tv_project_shx;
    private LinearLayout ll_pinlei_shx;
    private TextView tv_pinlei_shx;
    private TextView tv_reset_shx;
    private TextView tv_submit_shx;
    private ProjectListBean projectBean;
    private PinleiBean pinleiBean;
    private BrandInfoBean brandInfoBean;
    private ProductTypeBean productTypeBean;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_jingshx;
    }

    @Override
    public void iniView(View view) {
        // The check stops a second registration, which EventBus rejects, if iniView runs again on
        // the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ll_back_top = (LinearLayout)view.findViewById(R.id.ll_back_top);
        iv_back_top = (ImageView)view.findViewById(R.id.iv_back_top);
        ll_project_shx = (LinearLayout)view.findViewById(R.id.ll_project_shx);
        tv_project_shx = (TextView)view.findViewById(R.id.tv_project_shx);
        ll_pinlei_shx = (LinearLayout)view.findViewById(R.id.ll_pinlei_shx);
        tv_pinlei_shx = (TextView)view.findViewById(R.id.tv_pinlei_shx);
        tv_reset_shx = (TextView)view.findViewById(R.id.tv_reset_shx);
        tv_submit_shx = (TextView)view.findViewById(R.id.tv_submit_shx);
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the host to close the drawer.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "back"));
            }
        });
        ll_project_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "project"));
            }
        });
        ll_pinlei_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "pinlei"));
            }
        });
        tv_reset_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only local state and posts nothing. The host keeps its last filter
                // until submit is pressed.
                projectBean=null;
                brandInfoBean=null;
                pinleiBean=null;
                productTypeBean=null;
                tv_project_shx.setText("");
                tv_pinlei_shx.setText("");
            }
        });
        tv_submit_shx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle =new Bundle();
                // IDs are sent as strings, with "0" standing for no choice, and the host reads
                // them with getString.
                if(projectBean!=null){
                    bundle.putString("projectId",projectBean.getRegionID()+"");
                }else {
                    bundle.putString("projectId","0");
                }
                if(pinleiBean!=null){
                    bundle.putString("pinleiId",pinleiBean.getProductCategoryID()+"");
                }else {
                    bundle.putString("pinleiId","0");
                }

                // The bundle carries only projectId and pinleiId, so the category levels the host
                // reads are absent from it.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST", "result",bundle));
            }
        });
    }

    @Override
    public void iniData() {
        // The beans outlive the view, so the labels are set again from them each time iniData
        // runs.
        if(projectBean!=null){
            tv_project_shx.setText(projectBean.getRegionName());
        }
        if(pinleiBean!=null){
            tv_pinlei_shx.setText(pinleiBean.getProductCategoryName());
        }
    }

    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        // These keys differ from "GOODS_LIST". The handler only stores the bean; the label is
        // updated later, in iniData.
        if (eventBusBundle.getKey().equals("project")) {
            Bundle bundle = eventBusBundle.getBundle();
            projectBean = bundle.getParcelable("project");
        }
        else if(eventBusBundle.getKey().equals("pinlei")){
            Bundle bundle = eventBusBundle.getBundle();
            pinleiBean = bundle.getParcelable("pinlei");

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in iniView.
        EventBus.getDefault().unregister(this);
    }
}
