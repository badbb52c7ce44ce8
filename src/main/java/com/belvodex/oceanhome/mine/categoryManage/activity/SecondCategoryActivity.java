/*
 * Shows the second-level children of one first-level category, lets the user add a child through
 * AddCateActivity, and deletes a batch of them. The first rows come from the secondCate list in
 * the launching Intent, so no request is made on open. Refreshing, or receiving ADD_PRODUCTTYPE,
 * fetches page 1 of the first-level list again and copies out the child list that belongs to
 * parentId. A successful delete posts ADD_PRODUCTTYPE, which makes this screen reload and also
 * reaches any other registered subscriber, such as the first-level screen.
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
import com.belvodex.oceanhome.mine.categoryManage.adapter.SecondCategoryAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类管理二级
 */
public class SecondCategoryActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrc_cate;
    private TextView tv_add_cate;
    private LinearLayout ll_editbtn_cate;
    private TextView tv_del_cate;

    /**
     * STATE_EDIT is normal mode and STATE_COMPLATE is batch mode with the delete bar shown;
     * editState toggles between the two.
     */
    private static int STATE_EDIT = 0;
    private static int STATE_COMPLATE = 1;

    private SecondCategoryAdapter categoryAdapter;
    private int editState = STATE_EDIT;
    /**
     * Rows shown by the adapter. They come from the Intent, then each reload clears and refills
     * this same list in place.
     */
    private ArrayList<ProductTypeBean.SecondChildListBean> secondTypeList;
    /**
     * Id of the first-level category whose children are shown, or -1 when the Intent omits it. It
     * is sent as parentId when adding and matched against each child's ParentID on reload.
     */
    private int parentId;
    private Context mContext;
    /**
     * Holds the parsed first-level response only while a reload searches it for the matching child
     * list.
     */
    private ArrayList<ProductTypeBean> productTypeList;
    /**
     * Comma-joined ids built in the confirm handler and read by httpDelProductType.
     */
    private StringBuilder checkCates;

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
        tv_title_top.setText("分类管理二级");

        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量管理");

        xrc_cate = (XRecyclerView) findViewById(R.id.xrc_cate);
        tv_add_cate = (TextView) findViewById(R.id.tv_add_cate);
        // The layout is shared with the first-level screen, so only the texts differ.
        tv_add_cate.setText("添加二级分类");

        ll_editbtn_cate = (LinearLayout) findViewById(R.id.ll_editbtn_cate);
        tv_del_cate = (TextView) findViewById(R.id.tv_del_cate);

    }

    @Override
    public void iniClick() {
        tv_add_cate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecondCategoryActivity.this, AddCateActivity.class);
                // Passing typeLevel 2 with parentId makes AddCateActivity post TypeLevel=2 with
                // this category as ParentID.
                intent.putExtra("parentId", parentId);
                intent.putExtra("typeLevel", 2);
                startActivity(intent);
            }
        });

        xrc_cate.setLoadingListener(new XRecyclerView.LoadingListener() {
            // A refresh always fetches page 1 again, since this screen has no paging.
            @Override
            public void onRefresh() {
                //开始下一轮数据请求
                httpGetSecondProductTypeList();
            }

            // Load-more has nothing to fetch, so the indicator is ended at once.
            @Override
            public void onLoadMore() {
                //不做操作
                xrc_cate.loadMoreComplete();

            }
        });

        //删除按钮
        tv_del_cate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the choices from whichever adapter is current after the latest mode
                // switch.
                final List<String> checkIds = categoryAdapter.getChoose();
                if (checkIds != null && checkIds.size() == 0) {
                    ToastUtils.showMessage("请至少选择一项");
                } else {
                    new ConfirmDialog(mContext, "删除一级分类将会删除其包括的所有子级分类,确认删除?", "确认", "取消") {

                        @Override
                        public void onSure() {
                            checkCates = new StringBuilder();
                            // Joins the ids with commas: ["12","15"] becomes "12,15".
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

    //===== 监听事件 =======
    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle) {
        // This key arrives both after AddCateActivity saves and after this screen's own delete,
        // since this activity is itself a subscriber.
        if (eventBusBundle.getKey().equals("ADD_PRODUCTTYPE")) {
            //开始下一轮数据请求
            httpGetSecondProductTypeList();
        }

    }

    @Override
    public void iniIntent(Intent it) {
        // secondCate is read as a parcelable list of child beans. If it is absent, iniData sets no
        // adapter.
        secondTypeList = it.getParcelableArrayListExtra("secondCate");
        parentId = it.getIntExtra("parentId", -1);
    }

    @Override
    public void iniData() {
        productTypeList = new ArrayList<>();

        // The layout manager and adapter are set only when the Intent supplied a list.
        if (secondTypeList != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            xrc_cate.setLayoutManager(layoutManager);
            categoryAdapter = new SecondCategoryAdapter(this, secondTypeList, false);
            xrc_cate.setAdapter(categoryAdapter);
        }

        //批量管理点击
        tv_right_top.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each switch builds a fresh adapter over secondTypeList with the edit flag
                // flipped, and swaps the add button and the delete bar.
                if (editState == STATE_EDIT) {
                    editState = STATE_COMPLATE;
                    tv_right_top.setText("完成");
                    categoryAdapter = new SecondCategoryAdapter(SecondCategoryActivity.this, secondTypeList, true);
                    xrc_cate.setAdapter(categoryAdapter);
                    tv_add_cate.setVisibility(View.GONE);
                    ll_editbtn_cate.setVisibility(View.VISIBLE);
                } else if (editState == STATE_COMPLATE) {
                    editState = STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    categoryAdapter = new SecondCategoryAdapter(SecondCategoryActivity.this, secondTypeList, false);
                    xrc_cate.setAdapter(categoryAdapter);
                    tv_add_cate.setVisibility(View.VISIBLE);
                    ll_editbtn_cate.setVisibility(View.GONE);
                }
            }
        });
    }

    //===== httpDelProductType  删除品类
    private void httpDelProductType() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // No reload is made here; the posted event triggers it in this screen and in the
                // first-level list.
                dismissProgressdialog();
                ToastUtils.showMessage("删除成功");
                //开始下一轮数据请求,上级列表也要刷新
                EventBus.getDefault().post(new EventBusBundle("ADD_PRODUCTTYPE", ""));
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/DelProductType" + "?ids=" + checkCates, callBack);
    }

    //=====httpGetSecondProductTypeList
    private void httpGetSecondProductTypeList() {

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            private List<ProductTypeBean.SecondChildListBean> childList;

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                //获取最外层的一级分类Bean(一级分类)
                productTypeList.clear();
                // The whole first-level list is parsed again because the endpoint returns the
                // children nested inside their parents.
                productTypeList.addAll(JSON.parseArray(data, ProductTypeBean.class));
                // Cleared before the search so that no stale rows remain in it when no child
                // matches.
                secondTypeList.clear();
                xrc_cate.refreshComplete();
                xrc_cate.loadMoreComplete();

                // Finds the first-level entry whose children belong to parentId. Worked example:
                // with parentId 5, a child with ParentID 5 makes that entry's whole child list
                // replace secondTypeList. If no child matches, the list stays empty.
                for (int i = 0; i < productTypeList.size(); i++) {
                    //获取二级分类childList
                    childList = productTypeList.get(i).getChildList();
                    // Every child that matches parentId repeats the copy and the adapter rebuild,
                    // and a match in a later entry overwrites an earlier one.
                    for (int j = 0; j < childList.size(); j++) {
                        int childParentID = childList.get(j).getParentID();//二级parentID
                        if (childParentID == parentId) {
                            //重新对list 进行赋值
                            secondTypeList.clear();
                            secondTypeList.addAll(childList);

                            // A new adapter is set, built in normal mode, instead of notifying the
                            // old one.
                            categoryAdapter = new SecondCategoryAdapter(mContext, secondTypeList, false);
                            xrc_cate.setAdapter(categoryAdapter);
                        }
                    }

                }
            }

            @Override
            public void onFail(IOException e) {
                // The failure paths end only the refresh indicator, because load-more is ended
                // right away in its own listener.
                xrc_cate.refreshComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_cate.refreshComplete();
            }

            @Override
            public void onNoData() {
                xrc_cate.refreshComplete();
            }
        };
        // Only page 1 is requested, so the search covers only the first-level entries that page
        // returns.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetProductTypeList" + "?searchinfo=&pageIndex=" + 1, callBack);
    }

}
