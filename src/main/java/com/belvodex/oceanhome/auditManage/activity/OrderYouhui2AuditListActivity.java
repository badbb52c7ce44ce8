/*
 * Shows a paged list of second-time order discount audits, loaded from a server with type "2" and
 * narrowed by a typed search term or by a project chosen in a right-hand filter drawer. iniData
 * sets up the list and adapter, requests page 1 and places the filter fragment in the drawer.
 * httpGetOrderList posts searchInfo, regionID and pageIndex and appends each returned page to
 * orderList. A refresh, a search, a chosen project, or a CANCEL_ORDER or AUDIT_LIST event resets
 * paging with clearListData before reloading, while load-more fetches the next page. EventBus
 * registration routes drawer and other events into BackOnClick.
 */
package com.belvodex.oceanhome.auditManage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.adapter.Order2AuditListAdapter;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.OrderBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.goods.fragment.ProjectFragment;
import com.belvodex.oceanhome.order.fragment.OrderListShxFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 二次订单优惠审核列表
 */

public class OrderYouhui2AuditListActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_right_top;
    private DrawerLayout drawerLayout;
    private EditText et_search_orderlist;
    private XRecyclerView xrc_orderlist;
    /**
     * Sent as searchInfo on every request; it stays empty until a search is submitted and keeps
     * that term for later pages and refreshes.
     */
    private String searchInfo = "";
    /**
     * Built once in iniData and given to the adapter; the code then only clears it or appends to
     * it.
     */
    private List<OrderBean> orderList;
    private int listNum;
    private Order2AuditListAdapter orderAuditListAdapter;
    /**
     * One-based page number for the next request; it is incremented only on success and reset to 1
     * by clearListData, so after three successful loads it is 4.
     */
    private int pageIndex = 1;
    /**
     * Project id from a "result" event, posted as regionID; it is empty until such an event
     * arrives.
     */
    private String regionID = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_orderjinglist;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        // Lets BackOnClick receive EventBusBundle events until unRegisterPresenter runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("二次订单优惠审核列表");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        Drawable drawable = getResources().getDrawable(R.drawable.shaixuan);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Placed as the left compound drawable, ahead of the "筛选" text.
        tv_right_top.setCompoundDrawables(drawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);
        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);

    }

    @Override
    public void iniClick() {
        // Refresh clears the list and starts at page 1; load-more keeps pageIndex and appends the
        // next page.
        xrc_orderlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                clearListData();
                httpGetOrderList();
            }

            @Override
            public void onLoadMore() {
                httpGetOrderList();
            }
        });
        /**编辑框完成动作监听***/
        et_search_orderlist.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only search or send IME actions trigger a query; returning false does not
                // consume the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // With an empty box the user gets a prompt, and the current searchInfo and
                    // list are left unchanged.
                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        clearListData();
                        // Updated before httpGetOrderList builds its form, so page 1 of the new
                        // search carries the new term.
                        searchInfo = et_search_orderlist.getText().toString();
                        httpGetOrderList();
                        // Cleared after the request is queued; later pages still use searchInfo.
                        et_search_orderlist.setText("");
                    }

                }
                return false;
            }
        });
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);

            }
        });

    }

    @Override
    public void iniIntent(Intent it) {
    }

    /**
     * Resets pageIndex to 1, empties the shared list, stops any refresh indicator and redraws;
     * every caller reloads right afterwards with httpGetOrderList.
     */
    private void clearListData() {
        pageIndex = 1;
        orderList.clear();
        xrc_orderlist.refreshComplete();
        orderAuditListAdapter.notifyDataSetChanged();
    }

    @Override
    public void iniData() {

        orderList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrc_orderlist.setLayoutManager(layoutManager);
        // The adapter is given 2, the same value this screen sends as the request's type field.
        orderAuditListAdapter = new Order2AuditListAdapter(this, orderList, 2);
        xrc_orderlist.setAdapter(orderAuditListAdapter);

        // The first page is requested before the filter fragment is attached; the request is
        // asynchronous, so the call returns before any data arrives.
        httpGetOrderList();
        OrderListShxFragment mFragment1 = new OrderListShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, mFragment1)
                .commit();
    }

    /**
     * Builds a fresh form on each call from the current searchInfo, regionID and pageIndex and
     * posts it asynchronously; every callback stops both the refresh and load-more indicators.
     */
    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback requestCallback = new OkhttpUtils.RequestCallback() {

            @Override
            public void onFail(IOException et) {
                // Only the failure path dismisses the progress dialog.
                dismissProgressdialog();
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }


            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Advancing only here means that a failed or empty response leaves pageIndex
                // unchanged, so the next load-more asks for the same page.
                pageIndex++;
                // The response body is parsed as a JSON array of OrderBean and appended after the
                // rows already loaded.
                orderList.addAll(JSON.parseArray(data, OrderBean.class));
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }
        };
        // type "2" selects this list; the dates, ZhuangXiuType and userName go out empty, and
        // pageSize is fixed at 20.
        FormBody formBody = new FormBody.Builder()
                .add("type", "2")
                .add("startDate", "")
                .add("endDate", "")
                .add("ZhuangXiuType", "")
                .add("searchInfo", searchInfo)
                .add("regionID", regionID)
                .add("userName", "")
                .add("pageIndex", pageIndex + "")
                .add("pageSize", "20")
                .build();
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.1:9200/api/OrderState/GetAuditFeeOrderList2", formBody, requestCallback);
    }

    /**
     * Handles GOODS_LIST values for the drawer ("back" closes it, "backfirst" pops the chooser,
     * "project" opens it, "result" applies the project), while CANCEL_ORDER and AUDIT_LIST reload
     * from page 1. Other keys or values are ignored.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);

            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                ProjectFragment mFragment2 = new ProjectFragment();
                // Pushed onto the back stack so that "backfirst" can return to the filter
                // fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, mFragment2)
                        .addToBackStack(mFragment2.getClass().getName()).commit();

            } else if (eventBusBundle.getValues().equals("result")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // The chosen project id becomes the region filter before the list restarts at page
                // 1.
                regionID = eventBusBundle.getBundle().getString("projectId");
                clearListData();
                httpGetOrderList();
            }
        } else if (eventBusBundle.getKey().equals("CANCEL_ORDER")) {
            clearListData();
            httpGetOrderList();
        } else if (eventBusBundle.getKey().equals("AUDIT_LIST")) {
            clearListData();
            httpGetOrderList();
        }


    }

    private void backFirst() {
        // Pops the ProjectFragment pushed for a "project" event, which leaves the filter fragment
        // showing in the drawer.
        getSupportFragmentManager().popBackStack();
    }
}
