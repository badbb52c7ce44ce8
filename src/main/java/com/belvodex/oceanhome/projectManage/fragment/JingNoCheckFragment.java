/*
 * Lists orders grouped by product category in a two-level expandable list, fetched page by page
 * from the order-list endpoint, with a right-hand filter drawer driven through EventBus. A search
 * action, a load-more request or a "result" filter event first sets the paging state (pageIndex,
 * oldSize, currentNumber) and then calls httpJingZhuangOrderList. Its success callback appends the
 * page to jingOrderList and hands it to setData, which adds groups to multiList, the list the
 * adapter shows. The filter pane sits in fl_shaixuan, and BackOnClick swaps its sub-screens in
 * response to "GOODS_LIST" events. The EventBus registration made in iniView is undone in
 * onDestroy.
 */
package com.belvodex.oceanhome.projectManage.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.goods.fragment.BrandFragment;
import com.belvodex.oceanhome.manage.goods.fragment.CateFragment;
import com.belvodex.oceanhome.manage.goods.fragment.PinleiFragment;
import com.belvodex.oceanhome.manage.goods.fragment.ProjectFragment;
import com.belvodex.oceanhome.order.fragment.OrderShxFragment;
import com.belvodex.oceanhome.projectManage.adapter.JingListAdapter;
import com.belvodex.oceanhome.projectManage.bean.JingOrderListBean;
import com.belvodex.oceanhome.projectManage.bean.JingProductCount;
import com.belvodex.oceanhome.projectManage.bean.JingProductName;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class JingNoCheckFragment extends BaseFragment {

    private RecyclerView rv_prodjing_list;
    private String searchInfo = "";
    /**
     * The filter IDs are kept as strings because they go straight into the form body; "0" is what
     * the filter pane sends when nothing is chosen.
     */
    private String regionID = "0";
    private String categoryId = "0";
    private String userName = "";
    private int pageIndex = 1;
    private JingListAdapter jingListAdapter;
    /**
     * The same instance is handed to JingListAdapter as its data, so it is cleared in place and
     * never reassigned. Otherwise the adapter would keep showing the old list.
     */
    private ArrayList<MultiItemEntity> multiList;
    private TextView tv_shaixuan_top;
    private EditText et_search_jingcate;
    private LinearLayout ll_back_top;
    private DrawerLayout drawerlayout;
    /**
     * Order count taken just before a load-more request, and compared after the reply to tell
     * whether the new page added anything.
     */
    private int currentNumber;
    private String brandID = "0";
    private String pTypeThree = "0";
    private String cateOneId = "0";
    private String cateTwoId = "0";
    private List<JingOrderListBean> jingOrderList;
    /**
     * Size of multiList before the current page is added, counting expanded child rows. setData
     * expands only groups from this index on.
     */
    private int oldSize = 0;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_productjing_list;
    }

    @Override
    public void iniView(View view) {
        // Registered here and unregistered in onDestroy, so events reach this fragment for as long
        // as it exists.
        EventBus.getDefault().register(this);
        rv_prodjing_list = (RecyclerView) view.findViewById(R.id.rv_prodjing_list);
        tv_shaixuan_top = (TextView) view.findViewById(R.id.tv_shaixuan_top);
        et_search_jingcate = (EditText) view.findViewById(R.id.et_search_jingcate);
        ll_back_top = (LinearLayout) view.findViewById(R.id.ll_back_top);
        drawerlayout = (DrawerLayout) view.findViewById(R.id.drawerlayout);
    }

    @Override
    public void iniClick() {
        ll_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tv_shaixuan_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
        et_search_jingcate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Both the search and send keyboard actions trigger a query. Returning false lets
                // the editor's default handling still run.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // An empty box clears the search term. Either way paging restarts at page 1,
                    // with both lists emptied and oldSize reset to 0, so every group of the first
                    // page gets expanded.
                    if (TextUtils.isEmpty(et_search_jingcate.getText())) {
                        searchInfo="";
                        pageIndex = 1;
                        jingOrderList.clear();
                        oldSize = 0;
                        multiList.clear();
                        httpJingZhuangOrderList();
                    } else {
                        oldSize = 0;
                        pageIndex = 1;
                        jingOrderList.clear();
                        multiList.clear();
                        // searchInfo keeps the term after the box is cleared below, so later
                        // load-more pages still use the same search.
                        searchInfo = et_search_jingcate.getText().toString();
                        httpJingZhuangOrderList();
                        et_search_jingcate.setText("");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void iniData() {
        multiList = new ArrayList<>();
        jingOrderList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_prodjing_list.setLayoutManager(linearLayoutManager);
        //第二步
        jingListAdapter = new JingListAdapter(getActivity(), multiList);
        rv_prodjing_list.setAdapter(jingListAdapter);
        //第三步  添加筛选framgent
        OrderShxFragment firstFragment = new OrderShxFragment();
        // The filter pane goes into the activity's fl_shaixuan container. Later picker screens
        // replace it there.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, firstFragment).commit();

        // Every callback of the request dismisses this dialog.
        showprogressDialog(getActivity(), "正在加载...");
        httpJingZhuangOrderList();
        jingListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number moves forward before the request. On failure it is taken back,
                // so a retry asks for the same page. Example: page 2 fails, pageIndex returns to
                // 1, and the next load-more asks for 2 again.
                pageIndex++;
                currentNumber = jingOrderList.size();
                oldSize = multiList.size();
                httpJingZhuangOrderList();

            }
        }, rv_prodjing_list);

    }

    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        // Only "GOODS_LIST" events are handled; the value string chooses the action.
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                backFirst();
            } else if (eventBusBundle.getValues().equals("project")) {
                //跳转到项目分类
                ProjectFragment productDetailFragment = new ProjectFragment();
                // Each picker is added to the back stack so that a "backfirst" event can pop it
                // and show the previous pane again.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, productDetailFragment).addToBackStack(productDetailFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("brand")) {
                //跳转到品牌分类
                BrandFragment brandFragment = new BrandFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, brandFragment).addToBackStack(brandFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("cate")) {
                //跳转到分类分类
                CateFragment cateFragment = new CateFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, cateFragment).addToBackStack(cateFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("pinlei")) {
                //跳转到品类分类
                PinleiFragment pinleiFragment = new PinleiFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, pinleiFragment).addToBackStack(pinleiFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                // "result" carries the chosen filters. The category levels are read as ints and
                // turned into strings to match the other filter fields.
                drawerlayout.closeDrawer(Gravity.RIGHT);
                Bundle bundle = eventBusBundle.getBundle();
                regionID = bundle.getString("projectId");
                brandID = bundle.getString("brandId");
                pTypeThree = bundle.getString("cateId");
                cateOneId = bundle.getInt("cateOne") + "";
                cateTwoId = bundle.getInt("cateTwo") + "";
                // Paging restarts exactly as for a new search, so the filtered results replace the
                // list instead of being added to it.
                oldSize = 0;
                pageIndex = 1;
                jingOrderList.clear();
                multiList.clear();
                regionID = bundle.getString("projectId");
                categoryId = bundle.getString("pinleiId");
                DebugLog.e("cateid---", categoryId + "---" + cateOneId + "---" + cateTwoId);
                DebugLog.e("regionID---", regionID);
                DebugLog.e("regionID---", brandID);
                showprogressDialog(getActivity(), "正在加载...");
                httpJingZhuangOrderList();
            }
        }

    }

    private void backFirst() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Pops a single back-stack entry, leaving the picker that is currently shown.
        fm.popBackStack();
    }

    private void httpJingZhuangOrderList() {
        // Form names differ from the fields: cateOneId and cateTwoId go out as pTypeOne and
        // pTypeTwo.
        FormBody formBody = new FormBody.Builder()
                .add("searchInfo", searchInfo)
                .add("regionID", regionID)
                .add("pTypeOne", cateOneId)
                .add("pTypeTwo", cateTwoId)
                .add("pTypeThree", pTypeThree)
                .add("brandID", brandID)
                .add("categoryId", categoryId)
                .add("userName", userName)
                .add("pageIndex", pageIndex + "")
                .build();
        OkhttpUtils.RequestCallback requestCallback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
                // isLoading is true only when the adapter's load-more started the request. Then
                // the page number is rolled back and the load is marked as failed so the user can
                // retry. A failed first page or filter request changes nothing.
                if (jingListAdapter.isLoading()) {
                    pageIndex--;
                    jingListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(String result) throws IOException, InterruptedException {
                dismissProgressdialog();
                // The reply is a JSON array of orders for one page.
                List<JingOrderListBean> page = JSON.parseArray(result, JingOrderListBean.class);
                jingOrderList.addAll(page);
                if (jingOrderList != null) {
                    setData(page);
                }
                // currentNumber was taken before the load-more, so no growth means an empty page,
                // and loadMoreEnd stops further requests. Example: 20 orders, page 3 returns none,
                // 20 >= 20 gives end. Any other case finishes the load normally.
                if (jingListAdapter.isLoading() && currentNumber >= jingOrderList.size()) {
                    jingListAdapter.loadMoreEnd();
                } else {
                    jingListAdapter.loadMoreComplete();
                }

            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
                if (jingListAdapter.isLoading()) {
                    pageIndex--;
                    jingListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        };
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Project/JingZhuangOrderList", formBody, requestCallback);
    }

    /**
     * Builds a two-level tree from the page just received (earlier pages are already in the
     * list). Each category ID becomes one JingProductCount, named from the first order seen with
     * it, and each order becomes a JingProductName holding that order. Example: category IDs 3, 5,
     * 3 give group 3 with two entries, then group 5 with one.
     */
    private void setData(List<JingOrderListBean> page) {
        // IDs are stored as strings and checked with contains, which keeps the first-seen order.
        // categoryList runs parallel, so index i holds the product info of the first order in
        // group i.
        ArrayList<String> categoryIdList = new ArrayList<>();
        ArrayList<JingOrderListBean.ProductInfoBean> categoryList = new ArrayList<>();
        for (int i = 0; i < page.size(); i++) {
            int categoryId = page.get(i).getProductInfo().getProductCategoryID();
            if (!categoryIdList.contains(categoryId + "")) {
                categoryIdList.add(categoryId + "");
                categoryList.add(page.get(i).getProductInfo());
            }
        }
        for (int i = 0; i < categoryIdList.size(); i++) {
            JingProductCount lv0 = new JingProductCount(categoryList.get(i).getProductCategoryName());
            for (int j = 0; j < page.size(); j++) {
                // The string ID is parsed back to an int for the comparison. Each group scans the
                // whole page, so the order of the page is kept inside every group.
                if (page.get(j).getProductInfo().getProductCategoryID() == Integer.parseInt(categoryIdList.get(i))) {
                    JingProductName lv1 = new JingProductName(page.get(j).getProductInfo().getProductImgUrl(),
                            page.get(j).getProductInfo().getProductName(),
                            page.get(j).getOrderID()
                    );
                    // Each second-level entry holds its single order as the third level.
                    lv1.addSubItem(page.get(j));
                    lv0.addSubItem(lv1);
                }
            }

            // Groups are appended after those from earlier pages, so a category found on two pages
            // shows up as two separate groups.
            multiList.add(lv0);
        }

        // The new groups sit at the end, from oldSize on. Expanding from the last one down keeps
        // the indices of groups not yet expanded from shifting. Example: oldSize 9, three new
        // groups at 9, 10 and 11, expanded in the order 11, 10, 9.
        for (int i = multiList.size() - 1; i >= oldSize; i--) {
            jingListAdapter.expand(i, false, false);
        }
        // The expand calls above were made without notifying, so one full refresh redraws the
        // list.
        jingListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
