package com.belvodex.oceanhome.manage.contract.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.ContractBean;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.contract.adapter.ContractAdapter;
import com.belvodex.oceanhome.manage.contract.fragment.ShxContractFragment;
import com.belvodex.oceanhome.manage.goods.fragment.ProjectFragment;
import com.belvodex.oceanhome.statistics.fragment.MoShiFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同管理：合同列表，右侧抽屉按项目和模式筛选
 */
public class ContractListActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_shaixuan_top;
    private XRecyclerView xrc_contract;
    private DrawerLayout drawerlayout;
    private ContractAdapter contractAdapter;
    private List<ContractBean> contractList;
    private int pageIndex = 1;
    //"0"表示不筛选
    private String regionId = "0", moshiId = "0";

    @Override
    public int setContentViewId() {
        return R.layout.activity_contract_list;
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
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("合同管理");
        tv_shaixuan_top = (TextView) findViewById(R.id.tv_shaixuan_top);
        xrc_contract = (XRecyclerView) findViewById(R.id.xrc_contract);
        drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
    }

    @Override
    public void iniClick() {
        tv_shaixuan_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });
        xrc_contract.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                clearListData();
                httpGetContractList();
            }

            @Override
            public void onLoadMore() {
                httpGetContractList();
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {

    }

    @Override
    public void iniData() {
        contractList = new ArrayList<>();
        xrc_contract.setLayoutManager(new LinearLayoutManager(this));
        contractAdapter = new ContractAdapter(this, contractList, false);
        xrc_contract.setAdapter(contractAdapter);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, new ShxContractFragment()).commit();
        httpGetContractList();
    }

    @Subscribe
    public void BackOnClick(EventBusBundle eventBusBundle) {
        if (eventBusBundle.getKey().equals("GOODS_LIST")) {
            if (eventBusBundle.getValues().equals("back")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
            } else if (eventBusBundle.getValues().equals("backfirst")) {
                getSupportFragmentManager().popBackStack();
            } else if (eventBusBundle.getValues().equals("project")) {
                ProjectFragment projectFragment = new ProjectFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, projectFragment)
                        .addToBackStack(projectFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("type")) {
                //模式
                MoShiFragment moShiFragment = new MoShiFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shaixuan, moShiFragment)
                        .addToBackStack(moShiFragment.getClass().getName()).commit();
            } else if (eventBusBundle.getValues().equals("result")) {
                drawerlayout.closeDrawer(Gravity.RIGHT);
                Bundle bundle = eventBusBundle.getBundle();
                clearListData();
                regionId = bundle.getString("projectId");
                moshiId = bundle.getString("moshiId");
                httpGetContractList();
            }
        }
    }

    //清空列表数据
    public void clearListData() {
        pageIndex = 1;
        contractList.clear();
        xrc_contract.refreshComplete();
    }

    private void httpGetContractList() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                xrc_contract.refreshComplete();
                xrc_contract.loadMoreComplete();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                pageIndex++;
                contractList.addAll(JSON.parseArray(data, ContractBean.class));
                xrc_contract.refreshComplete();
                xrc_contract.loadMoreComplete();
            }

            @Override
            public void onError() throws IOException {
                xrc_contract.refreshComplete();
                xrc_contract.loadMoreComplete();
            }

            @Override
            public void onNoData() {
                xrc_contract.refreshComplete();
                xrc_contract.loadMoreComplete();
            }
        };
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetCompanyContractList?regionID="
                + regionId + "&ZhuangXiuType=" + moshiId + "&pageIndex=" + pageIndex, callBack);
    }
}
