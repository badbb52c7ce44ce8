/*
 * Loads one purchase contract by the id from the intent. It shows the contract header, the payment
 * history and the goods lines, then lets the user record a new payment. Submitting that payment
 * also sends the IDs of the goods the user ticked in OrderPurchaseGoodsAdapter. Both lists are
 * created empty in iniData and filled once by httpGetPurchaseDetail, and the save reads ticked
 * positions back against goodsList.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.order.adapter.OrderPurchaseGoodsAdapter;
import com.belvodex.oceanhome.order.adapter.PaymentAdapter;
import com.belvodex.oceanhome.order.bean.PurchaseBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 购货合同详情: 商品、付款记录, 新增付款, 勾选的商品进入下一状态
 */
public class OrderPurchaseDetailActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_sn_purchase, tv_supplier_purchase, tv_totalprice_purchase, tv_payfee_purchase;
    private NoScrollListView nlv_pay_purchase, nlv_goods_purchase;
    private EditText et_payfee_purchase, et_payremark_purchase;
    private Button btn_save_purchase;

    /**
     * Contract id from the "purId" extra, 0 if absent. It is sent both when loading and when
     * saving.
     */
    private int purId;
    /**
     * Each payment record is flattened into one display string, so the adapter holds text, not
     * beans.
     */
    private List<String> payList;
    private PaymentAdapter paymentAdapter;
    private List<PurchaseBean.LstOrderDetailBean> goodsList;
    private OrderPurchaseGoodsAdapter goodsAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_orderpurchase_detail;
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
        tv_title_top.setText("购货合同详情");
        tv_sn_purchase = (TextView) findViewById(R.id.tv_sn_purchase);
        tv_supplier_purchase = (TextView) findViewById(R.id.tv_supplier_purchase);
        tv_totalprice_purchase = (TextView) findViewById(R.id.tv_totalprice_purchase);
        tv_payfee_purchase = (TextView) findViewById(R.id.tv_payfee_purchase);
        nlv_pay_purchase = (NoScrollListView) findViewById(R.id.nlv_pay_purchase);
        nlv_goods_purchase = (NoScrollListView) findViewById(R.id.nlv_goods_purchase);
        et_payfee_purchase = (EditText) findViewById(R.id.et_payfee_purchase);
        et_payremark_purchase = (EditText) findViewById(R.id.et_payremark_purchase);
        btn_save_purchase = (Button) findViewById(R.id.btn_save_purchase);
    }

    @Override
    public void iniClick() {
        btn_save_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save is blocked only when the amount box is empty. Any other text is posted
                // as typed, and the remark may stay blank.
                if (et_payfee_purchase.getText().toString().isEmpty()) {
                    ToastUtils.showMessage("请输入付款金额");
                } else {
                    httpSavePurchase();
                }
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        purId = it.getIntExtra("purId", 0);
    }

    @Override
    public void iniData() {
        // The lists and adapters must exist before the request starts, because its success
        // callback appends to them and notifies them.
        payList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(this, payList);
        nlv_pay_purchase.setAdapter(paymentAdapter);
        goodsList = new ArrayList<>();
        goodsAdapter = new OrderPurchaseGoodsAdapter(this, goodsList);
        nlv_goods_purchase.setAdapter(goodsAdapter);
        showprogressDialog("正在加载...");
        httpGetPurchaseDetail();
    }

    private void httpGetPurchaseDetail() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                // The whole response is parsed as one PurchaseBean. The header shows its number,
                // supplier, total price and amount paid so far.
                PurchaseBean purchaseBean = JSON.parseObject(data, PurchaseBean.class);
                tv_sn_purchase.setText("订单编号：" + purchaseBean.getPurchaseNumber());
                tv_supplier_purchase.setText("供应商：" + purchaseBean.getCompanyName());
                tv_totalprice_purchase.setText("采购订单总价：" + purchaseBean.getCompanyPrice());
                tv_payfee_purchase.setText("已付款：" + purchaseBean.getPurchasePayFee());
                //付款记录
                for (PurchaseBean.LstFeeInfoBean feeBean : purchaseBean.getLstFeeInfo()) {
                    // Description and amount are joined by three spaces; "Deposit" with 500.0
                    // becomes "Deposit   500.0".
                    payList.add(feeBean.getFeeDesc() + "   " + feeBean.getCostFee());
                }
                paymentAdapter.notifyDataSetChanged();
                // goodsList order must match the adapter's rows, because httpSavePurchase turns
                // ticked row positions back into lines through goodsList.get.
                goodsList.addAll(purchaseBean.getLstOrderDetail());
                goodsAdapter.notifyDataSetChanged();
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Purchase/PurchaseDetail?id=" + purId, callback);
    }

    //保存付款, 勾选的商品一起提交
    private void httpSavePurchase() {
        String ids = "";
        List<String> checks = goodsAdapter.getStateCheckList();
        for (int i = 0; i < checks.size(); i++) {
            // Integer.valueOf throws if an entry is not a number. An entry at or beyond
            // goodsList.size() throws IndexOutOfBoundsException.
            ids = ids + (i == 0 ? "" : ",") + goodsList.get(Integer.valueOf(checks.get(i))).getOrderDetailID();
        }
        // One post carries the contract id, the payment amount and remark, and the ticked IDs, so
        // the payment and the goods moving to the next state are saved together.
        FormBody formBody = new FormBody.Builder()
                .add("id", purId + "")
                .add("payFee", et_payfee_purchase.getText().toString())
                .add("payRemark", et_payremark_purchase.getText().toString())
                .add("lstIDs", ids)
                .build();
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                ToastUtils.showMessage("保存成功");
                // The screen closes only on success. The other branches just dismiss the dialog
                // and leave the entered data in place.
                finish();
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
        // The dialog is shown right before the post, and each callback branch dismisses it.
        showprogressDialog("正在提交...");
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.10:9200/api/Purchase/SaveOrderPurchasePayFeeInfo", formBody, callback);
    }
}
