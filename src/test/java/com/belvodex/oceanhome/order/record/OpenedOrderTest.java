/*
 * Opens the 开单记录 list, checks it is ordered by newest order number first, and opens that order's
 * detail. It then changes one line's purchase price and arrival date through the line's confirm
 * buttons and saves. The saved values must land in both the order's detail line and the matching
 * purchase record of the fake backend.
 */
package com.belvodex.oceanhome.order.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.activity.OrderOpenedDetailActivity;
import com.belvodex.oceanhome.order.activity.OrderOpenedListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 开单记录 (home mid 22): the opened orders and one order's purchase prices and arrival dates. */
public class OpenedOrderTest extends OrderRecordScreens {

    @Test
    public void anOpenedOrderSavesItsPurchasePricesAndArrivalDates() {
        OrderOpenedListActivity list = launch(OrderOpenedListActivity.class,
                new Intent(RuntimeEnvironment.application, OrderOpenedListActivity.class));
        View rows = list.findViewById(R.id.xrc_orderlist);
        assertEquals(Arrays.asList("订单编号：C202602080003", "订单编号：C202601180002", "订单编号：C202601120001"),
                texts(rows, R.id.tv_sn_order));

        // Rows are found by their displayed order number, not by position.
        tap(row(rows, "订单编号：C202602080003"));
        View detail = next(list, OrderOpenedDetailActivity.class).getWindow().getDecorView();
        assertEquals("供应商：青岛安心建材有限公司", text(detail, R.id.tv_supplier_opened));
        assertEquals(Arrays.asList("仿古地砖"), texts(detail, R.id.tv_name_product));
        assertEquals("订单价格：4000.0", text(detail, R.id.tv_price_opened));
        // no arrival date yet: the product's creation day plus its 7 days
        assertEquals("预计到货时间：2026-01-12", text(detail, R.id.iv_date_product));

        // Confirming 450 as the purchase price must lift the order price from 4000.0 to 4500.0,
        // ten times the typed price, before anything is saved.
        type(detail, R.id.et_purprice_product, "450");
        tap(detail.findViewById(R.id.btn_confirm_product));
        assertEquals("订单价格：4500.0", text(detail, R.id.tv_price_opened));
        tap(detail.findViewById(R.id.tv_choose_arrdate));
        pickDate(2026, 3, 1);
        tap(detail.findViewById(R.id.btn_confirm_date));
        // After a date is picked the label shows an extra space after the colon, unlike the
        // initial label, and the assertion holds that exact text.
        assertEquals("预计到货时间： 2026-03-01", text(detail, R.id.iv_date_product));
        tap(detail.findViewById(R.id.btn_save_opened));

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject line = backend.find("orders", "OrderID", 3).getJSONArray("lstOrderDetail").getJSONObject(0);
        assertEquals(450, line.getIntValue("ProductPurchasePrice"));
        // The picked day is stored with a midnight time, and the purchase record's total follows
        // the new line price.
        assertEquals("2026-03-01 00:00:00", line.getString("ArrivalDate"));
        assertEquals(4500, backend.find("purchases", "PurchaseID", 3).getIntValue("PurchasePrice"));
    }
}
