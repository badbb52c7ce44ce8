/*
 * Shows a paged, searchable list of retail products and lets the user delete the ones selected.
 * The first load, the search box, pull-to-refresh, load-more and several EventBus messages all
 * lead into httpGetProductList. That method posts the current filter fields plus pageIndex and
 * appends the parsed page to retailProductList, the one list every adapter here is built on.
 * clearListData has to run before any fresh query so paging restarts at 1 and old rows are
 * dropped. Check mode is switched by rebuilding the adapter with a flag and swapping the add
 * button for the delete bar. A successful delete posts RETAIL_GOODS, which this fragment receives
 * itself and answers by reloading.
 */
package com.belvodex.oceanhome.manage.goods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.goods.activity.RetailGoodsAddActivity;
import com.belvodex.oceanhome.manage.goods.adapter.RetailGoodsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class RetailGoodsFragment extends BaseFragment {

    private XRecyclerView xrc_retail_goods;
    private RetailGoodsAdapter retailGoodsAdapter;

    private List<RetailProductBean> retailProductList;

    private EditText et_search_retailgoods;

    private TextView tv_add_goods;
    private LinearLayout ll_del_goods;

    /**
     * Filter values sent with every list request; they start as "0" until a good_refresh event
     * overwrites regionID, brandID, categoryId and pTypeThree, while type, pTypeOne and pTypeTwo
     * are never changed here.
     */
    private String searchInfo = "";
    private String categoryId = "0";
    private String brandID = "0";
    private String type = "0";
    private String pTypeOne = "0";
    private String pTypeTwo = "0";
    private String pTypeThree = "0";
    private String regionID = "0";
    /**
     * Page requested next; only a successful load increments it, and clearListData resets it to 1.
     * Example: after two successful loads it is 3, so onLoadMore asks for page 3.
     */
    private int pageIndex = 1;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_retail_goods;
    }

    @Override
    public void iniView(View view) {
        // Registered here and unregistered in onDestroy; onEvent below only receives messages in
        // between.
        EventBus.getDefault().register(this);
        xrc_retail_goods = (XRecyclerView) view.findViewById(R.id.xrc_retail_goods);
        et_search_retailgoods = (EditText) view.findViewById(R.id.et_search_retailgoods);
        tv_add_goods = (TextView) view.findViewById(R.id.tv_add_goods);
        ll_del_goods = (LinearLayout) view.findViewById(R.id.ll_del_goods);

        // The dialog shown here is closed by whichever of the four callbacks in httpGetProductList
        // fires.
        showprogressDialog(getActivity(), "正在加载...");
        httpGetProductList();
    }

    @Subscribe
    public void onEvent(EventBusBundle bundle) {
        // RETAIL_GOODS reloads from page 1; this fragment also posts it to itself after a
        // successful delete.
        if (bundle.getKey().equals("RETAIL_GOODS")) {
            clearListData();
            showprogressDialog(getActivity(), "正在加载...");
            httpGetProductList();
        } else if (bundle.getKey().equals("GOODS_ACTIVITY_CHECK")) {
            // A new adapter over the same list, built with the true flag, provides the selections
            // that getChoose reads in the delete handler; the add button gives way to the delete
            // bar.
            retailGoodsAdapter = new RetailGoodsAdapter(getContext(), retailProductList, true);
            xrc_retail_goods.setAdapter(retailGoodsAdapter);
            tv_add_goods.setVisibility(View.GONE);
            ll_del_goods.setVisibility(View.VISIBLE);
        } else if (bundle.getKey().equals("GOODS_ACTIVITY_NOCHECK")) {
            // Reverse of the check case: a new adapter built with false replaces the one that held
            // any selections.
            retailGoodsAdapter = new RetailGoodsAdapter(getContext(), retailProductList, false);
            xrc_retail_goods.setAdapter(retailGoodsAdapter);
            tv_add_goods.setVisibility(View.VISIBLE);
            ll_del_goods.setVisibility(View.GONE);
        } else if (bundle.getKey().equals("good_refresh")) {
            // Copies four filters from the bundle, then reloads from page 1 without a progress
            // dialog. Bundle.getString returns null for a missing key, and "" + null posts the
            // text null. clearListData also empties searchInfo, so a filter change drops any
            // search term.
            Bundle goodsBundle = bundle.getBundle();
            regionID = goodsBundle.getString("projectId");
            brandID = goodsBundle.getString("brandId");
            categoryId = goodsBundle.getString("pinleiId");
            pTypeThree = goodsBundle.getString("cateId");
            clearListData();
            httpGetProductList();
        }
    }

    @Override
    public void iniClick() {
        et_search_retailgoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search and send IME actions run a query; returning false leaves the
                // editor's own handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_SEND) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Empty input only shows a hint; no request is sent and the list is left as it
                    // is.
                    if (TextUtils.isEmpty(et_search_retailgoods.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        // clearListData empties searchInfo, so the typed text has to be read after
                        // it, not before. The box is then cleared, but searchInfo keeps the term
                        // for load-more until the next clearListData.
                        clearListData();
                        searchInfo = et_search_retailgoods.getText().toString();
                        httpGetProductList();
                        et_search_retailgoods.setText("");
                    }
                }
                return false;
            }
        });

        /**
         * 添加
         */
        tv_add_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), RetailGoodsAddActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 删除
         */
        ll_del_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selections come from whichever adapter is current at the time of the click.
                List<RetailProductBean> chooseProduct = retailGoodsAdapter.getChoose();
                if (chooseProduct == null || chooseProduct.size() == 0) {
                    ToastUtils.showMessage("请至少选择一项");
                } else {
                    // Joins the IDs with commas and no trailing comma; example: IDs 12 and 13 give
                    // "12,13", the strIds format that httpDelProducts sends.
                    StringBuilder productIds = new StringBuilder();
                    for (int i = 0; i < chooseProduct.size(); i++) {
                        if (i == 0) {
                            productIds.append(chooseProduct.get(i).getProductID());
                        } else {
                            productIds.append("," + chooseProduct.get(i).getProductID());
                        }
                    }
                    // The delete request is sent only from onSure, i.e. after the user confirms.
                    new ConfirmDialog(getContext(), "是否删除？", "确定", "取消") {
                        @Override
                        public void onSure() {
                            showprogressDialog(getActivity(), "正在删除...");
                            httpDelProducts(productIds.toString());
                        }
                    };
                }
            }
        });

        xrc_retail_goods.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and also drops the search term, because
                // clearListData empties searchInfo.
                clearListData();
                showprogressDialog(getActivity(), "正在加载...");
                httpGetProductList();
            }

            @Override
            public void onLoadMore() {
                // Load-more keeps the list, filters and search term and requests pageIndex, which
                // the last successful load already advanced.
                showprogressDialog(getActivity(), "正在加载...");
                httpGetProductList();
            }
        });
    }

    @Override
    public void iniData() {
        // Every adapter created in this fragment receives this same list reference; clearListData
        // and onSuccess change it in place.
        retailProductList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrc_retail_goods.setLayoutManager(layoutManager);
        retailGoodsAdapter = new RetailGoodsAdapter(getContext(), retailProductList, false);
        xrc_retail_goods.setAdapter(retailGoodsAdapter);
    }

    /**
     * Starts a query over from scratch: page 1, empty search, empty list. refreshComplete ends any
     * pull-to-refresh indicator before the adapter is told the rows are gone.
     */
    public void clearListData() {
        pageIndex = 1;
        searchInfo = "";
        retailProductList.clear();
        xrc_retail_goods.refreshComplete();
        retailGoodsAdapter.notifyDataSetChanged();
    }

    /**
     * 联网获取零售商品列表
     */
    private void httpGetProductList() {
        DebugLog.d("abc---", searchInfo);
        // Every field is concatenated onto an empty string, so the form always carries text
        // values.
        FormBody body = new FormBody.Builder()
                .add("searchInfo", searchInfo)
                .add("categoryId", "" + categoryId)
                .add("brandID", "" + brandID)
                .add("type", "" + type)
                .add("pTypeOne", "" + pTypeOne)
                .add("pTypeTwo", "" + pTypeTwo)
                .add("pTypeThree", "" + pTypeThree)
                .add("regionID", "" + regionID)
                .add("pageIndex", "" + pageIndex)
                .build();

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // Failure, error and no-data paths only stop the indicators and close the dialog;
                // pageIndex is unchanged, so the same page is requested next time.
                xrc_retail_goods.loadMoreComplete();
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // pageIndex advances, and the parsed page is added after the rows already held, so
                // page 2 follows page 1 in the list.
                pageIndex++;
                retailProductList.addAll(JSON.parseArray(data, RetailProductBean.class));
                // Both indicators are stopped because this callback serves the first load, refresh
                // and load-more alike.
                xrc_retail_goods.refreshComplete();
                xrc_retail_goods.loadMoreComplete();
                dismissProgressdialog();
            }

            @Override
            public void onError() throws IOException {
                xrc_retail_goods.loadMoreComplete();
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                xrc_retail_goods.loadMoreComplete();
                dismissProgressdialog();
            }
        };

        OkhttpUtils.getInstance().AsynPost(
                "http://203.0.113.10:9200/api/Product/GetProductList", body, callBack);
    }

    /**
     * 删除零售商品接口
     * DeleteProductInfo 12,13
     */
    private void httpDelProducts(String ids) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("删除成功");
                // After success the adapter is rebuilt in check mode so the delete bar still
                // matches it. The RETAIL_GOODS post then reaches onEvent, which clears the list
                // and reloads page 1 with the current filters.
                retailGoodsAdapter = new RetailGoodsAdapter(getContext(), retailProductList, true);
                xrc_retail_goods.setAdapter(retailGoodsAdapter);
                EventBus.getDefault().post(new EventBusBundle("RETAIL_GOODS", ""));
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

        // The IDs travel in the strIds query parameter rather than a form body, as the comma list
        // built in the delete click handler.
        OkhttpUtils.getInstance().AsynPostNoParams(
                "http://203.0.113.10:9200/api/Product/DeleteProductInfo?strIds=" + ids, callBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in iniView, so EventBus stops calling onEvent on this instance.
        EventBus.getDefault().unregister(this);
    }
}
