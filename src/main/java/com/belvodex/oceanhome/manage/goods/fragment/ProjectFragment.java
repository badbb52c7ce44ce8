/*
 * Shows the project (region) list returned by GetRegion, first asked for with an empty county id.
 * The JSON array is parsed into ProjectListBean items, replaces the list contents, and is shown
 * through a new ShxProjectAdapter. getRegionList is public and clears the list before filling it,
 * so calling it again with another county id replaces the shown items rather than adding to them.
 * The fail, error and no-data callbacks do nothing. Tapping the back row posts
 * "GOODS_LIST"/"backfirst" for the hosting screen to handle.
 */
package com.belvodex.oceanhome.manage.goods.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.adapter.ShxProjectAdapter;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 项目
 */

public class ProjectFragment extends BaseFragment {
    private LinearLayout ll_back_top;
    private RecyclerView rv_project;
    private ShxProjectAdapter projectAdapter;
    private List<ProjectListBean> projectList;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_project;
    }

    @Override
    public void iniView(View view) {
        ll_back_top= (LinearLayout) view.findViewById(R.id.ll_back_top);
        rv_project= (RecyclerView) view.findViewById(R.id.rv_project);
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","backfirst"));
            }
        });
    }

    @Override
    public void iniData() {
        projectList = new ArrayList<>();
        getRegionList("");
    }

    public void getRegionList(String countyId) {
        // The county id is appended as given, so an empty id produces "?countyid=".
        String head="?countyid="+countyId;
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetRegion"+head, new OkhttpUtils.RequestCallback(){
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Clearing before adding means repeated calls show only the latest response.
                projectList.clear();
                projectList.addAll(JSON.parseArray(data, ProjectListBean.class));

                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                rv_project.setLayoutManager(manager);// 创建默认的线性LayoutManager
                // A new adapter is built on every success and kept in projectAdapter, replacing
                // the previous one.
                projectAdapter =  new ShxProjectAdapter(getActivity(),projectList);
                rv_project.setAdapter(projectAdapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        });
    }
}
