/*
 * Shows a list of users fetched for the role given in the arguments, then sends the rows the
 * adapter reports as chosen back over EventBus. iniView reads "title" and "roleId" from the
 * arguments. iniData requests the list with that roleId. The asynchronous success callback builds
 * the adapter. The confirm handler depends on that adapter existing; until the response arrives,
 * confirm only posts the back event.
 */
package com.belvodex.oceanhome.statistics.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.statistics.adapter.DesignerAdapter;
import com.belvodex.oceanhome.statistics.bean.DesignerBean;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 设计师页面
 */

public class DesignerFragment extends BaseFragment {

    private LinearLayout ll_back_top;
    private RecyclerView rv_sjs;
    private TextView tv_title;
    private DesignerAdapter adapter;
    private TextView tv_confirm;
    /**
     * Role id from the arguments. It goes into the request's query string and also picks the event
     * key that confirm posts under.
     */
    private String roleId;

    /**
     * Replaced with the adapter's chosen rows on each confirm, not appended to.
     */
    private List<DesignerBean> chooseUser = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.fragment_brand;
    }

    @Override
    public void iniView(View view) {
        ll_back_top = view.findViewById(R.id.ll_back_top);
        rv_sjs = view.findViewById(R.id.rv_brand);
        tv_title = view.findViewById(R.id.tv_title);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setVisibility(View.VISIBLE);
        // The arguments must carry "title" and "roleId"; roleId is read again by both the request
        // path and the confirm handler.
        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        tv_title.setText(title);
        roleId = bundle.getString("roleId");
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only: no selection is posted, so the receiving screen keeps whatever
                // designer choice it had before.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","backfirst"));
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adapter is set only in the success callback. Before the list loads, confirm
                // skips the result and only posts the back event.
                if (adapter != null){
                    chooseUser = adapter.getChooseUser();
                    Bundle bundle = new Bundle();
                    // The event key and the bundle key are the same string: "2" gives "sjs", "4"
                    // gives "cgy" and "5" gives "xmgl". Any other roleId posts no result.
                    // StatisticCustomerShxFragment reads the "sjs" event into its designer filter.
                    if (roleId.equals("2")){
                        bundle.putParcelableArrayList("sjs", (ArrayList<? extends Parcelable>) chooseUser);
                        EventBus.getDefault().post(new EventBusBundle("sjs",bundle));
                    }else if (roleId.equals("4")){
                        bundle.putParcelableArrayList("cgy", (ArrayList<? extends Parcelable>) chooseUser);
                        EventBus.getDefault().post(new EventBusBundle("cgy",bundle));
                    }else if (roleId.equals("5")){
                        bundle.putParcelableArrayList("xmgl", (ArrayList<? extends Parcelable>) chooseUser);
                        EventBus.getDefault().post(new EventBusBundle("xmgl",bundle));
                    }
                }
                // Posted after the result event, so the selection comes first in posting order.
                EventBus.getDefault().post(new EventBusBundle("GOODS_LIST","backfirst"));
            }
        });
    }

    @Override
    public void iniData() {
        httpGetSjsList();
    }

    /**
     * 设计师列表
     */
    private void httpGetSjsList() {
        // Only onSuccess acts. The other callbacks leave the RecyclerView without an adapter,
        // which keeps confirm in its no-result branch.
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The body is parsed as a JSON array of DesignerBean. A fresh layout manager and
                // adapter are set on every success, so a repeat load also replaces the previous
                // adapter's chosen rows.
                List<DesignerBean> designerList = JSON.parseArray(data, DesignerBean.class);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                rv_sjs.setLayoutManager(manager);
                adapter = new DesignerAdapter(getContext(),designerList);
                rv_sjs.setAdapter(adapter);
            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        // roleId travels in the query string because the call goes through AsynPostNoParams with
        // no body.
        String path = "http://203.0.113.10:9200/api/ApiStatistic/UserModelForStatistic" +
                "?roleId=" + roleId;
        OkhttpUtils.getInstance().AsynPostNoParams(path,callback);
    }
}
