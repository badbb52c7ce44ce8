/*
 * Shows one purchase order with its goods and lets the purchaser agree to or refuse the return of
 * one order detail. The intent supplies purId, orderDetailId and returnState. iniData builds the
 * adapter with orderDetailId and loads the order, whose goods are appended to the list the adapter
 * holds. The submit button reads the choice from the adapter, asks for confirmation in a dialog,
 * then posts the decision. On success it broadcasts purchase_return over EventBus and closes. This
 * relies on BaseActivity calling iniView, iniIntent, iniClick and iniData in that order.
 */
package com.belvodex.oceanhome.auditManage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.adapter.OrderPurchaseBackAdapter;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.dialog.ConfirmDialog;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.order.bean.PurchaseBean;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 退单详情: 采购订单及其商品, 采购员同意或拒绝退货
 */
public class PurchaseBackDetailActivity extends BaseActivity {
    private TextView tv_title_top;
    private TextView tv_sn_purchase;
    private TextView tv_supplier_purchase;
    private TextView tv_count_purchase;
    private TextView tv_price_purchase;
    private TextView tv_date_purchase;
    private NoScrollListView lv_goods_purchase;
    private Button btn_submit_back;

    private List<PurchaseBean.LstOrderDetailBean> goodsList;
    private OrderPurchaseBackAdapter purchaseBackAdapter;
    /**
     * Purchase order id from the intent, or 0 if the extra is missing. It is used both to load the
     * order and to save the decision.
     */
    private int purId;
    /**
     * Order detail whose return is being decided. It is passed to the adapter and to the save
     * request.
     */
    private int orderDetailId;

    @Override
    public int setContentViewId() {
        return R.layout.activity_purchase_backdetail;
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
        tv_title_top.setText("退单详情");
        tv_sn_purchase = (TextView) findViewById(R.id.tv_sn_purchase);
        tv_supplier_purchase = (TextView) findViewById(R.id.tv_supplier_purchase);
        tv_count_purchase = (TextView) findViewById(R.id.tv_count_purchase);
        tv_price_purchase = (TextView) findViewById(R.id.tv_price_purchase);
        tv_date_purchase = (TextView) findViewById(R.id.tv_date_purchase);
        lv_goods_purchase = (NoScrollListView) findViewById(R.id.lv_goods_purchase);
        btn_submit_back = (Button) findViewById(R.id.btn_submit_back);
    }

    @Override
    public void iniClick() {
        btn_submit_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 勾选"同意退货"为同意, 否则拒绝
                final boolean agree = "1".equals(purchaseBackAdapter.isAgree());
                new ConfirmDialog(PurchaseBackDetailActivity.this, agree ? "同意退货?" : "拒绝退货?", "确认", "取消") {
                    @Override
                    public void onSure() {
                        // onSure sends 1 for agree or 0 for refuse; if the dialog is not
                        // confirmed, nothing is sent.
                        httpSaveReturn(agree ? 1 : 0);
                    }
                };
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        purId = it.getIntExtra("purId", 0);
        orderDetailId = it.getIntExtra("orderDetailId", 0);
        // 采购经理同意退货(2)后才轮到采购员处理
        if (it.getIntExtra("returnState", 0) != 2) {
            // A missing returnState extra defaults to 0, so the button is hidden then too. iniView
            // has already run, so the button exists here.
            btn_submit_back.setVisibility(View.GONE);
        }
    }

    @Override
    public void iniData() {
        goodsList = new ArrayList<>();
        // The adapter keeps goodsList by reference, so filling that list later and calling notify
        // is enough to show the goods.
        purchaseBackAdapter = new OrderPurchaseBackAdapter(this, goodsList, orderDetailId);
        lv_goods_purchase.setAdapter(purchaseBackAdapter);
        // Every callback of the load request dismisses this dialog, whatever the outcome.
        showprogressDialog("正在加载...");
        httpGetPurchaseDetail();
    }

    private void httpGetPurchaseDetail() {
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                // The header fields are filled from the parsed order, then its detail lines are
                // appended to the adapter's list.
                PurchaseBean purchase = JSON.parseObject(data, PurchaseBean.class);
                tv_sn_purchase.setText("订单编号：" + purchase.getPurchaseNumber());
                tv_supplier_purchase.setText("供应商：" + purchase.getCompanyName());
                tv_count_purchase.setText("商品数量：" + purchase.getProductNum());
                tv_price_purchase.setText("采购订单总价：" + purchase.getPurchasePrice());
                tv_date_purchase.setText("下单时间：" + purchase.getCreateDateTime());
                goodsList.addAll(purchase.getLstOrderDetail());
                purchaseBackAdapter.notifyDataSetChanged();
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
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.10:9200/api/Purchase/PurchaseDetail?id=" + purId, callBack);
    }

    /**
     * 采购员处理退货
     *
     * @param isAgree 1、同意 0、拒绝
     */
    private void httpSaveReturn(int isAgree) {
        // Only success has an effect. Failure, error or no data leave the screen open with no
        // message, and the submit button stays usable.
        OkhttpUtils.RequestCallback callBack = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                ToastUtils.showMessage("提交成功");
                // 通知刷新采购员退货列表
                EventBus.getDefault().post(new EventBusBundle("purchase_return", ""));
                // The screen closes only after a successful save and after the notice has been
                // posted.
                finish();
            }

            @Override
            public void onError() throws IOException {
            }

            @Override
            public void onNoData() {
            }
        };
        // Example: purId 12, orderDetailId 5 and agree give
        // purchaseID=12&orderDetailID=5&isAgree=1.
        String url = "http://203.0.113.10:9200/api/Purchase/SaveOrderPurchaseForReturn?purchaseID=" + purId
                + "&orderDetailID=" + orderDetailId + "&isAgree=" + isAgree;
        OkhttpUtils.getInstance().AsynPostNoParams(url, callBack);
    }
}
