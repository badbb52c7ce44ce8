/*
 * Shows a paged, searchable list of second-round orders awaiting audit, posted as form data to a
 * remote endpoint and shown in an XRecyclerView. iniData sets up the list, the adapter and the
 * filter drawer, then loads page 1. Refresh, load-more, searches and bus events all go through
 * httpGetOrderList. pageIndex, searchInfo and regionID are the shared request state: clearListData
 * resets paging and empties the list before any fresh load, and a successful response appends its
 * rows and moves the page on.
 */
package com.belvodex.oceanhome.auditManage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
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
 * 二次订单审核列表
 */

public class Order2AuditListActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrc_orderlist;
    /**
     * Search term sent in the form. It is kept for later refreshes and pages, since nothing here
     * clears it.
     */
    private String searchInfo = "";
    private List<OrderBean> orderList;
    private Order2AuditListAdapter orderAuditListAdapter;
    /**
     * Next page to request. clearListData sets it back to 1, and only onSuccess raises it, so a
     * failed load-more repeats the same page.
     */
    private int pageIndex = 1;
    private EditText et_search_orderlist;
    private int listNum;
    /**
     * Empty until a project is picked in the drawer, and sent unchanged in the form.
     */
    private String regionID = "";

    private DrawerLayout drawerLayout;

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
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {

        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("二次订单审核列表");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        Drawable rightDrawable = getResources().getDrawable(R.drawable.shaixuan);
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first, or the icon would not show. As the first argument it sits to the left of the
        // label.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(rightDrawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);

        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);
        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);
    }

    @Override
    public void iniClick() {
        // Pulling down clears the list and reloads page 1, while reaching the end appends the page
        // held in pageIndex.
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

        et_search_orderlist.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty box only shows a toast. Otherwise the list is cleared, the term is
                    // saved and sent, and then the box is emptied, so the term survives in
                    // searchInfo.
                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        clearListData();
                        searchInfo = et_search_orderlist.getText().toString();
                        httpGetOrderList();
                        et_search_orderlist.setText("");
                    }
                }
                // Returning false leaves the action unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });

        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    /**
     * Resets paging to 1 and empties the rows. It runs before each fresh httpGetOrderList so page
     * 1 replaces rather than extends the list.
     */
    private void clearListData() {
        pageIndex = 1;
        orderList.clear();
        xrc_orderlist.refreshComplete();
        orderAuditListAdapter.notifyDataSetChanged();
    }

    @Override
    public void iniData() {
        // List and adapter are created here, so clearListData and the loading listeners need this
        // to have run first. It also uses xrc_orderlist, which iniView finds.
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrc_orderlist.setLayoutManager(manager);
        orderAuditListAdapter = new Order2AuditListAdapter(this, orderList, 3);
        xrc_orderlist.setAdapter(orderAuditListAdapter);
        httpGetOrderList();
        //筛选界面
        Fragment fragment = new OrderListShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, fragment).commit();
    }

    /**
     * Posts one asynchronous request for page pageIndex. Every callback ends both the refresh and
     * load-more indicators so the list stays usable, and only onSuccess changes the data.
     */
    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(final IOException e) {
                // Only the failure path closes the progress dialog; the other outcomes just end
                // the list indicators.
                dismissProgressdialog();
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onSuccess(final String data) throws IOException, InterruptedException {
                pageIndex++;
                // Parses the response as a JSON array of OrderBean and appends it, so rows build
                // up page by page until clearListData.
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
        /*startDate:开始日期
endDate:结束日期
pageIndex:页码
pageSize:每页行数*/
        FormBody body = new FormBody.Builder()
                .add("type", "3")
                .add("startDate", "")
                .add("endDate", "")
                .add("ZhuangXiuType", "")
                .add("searchInfo", searchInfo)
                .add("regionID", regionID)
                .add("userName", "")
                .add("pageIndex", "" + pageIndex)
                .add("pageSize", "20")
                .build();
        // The form built above goes to the audit list endpoint. Its date, ZhuangXiuType and
        // userName fields are always empty, pageSize fixes 20 rows per page, and pageIndex is sent
        // as text, so 2 becomes "2".
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/OrderState/GetAuditOrderList2", body, callback);
    }

    /**
     * Bus handler. GOODS_LIST events control the filter drawer: close, pop back, open the project
     * picker, or apply a chosen project and reload. CANCEL_ORDER and AUDIT_LIST reload from page
     * 1, and other keys are ignored.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {//选择项目
                Fragment fragment = new ProjectFragment();
                // Added to the back stack so that backFirst pops it and restores the filter
                // fragment that iniData placed without stacking it.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, fragment).addToBackStack(fragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {//项目选择回调
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // The chosen project becomes the region filter, and the list restarts from page 1.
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
        getSupportFragmentManager().popBackStack();
    }
}
