/*
 * Shows the purchase manager's paged list of return orders and reloads it on pull-to-refresh,
 * load-more, a keyboard search, a project picked in the right-hand filter drawer, and EventBus
 * notices. All of these triggers share the same state: orderList, pageIndex, regionID and
 * searchinfo. Each reload path first calls clearListData to go back to page 1 with an empty list.
 * httpGetOrderList then fetches the current page with the current filters and appends the rows.
 * The drawer hosts OrderListShxFragment, and EventBus messages keyed GOODS_LIST drive its
 * navigation.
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购经理退货审核列表
 */
public class PurchaseBackAuditListActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrc_orderlist;
    private List<BackOrderBean> orderList;
    private OrderBackListAdapter orderBackListAdapter;
    /**
     * Next page to request, starting at 1. It goes up only when a page loads successfully, and
     * clearListData resets it to 1.
     */
    private int pageIndex = 1;
    private EditText et_search_orderlist;
    /**
     * Project filter sent as regionID. The default "0" is sent until a project is picked in the
     * drawer, and an empty value is also replaced by "0" when the URL is built.
     */
    private String regionID = "0";
    /**
     * Last submitted search text. It stays set after the input box is cleared, so refreshes and
     * later pages keep the same search filter.
     */
    private String searchinfo = "";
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
        tv_title_top.setText("采购经理退货审核列表");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from its minimum size first. Passing it in the first slot puts the icon to the left of
        // the text.
        Drawable rightDrawable = getResources().getDrawable(R.drawable.shaixuan);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(rightDrawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);
        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);
    }

    @Override
    public void iniClick() {
        // Pull-to-refresh restarts from page 1. Load-more asks for the page after the last
        // successful one, using the same filters.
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
                // Only the search and send keyboard actions start a search; any other action falls
                // through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty box only shows a toast and leaves the current list and filters as
                    // they are.
                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        clearListData();
                        // The text is captured before the box is cleared below, and
                        // httpGetOrderList reads searchinfo while building the URL, so clearing
                        // the box does not affect this search.
                        searchinfo = et_search_orderlist.getText().toString();
                        httpGetOrderList();
                        et_search_orderlist.setText("");
                    }
                }
                // Returning false lets the default editor handling run as well.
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
     * Resets paging and empties the shared list in place. The adapter was given this same list, so
     * it sees the change after notifyDataSetChanged. refreshComplete stops any running refresh
     * indicator.
     */
    private void clearListData() {
        pageIndex = 1;
        orderList.clear();
        xrc_orderlist.refreshComplete();
        orderBackListAdapter.notifyDataSetChanged();
    }

    /**
     * Handles EventBus messages. For GOODS_LIST, the values mean: back closes the drawer,
     * backfirst pops the drawer's fragment stack, project pushes the project picker, and result
     * applies the chosen project. CANCEL_ORDER and updateorder just reload from page 1 with the
     * current filters.
     */
    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                getSupportFragmentManager().popBackStack();
            } else if (eventBusBundle.getValues().equals("project")) {//选择项目
                Fragment fragment = new ProjectFragment();
                // The picker replaces the drawer content and is added to the back stack, so a
                // later backfirst message returns to the filter fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, fragment).addToBackStack(fragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {//项目选择回调
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // The project id arrives in the bundle under projectId. It replaces the filter
                // before the list is reloaded from page 1.
                regionID = eventBusBundle.getBundle().getString("projectId");
                clearListData();
                httpGetOrderList();
            }
        } else if (eventBusBundle.getKey().equals("CANCEL_ORDER") || eventBusBundle.getKey().equals("updateorder")) {
            clearListData();
            httpGetOrderList();
        }
    }

    @Override
    public void iniData() {
        // The list and adapter are created here, after iniClick has installed listeners that use
        // them. This works only because those listeners fire later, on user action.
        orderList = new ArrayList<>();
        xrc_orderlist.setLayoutManager(new LinearLayoutManager(this));
        orderBackListAdapter = new OrderBackListAdapter(this, orderList, 10);
        xrc_orderlist.setAdapter(orderBackListAdapter);
        httpGetOrderList();

        //筛选界面
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, new OrderListShxFragment()).commit();
    }

    /**
     * Builds the request from pageIndex, regionID and searchinfo as they are at call time. Every
     * outcome ends both the refresh and the load-more indicators, so the list can be pulled again.
     */
    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The page counter goes up on success only. Example: after pages 1 and 2 succeed,
                // pageIndex is 3; if page 3 returns no data or fails, it stays 3 for the next
                // load-more.
                pageIndex++;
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
        // The search text is URL-encoded so that spaces and non-ASCII characters survive in the
        // query string; for example, "a b" becomes "a+b". If the charset were rejected, the raw
        // text is sent instead.
        String encodedSearchInfo;
        try {
            encodedSearchInfo = URLEncoder.encode(searchinfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedSearchInfo = searchinfo;
        }
        // An empty regionID is sent as "0".
        String url = "http://203.0.113.10:9200/api/OrderState/ReturnOrderListCG?pageIndex=" + pageIndex
                + "&regionID=" + (regionID.isEmpty() ? "0" : regionID) + "&searchInfo=" + encodedSearchInfo;
        OkhttpUtils.getInstance().AsynPostNoParams(url, callback);
    }
}
