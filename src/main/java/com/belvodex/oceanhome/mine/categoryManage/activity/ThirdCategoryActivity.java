/*
 * Shows the third-level product categories under one parent and lets the user add, batch-select
 * and delete them. The first list comes from the launching intent. A pull-to-refresh or an
 * "ADD_PRODUCTTYPE" event fetches the whole category tree again and keeps only the rows whose
 * parent is parentId. The top-right button switches the adapter between a plain mode and a
 * selectable mode. Deleting joins the chosen ids into one comma-separated query value, posts it,
 * and then broadcasts "ADD_PRODUCTTYPE" so that this screen and any other subscriber reload.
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
import com.belvodex.oceanhome.mine.categoryManage.adapter.ThirdCategoryAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThirdCategoryActivity extends BaseActivity {
    private TextView tv_add_cate,tv_title_top,tv_right_top;
    private LinearLayout ll_editbtn_cate;
    private TextView tv_del_cate;
    private XRecyclerView xrc_cate;
    private Context mContext;
    private ArrayList<ProductTypeBean> productTypeList;
    private ThirdCategoryAdapter categoryAdapter;//适配器
    private ArrayList<ProductTypeBean.SecondChildListBean.ThirdChildListBean>  thirdCate;//三级分类
    private int parentId;//父分类id
    /**
     * editState starts at STATE_EDIT, where the adapter is built with flag false and the add
     * button shows. STATE_COMPLATE uses flag true and shows the delete bar instead.
     */
    private static int STATE_EDIT=0;//编辑状态
    private static int STATE_COMPLATE=1;//完成状态
    private int editState = STATE_EDIT;//编辑状态
    /**
     * Written in the confirm dialog's onSure just before httpDelProductType reads it, so it always
     * holds the ids of the current deletion.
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
        // Needed so that onEventBus receives the reload signal posted after a delete or an edit.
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
        tv_title_top.setText("分类管理三级");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量管理");
        xrc_cate = (XRecyclerView) findViewById(R.id.xrc_cate);
        tv_add_cate = (TextView) findViewById(R.id.tv_add_cate);
        tv_add_cate.setText("添加三级分类");
        ll_editbtn_cate = (LinearLayout) findViewById(R.id.ll_editbtn_cate);
        tv_del_cate = (TextView) findViewById(R.id.tv_del_cate);
    }

    @Override
    public void iniClick() {
        tv_add_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(ThirdCategoryActivity.this,AddCateActivity.class);
                // The add screen receives the parent id and the fixed level 3, so the new category
                // is created under this list's parent.
                intent.putExtra("parentId",parentId);
                intent.putExtra("typeLevel",3);
                startActivity(intent);
            }
        });
        xrc_cate.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                httpGetThirdProductTypeList();
            }

            @Override
            public void onLoadMore() {
                // The list has no paging, so load-more ends at once.
                xrc_cate.loadMoreComplete();
            }
        });
        tv_del_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter returns the selected ids as strings, and they are sent unchanged.
                final List<String> checkIds = categoryAdapter.getChoose();
                // An empty selection shows a hint and sends no request.
                if(checkIds!=null&&checkIds.size()==0){
                    ToastUtils.showMessage("请至少选择一项");
                }else {
                    new ConfirmDialog(mContext,"确认删除?","确认","取消"){
                        @Override
                        public void onSure() {
                            checkCates = new StringBuilder();
                            // Joins the ids with commas and no trailing separator, e.g. ["5","9"]
                            // becomes "5,9".
                            for(int i=0;i<checkIds.size();i++){
                                if(i==0){
                                    checkCates.append(""+checkIds.get(i));
                                }else {
                                    checkCates.append(","+checkIds.get(i));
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
        // May be null when the caller passes no list. In that case iniData builds no adapter.
        thirdCate  = it.getParcelableArrayListExtra("thirdCate");
        // Defaults to -1 when the caller passes no parentId. The refresh then finds no third-level
        // row with parent -1 and empties the list.
        parentId = it.getIntExtra("parentId",-1);
    }

    @Override
    public void iniData() {
        productTypeList = new ArrayList<>();
        if(thirdCate!=null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            xrc_cate.setLayoutManager(layoutManager);
            // Flag false builds the plain, non-selectable adapter.
            categoryAdapter = new ThirdCategoryAdapter(this, thirdCate, false);
            xrc_cate.setAdapter(categoryAdapter);
        }
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new adapter over the same thirdCate list with the other flag
                // and swaps which bottom control is visible.
                if(editState==STATE_EDIT){
                    editState = STATE_COMPLATE;
                    tv_right_top.setText("完成");
                    categoryAdapter = new ThirdCategoryAdapter(ThirdCategoryActivity.this,thirdCate, true);
                    xrc_cate.setAdapter(categoryAdapter);
                    tv_add_cate.setVisibility(View.GONE);
                    ll_editbtn_cate.setVisibility(View.VISIBLE);
                }else if(editState==STATE_COMPLATE){
                    editState = STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    categoryAdapter = new ThirdCategoryAdapter(ThirdCategoryActivity.this,thirdCate, false);
                    xrc_cate.setAdapter(categoryAdapter);
                    tv_add_cate.setVisibility(View.VISIBLE);
                    ll_editbtn_cate.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void onEventBus(EventBusBundle eventBusBundle){
        // The delete callback here and the save in UpdateCateActivity both post this key, so
        // either one triggers a refetch.
        if(eventBusBundle.getKey().equals("ADD_PRODUCTTYPE")){
            httpGetThirdProductTypeList();
        }
    }
    /**
     * 网络请求删除分类
     */
    private void httpDelProductType() {
        OkhttpUtils.RequestCallback callBack =new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("删除成功");
                //上级列表也要刷新
                EventBus.getDefault().post(new EventBusBundle("ADD_PRODUCTTYPE",""));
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
        // The ids go in the query string, and the post has no body.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/DelProductType?ids="+checkCates,callBack);
    }

    /**
     * 获取全部数据
     */
    private void httpGetThirdProductTypeList() {
        OkhttpUtils.RequestCallback callBack =new OkhttpUtils.RequestCallback() {
            private List<ProductTypeBean.SecondChildListBean.ThirdChildListBean> thirdList;
            private List<ProductTypeBean.SecondChildListBean> childList;

            @Override
            public void onFail(IOException e) {
                xrc_cate.refreshComplete();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The reply is a tree of first, second and third levels. Every call replaces
                // productTypeList with the parsed rows, and the loops below then search the whole tree.
                productTypeList.clear();
                productTypeList.addAll(JSON.parseArray(data,ProductTypeBean.class));
                // Cleared before the search so that, when no row matches parentId, the list ends
                // up empty.
                thirdCate.clear();
                xrc_cate.refreshComplete();
                xrc_cate.loadMoreComplete();
                for(int i=0;i<productTypeList.size();i++){
                    childList = productTypeList.get(i).getChildList();
                    for(int j=0;j<childList.size();j++){
                        thirdList = childList.get(j).getChildList();
                        for(int k=0;k<thirdList.size();k++){
                            // A match copies the whole sibling list that holds the row, not just
                            // the row. When a second-level node has three children with ParentID 7
                            // and parentId is 7, the match at k=0 copies all three. The matches at
                            // k=1 and k=2 copy them again and give the same result.
                            if(thirdList.get(k).getParentID()==parentId){
                                thirdCate.clear();
                                thirdCate.addAll(thirdList);
                                // A new adapter is attached on every match. The screen therefore
                                // shows the last copied list.
                                categoryAdapter = new ThirdCategoryAdapter(mContext,thirdCate,false);
                                xrc_cate.setAdapter(categoryAdapter);
                            }
                        }
                    }
                }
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
        // Requests the first page with an empty search, which returns the full tree that the
        // filter above walks.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetProductTypeList?searchinfo=&pageIndex=1",callBack);
    }

}
