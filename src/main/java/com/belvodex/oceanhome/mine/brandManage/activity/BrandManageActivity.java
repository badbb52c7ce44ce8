/*
 * Shows the brand list in pages from the server, with pull-to-refresh, load-more, a keyword
 * search, adding and editing brands, and deleting several brands at once. Every list fetch goes
 * through getBrandInfoList, which reads the shared pageIndex, searchInfo and listNum state and
 * appends results to brandInfoList. Refresh, search, delete and the BRAND_LIST event all call
 * clearListDate first, so paging and the filter restart from page one. The header button switches
 * between normal and batch mode by swapping in a new BrandAdapter over the same list. In batch
 * mode, delete converts the adapter's checked positions to brand IDs before calling the server.
 */
package com.belvodex.oceanhome.mine.brandManage.activity;

import android.content.Context;
import android.content.Intent;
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
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.mine.brandManage.adapter.BrandAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BrandManageActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_right_top;
    private XRecyclerView xrc_brand;
    /**
     * The two mode values for editState; STATE_EDIT means the header offers "批量操作", STATE_COMPLETE
     * means batch mode is on.
     */
    private static int STATE_EDIT=0;
    private static int STATE_COMPLETE=1;
    private int editState=STATE_EDIT;
    private BrandAdapter brandAdapter;
    private boolean allChooseFlag=false;//默认为未点击全选
    private EditText et_search_brand;
    /**
     * Sent with every page request, so load-more keeps the current filter until clearListDate
     * resets it to empty.
     */
    private String searchInfo="";//搜索的条件
    private TextView tv_add_brand;
    /**
     * Passed by reference to each BrandAdapter, so items appended here are the rows the adapter
     * shows.
     */
    private List<BrandInfoBean> brandInfoList;
    private int pageIndex=1;//默认第一页
    private LinearLayout ll_editbtn_brand;
    private TextView tv_del_brand;
    /**
     * Holds the adapter's live selection list, as row positions in string form such as "0" and
     * "3".
     */
    private List<String> choose;
    /**
     * Size of brandInfoList before a load-more request; getBrandInfoList compares it with the new
     * size to tell whether the page added anything.
     */
    private int listNum;//加载更多时的数组值

    @Override
    public int setContentViewId() {
        return R.layout.activity_brand_manage;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void iniView() {
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("品牌管理");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.VISIBLE);
        tv_right_top.setText("批量操作");

        xrc_brand = (XRecyclerView) findViewById(R.id.xrc_brand);
        et_search_brand=(EditText)findViewById(R.id.et_search_brand);
        tv_add_brand=(TextView)findViewById(R.id.tv_add_brand);
        ll_editbtn_brand=(LinearLayout)findViewById(R.id.ll_editbtn_brand);
        tv_del_brand=(TextView)findViewById(R.id.tv_del_brand);

        getBrandInfoList();

    }

    @Override
    public void registerPresenter() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unRegisterPresenter() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the list and views can be touched directly; any other key
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMsgEvent(EventBusBundle bundle) {
        // Clearing also drops an active search, so the list reloads unfiltered from page one.
        if (bundle.getKey().equals("BRAND_LIST")) {//页面修改之后刷新页面
            clearListDate();
            getBrandInfoList();
        }
    }

    @Override
    public void iniClick() {
        //添加品牌
        tv_add_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BrandManageActivity.this,BrandAddActivity.class);
                startActivity(intent);
            }
        });

        //下拉刷新，加载更多
        xrc_brand.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                clearListDate();
                getBrandInfoList();
            }

            @Override
            public void onLoadMore() {
                // Records the count before the fetch; refresh leaves listNum at 0 through
                // clearListDate instead.
                listNum=brandInfoList.size();
                getBrandInfoList();
            }
        });

        //删除
        tv_del_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose = brandAdapter.getChoose();
                if(choose==null||choose.size()==0) {
                    ToastUtils.showMessage("请至少选择一项");
                }else{
                    // Made final so the confirm dialog's onSure can use it after this handler
                    // returns.
                    final ArrayList<Integer> ids=new ArrayList<>();
                    for(int i=0;i<choose.size();i++){
                        // Each selected position indexes brandInfoList directly; for example,
                        // choices "0" and "2" take the IDs of the first and third loaded brands.
                        int brandID = brandInfoList.get(Integer.parseInt(choose.get(i))).getBrandID();
                        ids.add(brandID);
                    }
                    new ConfirmDialog(BrandManageActivity.this,"确认删除品牌?","确认","取消") {
                        @Override
                        public void onSure() {
                            showprogressDialog("正在删除...");
                            delBrands(ids);
                        }
                    };
                }
            }
        });

        //编辑框的点击事件
        et_search_brand.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search and send keyboard actions trigger a search; other editor actions
                // fall through to the false return.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    if (TextUtils.isEmpty(et_search_brand.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");

                    }else{
                        // Must run before searchInfo is assigned, because clearListDate resets
                        // searchInfo to empty.
                        clearListDate();
                        searchInfo=et_search_brand.getText().toString();
                        //搜索
                       getBrandInfoList();
                        // The box is emptied after the request is built, so the typed text no
                        // longer shows but searchInfo still holds it for load-more.
                        et_search_brand.setText("");
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
            }
        });
    }

    //清空数据
    public void clearListDate(){
        // Resets paging, the load-more baseline and the search filter together, then clears the
        // shared list and redraws the empty adapter.
        pageIndex=1;//默认第一页
        listNum=0;
        searchInfo="";
        brandInfoList.clear();
        xrc_brand.refreshComplete();
        brandAdapter.notifyDataSetChanged();
    }


    @Override
    public void iniIntent(Intent intent) {

    }

    @Override
    public void iniData() {
        brandInfoList = new ArrayList<>();

        LinearLayoutManager layoutManager=new LinearLayoutManager(BrandManageActivity.this);
        xrc_brand.setLayoutManager(layoutManager);
        brandAdapter = new BrandAdapter(this,brandInfoList,false);
        xrc_brand.setAdapter(brandAdapter);

        // Each switch builds a fresh adapter over the same brandInfoList, so rows stay loaded but
        // any checked boxes are dropped with the old adapter.
        tv_right_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(editState==STATE_EDIT){ //进入批量操作模式
                    editState=STATE_COMPLETE;
                    tv_right_top.setText("完成");
                    brandAdapter = new BrandAdapter(BrandManageActivity.this, brandInfoList,true);
                    xrc_brand.setAdapter(brandAdapter);
                    tv_add_brand.setVisibility(View.GONE);
                    ll_editbtn_brand.setVisibility(View.VISIBLE);

                }else if(editState==STATE_COMPLETE){//退出批量操作模式
                    editState=STATE_EDIT;
                    tv_right_top.setText("批量操作");
                    brandAdapter = new BrandAdapter(BrandManageActivity.this, brandInfoList,false);
                    xrc_brand.setAdapter(brandAdapter);
                    tv_add_brand.setVisibility(View.VISIBLE);
                    ll_editbtn_brand.setVisibility(View.GONE);

                }
            }
        });

    }


    //删除品牌
    private void delBrands(ArrayList<Integer> idList){
        // Joins the IDs into one comma-separated query; for example, [3, 7, 12] becomes
        // "?ids=3,7,12". The delete handler never passes an empty list.
        StringBuilder ids=new StringBuilder("?ids=");
        for(int i=0;i<idList.size();i++){
            if(i==0){
                ids.append(idList.get(i));
            }else {
                ids.append(","+String.valueOf(idList.get(i)));
            }
        }
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/DelBrand" + ids.toString(), new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // After a successful delete, the list reloads from page one. Clearing choose also
                // empties the adapter's checkList, since both names refer to the same list.
                ToastUtils.showMessage("删除成功");
                dismissProgressdialog();
                //重新读入
                clearListDate();
                choose.clear();
                getBrandInfoList();
            }

            @Override
            public void onError() throws IOException {
                dismissProgressdialog();
            }

            @Override
            public void onNoData() {
                dismissProgressdialog();
            }
        });
    }

    //获取品牌列表
    private void getBrandInfoList(){
        //搜索条件需编码后再拼入链接
        String encodedSearch;
        try {
            // The search text is URL-encoded so spaces and non-ASCII characters survive in the
            // query. The raw text is used only if UTF-8 were unsupported.
            encodedSearch=URLEncoder.encode(searchInfo,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedSearch=searchInfo;
        }
        String url="?searchinfo="+encodedSearch+"&pageIndex="+pageIndex;
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetBrandInfoList" + url, new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
                xrc_brand.refreshComplete();
                xrc_brand.loadMoreComplete();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The page counter advances on every success. If the reply added nothing, it is
                // stepped back so the next load-more asks for the same page again.
                pageIndex++;
                brandInfoList.addAll(JSON.parseArray(data, BrandInfoBean.class));
                xrc_brand.refreshComplete();
                xrc_brand.loadMoreComplete();
                // For example, a load-more with listNum 20 that gets an empty array leaves the
                // size at 20, so pageIndex returns to its old value.
                if (listNum == brandInfoList.size())
                    pageIndex--;
                //数据无改变时，pageIndex-- 处理


            }
            @Override
            public void onError() throws IOException {
                // Both the refresh and load-more indicators are ended on every outcome, because
                // the same request serves both gestures.
                xrc_brand.refreshComplete();
                xrc_brand.loadMoreComplete();
            }
            @Override
            public void onNoData() {
                xrc_brand.refreshComplete();
                xrc_brand.loadMoreComplete();
            }
        });
    }

}
