/*
 * Runs the unsplit-order flow end to end. The test goes from the order type screen, opened with
 * from=1, to the unsplit list. It narrows the list with the drawer's brand filter, ticks the one
 * line that is left and splits it, then reads the fake backend for the new purchase and for the
 * order line that now points to it. Each step relies on the one before: the filter must leave
 * exactly one line shown before it is ticked, and the split must succeed before the backend rows
 * and the other lists are checked.
 */
package com.belvodex.oceanhome.order.record;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.activity.OrderOpenedListActivity;
import com.belvodex.oceanhome.order.activity.OrderPurchaseListActivity;
import com.belvodex.oceanhome.order.activity.OrderTypeActivity;
import com.belvodex.oceanhome.order.activity.OrderUnopenListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** 订单申请 (home mid 21): unsplit lines of one type, their filters, and 拆单 into an opened order. */
public class OrderSplitTest extends OrderRecordScreens {

    /** Opens a filter row of the drawer and taps the named row of the page it pushes. */
    static void filter(View screen, int rowId, int listId, String name) {
        // The filter row pushes a page that holds listId. row() then searches only that list's
        // direct children for the exact name.
        tap(screen.findViewById(rowId));
        tap(row(screen.findViewById(listId), name));
    }

    /**
     * The logged-in user comes first because the screens below load their data after launch.
     */
    @Test
    public void tickedLinesSplitIntoAnOpenedOrderOfTheirSupplier() {
        login("admin", "123456");
        OrderTypeActivity types = launch(OrderTypeActivity.class,
                new Intent(RuntimeEnvironment.application, OrderTypeActivity.class).putExtra("from", 1));
        assertEquals("未拆分订单", text(types.getWindow().getDecorView(), R.id.tv_title_top));
        tap(types.findViewById(R.id.ll_jing_choosecate));
        // Asserts that the category tap started the unsplit list and opens that list with the very
        // intent it sent.
        OrderUnopenListActivity unopen = next(types, OrderUnopenListActivity.class);
        View screen = unopen.getWindow().getDecorView();
        View rows = unopen.findViewById(R.id.xrc_orderlist);
        assertEquals("精装未拆分订单列表", text(screen, R.id.tv_title_top));
        assertEquals(Arrays.asList("产品名称：仿古地砖"), texts(rows, R.id.tv_name_order));

        // On this screen tv_right_top opens the filter drawer that holds the filter rows and the
        // submit button.
        tap(screen.findViewById(R.id.tv_right_top));
        filter(screen, R.id.ll_type_shx, R.id.rv_brand, "安心木业");
        tap(screen.findViewById(R.id.tv_submit_shx));
        // The first brand matches no line, so the list is empty. Picking the second brand below
        // brings the single line back.
        assertEquals(Collections.emptyList(), texts(rows, R.id.tv_name_order));
        filter(screen, R.id.ll_type_shx, R.id.rv_brand, "东方瓷砖");
        tap(screen.findViewById(R.id.tv_submit_shx));
        assertEquals(Arrays.asList("客户名称：刘芳"), texts(rows, R.id.tv_cname_order));

        // findViewById returns the first checkbox under rows, which is the only line shown after
        // the filter.
        tap(rows.findViewById(R.id.cb_choose_order));
        tap(screen.findViewById(R.id.tv_open_orderlist));
        // Confirms in the two-button dialog that the split request opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok));
        assertEquals("拆分成功", ShadowToast.getTextOfLatestToast());
        // After a split the lines leave the unsplit list, so the list is empty again.
        assertEquals(Collections.emptyList(), texts(rows, R.id.tv_name_order));
        // Ids 4 of purchases and orders assume the backend's seeded rows. The split is expected to
        // create purchase 4 with a price of 3200.
        JSONObject purchase = backend.find("purchases", "PurchaseID", 4);
        assertEquals("青岛安心建材有限公司", purchase.getString("CompanyName"));
        assertEquals(3200, purchase.getIntValue("PurchasePrice"));
        // The first detail line of order 4 now carries the new purchase's id, linking the order to
        // the purchase.
        assertEquals(4, backend.find("orders", "OrderID", 4).getJSONArray("lstOrderDetail").getJSONObject(0).getIntValue("PurchaseID"));
        // the ticks went with the old rows: a second 拆单 asks for a tick again
        tap(screen.findViewById(R.id.tv_open_orderlist));
        // No checkbox is left ticked, so the screen refuses a second split with this toast.
        assertEquals("请至少选择一项提交", ShadowToast.getTextOfLatestToast());

        // an opened order, not yet a purchase contract
        OrderOpenedListActivity opened = launch(OrderOpenedListActivity.class, new Intent().putExtra("type", 1));
        // The opened list, launched with type 1, shows the new purchase's number first and then
        // the seeded one.
        assertEquals(Arrays.asList("订单编号：" + purchase.getString("PurchaseNumber"), "订单编号：C202601120001"),
                texts(opened.findViewById(R.id.xrc_orderlist), R.id.tv_sn_order));
        OrderPurchaseListActivity contracts = launch(OrderPurchaseListActivity.class, new Intent());
        // The contract list still has its three seeded rows, since a split makes an opened order
        // and no contract.
        assertEquals(3, texts(contracts.findViewById(R.id.xrc_orderlist), R.id.tv_sn_order).size());
    }
}
