/*
 * Drives the goods picker of the order confirm screen. The test chooses a project, filters the
 * retail tab by brand and by a three-level type menu, and adds goods from both tabs. It then edits
 * and clears the cart popup and sends the picks back to the order. The cart badge and the total
 * price are read after each change, so unit prices can be traced through them.
 */
package com.belvodex.oceanhome.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.activity.ChooseGroupDetailActivity;
import com.belvodex.oceanhome.order.activity.JingOrderConfirmActivity;
import com.belvodex.oceanhome.order.activity.OrderChooseGoodsActivity;
import com.belvodex.oceanhome.order.activity.PackageDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** 选择产品: the retail and package tabs, the cart and its popup. */
public class ChooseGoodsTest extends OrderTestSupport {

    /** The goods list of tab 0 (单品) or 1 (套餐). */
    static View list(OrderChooseGoodsActivity goods, int tab) {
        // Relies on the pager's child at index tab being that tab's page, so both pages must
        // already exist as children.
        return ((ViewPager) goods.findViewById(R.id.vp_choose_goods)).getChildAt(tab).findViewById(R.id.xrv_choose_goods);
    }

    /** Picks the project 海景花园 on the 精装 order and opens its goods picker. */
    static OrderChooseGoodsActivity openGoods(JingOrderConfirmActivity jing) {
        // A project must be chosen before the goods picker opens. This picks the named project in
        // the dialog and confirms it.
        click(jing, R.id.tv_right_top);
        Dialog projects = ShadowDialog.getLatestDialog();
        rowWith(projects.findViewById(R.id.rv_project_dialog), R.id.tv_project_info, "海景花园").performClick();
        projects.findViewById(R.id.tv_ok_dialog).performClick();
        click(jing, R.id.at_conforder_chooseproduct);
        OrderChooseGoodsActivity goods = next(jing, OrderChooseGoodsActivity.class);
        return goods;
    }

    static void add(View list, String name) {
        rowWith(list, R.id.tv_product_name, name).findViewById(R.id.iv_product_add).performClick();
        settle();
    }

    static String badge(View cartIcon) {
        // The badge is the second child of the icon's parent. A hidden badge reads as an empty
        // string.
        TextView badge = (TextView) ((ViewGroup) cartIcon.getParent()).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void pickedGoodsGoBackToTheOrder() {
        JingOrderConfirmActivity jing = open(JingOrderConfirmActivity.class);
        OrderChooseGoodsActivity goods = openGoods(jing);
        View cartIcon = goods.findViewById(R.id.iv_caricon);

        assertEquals(Arrays.asList("海韵家具-实木双人床", "东方瓷砖-仿古地砖", "安心木业-强化复合地板", "安心木业-橡木实木地板"),
                rowTexts(list(goods, 0), R.id.tv_product_name));
        click(goods, R.id.tv_brand_choosegoods);
        tapItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pinlei), "安心木业");
        // Choosing a brand in the popup narrows the retail tab to that brand's two goods.
        assertEquals(Arrays.asList("安心木业-强化复合地板", "安心木业-橡木实木地板"), rowTexts(list(goods, 0), R.id.tv_product_name));
        add(list(goods, 0), "安心木业-橡木实木地板");
        add(list(goods, 0), "安心木业-橡木实木地板");
        add(list(goods, 1), "安心木业-地面铺装套餐");
        // Two floors plus one package give a count of 3 and a total of 1086. Together with the
        // later total of 2136 for five floors and one package, the floor costs (2136 - 1086) / 3 =
        // 350 and the package 1086 - 700 = 386.
        assertEquals("3.0", badge(cartIcon));
        assertEquals("1086.0", text(goods, R.id.tv_choosegoods_totalprice));

        rowWith(list(goods, 1), R.id.tv_product_name, "安心木业-地面铺装套餐").performClick();
        ChooseGroupDetailActivity detail = next(goods, ChooseGroupDetailActivity.class);
        assertEquals("套餐名称: 地面铺装套餐", text(detail, R.id.tv_package_name));
        assertEquals("所选商品: 橡木实木地板,仿古地砖", text(detail, R.id.tv_package_goods));

        click(goods, R.id.ll_car_choosegoods);
        PopupWindow cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lines = (ListView) cart.getContentView().findViewById(R.id.lv_cart);
        assertEquals(2, lines.getAdapter().getCount());
        ((EditText) lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_prod_num)).setText("5");
        settle();
        assertEquals("6.0", badge(cartIcon));
        assertEquals("2136.0", text(goods, R.id.tv_choosegoods_totalprice));
        cart.getContentView().findViewById(R.id.tv_popup_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        // Confirming the clear dialog empties the lines, hides the badge and resets the total,
        // which then reads 0.00.
        assertEquals(0, lines.getAdapter().getCount());
        assertEquals("", badge(cartIcon));
        assertEquals("0.00", text(goods, R.id.tv_choosegoods_totalprice));
        cart.dismiss();

        add(list(goods, 0), "安心木业-橡木实木地板");
        add(list(goods, 1), "安心木业-地面铺装套餐");
        click(goods, R.id.tv_ok_choosegoods);
        assertTrue(goods.isFinishing());
        // One floor and one package come back to the order: 350 + 386 = 736.
        assertEquals("共2.0件产品, 总金额：", text(jing, R.id.tv_conforder_goodscount));
        assertEquals("￥736.0", text(jing, R.id.tv_conforder_totalprice));
        assertEquals(Arrays.asList("单品名称：橡木实木地板", "套餐名称：地面铺装套餐"),
                rowTexts(jing.findViewById(R.id.rv_cate_orderconfirm), R.id.tv_order_name));
        // Tapping the expand icon shows the package's goods inline; tapping the row itself opens
        // the package detail screen.
        rowWith(jing.findViewById(R.id.rv_cate_orderconfirm), R.id.tv_order_name, "套餐名称：地面铺装套餐").findViewById(R.id.iv_show_groupgoods).performClick();
        settle();
        assertTrue(rowTexts(jing.findViewById(R.id.rv_cate_orderconfirm), R.id.tv_package_goods).contains("所选商品: 橡木实木地板,仿古地砖"));
        rowWith(jing.findViewById(R.id.rv_cate_orderconfirm), R.id.tv_order_name, "套餐名称：地面铺装套餐").performClick();
        PackageDetailActivity products = next(jing, PackageDetailActivity.class);
        assertEquals("套餐名称：地面铺装套餐", text(products, R.id.tv_package_name));
        assertEquals(Arrays.asList("橡木实木地板", "仿古地砖"), rowTexts(products.findViewById(R.id.xrc_retail_goods), R.id.tv_goods_name));
    }

    @Test
    public void aHigherProductTypeChoiceDropsTheLowerLevels() {
        JingOrderConfirmActivity jing = open(JingOrderConfirmActivity.class);
        OrderChooseGoodsActivity goods = openGoods(jing);
        // Each pick path must leave exactly one retail product. The second path stops at level 2,
        // so the level-3 choice from the first path must be dropped for the floor tiles to show.
        String[][] picks = {{"硬装", "地板", "实木地板"}, {"硬装", "瓷砖"}, {"软装"}};
        String[] shown = {"安心木业-橡木实木地板", "东方瓷砖-仿古地砖", "海韵家具-实木双人床"};
        for (int i = 0; i < picks.length; i++) {
            click(goods, R.id.tv_cate_choosegoods);
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            int[] levels = {R.id.lv_cate1, R.id.lv_cate2, R.id.lv_cate3};
            for (int level = 0; level < picks[i].length; level++) {
                tapItem(popup.findViewById(levels[level]), picks[i][level]);
            }
            assertEquals(Arrays.asList(shown[i]), rowTexts(list(goods, 0), R.id.tv_product_name));
        }
    }
}
