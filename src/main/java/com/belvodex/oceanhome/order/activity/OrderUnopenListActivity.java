/*
 * Lists order details that have not been split yet, fetched page by page, and lets the user tick
 * rows and send them to be split. The search text, four filter IDs, the install type and the page
 * number are kept in fields and posted with every list request. clearListDate resets the page and
 * search and empties the list before each fresh load. Filter fragments in a right-hand drawer
 * report to this activity through EventBus events keyed "GOODS_LIST", and a "result" event stores
 * the chosen IDs and reloads. iniData must run before any refresh, search, filter result or
 * submit, because it creates the list and adapter they use.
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
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.goods.fragment.BrandFragment;
import com.belvodex.oceanhome.manage.goods.fragment.CateFragment;
import com.belvodex.oceanhome.manage.goods.fragment.PinleiFragment;
import com.belvodex.oceanhome.manage.goods.fragment.ProjectFragment;
import com.belvodex.oceanhome.order.adapter.OrderUnopenAdapter;
import com.belvodex.oceanhome.order.bean.UnOpenBean;
import com.belvodex.oceanhome.order.fragment.OrderShxFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 订单拆分界面
 */
public class OrderUnopenListActivity extends BaseActivity {

    private TextView tv_title_top, tv_right_top;

    private EditText et_search_orderlist;

    private TextView tv_open_orderlist;

    private DrawerLayout drawerlayout;
    private FrameLayout fl_shaixuan;

    private XRecyclerView xrc_orderlist;

    /**
     * Rows from every page loaded so far. Each successful request appends to it, and clearListDate
     * empties it.
     */
    private List<UnOpenBean> orderList;

    private OrderUnopenAdapter unopenAdapter;


    /**
     * Filter values posted as form fields. An empty string is sent until a filter result or a
     * search fills the value in.
     */
    private String searchInfo = "";
    private String productCategoryID = "";
    private String brandID = "";
    private String regionID = "";
    /**
     * Holds the "type" extra as text, for example type 2 gives "2". It is set once in iniIntent
     * and is not reset by clearListDate.
     */
    private String zhuangxiutype = "";
    private String pTypeThree = "";
    /**
     * Next page to request. It starts at 1 and is raised by one after each successful list
     * response, so load-more asks for the following page.
     */
    private int pageIndex = 1;


    @Override
    public int setContentViewId() {
        return R.layout.activity_orderunopenlist;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {
        // EventBus registration lets BackOnClick receive events from the drawer fragments;
        // unRegisterPresenter removes it.
        EventBus.getDefault().register( this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister( this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("未拆分订单列表");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        Drawable searchDrawable = getResources().getDrawable(R.drawable.shaixuan);
        /// 这一步必须要做,否则不会显示.
        searchDrawable.setBounds(0, 0, searchDrawable.getMinimumWidth(), searchDrawable.getMinimumHeight());
        // The icon sits at the left of the "筛选" text.
        tv_right_top.setCompoundDrawables(searchDrawable, null, null, null);
        tv_right_top.setVisibility(View.VISIBLE);

        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);

        drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        fl_shaixuan = (FrameLayout) findViewById(R.id.fl_shaixuan);

        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);

        tv_open_orderlist = (TextView) findViewById(R.id.tv_open_orderlist);
    }

    @Override
    public void iniClick() {
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });

        tv_open_orderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getChoose returns adapter positions as decimal strings, and onSure parses each
                // one back into an index into orderList.
                final List<String> list = unopenAdapter.getChoose();
                if (null == list || list.size() == 0) {
                    // With nothing ticked, a toast is shown and no dialog or request is made.
                    ToastUtils.showMessage("请至少选择一项提交");
                } else {
                    new ConfirmDialog(OrderUnopenListActivity.this, "确认拆单吗？", " 确定", "取消") {
                        @Override
                        public void onSure() {
                            String ids = "";
                            // Joins the detail IDs of the ticked rows, in the order getChoose
                            // returns them, with commas and no trailing comma. For example, rows
                            // with detail IDs 101 and 205 give "101,205".
                            for (int i = 0; i < list.size(); i++) {
                                if (i == 0) {
                                    ids = ids + orderList.get(Integer.valueOf(list.get(i))).getOrderDetailID();
                                } else {
                                    ids = ids + "," + orderList.get(Integer.valueOf(list.get(i))).getOrderDetailID();
                                }
                            }
                            httpOpenOrder(ids);
                        }
                    };
                }
            }
        });

        xrc_orderlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh clears the list and paging first, so the request fetches page
                // 1 with no search text.
                clearListDate();
                httpGetUnopenList();
            }

            @Override
            public void onLoadMore() {
                // Load-more does not clear anything and asks for the current pageIndex, which the
                // last success already advanced.
                httpGetUnopenList();
            }
        });

        et_search_orderlist.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    //隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty input only shows a toast; the list, the search and the paging stay as
                    // they were.
                    if (TextUtils.isEmpty(et_search_orderlist.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        // clearListDate also blanks searchInfo, so the new text must be stored
                        // after it and not before.
                        clearListDate();
                        searchInfo = et_search_orderlist.getText().toString();
                        httpGetUnopenList();
                        // Only the box is emptied; searchInfo keeps the term until the next clear.
                        et_search_orderlist.setText("");
                    }
                }
                // Returning false lets the editor's default action handling run as well.
                return false;
            }
        });

    }

    /**
     * Resets paging and search, empties the shown list and drops the ticks. Callers then request
     * page 1 again.
     */
    public void clearListDate() {
        // Page 1 is requested next, whatever page had been reached.
        pageIndex = 1;

        searchInfo = "";
        orderList.clear();
        // The ticked positions point into the list being emptied, so they are dropped with it.
        unopenAdapter.getChoose().clear();
        // Stops a pull-to-refresh spinner if one is showing, since the list is about to be
        // reloaded.
        xrc_orderlist.refreshComplete();
        unopenAdapter.notifyDataSetChanged();
    }

    @Override
    public void iniIntent(Intent it) {
        // A missing extra counts as type 1. Types other than 1, 2 or 3 still set zhuangxiutype but
        // keep the title set in iniView. tv_title_top must already exist, so iniView has to run
        // first.
        int type = it.getIntExtra("type", 1);
        zhuangxiutype = type + "";
        if (type == 1) {
            tv_title_top.setText("精装未拆分订单列表");
        } else if (type == 2) {
            tv_title_top.setText("软装未拆分订单列表");
        } else if (type == 3) {
            tv_title_top.setText("毛坯未拆分订单列表");
        }

    }

    @Override
    public void iniData() {
        orderList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrc_orderlist.setLayoutManager(layoutManager);
        // The adapter is built over orderList, the same list the callbacks append to and
        // clearListDate empties.
        unopenAdapter = new OrderUnopenAdapter(this, orderList);
        xrc_orderlist.setAdapter(unopenAdapter);


        // The drawer opens on OrderShxFragment, with no back-stack entry, so popping the later
        // panels returns to it.
        OrderShxFragment firstFragment = new OrderShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();

        // The dialog stays up until one of the list request's callbacks dismisses it.
        showprogressDialog("正在加载...");
        httpGetUnopenList();
    }

    @Subscribe//当事件登记
    public void BackOnClick(EventBusBundle eventBusBundle) {
        // Only "GOODS_LIST" events are handled; the value string picks the action, and unmatched
        // keys or values are ignored.
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                ProjectFragment projectFragment = new ProjectFragment();
                // Each sub-panel replaces the drawer content and is added to the back stack, so a
                // later "backfirst" pops back to the panel before it.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, projectFragment).addToBackStack(projectFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("brand")) {
                BrandFragment brandFragment = new BrandFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, brandFragment).addToBackStack(brandFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("cate")) {
                CateFragment cateFragment = new CateFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, cateFragment).addToBackStack(cateFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("pinlei")) {
                PinleiFragment pinleiFragment = new PinleiFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, pinleiFragment).addToBackStack(pinleiFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
                Bundle bundle = eventBusBundle.getBundle();
                // The four filter IDs replace the earlier ones. clearListDate then wipes the
                // search text but keeps these IDs for the reload.
                regionID = bundle.getString("projectId");
                brandID = bundle.getString("brandId");
                productCategoryID = bundle.getString("pinleiId");
                pTypeThree = bundle.getString("cateId");

                clearListDate();
                httpGetUnopenList();
            }
        }
    }


    private void showNext() {
        ProjectFragment secondFragment = new ProjectFragment();
        // Zero animation IDs mean the swap happens without transition animations. The back-stack
        // entry is named after the container's class rather than the fragment's.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0x0, 0x0)
                .replace(R.id.fl_shaixuan, secondFragment).addToBackStack(fl_shaixuan.getClass().getName()).commit();
    }

    private void backFirst() {
        getSupportFragmentManager().popBackStack();
    }


    //网络……………………………………………………………………

    private void httpGetUnopenList() {
        // Every outcome ends the refresh and load-more states and dismisses the progress dialog,
        // so no spinner stays on after a failure or an empty result.
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onError() throws IOException {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The page number only advances on success, so after an error the next load-more
                // asks for the same page again.
                pageIndex++;
                orderList.addAll(JSON.parseArray(data, UnOpenBean.class));
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
                dismissProgressdialog();
            }

            @Override
            public void onFail(IOException e) {
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();
                dismissProgressdialog();
            }
        };

        // Each request carries all current filter fields plus pageIndex as text, for example page
        // 3 is sent as "3".
        FormBody formBody = new FormBody.Builder()
                .add("searchInfo", searchInfo)
                .add("productCategoryID", productCategoryID)
                .add("brandID", brandID)
                .add("regionID", regionID)
                .add("zhuangxiutype", zhuangxiutype)
                .add("pTypeThree", pTypeThree)
                .add("pageIndex", pageIndex + "")
                .build();

        OkhttpUtils.getInstance().AsynPost("http://203.0.113.1:9200/api/Purchase/UnSplitPurchaseList", formBody, callback);
    }

    /**
     * lstIDs is the comma-joined detail ID string built in onSure.
     */
    private void httpOpenOrder(String lstIDs) {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onError() throws IOException {
                 dismissProgressdialog();
            }

            @Override
            public void onNoData() {

            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("拆分成功");
                // After a split the list is reloaded from page 1 with no search text but with the
                // current filters, and that reload's callbacks dismiss the dialog.
                clearListDate();
                httpGetUnopenList();
            }

            @Override
            public void onFail(IOException e) {
                 dismissProgressdialog();
            }
        };

        FormBody formBody = new FormBody.Builder()
                .add("lstIDs",lstIDs)
                .build();

        OkhttpUtils.getInstance().AsynPost("http://203.0.113.1:9200/api/Purchase/SplitProduct",formBody,callback);
    }
}
