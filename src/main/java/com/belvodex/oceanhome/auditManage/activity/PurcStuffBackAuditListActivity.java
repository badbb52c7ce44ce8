/*
 * Shows a paged, searchable list of return orders from the ReturnOrderListCGY endpoint, with the
 * same filter drawer as the audit lists. iniView binds the widgets and iniData creates the list
 * and adapter, loads page one and puts the first filter fragment into the drawer. iniClick wires
 * refresh, load-more, search and the filter button onto those widgets. Paging state, search text
 * and region are shared fields that clearListData resets and httpGetOrderList writes into the
 * request URL. EventBus events steer the drawer and reload page one after a filter result, a
 * cancelled order or a purchase return.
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
import com.belvodex.oceanhome.auditManage.adapter.OrderPurchStuffBackAdapter;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.PurcStuffBackOrderBean;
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

public class PurcStuffBackAuditListActivity extends BaseActivity {


    private XRecyclerView xrc_orderlist;
    private EditText et_search_orderlist;
    private List<PurcStuffBackOrderBean> orderList;
    private OrderPurchStuffBackAdapter orderBackListAdapter;
    private int listNum;
    private TextView tv_right_top;
    private TextView tv_title_top;
    private DrawerLayout drawerLayout;
    private int pageIndex = 1;
    /**
     * Starts as "0"; a drawer "result" event replaces it with the chosen projectId, and an empty
     * value still goes out as 0.
     */
    private String regionID = "0";
    /**
     * Kept after the search box is cleared, so refresh and load-more go on using the last search.
     */
    private String searchinfo="";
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
        tv_title_top.setText("采购员退货审核列表");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        // Bounds are required because setCompoundDrawables does not measure the drawable itself.
        Drawable upDrawable = getResources().getDrawable(R.drawable.shaixuan);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(upDrawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("筛选");
        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);
        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);


    }

    @Override
    public void iniClick() {
        xrc_orderlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 on an emptied list, so the refreshed rows are not added after the old
                // ones.
                clearListData();
                httpGetOrderList();
            }

            @Override
            public void onLoadMore() {
                // Uses the pageIndex left by the last successful response; a failed page is
                // requested again next time.
                httpGetOrderList();
            }
        });
        et_search_orderlist.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions fall through, and false is returned in every case so the
                // default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                        return false;
                    } else {
                        clearListData();
                        // The text is read after clearing and before the request, then the box is
                        // emptied while searchinfo keeps it.
                        searchinfo = et_search_orderlist.getText().toString();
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
     * Must run after iniData, since it works on the list and adapter created there; it also stops
     * the refresh indicator in case a refresh started it.
     */
    private void clearListData() {
        pageIndex = 1;
        orderList.clear();
        xrc_orderlist.refreshComplete();
        orderBackListAdapter.notifyDataSetChanged();
    }

    /**
     * Handles GOODS_LIST drawer navigation (back, backfirst, project, result) and reloads page 1
     * on CANCEL_ORDER or purchase_return.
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
                // The picker is added to the back stack so popping it shows the first filter
                // fragment again.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, projectFragment).addToBackStack(projectFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // A picked region is applied with a page-one reload; searchinfo is left as it was.
                regionID = eventBusBundle.getBundle().getString("projectId");
                clearListData();
                httpGetOrderList();

            }
        }else if(eventBusBundle.getKey().equals("CANCEL_ORDER")){
            clearListData();
            httpGetOrderList();
        }
        else if (eventBusBundle.getKey().equals("purchase_return")) {
            clearListData();
            httpGetOrderList();
        }


    }

    /**
     * Pops one back stack entry, returning the drawer from the project picker.
     */
    private void backFirst() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void iniData() {
        orderList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter and this activity share one list instance, so changes to orderList are what
        // it shows.
        orderBackListAdapter = new OrderPurchStuffBackAdapter(this, orderList, 11);
        xrc_orderlist.setAdapter(orderBackListAdapter);
        xrc_orderlist.setLayoutManager(layoutManager);
        httpGetOrderList();
        OrderListShxFragment firstFragment = new OrderListShxFragment();
        // Added without a back stack entry, so it is the base the drawer returns to.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();
    }

    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback requestCallback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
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
                // Advanced only on success, so page 1 succeeding makes the next load-more request
                // page 2.
                pageIndex++;
                // Parsed rows are appended; a fresh list relies on clearListData having emptied
                // it.
                orderList.addAll(JSON.parseArray(string, PurcStuffBackOrderBean.class));
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();

            }
        };
        // Encode the user's search text so it cannot alter the query string
        String encodedSearchInfo;
        try {
            // Every Java platform must support UTF-8, so the fallback to the raw text does not run
            // in practice.
            encodedSearchInfo = URLEncoder.encode(searchinfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedSearchInfo = searchinfo;
        }
        // Example: pageIndex 2, regionID "" and searchinfo "a b" give
        // ...?pageIndex=2&regionID=0&searchInfo=a+b.
        String url = "http://203.0.113.10:9200/api/OrderState/ReturnOrderListCGY" + "?pageIndex=" + pageIndex +
                "&regionID="+(regionID.isEmpty()?"0":regionID)+
                "&searchInfo="+encodedSearchInfo;
        // All parameters travel in the URL query and no form body is sent; unlike the audit list,
        // no page size is given.
        OkhttpUtils.getInstance().AsynPostNoParams(url, requestCallback);
    }
}
