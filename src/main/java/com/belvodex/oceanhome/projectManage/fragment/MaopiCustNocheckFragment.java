/*
 * Shows a paged list of Maopi orders with state 0, which the request comment calls unviewed. Each
 * page comes from an asynchronous form POST, and the parsed OrderListBean items are appended to
 * maopiList, which the adapter displays. Pull-to-refresh, search events and order-update events
 * all call clearListData, which resets the page and filters, and then request page 1. Load-more
 * only requests the next page. searchInfo, regionID and pageIndex are the shared query state: the
 * handlers change them and httpMaoPiOrderList reads them into each request.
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

/**
 * @description 毛坯项目客户管理界面2 --- 待查看
 */

public class MaopiCustNocheckFragment extends BaseFragment{

    private XRecyclerView xrv_softCust_check;
    private List<OrderListBean> maopiList;
    private MaopiCustomerNocheckAdapter maopiCustomerNocheckAdapter;
    private String searchInfo = "";
    private int regionID = 0;
    private String userName = "";
    /**
     * Sent as state on every request. Nothing in this class changes it.
     */
    private int state = 0;//未查看
    /**
     * The next page to request. It starts at 1, and clearListData sets it back to 1. It only
     * advances on a successful response, so a failed or empty page is requested again on the next
     * load-more.
     */
    private int pageIndex = 1;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_custmoer_list;
    }

    @Override
    public void iniView(View view) {
        xrv_softCust_check = (XRecyclerView) view.findViewById(R.id.xrv_customer_list);
        // Registering lets onEventBus receive search and update events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        httpMaoPiOrderList();
    }

    @Override
    public void iniClick() {
        xrv_softCust_check.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing first empties the list and resets pageIndex, so the refresh replaces
                // the rows instead of appending to them.
                clearListData();
                httpMaoPiOrderList();
            }

            @Override
            public void onLoadMore() {
                httpMaoPiOrderList();
            }
        });
    }

    //刷新和搜索查询时,数据重置--清掉之前查询的内容缓存
    private void clearListData() {
        pageIndex = 1;
        // Both filters are dropped, so a keyword search also clears any region filter. The event
        // handler sets the new filter only after this call.
        searchInfo = "";
        regionID = 0;
        maopiList.clear();
        xrv_softCust_check.refreshComplete();
        maopiCustomerNocheckAdapter.notifyDataSetChanged();
    }

    //模块间的事件通知
    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {
        // Three keys are handled and any other key is ignored.
        if (eventBusBundle.getKey().equals("project_search")) {
            clearListData();
            String values = eventBusBundle.getValues();
            searchInfo = values;
            httpMaoPiOrderList();
        }
        else if (eventBusBundle.getKey().equals("projectid_search")) {
            clearListData();
            String values = eventBusBundle.getValues();
            // The value must be a decimal integer string; for example "12" gives regionID 12. Any
            // other string makes parseInt throw NumberFormatException.
            regionID = Integer.parseInt(values);
            httpMaoPiOrderList();
        }
        //订单状态变化--刷新列表
        else if (eventBusBundle.getKey().equals("updateorder")) {
            clearListData();
            httpMaoPiOrderList();
        }
    }

    @Override
    public void iniData() {
        // This list object is handed to the adapter below. clearListData clears it and onSuccess
        // appends to it.
        maopiList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xrv_softCust_check.setLayoutManager(linearLayoutManager);

        maopiCustomerNocheckAdapter = new MaopiCustomerNocheckAdapter(getContext(), maopiList,false);
        xrv_softCust_check.setAdapter(maopiCustomerNocheckAdapter);

    }

    //待查看毛坯订单列表
    private void httpMaoPiOrderList() {
        //查询条件:searchInfo 查询关键字 regionID 选择的分站 ID, userName 用户名, state 是否查看（0表示未查看1表示已查看）
        FormBody formBody = new FormBody.Builder()
                .add("searchInfo",searchInfo)
                .add("regionID", regionID+"")
                .add("userName",userName)
                .add("state",state+"")
                .add("pageIndex",pageIndex+"")
                .build();

        // Every outcome stops both the refresh and the load-more indicators, because either
        // gesture may have started the request.
        OkhttpUtils.RequestCallback callBack=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException call) {
                xrv_softCust_check.refreshComplete();
                xrv_softCust_check.loadMoreComplete();
            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {
                // After page 1 succeeds, pageIndex becomes 2, so the next load-more asks for the
                // following page.
                pageIndex++;
                // The body is parsed as a JSON array of OrderListBean, and the items are added
                // after the rows already loaded.
                maopiList.addAll(JSON.parseArray(result,OrderListBean.class));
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
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Project/MaoPiOrderList",formBody,callBack);

    }



    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from calling into the destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
