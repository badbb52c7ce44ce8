/*
 * Shows a paged, searchable and filterable list of suppliers, and lets the user delete selected
 * suppliers in a batch mode. The BaseActivity hooks set up the views, the click handlers and the
 * data, and iniData fires the first page request once the list and adapter exist. Every reload
 * goes through clearListDate and then httpGetSupplierList. Those two share pageIndex, searchinfo,
 * brandID and productCategoryID to build the request and append the parsed results to
 * supplierList. Filter choices come back from the drawer's fragments as EventBus events in
 * BackOnClick, and deletion sends the joined company IDs and reloads on success.
 */
package com.belvodex.oceanhome.manage.supplier.activity;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.Supplier;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.goods.fragment.BrandFragment;
import com.belvodex.oceanhome.manage.goods.fragment.PinleiFragment;
import com.belvodex.oceanhome.manage.supplier.adapter.SupplierAdapter;
import com.belvodex.oceanhome.manage.supplier.fragment.SupplierShxFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SupplierActivity extends BaseActivity {
    private XRecyclerView xrc_supplier;
    private EditText et_search_supplier;
    private TextView tv_add_supplier;
    private SupplierAdapter supplierAdapter;
    private List<Supplier> supplierList;
    private LinearLayout ll_editbtn_supplier;
    private TextView tv_del_supplier;
    private TextView tv_shaixuan_top;
    private TextView tv_title_top;
    private TextView tv_right_top;
    /**
     * The top-right toggle has two modes: STATE_EDIT is normal browsing with the add button shown,
     * and STATE_COMPLATE is selection mode with the delete bar shown.
     */
    private static int STATE_EDIT = 0, STATE_COMPLATE = 1;
    private int editState = STATE_EDIT;
    private boolean allChooseFlag = false;  //是否是全选
    /**
     * These are sent as brandID and categoryId, and an empty value is sent as "0". clearListDate
     * does not reset them, so a chosen filter stays in force across refresh and search.
     */
    private String productCategoryID="0", brandID="0";
    private String searchinfo="";
    /**
     * This is the next page to request. It starts at 1 and grows only after a successful response,
     * so the first load asks for page 1 and the next load-more asks for page 2.
     */
    private int pageIndex = 1;
    private DrawerLayout drawerlayout;
    private FrameLayout fl_shaixuan;
    @Override
    public int setContentViewId() {
        return R.layout.activity_supplier;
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
        tv_title_top.setText("供应商管理");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量操作");
        tv_shaixuan_top = (TextView) findViewById(R.id.tv_shaixuan_top);
        tv_shaixuan_top.setVisibility(View.VISIBLE);

        xrc_supplier = (XRecyclerView) findViewById(R.id.xrc_supplier);
        et_search_supplier = (EditText) findViewById(R.id.et_search_supplier);
        tv_add_supplier = (TextView) findViewById(R.id.tv_add_supplier);
        ll_editbtn_supplier = (LinearLayout) findViewById(R.id.ll_editbtn_supplier);
        tv_del_supplier = (TextView) findViewById(R.id.tv_del_supplier);
        drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        fl_shaixuan = (FrameLayout) findViewById(R.id.fl_shaixuan);

    }

    @Override
    public void iniClick() {
        tv_add_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SupplierActivity.this, SupplierAddActivity.class);
                startActivity(intent);
            }
        });
        tv_shaixuan_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
        tv_del_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selections are row positions stored as strings, read from whichever adapter
                // is current in supplierAdapter.
                final List<String> chooseList = supplierAdapter.getChoose();
                if (null == chooseList || chooseList.size() == 0) {
                    ToastUtils.showMessage("请至少选择一项");
                } else {
                    new ConfirmDialog(SupplierActivity.this, "是否删除？", "确定", "取消") {
                        @Override
                        public void onSure() {
                            // Each position is parsed with Integer.valueOf and used as an index
                            // into supplierList, so it must match the current list order. For
                            // example, with rows A, B, C and choices ["0","2"], ids becomes "A,C"
                            // (their company IDs).
                            String ids = "";
                            for (int i = 0; i < chooseList.size(); i++) {
                                if (i == 0) {
                                    ids = ids + supplierList.get(Integer.valueOf(chooseList.get(i))).getCompanyID();
                                } else {
                                    ids = ids + "," + supplierList.get(Integer.valueOf(chooseList.get(i))).getCompanyID();
                                }
                            }
                            // Every callback branch in httpDelSupplier dismisses this dialog.
                            showprogressDialog("正在提交...");
                            httpDelSupplier(ids);
                        }
                    };
                }
            }
        });
        //搜索供应商
        et_search_supplier.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search or send keyboard actions run a query. Returning false lets the
                // default editor handling continue.
                if (actionId==EditorInfo.IME_ACTION_SEARCH||actionId==EditorInfo.IME_ACTION_SEND){
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(et_search_supplier.getText())){
                        ToastUtils.showMessage("请输入搜索条件");
                    }else{
                        // clearListDate wipes searchinfo, so it must run before the new term is
                        // stored. In the reverse order the request would go out with an empty
                        // search.
                        clearListDate();
                        searchinfo=et_search_supplier.getText().toString();
                        httpGetSupplierList();
                        // The box is cleared only after the term has been copied. The term stays
                        // in searchinfo for later load-more pages until the next clear.
                        et_search_supplier.setText("");
                    }
                }
                return false;
            }
        });
        xrc_supplier.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any search term, because clearListDate resets it, but it
                // keeps the brand and category filters.
                clearListDate();
                httpGetSupplierList();
            }

            @Override
            public void onLoadMore() {
                // Load-more does not clear the list; it requests the current pageIndex and appends
                // that page to the rows already shown.
                httpGetSupplierList();
            }
        });
    }

    /**
     * Resets paging to the first page, drops the search term and empties the list. Every full
     * reload calls this first so that page 1 is not appended after old rows.
     */
    public void clearListDate() {  //清空列表数据,初始化列表
        pageIndex = 1;
        searchinfo = "";
        supplierList.clear();
        xrc_supplier.refreshComplete();
        supplierAdapter.notifyDataSetChanged();
    }
    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        supplierList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrc_supplier.setLayoutManager(layoutManager);
        supplierAdapter = new SupplierAdapter(this, supplierList, false);
        xrc_supplier.setAdapter(supplierAdapter);
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching modes replaces the adapter instead of flipping a flag on it. Both
                // adapters wrap the same supplierList, so the rows stay, and the delete handler
                // reads selections from the new instance.
                if (editState == STATE_EDIT) {
                    editState = STATE_COMPLATE;
                    tv_right_top.setText("完成");
                    supplierAdapter = new SupplierAdapter(SupplierActivity.this, supplierList, true);
                    xrc_supplier.setAdapter(supplierAdapter);
                    tv_add_supplier.setVisibility(View.GONE);
                    ll_editbtn_supplier.setVisibility(View.VISIBLE);
                } else if (editState == STATE_COMPLATE) {
                    editState = STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    supplierAdapter = new SupplierAdapter(SupplierActivity.this, supplierList, false);
                    xrc_supplier.setAdapter(supplierAdapter);
                    tv_add_supplier.setVisibility(View.VISIBLE);
                    ll_editbtn_supplier.setVisibility(View.GONE);
                }
            }
        });
        // The root filter fragment is added without a back-stack entry. A "backfirst" popBackStack
        // therefore returns to it and never removes it.
        SupplierShxFragment firstFragment = new SupplierShxFragment();

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();

        // The first page is requested only after supplierList and the adapter exist, because the
        // response callback appends into supplierList.
        httpGetSupplierList();
    }

    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        // Events keyed GOODS_LIST drive the filter drawer. "back" closes it, "backfirst" pops one
        // fragment level, "brand" or "pinlei" push a sub-fragment, and "result" applies the chosen
        // filters.
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("brand")) {
                BrandFragment brandFragment = new BrandFragment();

                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, brandFragment)
                        .addToBackStack(brandFragment.getClass().getName()).commit();

            } else if (eventBusBundle.getValues().equals("pinlei")) {
                PinleiFragment pinleiFragment = new PinleiFragment();

                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, pinleiFragment).
                        addToBackStack(pinleiFragment.getClass().getName()).commit();

            } else if (eventBusBundle.getValues().equals("result")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
                Bundle bundle = eventBusBundle.getBundle();
                // This resets the page to 1 and drops the search term. The request then uses the
                // IDs read from the bundle keys brandId and pinleiId.
                clearListDate();
                brandID = bundle.getString("brandId");
                productCategoryID = bundle.getString("pinleiId");
                httpGetSupplierList();
            }

        }
        else if (eventBusBundle.getKey().equals("SUPPLIER_LIST")){
            clearListDate();
            httpGetSupplierList();
        }

    }
    private void backFirst() {
        getSupportFragmentManager().popBackStack();
    }
    /**
     * Fetches one page using the shared paging, search and filter state, and appends the rows to
     * supplierList.
     */
    private void httpGetSupplierList() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // Every callback other than success only stops the refresh and load-more
                // indicators. The list and pageIndex stay as they were, so a retry asks for the
                // same page again.
                xrc_supplier.refreshComplete();
                xrc_supplier.loadMoreComplete();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The page counter advances only here, so a failed page is never skipped.
                pageIndex++;
                supplierList.addAll(JSON.parseArray(data, Supplier.class));
                xrc_supplier.refreshComplete();
                xrc_supplier.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_supplier.refreshComplete();
                xrc_supplier.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrc_supplier.refreshComplete();
                xrc_supplier.loadMoreComplete();
            }
        };
        // The search term is URL-encoded with Uri.encode, and empty IDs become "0". For example, a
        // second load-more with no search and default filters sends
        // searchinfo=&pageIndex=3&brandID=0&categoryId=0.
        String path = "http://203.0.113.10:9200/api/Common/GetCompanyList?searchinfo="+Uri.encode(searchinfo)+"&pageIndex="+pageIndex+"&brandID="+(brandID.isEmpty()?"0":brandID)+"&categoryId="+(productCategoryID.isEmpty()?"0":productCategoryID);
        // All parameters travel in the query string, and the post carries no body.
        OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
    }
    /**
     * Sends a delete request for the comma-separated company IDs built in the delete click
     * handler. On success it reloads the list from page 1.
     */
    private void httpDelSupplier(String id){
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("删除成功");
                dismissProgressdialog();
                // The stored positions refer to the old row order, so they are dropped before the
                // list is rebuilt. Otherwise they would select different rows after the reload.
                supplierAdapter.getChoose().clear();
                clearListDate();
                httpGetSupplierList();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();

            }
        };
        // The IDs are appended as given, joined by commas, with no encoding.
        String path = "http://203.0.113.10:9200/api/Common/DelCompany?ids="+id;
        OkhttpUtils.getInstance().AsynPostNoParams(path, callback);
    }

}
