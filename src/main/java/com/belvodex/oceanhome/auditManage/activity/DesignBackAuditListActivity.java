/*
 * Shows a paged, searchable list of return orders for design-manager review, fetched from a remote
 * endpoint into an XRecyclerView. iniData builds the list and adapter, sends the first request and
 * puts OrderListShxFragment into the right-hand filter drawer. Pull-to-refresh, load-more, the
 * search box and bus events all lead into httpGetOrderList. pageIndex, regionID and searchinfo are
 * the shared request state: clearListData resets paging before any fresh load, and each successful
 * response moves the page on by one.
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
import com.belvodex.oceanhome.auditManage.adapter.OrderBackListAdapter;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.BackOrderBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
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

/**
 * 设计经理退货审核列表
 */

public class DesignBackAuditListActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrc_orderlist;
    private List<BackOrderBean> orderList;
    private OrderBackListAdapter orderAuditListAdapter;
    /**
     * Next page to request. It starts at 1, clearListData sets it back to 1, and it goes up only
     * in onSuccess, so a failed or empty load-more asks for the same page again.
     */
    private int pageIndex = 1;
    private EditText et_search_orderlist;
    private int listNum;
    /**
     * Project filter sent as regionID. It is "0" until a project is picked from the drawer, and an
     * empty value is also sent as "0".
     */
    private String regionID = "0";
    /**
     * Search term for the query string. Once set it stays in use for later refreshes and pages,
     * since nothing here clears it.
     */
    private String searchinfo="";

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
        tv_title_top.setText("设计经理退货审核列表");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        Drawable rightDrawable = getResources().getDrawable(R.drawable.shaixuan);
        // setCompoundDrawables draws the drawable with its current bounds, so the bounds are set
        // to its minimum size first. Passing it as the first argument puts the icon to the left of
        // the filter label.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(rightDrawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);

        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);
        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);
    }

    @Override
    public void iniClick() {
        // Pulling down clears the list and reloads from page 1, while scrolling to the end fetches
        // the page held in pageIndex and appends it.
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
                    // An empty box only shows a toast and sends nothing. Otherwise the list is
                    // cleared, the term is stored and the request is sent before the box is
                    // emptied, so the term lives on in searchinfo rather than in the field.
                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        clearListData();
                        searchinfo=et_search_orderlist.getText().toString();
                        httpGetOrderList();
                        et_search_orderlist.setText("");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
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
     * Puts paging back to page 1 and empties the rows. Callers run it before httpGetOrderList so
     * the new first page replaces the old rows instead of being added after them.
     */
    private void clearListData() {
        pageIndex = 1;
        orderList.clear();
        xrc_orderlist.refreshComplete();
        orderAuditListAdapter.notifyDataSetChanged();
    }

    /**
     * Bus handler. GOODS_LIST events drive the filter drawer: close it, pop back, open the project
     * picker, or apply the chosen project and reload. CANCEL_ORDER and updateorder just reload
     * from page 1, and any other key is ignored.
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
                // The project picker goes on the back stack so that backFirst can pop it and bring
                // back the filter fragment that iniData placed without adding it to the stack.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, fragment).addToBackStack(fragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {//项目选择回调
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // The picked project id replaces the filter and the list restarts at page 1.
                regionID=eventBusBundle.getBundle().getString("projectId");
                clearListData();
                httpGetOrderList();
            }
        }else if(eventBusBundle.getKey().equals("CANCEL_ORDER")){
            clearListData();
            httpGetOrderList();
        }else if(eventBusBundle.getKey().equals("updateorder")){
            clearListData();
            httpGetOrderList();
        }
    }

    private void backFirst() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void iniData() {
        // The list and adapter are created here, so clearListData and the loading listeners depend
        // on this having run. It also needs xrc_orderlist, which iniView finds.
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrc_orderlist.setLayoutManager(manager);
        orderAuditListAdapter = new OrderBackListAdapter(this, orderList, 9);
        xrc_orderlist.setAdapter(orderAuditListAdapter);
        httpGetOrderList();

        //筛选界面
        Fragment fragment = new OrderListShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, fragment).commit();
    }

    /**
     * Sends one asynchronous request for page pageIndex with the current region and search term.
     * Every outcome ends both the refresh and the load-more indicators so the list can be pulled
     * again, and only onSuccess adds rows.
     */
    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback callback=new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(final IOException e) {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onSuccess(final String data) throws IOException, InterruptedException {
                pageIndex++;
                // Parses the response as a JSON array of BackOrderBean and appends it, so pages
                // build up until clearListData empties the list.
                orderList.addAll(JSON.parseArray(data, BackOrderBean.class));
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

        // For example, pageIndex 2, an empty regionID and the search term abc give
        // ...pageIndex=2&regionID=0&searchInfo=abc
        String url="http://203.0.113.10:9200/api/OrderState/ReturnOrderListSJ?pageIndex="+pageIndex+"&regionID="+(regionID.isEmpty()?"0":regionID)+"&searchInfo="+searchinfo;
        OkhttpUtils.getInstance().AsynPostNoParams(url,callback);
    }
}
