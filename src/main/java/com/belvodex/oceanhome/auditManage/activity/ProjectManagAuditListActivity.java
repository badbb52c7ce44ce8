/*
 * Shows the project manager audit list: a paged, searchable list of orders loaded by form POST
 * with type 5, and a right-hand drawer for choosing a project filter. After iniView finds the
 * views, iniData creates the list and adapter, loads the first drawer fragment and requests page
 * 1, and iniClick hooks up refresh, load-more, search and the drawer button. The fields
 * searchInfo, regionID and pageIndex form the query. Each full reload calls clearListData before
 * httpGetOrderList, which appends the parsed rows. Bus events from the drawer and other screens
 * close it, swap its fragment, set the project filter or trigger a reload.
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

public class ProjectManagAuditListActivity extends BaseActivity {

    private XRecyclerView xrc_orderlist;
    private EditText et_search_orderlist;
    private TextView tv_title_top,tv_right_top;
    /**
     * Row list handed to the adapter. It is emptied on each full reload and grows by one page per
     * successful response.
     */
    private List<OrderBean> orderList ;
    private OrderAuditListAdapter orderAuditListAdapter ;
    /**
     * Active search text, sent on refresh and load-more until a new non-empty search replaces it.
     */
    private String searchInfo="";
    /**
     * Page to request next, starting at 1. It is reset by clearListData and advanced only on
     * success, so a failed load-more repeats the same page.
     */
    private int pageIndex = 1;
    private int listNum;
    private DrawerLayout drawerLayout;
    /**
     * Project filter set from the projectId of a GOODS_LIST result event. It is empty until then.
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
        // Needed for BackOnClick to receive EventBusBundle posts. It is paired with the unregister
        // below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("项目经理审核列表");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setText("筛选");
        Drawable drawable= getResources().getDrawable(R.drawable.shaixuan);
        // Without bounds setCompoundDrawables would draw nothing, so the icon uses its minimum
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_right_top.setCompoundDrawables(drawable,null,null,null);
        tv_right_top.setVisibility(View.VISIBLE);


        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        et_search_orderlist = (EditText) findViewById(R.id.et_search_orderlist);
        xrc_orderlist = (XRecyclerView) findViewById(R.id.xrc_orderlist);

    }

    @Override
    public void iniClick() {

        xrc_orderlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1 with both filters kept. Load-more simply
                // requests the current pageIndex.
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
                // Only the IME search (3) and send (4) actions run a search.
                if ((actionId == 3) || (actionId == 4)) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(ProjectManagAuditListActivity.this.getCurrentFocus().getWindowToken(), 2);
                    // Empty input shows a prompt and leaves the previous searchInfo in place.
                    if(TextUtils.isEmpty(et_search_orderlist.getText())){
                        ToastUtils.showMessage("请输入搜索条件");
                    }else{
                        // Resetting first makes the new search start at page 1. Clearing the box
                        // afterwards leaves the query only in searchInfo.
                        clearListData();
                        searchInfo = et_search_orderlist.getText().toString();
                        httpGetOrderList();
                        et_search_orderlist.setText("");
                    }
                }
                // False leaves the action unconsumed for the editor's default handling.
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
     * Runs before every full reload: page 1, no rows, adapter notified, refresh indicator stopped.
     * It depends on iniData having created orderList and the adapter.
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
        // The value 5 given to the adapter matches the type sent in httpGetOrderList.
        orderAuditListAdapter = new OrderAuditListAdapter(this,orderList,5);
        xrc_orderlist.setAdapter(orderAuditListAdapter);
        // This is the drawer's base fragment, which backFirst returns to after ProjectFragment.
        OrderListShxFragment firstFragment = new OrderListShxFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan,firstFragment).commit();

        httpGetOrderList();
    }

    /**
     * Dispatches on key, then value. For example, a GOODS_LIST result event with projectId closes
     * the drawer, stores regionID and reloads page 1 keeping searchInfo. CANCEL_ORDER and
     * AUDIT_LIST just reload, and anything else is ignored.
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
                // The back-stack entry lets a backfirst event restore the base fragment.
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
        // Reverses the last back-stack transaction, if any.
        getSupportFragmentManager().popBackStack();
    }

    private void httpGetOrderList() {
        OkhttpUtils.RequestCallback requestcallback=new OkhttpUtils.RequestCallback() {
            // Besides ending both list indicators, as every outcome here does, a failure dismisses
            // the progress dialog.
            public void onFail(IOException e) {

                dismissProgressdialog();
                xrc_orderlist.refreshComplete();
                xrc_orderlist.loadMoreComplete();

            }

            @Override
            public void onSuccess(String str) throws IOException,InterruptedException {
                // Example: a successful page 3 leaves pageIndex at 4. The JSON array is parsed
                // into OrderBean rows and appended.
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

        // type is fixed at 5 and the date, ZhuangXiuType and userName filters are sent blank. The
        // live query fields fill the rest, with pageSize 20.
        FormBody body = new FormBody.Builder()
                .add("type","5")
                .add("startDate","")
                .add("endDate","")
                .add("ZhuangXiuType","")
                .add("searchInfo",searchInfo)
                .add("regionID",regionID)
                .add("userName","")
                .add("pageIndex",""+pageIndex)
                .add("pageSize","20")
                .build();

        // Sent asynchronously, with results handled by requestcallback.
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/OrderState/GetAuditOrderList",body,requestcallback);

    }
}
