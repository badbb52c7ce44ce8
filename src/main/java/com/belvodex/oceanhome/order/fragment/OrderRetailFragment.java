/*
 * Loads a paged list of retail products and narrows it with three filter tabs: a product category
 * (品类), a three-level product type (分类) and a brand (品牌). Each tab opens a popup whose onSure
 * stores the chosen ID, relabels the tab, then calls clearListData and httpGetProductList so the
 * list restarts at page 1. httpGetProductList reads the region from the hosting
 * OrderChooseGoodsActivity, posts the filter fields and pageIndex as a form, and on success
 * appends parsed RetailProductBean items to the list the adapter shows. Pull-to-refresh drops
 * every tab filter.
 */
package com.belvodex.oceanhome.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseFragment;
import com.belvodex.oceanhome.common.bean.BrandInfoBean;
import com.belvodex.oceanhome.common.bean.PinleiBean;
import com.belvodex.oceanhome.common.bean.ProductTypeBean;
import com.belvodex.oceanhome.common.bean.RetailProductBean;
import com.belvodex.oceanhome.common.dialog.PopupBrand;
import com.belvodex.oceanhome.common.dialog.PopupCategory;
import com.belvodex.oceanhome.common.dialog.PopupPinlei;
import com.belvodex.oceanhome.common.utils.DebugLog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.order.activity.OrderChooseGoodsActivity;
import com.belvodex.oceanhome.order.adapter.ChooseGoodsAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class OrderRetailFragment extends BaseFragment {

    private TextView tv_pinlei_choosegoods;
    private TextView tv_cate_choosegoods;
    private TextView tv_brand_choosegoods;
    private XRecyclerView xrv_choose_goods;

    /**
     * Shared with retailGoodsAdapter; it is created in iniData, and onSuccess appends to it.
     */
    private List<RetailProductBean> retailProductList;
    private ChooseGoodsAdapter retailGoodsAdapter;

    //查询信息
    private String searchInfo = "";
    /**
     * Filter values sent on every request. 0 is the unset value that refresh restores for
     * categoryId, brandID and the three type levels, while searchInfo and type are never changed
     * in this class.
     */
    private int categoryId = 0;
    private int brandID = 0;
    private int type = 0;
    private int pTypeOne = 0;
    private int pTypeTwo = 0;
    private int pTypeThree = 0;
    /**
     * Overwritten from the host activity at the start of every request.
     */
    private int regionID = 0;
    private int pageIndex = 1;

    @Override
    public int setContentViewId() {
        return R.layout.fragment_order_goods;
    }

    @Override
    public void iniView(View view) {
        tv_pinlei_choosegoods = (TextView) view.findViewById(R.id.tv_pinlei_choosegoods);
        tv_cate_choosegoods = (TextView) view.findViewById(R.id.tv_cate_choosegoods);
        tv_brand_choosegoods = (TextView) view.findViewById(R.id.tv_brand_choosegoods);

        xrv_choose_goods = (XRecyclerView) view.findViewById(R.id.xrv_choose_goods);

        // The first page is requested as soon as the views are bound.
        httpGetProductList();
    }

    @Override
    public void iniClick() {

        xrv_choose_goods.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Refresh restores the default tab labels and zeroes every tab filter before
                // reloading, so a pull shows the unfiltered list for the current region.
                tv_pinlei_choosegoods.setText("品类");
                tv_cate_choosegoods.setText("分类");
                tv_brand_choosegoods.setText("品牌");
                categoryId = 0;
                brandID = 0;
                pTypeOne = 0;
                pTypeTwo = 0;
                pTypeThree = 0;

                clearListData();
                httpGetProductList();

            }

            @Override
            public void onLoadMore() {
                httpGetProductList();
            }
        });

        tv_pinlei_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created only for its effect; onSure runs when a category is
                // confirmed and replaces categoryId, leaving the other filters as they are.
                new PopupPinlei(getActivity(), tv_pinlei_choosegoods) {
                    @Override
                    public void onSure(PinleiBean pinlei) {
                        tv_pinlei_choosegoods.setText(pinlei.getProductCategoryName());
                        categoryId = pinlei.getProductCategoryID();

                        clearListData();
                        httpGetProductList();
                    }
                };
            }
        });

        tv_cate_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopupCategory(getActivity(), tv_cate_choosegoods) {
                    @Override
                    public void onSure(ProductTypeBean firstLevelBean, ProductTypeBean.SecondChildListBean secondLevelBean, ProductTypeBean.SecondChildListBean.ThirdChildListBean thirdLevelBean) {
                        // The deepest non-null level wins: its ID and its parents' IDs are stored
                        // and any deeper level is zeroed. For example, a second-level choice with
                        // ID 12 under first level 3 sends pTypeOne=3, pTypeTwo=12 and
                        // pTypeThree=0. A third-level choice needs both parents non-null. If all
                        // three levels are null, nothing changes and no request is made.
                        if (thirdLevelBean != null) {
                            tv_cate_choosegoods.setText(thirdLevelBean.getProductTypeName());
                            pTypeThree = thirdLevelBean.getProductTypeID();
                            pTypeTwo = secondLevelBean.getProductTypeID();
                            pTypeOne = firstLevelBean.getProductTypeID();

                            clearListData();
                            httpGetProductList();
                        } else if (secondLevelBean != null) {
                            tv_cate_choosegoods.setText(secondLevelBean.getProductTypeName());
                            pTypeThree = 0;
                            pTypeTwo = secondLevelBean.getProductTypeID();
                            pTypeOne = firstLevelBean.getProductTypeID();

                            clearListData();
                            httpGetProductList();
                        } else if (firstLevelBean != null) {
                            tv_cate_choosegoods.setText(firstLevelBean.getProductTypeName());
                            pTypeThree = 0;
                            pTypeTwo = 0;
                            pTypeOne = firstLevelBean.getProductTypeID();

                            clearListData();
                            httpGetProductList();
                        }

                    }
                }.setHideTitle(true);
            }
        });

        tv_brand_choosegoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopupBrand(getActivity(), tv_brand_choosegoods) {
                    @Override
                    public void onSure(BrandInfoBean brand) {
                        // Picking a brand replaces brandID and restarts paging, keeping the other
                        // filters.
                        tv_brand_choosegoods.setText(brand.getBrandName());
                        brandID = brand.getBrandID();

                        clearListData();
                        httpGetProductList();
                    }
                };
            }
        });
    }

    @Override
    public void iniData() {
        retailProductList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrv_choose_goods.setLayoutManager(layoutManager);
        retailGoodsAdapter = new ChooseGoodsAdapter(getContext(), retailProductList);
        xrv_choose_goods.setAdapter(retailGoodsAdapter);
    }

    /**
     * Resets to page 1 and empties the list, notifying the adapter so stale rows disappear before
     * the new page arrives.
     */
    public void clearListData() {
        pageIndex = 1;
        retailProductList.clear();
        xrv_choose_goods.refreshComplete();
        retailGoodsAdapter.notifyDataSetChanged();
    }

    private void httpGetProductList() {
        // The host must be an OrderChooseGoodsActivity, otherwise the cast throws. The region is
        // read on each call, so a region change there applies to the next refresh or page.
        OrderChooseGoodsActivity activity = (OrderChooseGoodsActivity) getActivity();
        regionID = activity.regionId;
        DebugLog.i("regionId", "" + regionID);

        // Every value is sent as text, so unset filters go out as "0" and the empty search as "",
        // and the first request sends pageIndex "1".
        FormBody formBody = new FormBody.Builder()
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
            public void onSuccess(String data) throws IOException, InterruptedException {
                // The page advances only on success, so a failed load-more retries the same page.
                pageIndex++;

                retailProductList.addAll(JSON.parseArray(data, RetailProductBean.class));


                // Each of the four outcomes stops both indicators, so another pull or load-more
                // can start.
                xrv_choose_goods.refreshComplete();
                xrv_choose_goods.loadMoreComplete();
            }

            @Override
            public void onFail(IOException e) {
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
        // Unlike OrderGroupFragment, the filters travel in a form body rather than in the URL.
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Product/GetProductList", formBody, callBack);
    }
}
