/*
 * Loads one split purchase order by the id from the intent and shows its header fields and goods
 * lines. It keeps a running order total, and on save posts each line's purchase price and arrival
 * date back to the server. goodsList is filled once by httpGetOpenedDetail and feeds both the
 * adapter and setTotalPrice. An EventBus event with key ORDER_OPENED_PRICE makes the total
 * recompute after a price is edited. Registering on EventBus in registerPresenter and
 * unregistering in unRegisterPresenter keep this subscriber tied to the screen's lifetime.
 */
package com.belvodex.oceanhome.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.base.BaseActivity;
import com.belvodex.oceanhome.common.base.NoScrollListView;
import com.belvodex.oceanhome.common.bean.EventBusBundle;
import com.belvodex.oceanhome.common.utils.MathUtils;
import com.belvodex.oceanhome.common.utils.OkhttpUtils;
import com.belvodex.oceanhome.common.utils.ToastUtils;
import com.belvodex.oceanhome.order.adapter.OrderOpenGoodsAdapter;
import com.belvodex.oceanhome.order.bean.OpenedBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 开单详情: 商品的采购价和到货时间, 保存后成为购货合同
 */
public class OrderOpenedDetailActivity extends BaseActivity {

    private TextView tv_title_top;
    private TextView tv_sn_opened, tv_insn_opened, tv_supplier_opened, tv_time_opened, tv_price_opened;
    private NoScrollListView nlv_goods_opened;
    private Button btn_save_opened;

    /**
     * Order id from the "openId" extra; it is 0 when the extra is missing. It is used both to load
     * the detail and to save it.
     */
    private int openId;
    /**
     * Created empty in iniData and filled only from the detail response, so until that response
     * arrives the list shows nothing and the total is 0.
     */
    private List<OpenedBean.LstOrderDetailBean> goodsList;
    private OrderOpenGoodsAdapter goodsAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_orderopened_detail;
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
        tv_title_top.setText("开单详情");
        tv_sn_opened = (TextView) findViewById(R.id.tv_sn_opened);
        tv_insn_opened = (TextView) findViewById(R.id.tv_insn_opened);
        tv_supplier_opened = (TextView) findViewById(R.id.tv_supplier_opened);
        tv_time_opened = (TextView) findViewById(R.id.tv_time_opened);
        tv_price_opened = (TextView) findViewById(R.id.tv_price_opened);
        nlv_goods_opened = (NoScrollListView) findViewById(R.id.nlv_goods_opened);
        btn_save_opened = (Button) findViewById(R.id.btn_save_opened);
    }

    @Override
    public void iniClick() {
        btn_save_opened.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpSaveOpened();
            }
        });
    }

    @Override
    public void iniIntent(Intent it) {
        openId = it.getIntExtra("openId", 0);
    }

    @Override
    public void iniData() {
        // The list and adapter must exist before httpGetOpenedDetail is called, because its
        // success callback adds to goodsList and notifies goodsAdapter.
        goodsList = new ArrayList<>();
        goodsAdapter = new OrderOpenGoodsAdapter(this, goodsList);
        nlv_goods_opened.setAdapter(goodsAdapter);
        showprogressDialog("正在加载...");
        httpGetOpenedDetail();
    }

    //改了采购价, 重算订单价格
    @Subscribe
    public void onEvent(EventBusBundle eventBusBundle) {
        // Only ORDER_OPENED_PRICE triggers the recalculation. Other keys on the shared bus are
        // ignored.
        if (eventBusBundle.getKey().equals("ORDER_OPENED_PRICE")) {
            setTotalPrice();
        }
    }

    /**
     * Recomputes the total from every line's current purchase price times quantity, so an edited
     * price shows up only once this runs again.
     */
    private void setTotalPrice() {
        double total = 0;
        for (OpenedBean.LstOrderDetailBean bean : goodsList) {
            // Each line adds price × quantity to the running sum. For example, lines of 12.5 × 2
            // and 3 × 4 give 25 + 12, shown as "37.0" after the label.
            total = MathUtils.add(total, bean.getProductPurchasePrice() * bean.getNumber());
        }
        tv_price_opened.setText("订单价格：" + total);
    }

    private void httpGetOpenedDetail() {
        OkhttpUtils.RequestCallback callback = new OkhttpUtils.RequestCallback() {
            @Override
            public void onFail(IOException e) {
                dismissProgressdialog();
            }

            @Override
            public void onSuccess(String data) throws IOException, InterruptedException {
                dismissProgressdialog();
                // Parses the whole response as one OpenedBean. The header text views are filled
                // from it, and its detail lines become the goods list.
                OpenedBean openedBean = JSON.parseObject(data, OpenedBean.class);
                tv_sn_opened.setText("订单编号：" + openedBean.getPurchaseNumber());
                tv_insn_opened.setText("内部订单号：" + openedBean.getEMRNumber());
                tv_supplier_opened.setText("供应商：" + openedBean.getCompanyName());
                tv_time_opened.setText("创建时间: " + openedBean.getCreateDateTime());
                // Appends rather than replaces, because the detail is loaded only once, from
                // iniData.
                goodsList.addAll(openedBean.getLstOrderDetail());
                goodsAdapter.notifyDataSetChanged();
                // The total is computed only after the lines are in goodsList; calling it earlier
                // would show 0.
                setTotalPrice();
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
        // The order id travels in the query string, so no form body is sent. Every callback branch
        // dismisses the dialog shown in iniData.
        OkhttpUtils.getInstance().AsynPostNoParams("http://203.0.113.1:9200/api/Purchase/SplitPurchaseDetail?id=" + openId, callback);
    }

    //提交每个商品的采购价和到货时间
    private void httpSaveOpened() {
        // Builds one JSON object per line, from the adapter's list, carrying its detail ID,
        // purchase price and arrival date. All of them are sent whether or not they were edited.
        JSONArray lstOrderDetail = new JSONArray();
        for (OpenedBean.LstOrderDetailBean bean : goodsAdapter.getInforList()) {
            JSONObject detail = new JSONObject();
            detail.put("OrderDetailID", bean.getOrderDetailID());
            detail.put("ProductPurchasePrice", bean.getProductPurchasePrice());
            detail.put("ArrivalDate", bean.getArrivalDate());
            lstOrderDetail.add(detail);
        }
        // The server gets the order id and the serialized detail array as two form fields.
        FormBody formBody = new FormBody.Builder()
                .add("id", openId + "")
                .add("lstOrderDetail", lstOrderDetail.toJSONString())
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
                // The screen closes only on success. On failure, error or no data it only drops
                // the dialog, so the user can press save again.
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
        // The dialog is shown right before the post, and every callback branch dismisses it.
        showprogressDialog("正在提交...");
        OkhttpUtils.getInstance().AsynPost("http://203.0.113.1:9200/api/Purchase/SaveSplitPurchaseDetail", formBody, callback);
    }
}
