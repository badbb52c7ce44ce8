/*
 * Shows a paged, searchable list of package goods in an XRecyclerView, loaded from GetPackageList.
 * The list is filtered by search text, brand, type, region and a third-level category id.
 * pageIndex, searchInfo, the filter ids and packageGoodsList are shared by the refresh, load-more,
 * search, event and delete paths. Event-bus messages reload the list ("PACKAGE_GOODS",
 * "good_refresh") or switch between normal mode and check mode
 * ("GOODS_ACTIVITY_CHECK"/"GOODS_ACTIVITY_NOCHECK"). In check mode the delete button posts the
 * ticked package ids to DeletePackageInfo and then reloads from page 1. The first request is sent
 * from iniView, but the list and adapter are built in iniData, so the response must arrive after
 * iniData has run.
 */
package com.belvodex.oceanhome.manage.goods.fragment;

import android.content.Context;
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
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.manage.goods.activity.GroupGoodsAddActivity;
import com.belvodex.oceanhome.manage.goods.adapter.PackageGoodsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐商品接口
 */

public class PackageGoodsFragment extends BaseFragment {
    private XRecyclerView xrc_package_goods;
    private EditText et_search_packagegoods; // 搜索框
    private List<PackageGoodsBean> packageGoodsList; // 数据源
    private PackageGoodsAdapter packageGoodsAdapter; // 适配器
    /**
     * Cleared by clearListData. A search term therefore stays in force for later load-more pages,
     * but is dropped by a pull-to-refresh, a "PACKAGE_GOODS" event or a filter change.
     */
    private String searchInfo = ""; //搜索框
    /**
     * The filter ids default to "0". httpGetPackageList also sends "0" when one of them is empty.
     */
    private String brandID = "0";
    private String type = "0";
    private String regionID = "0"; // 项目列表选中值
    /**
     * Advanced only after a successful load and reset to 1 by clearListData. A failed load-more
     * therefore asks for the same page again.
     */
    private int pageIndex = 1; // 页码-1开始
    private String pTypeThree = "0"; //分类列表选中id

    private TextView tv_add_goods; //添加按钮
    private LinearLayout  ll_del_goods; //删除按钮

    @Override
    public int setContentViewId() {
        return R.layout.fragment_package_goods;
    }

    @Override
    public void iniView(View view) {
        // Registered here and unregistered in onDestroy. From this point on, events can arrive
        // before the adapter exists.
        EventBus.getDefault().register(this);

        xrc_package_goods= (XRecyclerView) view.findViewById(R.id.xrc_package_goods);
        et_search_packagegoods= (EditText) view.findViewById(R.id.et_search_packagegoods);
        tv_add_goods = (TextView) view.findViewById(R.id.tv_add_goods);
        ll_del_goods = (LinearLayout) view.findViewById(R.id.ll_del_goods);


        showprogressDialog(getActivity(),"正在加载...");
        httpGetPackageList();

    }

    /**
     * 1-PACKAGE_GOODS --刷新
     */
    @Subscribe
    public void onEvent(EventBusBundle eventBusBundle){
        if(eventBusBundle.getKey().equals("PACKAGE_GOODS")){
            clearListData();

            showprogressDialog(getActivity(),"正在加载...");
            httpGetPackageList();
        }else if(eventBusBundle.getKey().equals("GOODS_ACTIVITY_CHECK")){
            // Ticks live inside the adapter instance. Switching mode builds a new adapter over the
            // same list, which drops any earlier ticks, and swaps the add button for the delete
            // button.
            packageGoodsAdapter =  new PackageGoodsAdapter(getContext(), packageGoodsList,true);
            xrc_package_goods.setAdapter(packageGoodsAdapter);

            tv_add_goods.setVisibility(View.GONE);
            ll_del_goods.setVisibility(View.VISIBLE);
        }else if(eventBusBundle.getKey().equals("GOODS_ACTIVITY_NOCHECK")){
            packageGoodsAdapter =  new PackageGoodsAdapter(getContext(), packageGoodsList,false);
            xrc_package_goods.setAdapter(packageGoodsAdapter);

            tv_add_goods.setVisibility(View.VISIBLE);
            ll_del_goods.setVisibility(View.GONE);
        }else if(eventBusBundle.getKey().equals("good_refresh")) {
            // The sender must put all three keys, projectId, brandId and cateId.
            // httpGetPackageList calls isEmpty() on each of them, and Bundle.getString returns
            // null for a missing key.
            Bundle b = eventBusBundle.getBundle();
            regionID = b.getString("projectId");
            brandID = b.getString("brandId");
            pTypeThree = b.getString("cateId");

            // Unlike "PACKAGE_GOODS", this path shows no progress dialog. clearListData also drops
            // any search term when the filters change.
            clearListData();
            httpGetPackageList();
        }
    }

    @Override
    public void iniClick() {
        tv_add_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GroupGoodsAddActivity.class);
                startActivity(intent);
            }
        });

        ll_del_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the ticks from whichever adapter is current, so the delete button works
                // only after check mode has installed a ticking adapter.
                final List<PackageGoodsBean> choolist = packageGoodsAdapter.getChoose();
                if(choolist==null || choolist.size()==0){
                    ToastUtils.showMessage("请至少选择一项");
                }else {
                    // Joins the ids with commas; for example, selected ids 12, 15 and 20 give
                    // "12,15,20".
                    final StringBuilder sb = new StringBuilder();
                    for(int i=0;i<choolist.size();i++){
                        if(i==0){
                            sb.append(choolist.get(i).getPackageID());
                        }else {
                            sb.append(","+choolist.get(i).getPackageID());
                        }
                    }

                    // 确定删除？
                    new ConfirmDialog(getContext(),"是否删除？","确定","取消") {
                        @Override
                        public void onSure() {
                            showprogressDialog(getActivity(),"正在删除...");
                            // The delete request is sent only from onSure, so cancelling the
                            // dialog changes nothing.
                            httpDelPackages(sb.toString());
                        }
                    };

                }
            }
        });

        xrc_package_goods.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with no search term.
                clearListData();

                showprogressDialog(getActivity(),"正在加载...");
                httpGetPackageList();
            }
            @Override
            public void onLoadMore() {
                // Load-more keeps the current pageIndex and searchInfo; pageIndex was already
                // advanced by the last successful load.
                showprogressDialog(getActivity(),"正在加载...");
                httpGetPackageList();
            }
        });

        et_search_packagegoods.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send and search keyboard actions trigger a search. Returning false
                // leaves the key event to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (TextUtils.isEmpty(et_search_packagegoods.getText())) {
                        ToastUtils.showMessage("请输入搜索条件");
                    } else {
                        clearListData();
                        // The term is read after clearListData, because clearListData blanks
                        // searchInfo. Clearing the box afterwards does not change searchInfo, so
                        // later pages keep the same term.
                        searchInfo = et_search_packagegoods.getText().toString();
                        httpGetPackageList();
                        et_search_packagegoods.setText("");
                    }
                }
                return false;
            }
        });
    }

    /**
     * Resets paging and search, empties the list shared with the adapter, stops the refresh
     * animation and redraws the adapter.
     */
    public void clearListData() {
        pageIndex = 1;
        searchInfo = "";

        packageGoodsList.clear();
        // 生成动画动作刷新
        xrc_package_goods.refreshComplete();
        packageGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void iniData() {
        packageGoodsList =new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xrc_package_goods.setLayoutManager(manager);// 创建默认的线性LayoutManager
        packageGoodsAdapter =  new PackageGoodsAdapter(getContext(), packageGoodsList,false);
        xrc_package_goods.setAdapter(packageGoodsAdapter);


    }

    /**
     * The query string is built from the shared fields. For example, an empty search, brandID "",
     * regionID "3", pageIndex 2 and the default "0" for the rest give
     * "?searchInfo=&brandID=0&type=0&regionID=3&pageIndex=2&pTypeThree=0".
     */
    private void httpGetPackageList() {
        // 上拉下拉刷新加载更多
        String encodedSearch;
        // Java requires UTF-8 support on every platform, so falling back to the raw text is not
        // expected to happen.
        try {
            encodedSearch = URLEncoder.encode(searchInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedSearch = searchInfo;
        }
        String headers ="?searchInfo="+encodedSearch+"&brandID="+(brandID.isEmpty()?"0":brandID)+"&type="+type+
                "&regionID="+(regionID.isEmpty()?"0":regionID)+
                "&pageIndex="+pageIndex+"&pTypeThree="+(pTypeThree.isEmpty()?"0":pTypeThree);
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                xrc_package_goods.loadMoreComplete();
                dismissProgressdialog();
            }
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Each success appends the parsed page to the existing list rather than replacing
                // it. The fail, error and no-data paths only stop the spinners and leave the list
                // and pageIndex unchanged.
                pageIndex++;
                packageGoodsList.addAll(JSON.parseArray(data, PackageGoodsBean.class));

                // 生成动画动作刷新
                xrc_package_goods.refreshComplete();
                xrc_package_goods.loadMoreComplete();
                dismissProgressdialog();
            }
            @Override
            public void onError() throws IOException {
                xrc_package_goods.loadMoreComplete();
                dismissProgressdialog();
            }
            @Override
            public void onNoData() {
                xrc_package_goods.loadMoreComplete();
                dismissProgressdialog();
            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Product/GetPackageList"+headers, callBack);
    }

    private void httpDelPackages(String sb) {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("删除成功");

                // After a delete, the list is reloaded from page 1 with no search term and no
                // ticks.
                packageGoodsAdapter = new PackageGoodsAdapter(getContext(), packageGoodsList, true);
                xrc_package_goods.setAdapter(packageGoodsAdapter);
                clearListData();
                httpGetPackageList(); // 重置列表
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
        // The joined id string is appended to the URL as it is, for example "?strIds=12,15,20".
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Product/DeletePackageInfo?strIds="+sb, callBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
