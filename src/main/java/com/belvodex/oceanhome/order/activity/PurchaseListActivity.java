/*
 * Shared paged list of purchase orders, with text search and a right-hand drawer for filtering by
 * project. Subclasses supply the title, endpoint, bean class and row adapter. Every load posts
 * four form fields (search text, region, type and page) and appends the parsed page to orderList.
 * Refresh, a new search and a chosen project all go through clearListData, which resets the page
 * and the search text first. The drawer's fragments report back through EventBus events with key
 * GOODS_LIST, handled in BackOnClick, so registration follows the screen's presenter hooks.
 */
package com.belvodex.oceanhome.order.activity;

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
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.BaseAdapter;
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

import okhttp3.FormBody;

/**
 * 采购订单列表, 搜索、按项目筛选、分页: 开单记录 (OrderOpenedListActivity) 和 购货合同
 * (OrderPurchaseListActivity) 各给出标题、地址、bean 和 adapter
 */
public abstract class PurchaseListActivity<T> extends BaseActivity {

    private TextView tv_title_top, tv_right_top;
    private EditText et_search_orderlist;
    private DrawerLayout drawerlayout;
    private XRecyclerView xrc_orderlist;

    private List<T> orderList;
    private BaseAdapter<T> orderAdapter;

    /**
     * Sent as searchInfo. clearListData resets it to "", so a pull-to-refresh or a project pick
     * drops the current search.
     */
    private String searchInfo = "";
    /**
     * Project id from the filter's "result" event. It starts empty and stays in effect across
     * later refreshes and searches, because clearListData leaves it alone.
     */
    private String regionID = "";
    /**
     * Empty means all types. It is otherwise the "type" extra as text, set once in iniIntent.
     */
    private String zhuangxiutype = "";
    /**
     * Next page to request, starting at 1. It advances only after a successful load, so a failed
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;

    /**
     * Used by iniView for the top-bar text, so it must not depend on state set in iniData.
     */
    protected abstract String title();

    protected abstract String url();

    /**
     * fastjson parses each response, a JSON array, into a List of this class.
     */
    protected abstract Class<T> beanClass();

    /**
     * Called once in iniData. The adapter must render the very list passed in, because later pages
     * are added to that list.
     */
    protected abstract BaseAdapter<T> newAdapter(List<T> orderList);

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
        tv_title_top.setText(title());
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        Drawable drawable = getResources().getDrawable(R.drawable.shaixuan);
        // The drawable's bounds must be set to its minimum size by hand, because
        // setCompoundDrawables uses the bounds as given.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(drawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);
        drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);
        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);
    }

    @Override
    public void iniClick() {
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
        xrc_orderlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1 with no search text but keeps the chosen
                // project and type.
                clearListData();
                httpGetOrderList();
            }

            @Override
            public void onLoadMore() {
                // Load-more uses the current pageIndex, which the last successful load already
                // advanced.
                httpGetOrderList();
            }
        });
        et_search_orderlist.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs only for the keyboard's search or send action; other editor
                // actions fall through untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    //隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        // clearListData wipes searchInfo, so it has to run before the new text is
                        // stored, or the search would be sent empty.
                        clearListData();
                        searchInfo = et_search_orderlist.getText().toString();
                        httpGetOrderList();
                        // The box is cleared after the request is built, so the search text stays
                        // in searchInfo for later load-more pages.
                        et_search_orderlist.setText("");
                    }
                }
                // Returning false leaves the event to the editor's default handling as well.
                return false;
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        //首页进来没有type, 查全部类型
        int type = it.getIntExtra("type", 0);
        // An extra of 0, or none at all, maps to "" (all types); 3 becomes "3".
        zhuangxiutype = type == 0 ? "" : type + "";
    }

    @Override
    public void iniData() {
        orderList = new ArrayList<>();
        xrc_orderlist.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = newAdapter(orderList);
        xrc_orderlist.setAdapter(orderAdapter);
        // The drawer starts on OrderListShxFragment. Its GOODS_LIST events drive BackOnClick.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, new OrderListShxFragment()).commit();
        showprogressDialog("正在加载...");
        httpGetOrderList();
    }

    /**
     * Resets paging, search text and rows, then ends any refresh spinner. regionID and
     * zhuangxiutype are left as they are.
     */
    private void clearListData() {
        pageIndex = 1;
        searchInfo = "";
        orderList.clear();
        xrc_orderlist.refreshComplete();
        orderAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        // GOODS_LIST values come from the drawer fragments. "back" closes the drawer, "backfirst"
        // returns from the project picker, "project" opens the picker, and "result" applies a
        // chosen project.
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                // Pops the ProjectFragment that "project" pushed, bringing back the first filter
                // page.
                getSupportFragmentManager().popBackStack();
            } else if (eventBusBundle.getValues().equals("project")) {
                ProjectFragment projectFragment = new ProjectFragment();
                // The picker goes on the back stack so that "backfirst" can pop it and restore
                // OrderListShxFragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, projectFragment).addToBackStack(projectFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
                // Takes the picked project's id from the bundle, then reloads from page 1. This
                // also drops any search text.
                regionID = eventBusBundle.getBundle().getString("projectId");
                clearListData();
                httpGetOrderList();
            }
        }
    }

    private void httpGetOrderList() {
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
                // The page advances before parsing. Page 1 loaded means the next load-more asks
                // for page 2.
                pageIndex++;
                // The parsed page is appended, so the list keeps growing until clearListData
                // empties it.
                orderList.addAll(JSON.parseArray(data, beanClass()));
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
            }
        };
        // All four fields are always sent, with empty strings meaning no filter.
        FormBody formBody = new FormBody.Builder()
                .add("searchInfo", searchInfo)
                .add("regionID", regionID)
                .add("zhuangxiutype", zhuangxiutype)
                .add("pageIndex", pageIndex + "")
                .build();
        OkhttpUtils.getInstance().AsynPost(url(), formBody, callback);
    }
}
