/*
 * Shows a paged list of orders for the type given in the intent (1, 2 or 3), loaded 20 at a time
 * by an HTTP form post and parsed with fastjson into orderList, which is passed to the adapter.
 * Pull-to-refresh, load-more, the search box and the right-hand filter drawer all feed the same
 * request fields: pageIndex, searchInfo, regionID, startTime and endTime. A new query calls
 * clearListData before its request so paging restarts at 1. The drawer's fragments and order
 * cancellation talk back through EventBus, so registerPresenter must have run for those events to
 * arrive.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.OrderBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.goods.fragment.ProjectFragment;
import com.belvodex.oceanhome.order.adapter.OrderJingAdapter;
import com.belvodex.oceanhome.order.fragment.OrderListWithTimeShxFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class OrderJingListActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;

    private XRecyclerView xrc_orderlist;
    private EditText et_search_orderlist;

    private DrawerLayout drawerlayout;
    private FrameLayout fl_shaixuan;

    /**
     * Next page to request; it rises only after a successful response, so a failed load-more asks
     * for the same page again.
     */
    private int pageIndex = 1;
    private String searchInfo = "";
    private int listNum;
    private List<OrderBean> orderList;
    private OrderJingAdapter orderJingAdapter;

    private int type;//1代表精装，2代表软装，3代表毛坯
    /**
     * Filter values sent with every request; they stay empty until the drawer posts a result.
     */
    private String regionID = "";
    private String startTime = "";
    private String endTime = "";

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
        tv_title_top= (TextView) findViewById(R.id.tv_title_top);

        tv_right_top= (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");

        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; with zero bounds the icon would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.shaixuan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(drawable, null,  null, null);

        tv_right_top.setVisibility(View.VISIBLE);

        xrc_orderlist= (XRecyclerView) findViewById(R.id.xrc_orderlist);

        et_search_orderlist= (EditText) findViewById(R.id.et_search_orderlist);

        drawerlayout= (DrawerLayout) findViewById(R.id.drawerlayout);
        fl_shaixuan= (FrameLayout) findViewById(R.id.fl_shaixuan);

    }

    @Override
    public void iniClick() {
        xrc_orderlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                clearListData();
                httpGetOrderList(type + "");
            }

            @Override
            public void onLoadMore() {
                httpGetOrderList(type + "");
            }
        });
        et_search_orderlist.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on the search or send IME action only; returning false leaves the event
                // unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    // 隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        // clearListData wipes searchInfo and the dates, so the new keyword is
                        // assigned after it; a keyword search therefore keeps regionID but drops
                        // any date filter. The box is emptied once the request is sent, while
                        // searchInfo stays for later load-more calls.
                        clearListData();
                        searchInfo = et_search_orderlist.getText().toString();
                        showprogressDialog("加载中...");
                        httpGetOrderList(type + "");
                        et_search_orderlist.setText("");
                    }
                }
                return false;
            }
        });

        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        // Defaults to type 1; a value outside 1 to 3 leaves the title as the layout has it. Writes
        // to tv_title_top, so iniView must have run first, and iniData reads type, so this must
        // run before it.
        type = it.getIntExtra("type", 1);
        if (type == 1) {
            tv_title_top.setText("精装增值订单列表");
        } else if (type == 2) {
            tv_title_top.setText("软装配饰订单列表");
        }else if (type==3){
            tv_title_top.setText("毛坯订单列表");
        }
    }

    /**
     * Resets paging, keyword and dates but not regionID, so a chosen project persists across
     * refresh and search; it empties orderList and notifies the adapter before new data is
     * requested.
     */
    private void clearListData() {
        pageIndex = 1;
        searchInfo = "";
        orderList.clear();
        startTime = "";
        endTime = "";
        xrc_orderlist.refreshComplete();
        orderJingAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        // Events keyed GOODS_LIST come from the drawer: back closes it, backfirst pops its
        // fragment stack, project pushes a ProjectFragment, and result closes it and reloads with
        // the posted project and dates.
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                ProjectFragment projectFragment = new ProjectFragment();
                // Added to the back stack so a later backfirst pop returns to the previous drawer
                // fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, projectFragment).addToBackStack(projectFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
                // reset paging first so the chosen filter dates are kept
                clearListData();
                Bundle bundle = eventBusBundle.getBundle();
                regionID = bundle.getString("projectId");
                startTime = bundle.getString("startTime");
                endTime = bundle.getString("endTime");

                showprogressDialog("加载中...");
                httpGetOrderList(type + "");
            }
        } else if (eventBusBundle.getKey().equals("CANCEL_ORDER")) {
            // A cancelled order triggers a reload from page 1 with the keyword and dates cleared,
            // keeping regionID.
            clearListData();
            showprogressDialog("加载中...");
            httpGetOrderList(type + "");
        }
    }

    private void backFirst() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void iniData() {
        orderList = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrc_orderlist.setLayoutManager(layoutManager);
        orderJingAdapter = new OrderJingAdapter(this, orderList, type);
        xrc_orderlist.setAdapter(orderJingAdapter);
        // The drawer's first fragment is placed without a back stack entry, so backFirst cannot
        // pop it.
        OrderListWithTimeShxFragment firstFragment = new OrderListWithTimeShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();
        showprogressDialog("加载中...");
        httpGetOrderList(type + "");
    }

    /**
     * The type parameter hides the field of the same name; callers pass the field as a string.
     * Every callback closes the progress dialog and stops both the refresh and load-more
     * indicators, since the caller may have started either.
     */
    private void httpGetOrderList(String type) {

        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                // Example: the first load sends pageIndex 1, and on success it becomes 2, so the
                // next load-more sends 2; the parsed rows are appended, never replaced.
                pageIndex++;
                orderList.addAll(JSON.parseArray(data, OrderBean.class));
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }
        };

        // Page size is fixed at 20 and userName is always sent empty; empty date, search and
        // region values go out as empty fields.
        FormBody formBody = new FormBody.Builder()
                .add("startDate", startTime)
                .add("endDate", endTime)
                .add("ZhuangXiuType", type)
                .add("searchInfo", searchInfo)
                .add("regionID", regionID)
                .add("userName", "")
                .add("pageIndex", pageIndex + "")
                .add("pageSize", "20").build();

        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/ShejiShi/GetOrderList", formBody, callback);
    }
}
