/*
 * Opens order detail screens as the order list does, with the order id passed as a String extra.
 * For a Jing order it checks the shown fees, payment rows, progress, goods and audit rows, and the
 * contract image link. It then saves a new payment row and reads it back from the backend. For a
 * Maopi order it checks the project price and a goods line's state, then returns that line through
 * a dialog.
 */
package com.belvodex.oceanhome.order.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.activity.LookImageActivity;
import com.belvodex.oceanhome.order.activity.OrderJingDetailActivity;
import com.belvodex.oceanhome.order.activity.OrderMaopiDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** An order as a row of the order list opens it: 精装/软装 and 毛坯 details, a payment row, a return. */
public class OrderDetailTest extends OrderRecordScreens {

    static <T extends Activity> T open(Class<T> type, int orderId) {
        // The id is turned into a String because the detail screens read orderId as a string
        // extra.
        return launch(type, new Intent(RuntimeEnvironment.application, type).putExtra("orderId", "" + orderId));
    }

    @Test
    public void aJingOrderShowsItsFeesPaymentsContractsGoodsAndChecksAndSavesAPayment() {
        OrderJingDetailActivity detail = open(OrderJingDetailActivity.class, 1);
        View screen = detail.getWindow().getDecorView();
        assertEquals("姓名：张伟", text(screen, R.id.tv_cname_order));
        assertEquals("订单编号: D202601100001", text(screen, R.id.tv_order_sn));
        assertEquals("定金    2000", text(screen, R.id.tv_dingjin_order));
        assertEquals("设计费    1000", text(screen, R.id.tv_design_order));
        assertEquals(Arrays.asList("第1期付款   20000"), texts(screen.findViewById(R.id.lv_paymethod_orderjing), android.R.id.text1));
        assertEquals("66%", text(screen, R.id.tv_progress_order));
        assertEquals(Arrays.asList("单品名称：橡木实木地板", "单品名称：强化复合地板"), texts(screen, R.id.tv_order_name));
        assertEquals(4, texts(screen.findViewById(R.id.nlv_order_audit), android.R.id.text1).size());
        // Tapping the contract image must start the image viewer, and the img extra must carry the
        // full image URL compared here.
        tap(screen.findViewById(R.id.iv_image));
        Intent look = shadowOf(detail).getNextStartedActivity();
        assertEquals(LookImageActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("http://203.0.113.10:9200/upload/contract1.jpg", look.getStringExtra("img"));

        // Saving with a freshly added blank settlement row is refused with the prompt. Once
        // filled, the row is appended last to lstFeeInfo as FeeFrom 10 with its amount and
        // description.
        tap(screen.findViewById(R.id.iv_add_detail_js));
        tap(screen.findViewById(R.id.btn_orderdetail_save));
        assertEquals("请输入结算方式及金额", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_conforder_jsdesc, "第2期付款");
        type(screen, R.id.et_conforder_jsmoney, "5000");
        tap(screen.findViewById(R.id.btn_orderdetail_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONArray fees = backend.find("orders", "OrderID", 1).getJSONArray("lstFeeInfo");
        JSONObject fee = fees.getJSONObject(fees.size() - 1);
        assertEquals(Arrays.asList(10, 5000, "第2期付款"), Arrays.asList(fee.getIntValue("FeeFrom"), fee.getIntValue("CostFee"), fee.getString("FeeDesc")));
    }

    @Test
    public void aMaopiOrderShowsItsProjectAndReturnsALine() {
        View screen = open(OrderMaopiDetailActivity.class, 3).getWindow().getDecorView();
        assertEquals("工程总价    80000 元", text(screen, R.id.tv_project_price));
        assertEquals(Arrays.asList("单品名称：仿古地砖"), texts(screen, R.id.tv_order_name));
        // The production state is checked only after the grouped goods are expanded.
        tap(screen.findViewById(R.id.iv_show_groupgoods));
        assertEquals("生产中", text(screen, R.id.tv_prod_state));

        // Returning a line through the dialog must mark it with PurchaseProductState -1 and store
        // the typed 400 as its ReturnTotalPrice.
        tap(screen.findViewById(R.id.btn_product_back));
        type(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.et_back_money, "400");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject line = backend.find("orders", "OrderID", 3).getJSONArray("lstOrderDetail").getJSONObject(0);
        assertEquals(-1, line.getIntValue("PurchaseProductState"));
        assertEquals(400, line.getIntValue("ReturnTotalPrice"));
    }
}
