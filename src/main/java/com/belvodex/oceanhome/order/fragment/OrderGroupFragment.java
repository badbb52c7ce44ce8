/*
 * Loads and shows a paged list of package goods in an XRecyclerView. iniData creates the list and
 * the ChooseGroupAdapter that wraps it, iniView fires the first request, and the loading listener
 * set in iniClick triggers later ones. Each request builds a query string from the search fields
 * and the current pageIndex. A successful response is parsed as PackageGoodsBean items and
 * appended to the shared list, then pageIndex moves on. Pull-to-refresh goes through clearListData
 * first so it starts again at page 1, while load-more simply asks for the next page.
 */
package com.belvodex.oceanhome.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.PackageGoodsBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.order.adapter.ChooseGroupAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OrderGroupFragment extends BaseFragment {

    private XRecyclerView xrv_choose_goods;
    private LinearLayout ll_top_root;

    /**
     * Backing list shared with groupAdapter; it is created in iniData, and onSuccess appends to
     * it, so it must exist before a response arrives.
     */
    private List<PackageGoodsBean> packageGoodsList;
    private ChooseGroupAdapter groupAdapter;

    //查询信息
    private String searchInfo = "";
    /**
     * Query values sent with every request; nothing in this class changes them, so only pageIndex
     * varies between requests.
     */
    private int brandID = 0;
    private int type = 0;
    private int regionID = 0;
    /**
     * The 1-based page of the next request, advanced only after a successful response.
     */
    private int pageIndex = 1;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_order_goods;
    }

    @Override
    public void iniView(View view) {
        xrv_choose_goods = (XRecyclerView) view.findViewById(R.id.xrv_choose_goods);

        ll_top_root = (LinearLayout) view.findViewById(R.id.ll_top_root);
        // The layout is the same one OrderRetailFragment uses; its top bar is hidden here.
        ll_top_root.setVisibility(View.GONE);

        httpGetPackageList();
    }

    @Override
    public void iniClick() {

        xrv_choose_goods.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                clearListData();
                httpGetPackageList();
            }

            @Override
            public void onLoadMore() {
                httpGetPackageList();
            }
        });

    }

    @Override
    public void iniData() {
        packageGoodsList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrv_choose_goods.setLayoutManager(layoutManager);
        groupAdapter = new ChooseGroupAdapter(getContext(), packageGoodsList);
        xrv_choose_goods.setAdapter(groupAdapter);
    }

    /**
     * Resets paging to page 1 and empties the list, notifying the adapter so old rows vanish
     * before the new request answers; refreshComplete ends the pull indicator.
     */
    public void clearListData() {
        pageIndex = 1;
        packageGoodsList.clear();
        xrv_choose_goods.refreshComplete();
        groupAdapter.notifyDataSetChanged();
    }

    private void httpGetPackageList() {
        // With the default fields the suffix is
        // "?searchInfo=&brandID=0&type=0&regionID=0&pageIndex=1".
        String getlistUrl = "?searchInfo=" + searchInfo + "&brandID=" + brandID + "&type=" + type + "&regionID=" + regionID + "&pageIndex=" + pageIndex;

        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Advancing only here means a failed load-more asks for the same page again on the
                // next attempt.
                pageIndex++;
                packageGoodsList.addAll(JSON.parseArray(data, PackageGoodsBean.class));

                xrv_choose_goods.refreshComplete();
                xrv_choose_goods.loadMoreComplete();
            }

            @Override
            public void onFail(IOException e) {
                // Every outcome stops both the refresh and load-more indicators, so the list can
                // be pulled or scrolled to load again.
                xrv_choose_goods.refreshComplete();
                xrv_choose_goods.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrv_choose_goods.refreshComplete();
                xrv_choose_goods.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrv_choose_goods.refreshComplete();
                xrv_choose_goods.loadMoreComplete();
            }
        };
        // All parameters travel in the URL query string, unlike the form body OrderRetailFragment
        // sends.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Product/GetPackageList" + getlistUrl, callBack);
    }
}
