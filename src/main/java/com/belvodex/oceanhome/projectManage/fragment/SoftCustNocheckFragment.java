/*
 * Shows a paged list of Ruanzhuang orders with state 0, which the request comment calls unviewed.
 * The first page is requested at the end of iniData, after the list and adapter exist. Refresh,
 * search and order-update events reset the query through clearList and request page 1 again.
 * Load-more requests pageIndex with the current filters. Each successful response appends the
 * parsed OrderListBean items and moves pageIndex forward; other outcomes only stop the loading
 * indicators.
 */
package com.belvodex.oceanhome.projectManage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.projectManage.adapter.SoftCustomerCheckAdapter;
import com.belvodex.oceanhome.projectManage.bean.OrderListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * @description 软装项目客户管理界面2 --- 未查看
 */

public class SoftCustNocheckFragment extends BaseFragment {

    private XRecyclerView xrv_softCust_check;
    private List<OrderListBean> ruanList;
    private SoftCustomerCheckAdapter softCustomerNocheckAdapter;
    private String searchInfo = "";
    private int regionID = 0;
    private String userName = "";
    /**
     * Sent unchanged on every request. The request comment gives 0 as unviewed.
     */
    private int state = 0;//未查看
    /**
     * Paging cursor, reset to 1 by clearList. It only advances on success, so the next load-more
     * repeats a page that failed or returned no data.
     */
    private int pageIndex = 1;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_custmoer_list;
    }

    @Override
    public void iniView(View view) {
        xrv_softCust_check = (XRecyclerView) view.findViewById(R.id.xrv_customer_list);
        // Lets onEventBus receive events until onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    //模块间的事件通知
    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {

        //订单状态变化--刷新列表
        if (eventBusBundle.getKey().equals("updateorder")){
            clearList();
            httpRuanZhuangOrderList();
        }
        else if (eventBusBundle.getKey().equals("project_search")) {
             clearList();
            String values = eventBusBundle.getValues();
            // Assigned after clearList, because clearList empties searchInfo.
            searchInfo = values;
            httpRuanZhuangOrderList();
        }else if (eventBusBundle.getKey().equals("projectid_search")) {
            clearList();
            String values = eventBusBundle.getValues();
            // For example, "7" sets regionID to 7. A non-numeric value throws
            // NumberFormatException.
            regionID = Integer.parseInt(values);
            httpRuanZhuangOrderList();
        }
    }

    @Override
    public void iniClick() {
        xrv_softCust_check.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing first means the refreshed page 1 replaces the old rows instead of being
                // appended to them.
                clearList();
                httpRuanZhuangOrderList();
            }

            @Override
            public void onLoadMore() {
                httpRuanZhuangOrderList();
            }
        });
    }

    //刷新和搜索查询时,数据重置--清掉之前查询的内容缓存
    private void clearList() {
        pageIndex = 1;
        // Resetting both filters means a keyword search and a region search never apply together.
        searchInfo = "";
        regionID = 0;
        ruanList.clear();
        // Ends any refresh animation still showing before the new request.
        xrv_softCust_check.refreshComplete();
        softCustomerNocheckAdapter.notifyDataSetChanged();
    }

    @Override
    public void iniData() {
        ruanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xrv_softCust_check.setLayoutManager(linearLayoutManager);

        // The adapter gets the same ruanList object that clearList empties and onSuccess fills.
        softCustomerNocheckAdapter = new SoftCustomerCheckAdapter(getContext(), ruanList,false);
        xrv_softCust_check.setAdapter(softCustomerNocheckAdapter);
        // Runs last so the list and adapter are already set when the response arrives.
        httpRuanZhuangOrderList();
    }

    //待查看软装订单列表
    private void httpRuanZhuangOrderList() {
        //查询条件:searchInfo 查询关键字 regionID 选择的分站 ID, userName 用户名, state 是否查看（0表示未查看1表示已查看）
        FormBody formBody = new FormBody.Builder()
                .add("searchInfo",searchInfo)
                .add("regionID", regionID+"")
                .add("userName",userName)
                .add("state",state+"")
                .add("pageIndex",pageIndex+"")
                .build();
        // All four outcomes end both the refresh and the load-more indicators.
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException call) {
                xrv_softCust_check.refreshComplete();
                xrv_softCust_check.loadMoreComplete();
            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {
                // After the first success, pageIndex goes from 1 to 2, so load-more asks for the
                // following page.
                pageIndex++;
                // The response body is parsed as a JSON array, and the items are appended to the
                // rows already shown.
                ruanList.addAll(JSON.parseArray(result,OrderListBean.class));
                xrv_softCust_check.refreshComplete();
                xrv_softCust_check.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrv_softCust_check.refreshComplete();
                xrv_softCust_check.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrv_softCust_check.refreshComplete();
                xrv_softCust_check.loadMoreComplete();
            }
        };
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Project/RuanZhuangOrderList",formBody,callBack);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
