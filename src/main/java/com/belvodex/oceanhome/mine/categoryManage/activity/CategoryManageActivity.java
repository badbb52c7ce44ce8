/*
 * Shows the paged list of first-level product categories, lets the user add one through
 * AddCateActivity, and deletes a batch of them. Pages are appended to productTypeList, which the
 * adapter displays. Pull-to-refresh and the ADD_PRODUCTTYPE event both reset paging through
 * clearListDate and reload from page 1. The top-right button switches between normal mode and
 * batch mode by swapping in a new adapter with a different flag. In batch mode the chosen ids are
 * joined into checkCates, then httpDelProductType sends them and reloads the list on success.
 */
package com.belvodex.oceanhome.mine.categoryManage.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.mine.categoryManage.adapter.FirstCategoryAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类管理一级
 */
public class CategoryManageActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrc_cate;
    private TextView tv_add_cate;
    private LinearLayout ll_editbtn_cate;
    private TextView tv_del_cate;

    /**
     * STATE_EDIT is the normal mode, in which the top-right button offers batch management.
     * STATE_COMPLATE is batch mode, in which the button reads as done and the delete bar shows.
     */
    private static int STATE_EDIT = 0;
    private static int STATE_COMPLATE = 1;
    private List<ProductTypeBean> productTypeList;
    private FirstCategoryAdapter categoryAdapter;
    private int editState = STATE_EDIT;
    private Context mContext;
    /**
     * Next page to request. It goes up after every successful load and is stepped back when a load
     * adds nothing.
     */
    private int pageIndex = 1;
    /**
     * Comma-joined ids built in the confirm handler and read by httpDelProductType, so it must be
     * filled before that call.
     */
    private StringBuilder checkCates;
    /**
     * List size taken just before a load-more request; the callback compares it with the size
     * afterwards to detect an empty page.
     */
    private int listNum;

    @Override
    public int setContentViewId() {
        return R.layout.activity_category_manage;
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
        mContext = this;
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("分类管理一级");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量管理");

        xrc_cate = (XRecyclerView) findViewById(R.id.xrc_cate);
        tv_add_cate = (TextView) findViewById(R.id.tv_add_cate);
        ll_editbtn_cate = (LinearLayout) findViewById(R.id.ll_editbtn_cate);

        tv_del_cate = (TextView) findViewById(R.id.tv_del_cate);

        // The request is asynchronous, and its callback appends to productTypeList, which iniData
        // creates, so that list has to exist before the response arrives.
        httpGetProductTypeList();
    }

    @Override
    public void iniClick() {
        tv_add_cate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoryManageActivity.this, AddCateActivity.class);
                // Only typeLevel is passed, so AddCateActivity reads parentId as -1; for level 1
                // it sends ParentID 0 anyway.
                intent.putExtra("typeLevel", 1);
                startActivity(intent);
            }
        });


        xrc_cate.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //清除集合数据
                clearListDate();
                //开始下一轮数据请求
                httpGetProductTypeList();
            }


            @Override
            public void onLoadMore() {
                // Records the current size so the callback can tell whether this page brought any
                // rows.
                listNum = productTypeList.size();
                //防止pageIndex只加不减问题
                httpGetProductTypeList();
            }
        });

        //删除按钮
        tv_del_cate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the choices from the adapter currently set, which after a mode switch is
                // the newly created one.
                final List<String> checkIds = categoryAdapter.getChoose();
                if (checkIds != null && checkIds.size() == 0) {
                    ToastUtils.showMessage("请至少选择一项");
                } else {
                    new ConfirmDialog(mContext, "删除一级分类将会删除其包括的所有子级分类,确认删除?", "确认", "取消") {

                        @Override
                        public void onSure() {
                            checkCates = new StringBuilder();
                            // Joins the ids with commas and no trailing separator: ["3","7"]
                            // becomes "3,7".
                            for (int i = 0; i < checkIds.size(); i++) {
                                if (i == 0) {
                                    checkCates.append("" + checkIds.get(i));
                                } else {
                                    checkCates.append("," + checkIds.get(i));
                                }
                            }
                            showprogressDialog("正在删除...");
                            httpDelProductType();
                        }
                    };
                }

            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        productTypeList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrc_cate.setLayoutManager(layoutManager);
        categoryAdapter = new FirstCategoryAdapter(this, productTypeList, false);
        xrc_cate.setAdapter(categoryAdapter);

        //批量管理点击
        tv_right_top.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each switch builds a fresh adapter over the same productTypeList, so the rows
                // stay while the edit flag changes. The add button and the delete bar swap
                // visibility to match.
                if (editState == STATE_EDIT) {
                    editState = STATE_COMPLATE;
                    tv_right_top.setText("完成");
                    categoryAdapter = new FirstCategoryAdapter(CategoryManageActivity.this, productTypeList, true);
                    xrc_cate.setAdapter(categoryAdapter);
                    tv_add_cate.setVisibility(View.GONE);
                    ll_editbtn_cate.setVisibility(View.VISIBLE);
                } else if (editState == STATE_COMPLATE) {
                    editState = STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    categoryAdapter = new FirstCategoryAdapter(CategoryManageActivity.this, productTypeList, false);
                    xrc_cate.setAdapter(categoryAdapter);
                    tv_add_cate.setVisibility(View.VISIBLE);
                    ll_editbtn_cate.setVisibility(View.GONE);
                }
            }
        });

    }


    //===== clearListDate
    public void clearListDate() {
        // Resetting pageIndex and listNum keeps the next request on page 1 and makes the
        // callback's empty-page check compare against 0.
        pageIndex = 1;
        listNum = 0;
        productTypeList.clear();
        // Ends any pull-to-refresh indicator and redraws the now empty list before the reload
        // arrives.
        xrc_cate.refreshComplete();
        categoryAdapter.notifyDataSetChanged();
    }

    //===== 监听事件 =======
    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {
        // AddCateActivity posts this key after a save and SecondCategoryActivity after a delete.
        // In both cases the first-level list is rebuilt from page 1.
        if (eventBusBundle.getKey().equals("ADD_PRODUCTTYPE")) {
            //清除集合数据
            clearListDate();
            //开始下一轮数据请求
            httpGetProductTypeList();
        }

    }

    //===== httpGetProductTypeList  请求一级分类列表
    private void httpGetProductTypeList() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Example: 10 rows are shown, and load-more asks for page 2 and gets none.
                // pageIndex goes to 3, the size stays 10 and equals listNum, so pageIndex drops
                // back to 2 and the next load-more asks for page 2 again.
                pageIndex++;
                productTypeList.addAll(JSON.parseArray(data, ProductTypeBean.class));
                // Both indicators are ended in every outcome, since the same request serves
                // refresh and load-more.
                xrc_cate.refreshComplete();
                xrc_cate.loadMoreComplete();
                if (listNum == productTypeList.size()) {//防止pageIndex只加不减的情况
                    pageIndex--;
                }
            }

            @Override
            public void onFail(IOException e) {
                xrc_cate.refreshComplete();
                xrc_cate.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_cate.refreshComplete();
                xrc_cate.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrc_cate.refreshComplete();
                xrc_cate.loadMoreComplete();
            }
        };
        // searchinfo is sent empty, and pageIndex selects the page.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetProductTypeList" + "?searchinfo=&pageIndex=" + pageIndex, callBack);
    }

    //===== httpDelProductType 删除品类
    private void httpDelProductType() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // After a delete the list is reset and reloaded from page 1 so that the removed
                // rows disappear.
                dismissProgressdialog();
                ToastUtils.showMessage("删除成功");
                //清除集合数据
                clearListDate();
                //开始下一轮数据请求
                httpGetProductTypeList();
            }

            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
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
        // The ids parameter carries the comma-joined checkCates string.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/DelProductType" + "?ids=" + checkCates, callBack);
    }
}
