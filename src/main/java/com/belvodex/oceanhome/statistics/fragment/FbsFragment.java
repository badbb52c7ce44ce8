/*
 * Fetches a list from the server, parses it into GysBean rows and shows them through FbsAdapter on
 * the shared fragment_brand layout. iniView binds the back row and sets the title, and iniData
 * starts the asynchronous request. The success callback then installs the layout manager and
 * adapter. This class itself posts only the GOODS_LIST "backfirst" event and no selection result.
 */
package com.belvodex.oceanhome.statistics.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.statistics.adapter.FbsAdapter;
import com.belvodex.oceanhome.statistics.bean.GysBean;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 分包商
 */

public class FbsFragment extends BaseFragment {

    private LinearLayout ll_back_top;
    private RecyclerView rv_sjs;
    private TextView tv_title;
    private TextView tv_confirm;

    private List<BrandInfoBean> brandList;
    private FbsAdapter adapter;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_brand;
    }

    @Override
    public void iniView(View view) {
        ll_back_top = view.findViewById(R.id.ll_back_top);
        rv_sjs = view.findViewById(R.id.rv_brand);
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("选择分包商");
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the back request to whichever subscriber handles GOODS_LIST keys; nothing
                // about the list travels with it.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","backfirst"));
            }
        });
    }

    @Override
    public void iniData() {
        brandList = new ArrayList<>();
        httpGetSjsList();
    }

    private void httpGetSjsList() {
        // Only onSuccess acts. On failure, error or no data the RecyclerView keeps no adapter and
        // shows nothing.
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The response is parsed as GysBean, the same row type GysFragment uses, and
                // handed to FbsAdapter.
                List<GysBean> designerList = JSON.parseArray(data, GysBean.class);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                // The layout manager is set here rather than in iniView, so it is installed only
                // once data has arrived.
                rv_sjs.setLayoutManager(manager);
                adapter = new FbsAdapter(getContext(),designerList);
                rv_sjs.setAdapter(adapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        // Plain request with no query parameters, unlike the role-filtered request in
        // DesignerFragment.
        String path = "http://203.0.113.10:9200/api/ApiStatistic/FenBaoShangForStatistic";
        OkhttpUtils.getInstance().AsynPostNoParams(path,callback);
    }
}
