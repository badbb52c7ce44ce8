/*
 * Shows a paged list of Ruanzhuang orders with state 1, which the request comment calls viewed.
 * The RecyclerView's refresh and load-more gestures, and EventBus search and update events, each
 * trigger an asynchronous form POST. Refresh and the events first go through clearListData, which
 * resets paging and filters and empties ruanList. The success callback appends the parsed results
 * and advances pageIndex. The filter fields and pageIndex are the state shared by the handlers,
 * and httpRuanZhuangOrderList reads them.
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
 * @description 软装项目客户管理界面1 ---- 已查看
 */

public class SoftCustCheckFragment extends BaseFragment {

    private XRecyclerView xrv_softCust_check;
    private List<OrderListBean> ruanList;
    private SoftCustomerCheckAdapter softCustomerCheckAdapter;
    private String searchInfo = "";
    private int regionID = 0;
    private String userName = "";
    /**
     * Constant request value. The request comment gives 1 as viewed.
     */
    private int state = 1;//已查看
    /**
     * Starts at 1 and is reset to 1 by clearListData. It is only incremented in onSuccess, so a
     * failed or empty response leaves the same page to be requested next.
     */
    private int pageIndex = 1;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_custmoer_list;
    }

    @Override
    public void iniView(View view) {
        xrv_softCust_check = (XRecyclerView) view.findViewById(R.id.xrv_customer_list);
        // Needed for onEventBus to receive events. It is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        httpRuanZhuangOrderList();
    }

    @Override
    public void iniClick() {
        xrv_softCust_check.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                clearListData();
                httpRuanZhuangOrderList();
            }

            @Override
            public void onLoadMore() {
                // Reuses the current filters and pageIndex, so paging stays within the active
                // search.
                httpRuanZhuangOrderList();
            }
        });
    }

    //模块间的事件通知
    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {
        // Each handled key resets the list before fetching page 1; unknown keys do nothing.
        if (eventBusBundle.getKey().equals("project_search")) {
            clearListData();
            String values = eventBusBundle.getValues();
            // Set after clearListData, which would otherwise wipe it back to an empty string.
            searchInfo = values;
            httpRuanZhuangOrderList();
        }
        else if (eventBusBundle.getKey().equals("projectid_search")) {
            clearListData();
            String values = eventBusBundle.getValues();
            // The value must parse as an int, otherwise Integer.parseInt throws
            // NumberFormatException.
            regionID = Integer.parseInt(values);
            httpRuanZhuangOrderList();
        }
        //订单状态变化--刷新列表
        else if (eventBusBundle.getKey().equals("updateorder")) {
            clearListData();
            httpRuanZhuangOrderList();
        }
    }

    //刷新和搜索查询时,数据重置--清掉之前查询的内容缓存
    private void clearListData() {
        pageIndex = 1;
        // A new keyword search drops the region filter, and a region search drops the keyword.
        searchInfo = "";
        regionID = 0;
        ruanList.clear();
        // Stops any running refresh animation before the new request.
        xrv_softCust_check.refreshComplete();
        softCustomerCheckAdapter.notifyDataSetChanged();
    }

    @Override
    public void iniData() {
        // The adapter is given this same list, which is cleared on reset and appended to on
        // success.
        ruanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xrv_softCust_check.setLayoutManager(linearLayoutManager);

        softCustomerCheckAdapter = new SoftCustomerCheckAdapter(getContext(), ruanList,true);
        xrv_softCust_check.setAdapter(softCustomerCheckAdapter);

    }

    //已查看软装订单列表
    private void httpRuanZhuangOrderList() {
        //查询条件:searchInfo 查询关键字 regionID 选择的分站 ID, userName 用户名, state 是否查看（0表示未查看1表示已查看）
        FormBody formBody = new FormBody.Builder()
                .add("searchInfo",searchInfo)
                .add("regionID", regionID+"")
                .add("userName",userName)
                .add("state",state+"")
                .add("pageIndex",pageIndex+"")
                .build();
        // Every callback ends both the pull-to-refresh and the load-more states, whichever one
        // started the request.
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException call) {
                xrv_softCust_check.refreshComplete();
                xrv_softCust_check.loadMoreComplete();
            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {
                // For example, a successful first page moves pageIndex from 1 to 2 for the next
                // load-more.
                pageIndex++;
                // The parsed array is appended after the existing rows, not in place of them.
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
        // Ends EventBus delivery to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
