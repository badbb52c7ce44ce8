/*
 * Lets the user pick a customer from a paged list loaded from the server, optionally filtered by a
 * region chosen in a dialog. iniData creates the list and adapter once, and every load goes
 * through httpGetCustomerList, whose callback appends the parsed page to that same list and
 * advances pageIndex. Pull-to-refresh and region choice both call clearListDate first, which
 * returns to page 1 with an empty list. Load-more keeps the list and records its size so that a
 * page adding nothing can be detected.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.ProjectListBean;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.dialog.SingleProjectDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.custom.bean.CustomerInfoBean;
import com.belvodex.oceanhome.order.adapter.ChooseCustomerAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 客户选择
 */
public class ChooseCustomerActivity extends BaseActivity {

    private XRecyclerView xrv_choose_customer;
    private List<CustomerInfoBean> customerInfoList;
    private ChooseCustomerAdapter customAdapter;
    private String searchinfo = "";
    /**
     * 0 means no region filter; clearListDate puts it back to 0.
     */
    private int regionId = 0;
    /**
     * Next page to request, starting at 1; onSuccess advances it and moves it back when a page
     * adds nothing.
     */
    private int pageIndex = 1;
    private ArrorText at_project_custom;
    /**
     * List size before the latest request, compared with the size after the response to tell
     * whether the page added anything.
     */
    private int listNum;

    @Override
    public int setContentViewId() {
        return R.layout.activity_choose_customer;
    }

    @Override
    public int setBackButton() {
        return R.id.ll_back_top;
    }

    @Override
    public void registerPresenter() {

    }

    @Override
    public void unRegisterPresenter() {

    }

    @Override
    public void iniView() {
        ((TextView) findViewById(R.id.tv_title_top)).setText("选择客户");
        xrv_choose_customer = (XRecyclerView) findViewById(R.id.xrv_choose_customer);
        at_project_custom = (ArrorText) findViewById(R.id.at_project_custom);
        httpGetCustomerList();
    }

    @Override
    public void iniClick() {
        xrv_choose_customer.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh also drops any region filter, because clearListDate resets regionId to
                // 0.
                clearListDate();
                httpGetCustomerList();
            }

            @Override
            public void onLoadMore() {
                // For example, with 20 customers shown, listNum becomes 20 before the next page is
                // requested.
                listNum = customerInfoList.size();
                httpGetCustomerList();
            }
        });

        at_project_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SingleProjectDialog(ChooseCustomerActivity.this) {
                    @Override
                    public void onSure(ProjectListBean project) {
                        // clearListDate sets regionId to 0, so the chosen region has to be
                        // assigned after it, or the request would go out without the filter.
                        clearListDate();
                        at_project_custom.setGreenTitle(project.getRegionName());
                        regionId = project.getRegionID();
                        httpGetCustomerList();
                    }
                };
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
    }

    @Override
    public void iniData() {
        customerInfoList = new ArrayList<>();
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        xrv_choose_customer.setLayoutManager(layoutManager);
        customAdapter = new ChooseCustomerAdapter(this, customerInfoList);
        xrv_choose_customer.setAdapter(customAdapter);
    }

    public void clearListDate() {
        pageIndex = 1;
        listNum = 0;
        regionId = 0;
        customerInfoList.clear();
        // Ends any running refresh and redraws the now empty list before the next request fills
        // it.
        xrv_choose_customer.refreshComplete();
        customAdapter.notifyDataSetChanged();
    }

    private void httpGetCustomerList() {
        // For example, region 5 on page 2 gives "?searchinfo=&regionID=5&pageIndex=2". searchinfo
        // stays empty because nothing in this class assigns it.
        String url = "?searchinfo=" + searchinfo + "&regionID=" + regionId + "&pageIndex=" + pageIndex;
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                // Every outcome, failure included, ends both the refresh and the load-more
                // indicators.
                xrv_choose_customer.refreshComplete();
                xrv_choose_customer.loadMoreComplete();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                // Trace: listNum is 20 and page 3 is requested, so pageIndex becomes 4; if the
                // page adds no rows the size stays 20, equals listNum, and pageIndex goes back to
                // 3, so the next load-more asks for page 3 again. After a refresh listNum is 0, so
                // an empty first page puts pageIndex back to 1.
                pageIndex++;
                List<CustomerInfoBean> datalist = JSON.parseArray(data, CustomerInfoBean.class);
                customerInfoList.addAll(datalist);
                xrv_choose_customer.refreshComplete();
                xrv_choose_customer.loadMoreComplete();
                if (listNum == customerInfoList.size()) {
                    pageIndex--;
                }
            }

            @Override
            public void onError() throws IOException {
                xrv_choose_customer.refreshComplete();
                xrv_choose_customer.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrv_choose_customer.refreshComplete();
                xrv_choose_customer.loadMoreComplete();
            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/UserManage/GetCustomerList" + url, callBack);
    }
}
