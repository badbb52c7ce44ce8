/*
 * Opens the purchase contract list, follows one contract into its detail and saves a payment on
 * it. It then reopens the same contract to see the payment and the changed line state. The intent
 * that started the detail is kept with peekNextStartedActivity before next() consumes it, so the
 * reopened screen gets the same extras.
 */
package com.belvodex.oceanhome.order.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.activity.OrderPurchaseDetailActivity;
import com.belvodex.oceanhome.order.activity.OrderPurchaseListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** 购货合同 (home mid 23): the contracts, one contract's goods and payments, a new payment. */
public class PurchaseContractTest extends OrderRecordScreens {

    @Test
    public void aContractShowsGoodsAndPaymentsAndSavesAPayment() {
        // No login is done here, so the list loads with whatever session the base class sets up.
        OrderPurchaseListActivity list = launch(OrderPurchaseListActivity.class,
                new Intent(RuntimeEnvironment.application, OrderPurchaseListActivity.class));
        View rows = list.findViewById(R.id.xrc_orderlist);
        // Totals are shown with one decimal place, like a double's toString, for example 4000.0.
        assertEquals(Arrays.asList("采购订单总价：4000.0", "采购订单总价：4500.0", "采购订单总价：22000.0"),
                texts(rows, R.id.tv_totalprice_order));
        tap(row(rows, "订单编号：C202602080003"));
        // peek leaves the intent queued for next() on the following line and keeps a copy for
        // reopening the detail later.
        Intent intent = shadowOf(list).peekNextStartedActivity();
        View detail = next(list, OrderPurchaseDetailActivity.class).getWindow().getDecorView();
        assertEquals("已付款：0.0", text(detail, R.id.tv_payfee_purchase));
        // Payment rows use the framework's android.R.id.text1. An empty list means the contract
        // has no payments yet.
        assertEquals(Collections.emptyList(), texts(detail.findViewById(R.id.nlv_pay_purchase), android.R.id.text1));
        assertEquals(Arrays.asList("仿古地砖"), texts(detail, R.id.tv_name_product));
        assertEquals("生产中", text(detail, R.id.tv_state_product));

        tap(detail.findViewById(R.id.btn_save_purchase));
        // Saving with no amount stops at this toast and writes nothing.
        assertEquals("请输入付款金额", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.et_payfee_purchase, "1000");
        type(detail, R.id.et_payremark_purchase, "首付");
        ((CheckBox) detail.findViewById(R.id.cb_check)).setChecked(true);
        // The checkbox above is set with setChecked, with no click or settle, before the save tap.
        tap(detail.findViewById(R.id.btn_save_purchase));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Purchase 3 is the contract whose row was tapped, and it now holds the 1000 that was
        // typed.
        JSONObject purchase = backend.find("purchases", "PurchaseID", 3);
        assertEquals(1000, purchase.getIntValue("PurchasePayFee"));

        // the contract opened again shows the payment, and the ticked line gone on to 已发货
        detail = launch(OrderPurchaseDetailActivity.class, intent).getWindow().getDecorView();
        assertEquals("已付款：1000.0", text(detail, R.id.tv_payfee_purchase));
        // A payment row shows the remark, three spaces, then the amount as a double.
        assertEquals(Arrays.asList("首付   1000.0"), texts(detail.findViewById(R.id.nlv_pay_purchase), android.R.id.text1));
        // The ticked line's state moved to 已发货 when the payment was saved.
        assertEquals("已发货", text(detail, R.id.tv_state_product));
    }
}
