/*
 * Shows a paged, pull-to-refresh list of orders from the GetYanShouOrderList endpoint with
 * state=1. iniView registers with EventBus and finds the XRecyclerView. iniData creates orderList,
 * gives the same list to the adapter and loads the first page, and iniClick makes refresh and
 * load-more both call httpGetOrderList. That method builds the request from pageIndex and
 * regionId, and a successful response appends orders and bumps pageIndex. clearListData resets
 * page, region and list ahead of every full reload, whether from a pull-down or from an
 * "AUDIT_LIST" or "projectid_search" event.
 */
package com.belvodex.oceanhome.auditManage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.adapter.OrderAuditListAdapter;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.OrderBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DesignYanShouFragment extends BaseFragment {


    private XRecyclerView xrv_customer_list;
    private OrderAuditListAdapter orderAuditListAdapter;
    private List<OrderBean> orderList;

    /**
     * Page number for the next request, starting at 1. It increases only on success, so after a
     * failed load-more the same page is asked for again.
     */
    private int pageIndex = 1;
    /**
     * Sent as regionID. Every reset puts it back to "0", and only a project search event changes
     * it.
     */
    private String regionId = "0";//总后台拿到的项目ID  ，，刚进界面默认传 0

    @Override
    public int setContentViewId() {
        return R.layout.fragment_custmoer_list;
    }

    @Override
    public void iniView(View mContentView) {
        // Skips register when this instance is already subscribed, for example if iniView runs a
        // second time. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        xrv_customer_list = (XRecyclerView) mContentView.findViewById(R.id.xrv_customer_list);
    }

    @Override
    public void iniClick() {
        xrv_customer_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                //重置list数据
                clearListData();
                // The reset above makes this a page 1, region "0" request. The "ys_refresh" event
                // sent next is not handled in BackOnClick, so it does not set off another load
                // here.
                httpGetOrderList();

                //刷新预算列表
                EventBus.getDefault().post(new EventBusBundle("ys_refresh", ""));
            }

            @Override
            public void onLoadMore() {
                // Continues from the page the last success stored. For example, after three
                // successful loads pageIndex is 4.
                httpGetOrderList();

            }

        });
    }

    //刷新数据
    private void clearListData() {
        // The region is cleared too, so refreshing after a search shows region "0" again.
        pageIndex = 1;
        regionId = "0";
        // Depends on iniData having created the list and the adapter. Because they share the list,
        // clearing it and notifying leaves the view empty.
        orderList.clear();
        xrv_customer_list.refreshComplete(); //下拉刷新结束
        orderAuditListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniData() {
        //RecyclerView 条目的集合
        orderList = new ArrayList<>();

        //线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xrv_customer_list.setLayoutManager(linearLayoutManager);


        // The adapter is handed orderList itself, so the orders appended in onSuccess are what it
        // shows.
        orderAuditListAdapter = new OrderAuditListAdapter(getContext(), orderList, 6);
        xrv_customer_list.setAdapter(orderAuditListAdapter);
        httpGetOrderList();
    }

    /**
     * Makes one asynchronous request for pageIndex. Every callback ends both the refresh and the
     * load-more animations, and onFail also calls dismissProgressdialog first.
     */
    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
                xrv_customer_list.refreshComplete();//下拉刷新结束
                xrv_customer_list.loadMoreComplete();//上拉加载结束
            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {
                // Marks the page as received, so the following load-more fetches the next one.
                pageIndex++;
                // Reads the body as a JSON array of OrderBean and adds it after the existing rows,
                // so pages stay in arrival order.
                List<OrderBean> temp = JSON.parseArray(result, OrderBean.class);
                orderList.addAll(temp);

                xrv_customer_list.refreshComplete();//下拉刷新结束
                xrv_customer_list.loadMoreComplete();//上拉加载结束
            }

            @Override
            public void onError() throws IOException {
                xrv_customer_list.refreshComplete();//下拉刷新结束
                xrv_customer_list.loadMoreComplete();//上拉加载结束
            }

            @Override
            public void onNoData() {
                xrv_customer_list.refreshComplete();//下拉刷新结束
                xrv_customer_list.loadMoreComplete();//上拉加载结束
            }
        };

        // Combines state=1, pageIndex and regionId, sending an empty regionId as "0". For example,
        // page 2 with region "7" gives pageIndex=2&regionID=7.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/OrderState/GetYanShouOrderList?state=1&pageIndex=" +
                pageIndex + "&regionID=" + (regionId.isEmpty() ? "0" : regionId), callback);
    }


    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {

        // "AUDIT_LIST" restarts the list at page 1 with region "0". Any other key, such as
        // "ys_refresh", is left alone.
        if (eventBusBundle.getKey().equals("AUDIT_LIST")) {  //刷新列表
            clearListData();
            httpGetOrderList();
        } else if (eventBusBundle.getKey().equals("projectid_search")) {//项目搜索
            clearListData();
            // Set only after clearListData has run, since that call resets regionId to "0" and
            // would otherwise replace the searched ID.
            regionId = eventBusBundle.getValues();//项目或者区域ID
            httpGetOrderList();
        }
    }
}
