/*
 * Shows a paged, pull-to-refresh list of orders from the GetJiaoFuOrderList endpoint with state=2.
 * iniView registers with EventBus and finds the XRecyclerView. iniData creates orderList, shares
 * it with the adapter and requests the first page, and iniClick makes pull-down and load-more call
 * the same fetch. httpMaoPiOrderList reads pageIndex and regionId to build its request, and a
 * successful response appends the orders and advances pageIndex. clearListData resets page, region
 * and list before every full reload, whether triggered by a pull-down or by an "AUDIT_LIST" or
 * "projectid_search" event.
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

public class DesignNoJiaofuFragment extends BaseFragment {


    private XRecyclerView xrv_softCust_check;
    private OrderAuditListAdapter orderAuditListAdapter;
    private List<OrderBean> orderList;

    /**
     * Page for the next request, starting at 1. It moves forward only when a response succeeds, so
     * a failed load-more repeats the same page.
     */
    private int pageIndex = 1;
    /**
     * Sent as regionID. It goes back to "0" on every reset and changes only when a project search
     * event arrives.
     */
    private String regionId = "0";//总后台拿到的项目ID  ，，刚进界面默认传 0

    @Override
    public int setContentViewId() {
        return R.layout.fragment_custmoer_list;
    }

    @Override
    public void iniView(View mContentView) {
        // The check avoids registering twice if iniView is called again on this instance.
        // onDestroy undoes the registration.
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
                // clearListData has already set page 1 and region "0" for this request. The
                // "ys_refresh" post that follows is not handled by BackOnClick, so it does not
                // cause a second reload in this fragment.
                httpMaoPiOrderList();

                //刷新预算列表
                EventBus.getDefault().post(new EventBusBundle("ys_refresh", ""));
            }

            @Override
            public void onLoadMore() {
                // Requests whatever page the last success left in pageIndex. For example, after
                // pages 1 and 2 have loaded, this asks for page 3.
                httpMaoPiOrderList();

            }

        });
    }
    private void clearListData() {

        // The region is reset here too, so a pull-down after a project search lists region "0"
        // again.
        pageIndex = 1;
        regionId = "0";
        // Relies on iniData having created the list and the adapter. Since the adapter shares this
        // list, clearing it and notifying blanks the view.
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



        // The adapter receives orderList itself, so the orders appended on success are what it
        // displays.
        orderAuditListAdapter = new OrderAuditListAdapter(getContext(), orderList, 7);
        xrv_softCust_check.setAdapter(orderAuditListAdapter);
        httpMaoPiOrderList();
    }

    /**
     * Issues one asynchronous request for pageIndex. Every callback ends both the refresh and the
     * load-more indicators, so neither stays spinning after a failure, an error or an empty
     * result.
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
                // Marks this page as done, so the next load-more moves on to the following page.
                pageIndex++;

                // Parses the response as a JSON array of OrderBean and appends it to the rows
                // already held, so earlier pages stay above the new ones.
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
        // The query uses state=2, pageIndex and regionId, and an empty regionId is sent as "0".
        // For example, page 2 with region "5" gives pageIndex=2&regionID=5.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/OrderState/GetJiaoFuOrderList?state=2&pageIndex="+pageIndex+"&regionID="+(regionId.isEmpty()?"0":regionId), callBack);
    }


     @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {

         // "AUDIT_LIST" restarts from page 1 with region "0". Keys other than the two checked
         // here, such as "ys_refresh", do nothing.
         if (eventBusBundle.getKey().equals("AUDIT_LIST")) {  //刷新列表
             clearListData();
             httpMaoPiOrderList();
        }else if (eventBusBundle.getKey().equals("projectid_search")){//项目搜索
             clearListData();
            // Must come after clearListData, which sets regionId to "0" and would otherwise wipe
            // out the searched ID.
            regionId=eventBusBundle.getValues();//项目或者区域ID
             httpMaoPiOrderList();
         }
    }
}
