/*
 * Shows a paged list of orders in an XRecyclerView. The orders are fetched from the MaoPiOrderList
 * endpoint with state 1 and support pull-to-refresh and load-more. maopiList is shared with the
 * adapter by reference and only ever cleared or appended to. EventBus events set a search term or
 * a region ID, or signal an order update. Each event clears the list and fetches again from page
 * 1. pageIndex moves forward only after a successful reply, so a failed load-more asks for the
 * same page again.
 */
package com.belvodex.oceanhome.projectManage.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.projectManage.adapter.MaopiCustomerNocheckAdapter;
import com.belvodex.oceanhome.projectManage.bean.OrderListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class MaopiCustCheckFragment extends BaseFragment {

    private List<OrderListBean> maopiList;
    private XRecyclerView xrv_softCust_check;
    private MaopiCustomerNocheckAdapter maopiCustomerCheckAdapter;
    private String searchInfo = "";
    private int regionID = 0;
    private String userName = "";
    /**
     * Sent as the "state" form field on every request.
     */
    private int state = 1;
    private int pageIndex = 1;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_custmoer_list;
    }

    @Override
    public void iniView(View view) {
        xrv_softCust_check = (XRecyclerView) view.findViewById(R.id.xrv_customer_list);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void iniClick() {
        // A pull-to-refresh drops any search term or region and starts again at page 1. Load-more
        // asks for pageIndex, which the last successful reply has already advanced.
        xrv_softCust_check.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新
                clearListData();
                httpMaoPiOrderList();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                httpMaoPiOrderList();
            }
        });
    }

    /**
     * Resets paging and both filters, empties the shared list and redraws it, and ends the refresh
     * indicator. It runs before the new request is sent.
     */
    private void clearListData() {
        pageIndex = 1;
        searchInfo = "";
        regionID = 0;
        maopiList.clear();
        xrv_softCust_check.refreshComplete();
        maopiCustomerCheckAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {
        // clearListData wipes both filters before one of them is set, so a search term and a
        // region never combine. Example: after region 5, searching "abc" sends regionID 0.
        if (eventBusBundle.getKey().equals("project_search")) {
            clearListData(); 
            String search = eventBusBundle.getValues();
            this.searchInfo = search;
            httpMaoPiOrderList();
        } else if(eventBusBundle.getKey().equals("projectid_search")) {
            clearListData();
            String search = eventBusBundle.getValues();
            // The value must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException for anything else.
            this.regionID = Integer.parseInt(search);
            httpMaoPiOrderList();
        } else if (eventBusBundle.getKey().equals("updateorder")) {
            //订单状态变化--刷新列表
            clearListData();
            httpMaoPiOrderList();
        }
    }

    @Override
    public void iniData() {

        // Created here, after iniView and iniClick have set up the view and listeners, and before
        // the first request.
        maopiList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xrv_softCust_check.setLayoutManager(manager);
        maopiCustomerCheckAdapter = new MaopiCustomerNocheckAdapter(getContext(), maopiList, true);
        xrv_softCust_check.setAdapter(maopiCustomerCheckAdapter);
        httpMaoPiOrderList();
    }

    private void httpMaoPiOrderList() {
        FormBody formBody = new FormBody.Builder()
                .add("searchInfo", searchInfo)
                .add("regionID", regionID + "")
                .add("userName", userName)
                .add("state", state + "")
                .add("pageIndex", pageIndex + "")
                .build();
        OkhttpUtils.RequestCallback requestCallback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // The callback cannot tell whether a refresh or a load-more started the request,
                // so every outcome ends both indicators.
                xrv_softCust_check.refreshComplete();
                xrv_softCust_check.loadMoreComplete();
            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {
                // The page number moves forward only here, so failures and empty replies leave it
                // unchanged for the next attempt.
                pageIndex++;
                // The parsed page is appended to the list the adapter holds.
                maopiList.addAll(JSON.parseArray(result, OrderListBean.class));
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Project/MaoPiOrderList", formBody, requestCallback);
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, matching the registration in iniView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
