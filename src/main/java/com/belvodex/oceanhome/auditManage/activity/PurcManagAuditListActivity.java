/*
 * Shows a paged, searchable list of audit orders fetched from the GetAuditOrderList endpoint, with
 * a filter drawer on the right. iniView binds the widgets and iniData builds the list and adapter,
 * requests page one and puts the first filter fragment into the drawer. iniClick then wires
 * pull-to-refresh, load-more, keyboard search and the filter button, so iniView must run before
 * it. Every reload goes through clearListData and then httpGetOrderList, which share pageIndex,
 * searchInfo and regionID as the query state. EventBus events move the drawer between its
 * fragments and trigger fresh page-one loads.
 */
package com.belvodex.oceanhome.auditManage.activity;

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
import com.belvodex.oceanhome.auditManage.adapter.OrderAuditListAdapter;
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

public class PurcManagAuditListActivity extends BaseActivity {

    private XRecyclerView xrc_orderlist;
    private EditText et_search_orderlist;
    private List<OrderBean> orderList;
    private OrderAuditListAdapter orderAuditListAdapter;
    private int listNum;
    private TextView tv_title_top;
    private TextView tv_right_top;
    private DrawerLayout drawerLayout;
    /**
     * Last submitted search text; it is kept after the edit box is emptied, so later refreshes and
     * load-more calls reuse it until another search replaces it.
     */
    private String searchInfo = "";
    /**
     * One-based page number for the next request; only a successful response advances it and
     * clearListData resets it, so after two successful loads it is 3.
     */
    private int pageIndex = 1;
    /**
     * Filled from the "projectId" of the drawer's "result" event and sent with every later
     * request.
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
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("采购经理审核列表");
        tv_right_top= (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set here
        // to its minimum size.
        Drawable upDrawable= getResources().getDrawable(R.drawable.shaixuan);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(upDrawable, null, null, null);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        tv_right_top.setVisibility(View.VISIBLE);
        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);
        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);
    }

    @Override
    public void iniClick() {
        xrc_orderlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and emptying the list first makes the refreshed page replace
                // the old rows instead of being appended.
                clearListData();
                httpGetOrderList();
            }

            @Override
            public void onLoadMore() {
                // Requests whatever pageIndex the last success left; after a failure the same page
                // is asked for again.
                httpGetOrderList();
            }
        });
        et_search_orderlist.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search and send keys are handled, and every path returns false so the
                // editor's default action handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                        return false;
                    } else {
                        // Clearing comes before the request so the search starts from page 1 on an
                        // empty list; the box is emptied afterwards, but searchInfo keeps the
                        // text.
                        clearListData();
                        searchInfo = et_search_orderlist.getText().toString();
                        httpGetOrderList();
                        et_search_orderlist.setText("");
                        return false;
                    }
                }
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
     * Resets the paging state, empties the list shared with the adapter, stops the refresh
     * indicator and redraws the now empty list; it needs iniData to have created orderList and the
     * adapter.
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
        // The adapter holds this same orderList instance, so clearing or appending to the field
        // changes what it shows.
        orderAuditListAdapter = new OrderAuditListAdapter(this, orderList, 8);
        xrc_orderlist.setAdapter(orderAuditListAdapter);
        // The first page is requested as soon as the list is ready, with empty search and region
        // values.
        httpGetOrderList();
        OrderListShxFragment firstFragment = new OrderListShxFragment();
        // The first filter fragment is added without a back stack entry, so it stays as the base
        // that backFirst returns to.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();
    }

    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback requestCallback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
                // One callback serves both pull-to-refresh and load-more, so both indicators are
                // stopped on every outcome.
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();

            }

            @Override
            public void onNoData() {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onSuccess(String string) throws IOException, InterruptedException {
                // Page 1 succeeding makes pageIndex 2, so the next load-more asks for the
                // following page.
                pageIndex++;
                // New rows are appended, so a page-one load only replaces the list because
                // clearListData emptied it beforehand.
                orderList.addAll(JSON.parseArray(string,OrderBean.class));
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();

            }

            @Override
            public void onError() throws IOException {

                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }
        };
        // Only searchInfo, regionID and pageIndex vary; the type is fixed at "8", pages hold 20
        // rows and the date, decoration-type and user filters are sent blank.
        FormBody formBody = new FormBody.Builder()
                .add("type", "8")
                .add("startDate", "")
                .add("endDate", "")
                .add("ZhuangXiuType", "")
                .add("searchInfo", searchInfo)
                .add("regionID", regionID)
                .add("userName", "")
                .add("pageIndex", "" + pageIndex)
                .add("pageSize", "20")
                .build();
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/OrderState/GetAuditOrderList", formBody, requestCallback);
    }

    /**
     * Events under GOODS_LIST drive the drawer: back closes it, backfirst pops the fragment stack,
     * project opens the project picker and result applies a region. CANCEL_ORDER and AUDIT_LIST
     * reload page 1.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                ProjectFragment projectFragment = new ProjectFragment();
                // The picker is put on the back stack so backFirst can return the drawer to the
                // first filter fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, projectFragment).addToBackStack(projectFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // The new region takes effect through a fresh page-one load, and the search text
                // stays applied.
                regionID = eventBusBundle.getBundle().getString("projectId");
                clearListData();
                httpGetOrderList();
            }
        }else if(eventBusBundle.getKey().equals("CANCEL_ORDER")){
            clearListData();
            httpGetOrderList();
        }
        else if (eventBusBundle.getKey().equals("AUDIT_LIST")) {
            clearListData();
            httpGetOrderList();
        }

    }
    /**
     * Pops the newest back stack entry, which takes the drawer from the project picker back to the
     * filter fragment.
     */
    private void backFirst() {
        getSupportFragmentManager().popBackStack();
    }
}
