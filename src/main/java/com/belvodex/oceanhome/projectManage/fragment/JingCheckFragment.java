/*
 * Shows an expandable list in a RecyclerView, filled from generateData, which returns an empty
 * list, so the adapter starts with no rows. The fields hold the query values (search text, region,
 * user name, state and page) that httpJingZhuangOrderList sends as a form POST to the order-list
 * endpoint.
 */
package com.belvodex.oceanhome.projectManage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.projectManage.adapter.JingListAdapter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;

public class JingCheckFragment extends BaseFragment {

    private RecyclerView rv_prodjing_list;
    private String searchInfo="";
    private int regionID=0;
    private String userName="";
    /**
     * Sent as the "state" form field, with no other value set here.
     */
    private int state=1;
    private int pageIndex=1;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_productjing_list;
    }

    @Override
    public void iniView(View view) {
        rv_prodjing_list = (RecyclerView) view.findViewById(R.id.rv_prodjing_list);
    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniData() {
        ArrayList<MultiItemEntity> res = generateData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_prodjing_list.setLayoutManager(linearLayoutManager);
        //第二步
        JingListAdapter adapter = new JingListAdapter(getActivity(), res);

        //默认展开 仅限第一级
        for (int i = res.size() - 1; i >= 0; i--) {
            // Animation and notification are both off because the adapter has not been attached
            // yet; setAdapter afterwards draws the whole list.
            adapter.expand(i, false, false);
        }
        rv_prodjing_list.setAdapter(adapter);

    }

    private ArrayList<MultiItemEntity> generateData() {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        return res;
    }

    private void httpJingZhuangOrderList() {
        // The server receives every value as a string, so the int fields are turned into text with
        // +"".
        FormBody formBody = new FormBody.Builder()
                .add("searchInfo", searchInfo)
                .add("regionID", regionID+"")
                .add("userName", userName)
                .add("state", state+"")
                .add("pageIndex", pageIndex+"")
                .build();
        OkhttpUtils.RequestCallback requestCallback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {

            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {

            }

            @Override
            public void onError() throws IOException {

            }

            @Override
            public void onNoData() {

            }
        };
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Project/JingZhuangOrderList", formBody, requestCallback);
    }
}
