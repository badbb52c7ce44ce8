/*
 * Lists orders for the cost staff audit page by page, posting a form and parsing the JSON reply
 * into the list the adapter shows. The fields pageIndex, searchInfo and regionID shape each
 * request. Searching, pulling to refresh, picking a filter result and the CANCEL_ORDER or
 * AUDIT_LIST events all call clearListData and then httpGetOrderList to restart at page 1, while
 * load more continues from the current page. A right-side drawer holds filter fragments driven by
 * EventBus messages, so the activity has to be registered on the bus between registerPresenter and
 * unRegisterPresenter for them to work.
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

/**
 * 成本人员审核列表
 */
public class CostStaffAuditActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private DrawerLayout drawerLayout;
    private EditText et_search_orderlist;

    private XRecyclerView xrc_orderlist;
    //列表数据
    private List<OrderBean> orderList;
    private int listNum;
    /**
     * Current search term sent with every request; it is only replaced by a new non-empty search,
     * so refreshes and filter reloads keep using it.
     */
    private String searchInfo = "";
    /**
     * Next page to request, starting at 1; each successful load adds one, so after two pages of 20
     * it is 3, and clearListData returns it to 1.
     */
    private int pageIndex = 1;
    private OrderAuditListAdapter orderAuditListAdapter;
    /**
     * Region filter sent as regionID; empty until the drawer posts a result with a projectId, and
     * kept for all later loads.
     */
    private String regionID ="";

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
        // Registers with the default EventBus so BackOnClick gets the drawer and list events;
        // unRegisterPresenter undoes it.
        EventBus.getDefault().register(CostStaffAuditActivity.this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(CostStaffAuditActivity.this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("成本人员审核列表");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        // Bounds are set from the icon's minimum size because setCompoundDrawables only draws
        // drawables whose bounds are already set.
        Drawable drawable = getResources().getDrawable(R.drawable.shaixuan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(drawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);

        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);
    }

    @Override
    public void iniClick() {

        // Refresh empties the list and restarts at page 1; load more leaves existing rows and
        // fetches pageIndex as it stands.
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
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Reacts only to the search or send keyboard action; returning false lets the
                // event continue to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_SEND) {
                    //开始搜索
                    InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // With an empty box only a prompt is shown, no request is made, and the
                    // earlier searchInfo stays in use.
                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        clearListData();
                        // clearListData runs before the term is stored and the request sent, so
                        // results land on an emptied list at page 1; the box is cleared
                        // afterwards.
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
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    /**
     * Puts paging back to page 1 and empties the list shared with the adapter; it relies on
     * orderList and the adapter from iniData, and the notify call keeps the adapter in step with
     * the emptied list.
     */
    private void clearListData() {
        pageIndex = 1;
        orderList.clear();
        xrc_orderlist.refreshComplete();
        orderAuditListAdapter.notifyDataSetChanged();
    }

    @Override
    public void iniData() {
        // This one list instance is shared with the adapter and filled by onSuccess, so it must be
        // updated in place rather than reassigned.
        orderList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrc_orderlist.setLayoutManager(manager);
        orderAuditListAdapter = new OrderAuditListAdapter(this, orderList, 4);
        xrc_orderlist.setAdapter(orderAuditListAdapter);
        // Whichever callback of httpGetOrderList runs is what dismisses this dialog.
        showprogressDialog("正在加载...");
        httpGetOrderList();
        // The first filter fragment is placed without a back stack entry, so popping the project
        // fragment later falls back to it.
        OrderListShxFragment firstFragment = new OrderListShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();
    }

    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // Failure, error and no-data callbacks all finish both the refresh and load-more
                // indicators and the dialog, since either load type may be running; pageIndex does
                // not move, so the same page is asked for again.
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Success moves to the next page before appending the parsed OrderBean array, so
                // load more asks for the page after the one just added.
                pageIndex++;
                orderList.addAll(JSON.parseArray(data, OrderBean.class));
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
                dismissProgressdialog();
            }

            @Override
            public void onError() throws IOException {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
                dismissProgressdialog();
            }

            // pageIndex stays here, so the next load asks for the same page.
            @Override
            public void onNoData() {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
                dismissProgressdialog();
            }
        };
        // The form carries type 4, empty dates, ZhuangXiuType and userName, the current searchInfo
        // and regionID, and asks for 20 rows at pageIndex.
        FormBody body = new FormBody.Builder().add("type", "4").add("startDate", "").add("endDate", "")
                .add("ZhuangXiuType", "").add("searchInfo", searchInfo).add("regionID", regionID)
                .add("userName", "").add("pageIndex", pageIndex + "")
                .add("pageSize", "20").build();
        // Sent asynchronously; the method returns straight away and the list changes only inside
        // the callbacks.
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/OrderState/GetAuditOrderList", body, callback);
    }

    /**
     * EventBus回调
     *
     * @param eventBusBundle bundle
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        // GOODS_LIST values steer the drawer: back closes it, backfirst pops the project picker,
        // project opens the picker, and result applies the selected project.
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                // Added to the back stack under its class name so that backFirst can pop it and
                // bring back the first filter fragment.
                ProjectFragment projectFragment = new ProjectFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, projectFragment)
                        .addToBackStack(projectFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) { // 筛选结果
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // The chosen projectId becomes regionID, and the list reloads from page 1 under
                // that filter.
                regionID = eventBusBundle.getBundle().getString("projectId");
                clearListData();
                httpGetOrderList();
            }
        } else if (eventBusBundle.getKey().equals("CANCEL_ORDER")) { //撤销订单
            // Cancelling an order or an AUDIT_LIST event reloads the list from page 1 with the
            // current search term and region.
            clearListData();
            httpGetOrderList();
        } else if (eventBusBundle.getKey().equals("AUDIT_LIST")) { //审核列表
            clearListData();
            httpGetOrderList();
        }
    }

    /**
     * Pops the top back stack entry, taking the drawer from the project picker back to the first
     * filter fragment.
     */
    private void backFirst() {
        getSupportFragmentManager().popBackStack();
    }
}
