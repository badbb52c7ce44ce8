package com.belvodex.oceanhome.manage.contract.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.bean.ContractBean;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.manage.contract.adapter.ContrctImgAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同详情：一个订单的客户、项目、签约人和合同图片
 */
public class ContractDetailActivity extends BaseActivity {
    private TextView tv_title_top, tv_right_top;
    private TextView tv_customer_contract, tv_ordernum_contract, tv_project_contract, tv_sysuser_contract;
    private RecyclerView rv_contract_img;
    private int orderId;
    private List<String> imgList = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_contract_detail;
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
        tv_title_top = (TextView) findViewById(R.id.tv_title_top);
        tv_title_top.setText("合同详情");
        tv_right_top = (TextView) findViewById(R.id.tv_right_top);
        tv_right_top.setVisibility(View.GONE);
        tv_customer_contract = (TextView) findViewById(R.id.tv_customer_contract);
        tv_ordernum_contract = (TextView) findViewById(R.id.tv_ordernum_contract);
        tv_project_contract = (TextView) findViewById(R.id.tv_project_contract);
        tv_sysuser_contract = (TextView) findViewById(R.id.tv_sysuser_contract);
        rv_contract_img = (RecyclerView) findViewById(R.id.rv_contract_img);
    }

    @Override
    public void iniClick() {

    }

    @Override
    public void iniIntent(Intent it) {
        orderId = it.getIntExtra("orderId", 0);
    }

    @Override
    public void iniData() {
        rv_contract_img.setLayoutManager(new LinearLayoutManager(this));
        rv_contract_img.setAdapter(new ContrctImgAdapter(this, imgList));
        showprogressDialog("正在加载...");
        httpGetContractDetail();
    }

    //订单的合同，每份合同一张图片
    private void httpGetContractDetail() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                List<ContractBean> contracts = JSON.parseArray(data, ContractBean.class);
                if (contracts.size() > 0) {
                    ContractBean contract = contracts.get(0);
                    tv_customer_contract.setText(contract.getCustomerName());
                    tv_ordernum_contract.setText(contract.getOrderNumber());
                    tv_project_contract.setText(contract.getRegionName());
                    tv_sysuser_contract.setText(contract.getSysUserName());
                }
                for (int i = 0; i < contracts.size(); i++) {
                    imgList.add(contracts.get(i).getContactImg());
                }
                rv_contract_img.getAdapter().notifyDataSetChanged();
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Common/GetContractDetail?orderId=" + orderId, callBack);
    }
}
