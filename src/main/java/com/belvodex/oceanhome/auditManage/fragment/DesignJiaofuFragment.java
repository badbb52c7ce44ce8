/*
 * Shows a paged, pull-to-refresh list of orders from the GetJiaoFuOrderList endpoint with state=1.
 * iniView registers for EventBus events and finds the XRecyclerView. iniData builds orderList,
 * hands it to the adapter and loads the first page, and iniClick wires refresh and load-more to
 * the same fetch. httpMaoPiOrderList builds its request from pageIndex and regionId, and a
 * successful response appends the parsed orders and advances pageIndex. clearListData resets both
 * fields and the list, and runs before every full reload, whether that comes from a pull-down or
 * from an "AUDIT_LIST" or "projectid_search" event.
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

public class DesignJiaofuFragment extends BaseFragment {


    private XRecyclerView xrv_softCust_check;
    private OrderAuditListAdapter orderAuditListAdapter;
    private List<OrderBean> orderList;

    /**
     * Next page to request, starting at 1. Only a successful response moves it forward, so a
     * failed load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Sent as regionID. It is "0" after every reset and is replaced only by a project search
     * event.
     */
    private String regionId = "0";//总后台拿到的项目ID  ，，刚进界面默认传 0

    @Override
    public int setContentViewId() {
        return R.layout.fragment_custmoer_list;
    }

    @Override
    public void iniView(View mContentView) {
        // The guard avoids a second register call if iniView runs again for this instance.
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        xrv_softCust_check = (XRecyclerView) mContentView.findViewById(R.id.xrv_customer_list);
    }

    @Override
    public void iniClick() {
        xrv_softCust_check.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                //重置list数据
                clearListData();
                // The reset above runs first, so this request goes out for page 1 with region "0".
                // The "ys_refresh" event posted next is not one of the keys BackOnClick handles,
                // so it does not start a second load here.
                httpMaoPiOrderList();

                //刷新预算列表
                EventBus.getDefault().post(new EventBusBundle("ys_refresh", ""));
            }

            @Override
            public void onLoadMore() {
                // Uses pageIndex as the last success left it. For example, after page 1 has
                // loaded, this requests page 2.
                httpMaoPiOrderList();
            }

        });
    }

    //刷新数据
    private void clearListData() {
        // Also clears the search region, so a pull-down refresh returns to region "0" even after a
        // project search.
        pageIndex = 1;
        regionId = "0";
        // Needs the orderList and adapter created in iniData. The adapter holds this same list, so
        // clearing it and then notifying empties the view.
        orderList.clear();
        xrv_softCust_check.refreshComplete(); //下拉刷新结束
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
        xrv_softCust_check.setLayoutManager(linearLayoutManager);



        // The adapter gets orderList itself, so the orders appended in onSuccess become the
        // adapter's data.
        orderAuditListAdapter = new OrderAuditListAdapter(getContext(), orderList, 7);
        xrv_softCust_check.setAdapter(orderAuditListAdapter);
        httpMaoPiOrderList();
    }

    /**
     * Sends one asynchronous request for the page in pageIndex. All four callbacks end both the
     * refresh and the load-more indicators, so the list never stays in a loading state, whatever
     * the outcome.
     */
    private void httpMaoPiOrderList() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                xrv_softCust_check.refreshComplete();//下拉刷新结束
                xrv_softCust_check.loadMoreComplete();//上拉加载结束
            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {
                // Counts this page as loaded, so the next load-more asks for the following page.
                pageIndex++;

                // Parses the body as a JSON array of OrderBean and appends it after the rows
                // already held, so pages accumulate in the order they arrive.
                List<OrderBean> temp = JSON.parseArray(result, OrderBean.class);
                orderList.addAll(temp);

                xrv_softCust_check.refreshComplete();//下拉刷新结束
                xrv_softCust_check.loadMoreComplete();//上拉加载结束
            }

            @Override
            public void onError() throws IOException {
                xrv_softCust_check.refreshComplete();//下拉刷新结束
                xrv_softCust_check.loadMoreComplete();//上拉加载结束
            }

            @Override
            public void onNoData() {
                xrv_softCust_check.refreshComplete();//下拉刷新结束
                xrv_softCust_check.loadMoreComplete();//上拉加载结束
            }
        };
        // Builds the query from state=1, pageIndex and regionId, and sends an empty regionId as
        // "0". For example, page 3 with region "12" gives pageIndex=3&regionID=12.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/OrderState/GetJiaoFuOrderList?state=1&pageIndex="+pageIndex+"&regionID="+(regionId.isEmpty()?"0":regionId), callBack);
    }


     @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {

         // "AUDIT_LIST" reloads from page 1 with region "0". Any other key, including
         // "ys_refresh", is ignored.
         if (eventBusBundle.getKey().equals("AUDIT_LIST")) {  //刷新列表
             clearListData();
             httpMaoPiOrderList();
        }else if (eventBusBundle.getKey().equals("projectid_search")){//项目搜索
             clearListData();
            // Assigned after clearListData, because that reset writes "0" into regionId and would
            // otherwise overwrite the searched value.
            regionId=eventBusBundle.getValues();//项目或者区域ID
             httpMaoPiOrderList();
         }
    }
}
