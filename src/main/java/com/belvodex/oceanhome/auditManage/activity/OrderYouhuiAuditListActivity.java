/*
 * Shows a paged, searchable list of audit orders fetched by form POST, with a right-hand drawer
 * for picking a project filter. iniView finds the views, iniData builds the list and adapter, puts
 * the first filter fragment in the drawer and requests page 1, and iniClick wires refresh,
 * load-more, search and the drawer button. searchInfo, regionID and pageIndex hold the current
 * query. Every full reload runs clearListData first, then httpGetOrderList, which sends that query
 * and appends the parsed OrderBean rows. EventBus events close the drawer, switch drawer
 * fragments, apply a project filter or force a reload.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class OrderYouhuiAuditListActivity extends BaseActivity {

    private XRecyclerView xrc_orderlist;
    private EditText et_search_orderlist;
    private TextView tv_title_top,tv_right_top;
    private FrameLayout fl_shaixuan;
    /**
     * Rows shown by the list and passed to the adapter in iniData. The list is cleared on each
     * full reload and appended to by each successful page.
     */
    private List<OrderBean> orderList ;
    private OrderAuditListAdapter orderAuditListAdapter ;
    /**
     * Search text sent with every request. It stays in effect across refresh and load-more until a
     * new non-empty search replaces it.
     */
    private String searchInfo="";
    /**
     * Next page to request, starting at 1. clearListData resets it and only a successful response
     * advances it, so a failed page is requested again on the next load-more.
     */
    private int pageIndex = 1;
    private int listNum;
    private DrawerLayout drawerLayout;
    /**
     * Project filter taken from the projectId of a GOODS_LIST result event. It is empty until one
     * is chosen and is sent with every request.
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
        // Subscribing lets BackOnClick receive EventBusBundle posts. The unregister below stops
        // delivery to this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("订单优惠审核列表");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to its own
        // minimum dimensions first.
        Drawable drawable= getResources().getDrawable(R.drawable.shaixuan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(drawable,null,null,null);
        tv_right_top.setVisibility(View.VISIBLE);


        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);
        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);
        fl_shaixuan = (FrameLayout) findViewById(R.id.fl_shaixuan);

    }

    @Override
    public void iniClick() {

        // Refresh restarts at page 1 and keeps the search and project filter. Load-more sends
        // pageIndex, which the last success already moved on.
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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 and 4 are the IME search and send actions; any other action only returns
                // false.
                if ((actionId == 3) || (actionId == 4)) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(OrderYouhuiAuditListActivity.this.getCurrentFocus().getWindowToken(), 2);
                    // An empty box only shows a prompt, and the previous searchInfo stays in
                    // effect.
                    if(TextUtils.isEmpty(et_search_orderlist.getText())){
                        ToastUtils.showMessage("请输入搜索条件");
                    }else{
                        // The reset comes before the request so the new text starts at page 1. The
                        // field is emptied afterwards, leaving the query held only in searchInfo.
                        clearListData();
                        searchInfo = et_search_orderlist.getText().toString();
                        httpGetOrderList();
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
     * Common reset before each full reload: page back to 1, rows removed with the adapter notified
     * so they vanish at once, and the refresh indicator stopped. It needs iniData to have created
     * orderList and the adapter.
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
        LinearLayoutManager layoutManager ;
        layoutManager = new LinearLayoutManager(this);
        xrc_orderlist.setLayoutManager(layoutManager);
        // The adapter gets this list and the value 2, the same number sent as type in
        // httpGetOrderList.
        orderAuditListAdapter = new OrderAuditListAdapter(this,orderList,2);
        xrc_orderlist.setAdapter(orderAuditListAdapter);
        // The drawer starts with this fragment. A project event swaps in ProjectFragment on the
        // back stack, and backFirst pops back to it.
        OrderListShxFragment firstFragment = new OrderListShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan,firstFragment).commit();

        httpGetOrderList();
    }

    /**
     * Routes events by key, then by value. A GOODS_LIST result event holding projectId sets
     * regionID, closes the drawer and reloads from page 1 with searchInfo kept. CANCEL_ORDER and
     * AUDIT_LIST reload with both filters kept, and other keys or values are ignored.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                ProjectFragment firstFragment = new ProjectFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).addToBackStack(firstFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                regionID = eventBusBundle.getBundle().getString("projectId");
                clearListData();
                httpGetOrderList();
            }
        }else if(eventBusBundle.getKey().equals("CANCEL_ORDER")){
            clearListData();
            httpGetOrderList();
        }else if(eventBusBundle.getKey().equals("AUDIT_LIST")){
            clearListData();
            httpGetOrderList();
        }
    }

    private void backFirst(){
        // Undoes the ProjectFragment replace; with an empty back stack nothing changes.
        getSupportFragmentManager().popBackStack();
    }

    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback requestcallback=new OkhttpUtils.RequestCallback() {
            // The failure path also dismisses the progress dialog. Every outcome ends both the
            // refresh and load-more indicators so another load can start.
            public void onFail(IOException e) {

                dismissProgressdialog();
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();

            }

            @Override
            public void onSuccess(String str) throws IOException,InterruptedException {
                // After page 1 succeeds, pageIndex becomes 2, so the next load-more asks for page
                // 2. The body is parsed as a JSON array of OrderBean and appended rather than
                // replacing the rows.
                ++pageIndex;
                orderList.addAll(JSON.parseArray(str,OrderBean.class));
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }
            @Override
            public void onNoData() {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }
        };

        // Unused filters are sent as empty strings and type is fixed at 2. searchInfo, regionID
        // and pageIndex carry the current query, with pageSize 20.
        FormBody body = new FormBody.Builder()
                .add("type","2")
                .add("startDate","")
                .add("endDate","")
                .add("ZhuangXiuType","")
                .add("searchInfo",searchInfo)
                .add("regionID",regionID)
                .add("userName","")
                .add("pageIndex",""+pageIndex)
                .add("pageSize","20")
                .build();

        // Asynchronous POST; the outcome arrives through requestcallback.
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/OrderState/GetAuditOrderList",body,requestcallback);

    }
}
