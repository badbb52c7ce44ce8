/*
 * Drives the jing, ruan and maopi order-confirmation screens end to end through the shared test
 * support, then reads what reached the fake backend's tables. The static helpers chain the
 * sub-screens a confirmation opens: the customer picker, the goods picker and the man-jian
 * spinner. Every submitting test follows the same order: fill the form, attach one contract
 * picture, submit, then check the toast and the stored order. One test also carries a submitted
 * order into the order-application lists, splits it and checks the opened list.
 */
package com.belvodex.oceanhome.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.activity.ChooseCustomerActivity;
import com.belvodex.oceanhome.order.activity.JingOrderConfirmActivity;
import com.belvodex.oceanhome.order.activity.LookImageActivity;
import com.belvodex.oceanhome.order.activity.MaopiOrderConfirmActivity;
import com.belvodex.oceanhome.order.activity.OrderChooseCateActivity;
import com.belvodex.oceanhome.order.activity.OrderChooseGoodsActivity;
import com.belvodex.oceanhome.order.activity.OrderJingDetailActivity;
import com.belvodex.oceanhome.order.activity.OrderOpenedListActivity;
import com.belvodex.oceanhome.order.activity.OrderTypeActivity;
import com.belvodex.oceanhome.order.activity.OrderUnopenListActivity;
import com.belvodex.oceanhome.order.activity.RuanOrderConfirmActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

/** Confirming and submitting the three kinds of order; a new order split in 订单申请. */
public class ConfirmOrderTest extends OrderTestSupport {

    /**
     * Opens the customer picker from the confirmation screen and taps the first row whose name
     * view matches, so the chosen name must be unique in the picker's list.
     */
    static void chooseCustomer(Activity confirm, String name) {
        click(confirm, R.id.at_conforder_cscustomer);
        ChooseCustomerActivity choose = next(confirm, ChooseCustomerActivity.class);
        rowWith(choose.findViewById(R.id.xrv_choose_customer), R.id.tv_customer_name, name).performClick();
        settle();
    }

    /**
     * Adds each name once per occurrence, so passing the same name twice orders two of it; with no
     * names the picker is still opened and confirmed empty.
     */
    static void chooseGoods(Activity confirm, String... names) {
        click(confirm, R.id.at_conforder_chooseproduct);
        OrderChooseGoodsActivity goods = next(confirm, OrderChooseGoodsActivity.class);
        for (String name : names) {
            ChooseGoodsTest.add(ChooseGoodsTest.list(goods, 0), name);
        }
        click(goods, R.id.tv_ok_choosegoods);
    }

    /**
     * Selects by spinner position, not by man-jian ID: position 1 is stored as ManJianID 1 on the
     * jing screen but 5 on the maopi screen.
     */
    static void chooseManJian(Activity confirm, int index) {
        ((Spinner) confirm.findViewById(R.id.sp_choose_mj)).setSelection(index);
        settle();
    }

    /**
     * Clicks the submit button directly and lets pending work finish before any toast or table is
     * read.
     */
    static void submit(Activity confirm) {
        confirm.findViewById(R.id.btn_conforder_submit).performClick();
        settle();
    }

    /**
     * Takes the newest entry of the orders table; with no stored order the index is -1 and the
     * lookup throws.
     */
    JSONObject lastOrder() {
        JSONArray orders = backend.tables.get("orders");
        return orders.getJSONObject(orders.size() - 1);
    }

    /**
     * Returns the first fee whose FeeFrom equals the code; a missing code throws an AssertionError
     * naming it, so the test fails instead of meeting a null.
     */
    static JSONObject fee(JSONObject order, int from) {
        for (Object fee : order.getJSONArray("lstFeeInfo")) {
            if (((JSONObject) fee).getIntValue("FeeFrom") == from) {
                return (JSONObject) fee;
            }
        }
        throw new AssertionError("no fee " + from);
    }

    /**
     * Each submit shows one toast for the first missing input, in the order customer, deposit,
     * design fee, products, contract; reordering those checks in the screen breaks the assertions.
     */
    @Test
    public void jingOrderIsCheckedThenStoredWithItsTotals() throws Exception {
        JingOrderConfirmActivity jing = open(JingOrderConfirmActivity.class);
        submit(jing);
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        chooseCustomer(jing, "何平");
        submit(jing);
        assertEquals("请输入定金", ShadowToast.getTextOfLatestToast());
        type(jing, R.id.et_conforder_dj, "2000");
        submit(jing);
        assertEquals("请输入设计费", ShadowToast.getTextOfLatestToast());
        type(jing, R.id.et_conforder_sjf, "1000");
        submit(jing);
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        // The same bed twice becomes one detail line with Number 2, checked below.
        chooseGoods(jing, "海韵家具-实木双人床", "海韵家具-实木双人床");
        submit(jing);
        assertEquals("最少上传一张合同", ShadowToast.getTextOfLatestToast());

        ((EditText) jing.findViewById(R.id.et_conforder_jsdesc)).setText("首付款");
        ((EditText) jing.findViewById(R.id.et_conforder_jsmoney)).setText("3000");
        ((EditText) jing.findViewById(R.id.et_conforder_zjxdesc)).setText("拆旧墙");
        ((EditText) jing.findViewById(R.id.et_conforder_zjxmoney)).setText("800");
        click(jing, R.id.rb_ddj_ok);
        type(jing, R.id.et_conforder_dcmoney, "500");
        chooseManJian(jing, 1);
        // The contract total exceeds the amount due by 500, the deposit deduction typed above,
        // with the man-jian choice applied to both.
        assertEquals("应付金额: ￥11000.0", text(jing, R.id.tv_conforder_shouldpay));
        assertEquals("合同总金额: ￥11500.0", text(jing, R.id.tv_hetong_price));
        click(jing, R.id.iv_conforder_addcontract);
        pickPicture(jing);
        // One picked picture gives exactly one contract item; submitting without it is what raised
        // the earlier toast.
        assertEquals(1, ((RecyclerView) jing.findViewById(R.id.rv_conforder_contract)).getAdapter().getItemCount());
        submit(jing);

        // Success both toasts and finishes the screen.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(jing.isFinishing());
        JSONObject order = lastOrder();
        assertEquals("何平", order.getString("CustomerName"));
        assertEquals(1, order.getIntValue("ZhuangXiuType"));
        assertEquals(1, order.getIntValue("ManJianID"));
        assertEquals(11500, order.getIntValue("ContractAmount"));
        assertEquals(11000, order.getIntValue("OrderTotalPrice"));
        JSONObject line = order.getJSONArray("lstOrderDetail").getJSONObject(0);
        // Both bed picks map to product 5 in a single line.
        assertEquals(5, line.getIntValue("ProductID"));
        assertEquals(2, line.getIntValue("Number"));
        assertEquals("首付款", fee(order, 10).getString("FeeDesc"));
        assertEquals(3000, fee(order, 10).getIntValue("CostFee"));
        assertEquals(800, fee(order, 4).getIntValue("CostFee"));
        assertEquals(500, fee(order, 3).getIntValue("CostFee"));
        // The uploaded contract path is stored twice: inside the order and in the contracts table
        // under the same OrderID.
        assertEquals("Upload/img1.jpg", order.getJSONArray("lstContract").getJSONObject(0).getString("ContactImg"));
        assertEquals("Upload/img1.jpg", backend.find("contracts", "OrderID", order.get("OrderID")).getString("ContactImg"));
        // The detail screen is started with the new order's ID as a string extra, so it loads what
        // submit stored.
        OrderJingDetailActivity detail = launch(OrderJingDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderJingDetailActivity.class).putExtra("orderId", order.getString("OrderID")));
        click(detail, R.id.iv_image);
        awaitPickedPicture((ImageView) next(detail, LookImageActivity.class).findViewById(R.id.iv_look_image));
    }

    @Test
    public void orderedGoodsSplitInOrderApplicationIntoOneOpenedOrder() throws IOException {
        OrderChooseCateActivity cate = open(OrderChooseCateActivity.class);
        click(cate, R.id.ll_jing_choosecate);
        JingOrderConfirmActivity jing = next(cate, JingOrderConfirmActivity.class);
        chooseCustomer(jing, "何平");
        type(jing, R.id.et_conforder_dj, "2000");
        type(jing, R.id.et_conforder_sjf, "1000");
        chooseGoods(jing, "安心木业-强化复合地板", "东方瓷砖-仿古地砖");
        click(jing, R.id.iv_conforder_addcontract);
        pickPicture(jing);
        submit(jing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        OrderTypeActivity types = launch(OrderTypeActivity.class, new Intent(jing, OrderTypeActivity.class).putExtra("from", 1));
        click(types, R.id.ll_jing_choosecate);
        OrderUnopenListActivity unopen = next(types, OrderUnopenListActivity.class);
        ViewGroup rows = (ViewGroup) unopen.findViewById(R.id.xrc_orderlist);
        // Ticks every row labelled with this customer; rows without a customer-name view are
        // skipped by the null check.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView customer = (TextView) rows.getChildAt(i).findViewById(R.id.tv_cname_order);
            if (customer != null && customer.getText().toString().equals("客户名称：何平")) {
                rows.getChildAt(i).findViewById(R.id.cb_choose_order).performClick();
            }
        }
        click(unopen, R.id.tv_open_orderlist);
        // Splitting needs a confirmation in the dialog it opens before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        assertEquals("拆分成功", ShadowToast.getTextOfLatestToast());
        // After the split only the other customer's order stays unopened.
        assertEquals(Arrays.asList("客户名称：刘芳"), rowTexts(rows, R.id.tv_cname_order));

        OrderOpenedListActivity opened = launch(OrderOpenedListActivity.class, new Intent(jing, OrderOpenedListActivity.class));
        View purchase = opened.findViewById(R.id.xrc_orderlist);
        // The opened list's first row is the purchase order named after the customer.
        assertEquals("订单名称: 何平采购单", rowTexts(purchase, R.id.tv_order_name).get(0));
        assertEquals("订单价格：205.0", rowTexts(purchase, R.id.tv_price_order).get(0));
    }

    @Test
    public void ruanOrderDropsTheActivityOfTheFormerCustomersRegion() throws IOException {
        RuanOrderConfirmActivity ruan = open(RuanOrderConfirmActivity.class);
        chooseCustomer(ruan, "何平");
        chooseGoods(ruan, "海韵家具-实木双人床");
        type(ruan, R.id.et_conforder_dj, "1000");
        type(ruan, R.id.et_conforder_sjf, "500");
        chooseManJian(ruan, 1);
        // With 何平 and position 1 the amount due is 5800; after switching to 朱琳 it rises by 200 to
        // 6000, and the order is stored with RegionID 2 and ManJianID 0.
        assertEquals("应付金额: ￥5800.0", text(ruan, R.id.tv_conforder_shouldpay));
        chooseCustomer(ruan, "朱琳");
        assertEquals("应付金额: ￥6000.0", text(ruan, R.id.tv_conforder_shouldpay));
        ((EditText) ruan.findViewById(R.id.et_conforder_jsdesc)).setText("首付款");
        ((EditText) ruan.findViewById(R.id.et_conforder_jsmoney)).setText("3000");
        click(ruan, R.id.iv_conforder_addcontract);
        pickPicture(ruan);
        submit(ruan);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = lastOrder();
        assertEquals("朱琳", order.getString("CustomerName"));
        assertEquals(2, order.getIntValue("RegionID"));
        assertEquals(0, order.getIntValue("ManJianID"));
        assertEquals(6000, order.getIntValue("OrderTotalPrice"));
        // The settlement row typed after the switch is still stored.
        assertEquals(3000, fee(order, 10).getIntValue("CostFee"));
    }

    @Test
    public void jingOrderWithoutGoodsIsRefused() throws IOException {
        JingOrderConfirmActivity jing = open(JingOrderConfirmActivity.class);
        chooseCustomer(jing, "何平");
        type(jing, R.id.et_conforder_dj, "2000");
        type(jing, R.id.et_conforder_sjf, "1000");
        chooseGoods(jing);
        click(jing, R.id.iv_conforder_addcontract);
        pickPicture(jing);
        submit(jing);
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        // Refusal happens before any upload reaches the backend.
        assertTrue(backend.uploads.isEmpty());
    }

    @Test
    public void jingDesignFeeDeductionStaysWhenTheFeesChange() {
        JingOrderConfirmActivity jing = open(JingOrderConfirmActivity.class);
        type(jing, R.id.et_conforder_dj, "2000");
        click(jing, R.id.rb_dsjf_ok);
        type(jing, R.id.et_conforder_dsjfmoney, "300");
        type(jing, R.id.et_conforder_sjf, "1000");
        assertEquals("应付金额: ￥2700.0", text(jing, R.id.tv_conforder_shouldpay));
    }

    @Test
    public void jingDeductionsOfOnlyAPointCountAsNone() {
        JingOrderConfirmActivity jing = open(JingOrderConfirmActivity.class);
        type(jing, R.id.et_conforder_dj, "2000");
        click(jing, R.id.rb_ddj_ok);
        type(jing, R.id.et_conforder_dcmoney, ".");
        click(jing, R.id.rb_dsjf_ok);
        type(jing, R.id.et_conforder_dsjfmoney, ".");
        assertEquals("应付金额: ￥2000.0", text(jing, R.id.tv_conforder_shouldpay));
    }

    @Test
    public void ruanOrderKeepsAFilledSettlementRowBeforeABlankOne() throws IOException {
        RuanOrderConfirmActivity ruan = open(RuanOrderConfirmActivity.class);
        chooseCustomer(ruan, "何平");
        chooseGoods(ruan, "海韵家具-实木双人床");
        type(ruan, R.id.et_conforder_dj, "1000");
        type(ruan, R.id.et_conforder_sjf, "500");
        ((EditText) ruan.findViewById(R.id.et_conforder_jsdesc)).setText("首付款");
        ((EditText) ruan.findViewById(R.id.et_conforder_jsmoney)).setText("3000");
        click(ruan, R.id.iv_conforder_addjs);
        click(ruan, R.id.iv_conforder_addcontract);
        pickPicture(ruan);
        submit(ruan);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3000, fee(lastOrder(), 10).getIntValue("CostFee"));
    }

    @Test
    public void maopiDesignFeeOfOnlyAPointCountsAsNone() {
        MaopiOrderConfirmActivity maopi = open(MaopiOrderConfirmActivity.class);
        type(maopi, R.id.et_conforder_dj, "2000");
        type(maopi, R.id.et_conforder_sjf, ".");
        assertEquals("应付金额: ￥2000.0", text(maopi, R.id.tv_conforder_shouldpay));
    }

    @Test
    public void maopiOrderStoresItsProject() throws IOException {
        MaopiOrderConfirmActivity maopi = open(MaopiOrderConfirmActivity.class);
        chooseCustomer(maopi, "何平");
        chooseGoods(maopi, "海韵家具-实木双人床");
        type(maopi, R.id.et_conforder_dj, "2000");
        type(maopi, R.id.et_conforder_sjf, "1000");
        type(maopi, R.id.et_conforder_projectprice, "30000");
        ((EditText) maopi.findViewById(R.id.et_conforder_projectarea)).setText("98");
        ((EditText) maopi.findViewById(R.id.et_conforder_shuijin)).setText("600");
        chooseManJian(maopi, 1);
        assertEquals("应付金额: ￥36500.0", text(maopi, R.id.tv_conforder_shouldpay));
        click(maopi, R.id.iv_conforder_addcontract);
        pickPicture(maopi);
        submit(maopi);

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(maopi.isFinishing());
        JSONObject order = lastOrder();
        // Maopi orders are stored with ZhuangXiuType 3, against 1 for jing.
        assertEquals(3, order.getIntValue("ZhuangXiuType"));
        assertEquals(5, order.getIntValue("ManJianID"));
        assertEquals(36500, order.getIntValue("ContractAmount"));
        assertEquals(30000, order.getJSONObject("orderProjectInfo").getIntValue("OrderProjectPrice"));
        // The area is kept as the typed text, so it is read back as a string.
        assertEquals("98", order.getJSONObject("orderProjectInfo").getString("OrderProjectArea"));
        assertEquals(600, order.getJSONObject("orderProjectInfo").getIntValue("ShuiJin"));
    }
}
