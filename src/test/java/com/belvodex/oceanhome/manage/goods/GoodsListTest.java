/*
 * Covers the goods list screen, which shows retail products and packages in two lists, each with
 * its own search box and delete button. Tests search each list, then apply the drawer's four
 * filters (project, brand, product category and a three-level item category) and check that one
 * submit narrows both lists. They then batch delete across both lists. search and filter wrap the
 * steps the UI needs and settle after each one, so backend replies are drawn before the next step.
 */
package com.belvodex.oceanhome.manage.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.manage.goods.activity.GoodsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 商品管理: both tabs, search, the filter drawer and batch delete. */
public class GoodsListTest extends GoodsTestSupport {

    static void search(GoodsActivity goods, int boxId, String text) {
        EditText box = (EditText) goods.findViewById(boxId);
        // Gives the box focus in the shadow activity before firing the keyboard search action.
        shadowOf(goods).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Settles so the list shows the filtered reply before the caller reads it.
        settle();
    }

    /** Opens a filter row of the drawer and taps the named row of the page it pushes. */
    static void filter(GoodsActivity goods, int rowId, int listId, String name) {
        goods.findViewById(rowId).performClick();
        settle();
        // Rows of the page pushed by each of the three filter rows are matched by the same
        // tv_project_info text view.
        rowWith(goods.findViewById(listId), R.id.tv_project_info, name).performClick();
        settle();
    }

    @Test
    public void tabsListSearchAndFilterTheGoods() {
        GoodsActivity goods = openGoods();
        View retail = goods.findViewById(R.id.xrc_retail_goods);
        View packages = goods.findViewById(R.id.xrc_package_goods);
        // Six retail products are listed before any filter.
        assertEquals(6, rowTexts(retail, R.id.tv_goods_name).size());
        assertEquals(Arrays.asList("安心木业-地面铺装套餐", "海韵家具-温馨客厅套餐"), rowTexts(packages, R.id.tv_goods_name));

        search(goods, R.id.et_search_retailgoods, "地板");
        // Only the two names containing 地板 match the retail search.
        assertEquals(Arrays.asList("安心木业-强化复合地板", "安心木业-橡木实木地板"), rowTexts(retail, R.id.tv_goods_name));
        search(goods, R.id.et_search_packagegoods, "客厅");
        assertEquals(Arrays.asList("海韵家具-温馨客厅套餐"), rowTexts(packages, R.id.tv_goods_name));

        click(goods, R.id.tv_shaixuan_top);
        filter(goods, R.id.ll_project_shx, R.id.rv_project, "海景花园");
        filter(goods, R.id.ll_type_shx, R.id.rv_brand, "安心木业");
        filter(goods, R.id.ll_pinlei_shx, R.id.rv_pinlei, "木作类");
        click(goods, R.id.ll_xmgl_shx);
        tapItem(goods.findViewById(R.id.lv_cate1), "硬装");
        tapItem(goods.findViewById(R.id.lv_cate2), "地板");
        tapItem(goods.findViewById(R.id.lv_cate3), "实木地板");
        assertEquals("实木地板", text(goods, R.id.tv_xmgl_shx));
        click(goods, R.id.tv_submit_shx);
        // A single drawer submit narrows both the retail list and the package list.
        assertEquals(Arrays.asList("安心木业-橡木实木地板"), rowTexts(retail, R.id.tv_goods_name));
        assertEquals(Arrays.asList("安心木业-地面铺装套餐"), rowTexts(packages, R.id.tv_goods_name));

        click(goods, R.id.tv_reset_shx);
        click(goods, R.id.tv_submit_shx);
        // Resetting and submitting again restores the full six retail rows and two packages.
        assertEquals(6, rowTexts(retail, R.id.tv_goods_name).size());
        assertEquals(2, rowTexts(packages, R.id.tv_goods_name).size());
    }

    @Test
    public void batchDeleteRemovesTheTickedGoods() {
        GoodsActivity goods = openGoods();
        View retail = goods.findViewById(R.id.xrc_retail_goods);
        View packages = goods.findViewById(R.id.xrc_package_goods);
        View retailDelete = goods.findViewById(R.id.ll_del_goods);
        View packageDelete = ((View) packages.getParent()).findViewById(R.id.ll_del_goods);
        TextView batch = (TextView) goods.findViewById(R.id.tv_right_top);
        batch.performClick();
        settle();
        // Batch mode changes the top-right label to 完成.
        assertEquals("完成", batch.getText().toString());

        int calls = backend.calls.size();
        retailDelete.performClick();
        settle();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        // With nothing ticked, delete shows a toast and makes no backend call, which the unchanged
        // call count proves.
        assertEquals(calls, backend.calls.size());

        rowWith(retail, R.id.tv_goods_name, "东方瓷砖-仿古地砖").findViewById(R.id.cb_choose_goods).performClick();
        rowWith(retail, R.id.tv_goods_name, "明光灯饰-水晶吊灯").findViewById(R.id.cb_choose_goods).performClick();
        retailDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("products", "ProductID", 3));
        // Only the two ticked products (ids 3 and 6) are removed from the table.
        assertNull(backend.find("products", "ProductID", 6));
        // Six rows minus the two deleted leaves four.
        assertEquals(4, rowTexts(retail, R.id.tv_goods_name).size());
        rowWith(retail, R.id.tv_goods_name, "海韵家具-布艺沙发").findViewById(R.id.cb_choose_goods).performClick();
        retailDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        assertNull(backend.find("products", "ProductID", 4));
        // Only the newly ticked row goes, so ticks from the earlier delete do not carry over; four
        // rows minus one leaves three.
        assertEquals(3, rowTexts(retail, R.id.tv_goods_name).size());

        rowWith(packages, R.id.tv_goods_name, "海韵家具-温馨客厅套餐").findViewById(R.id.cb_choose_goods).performClick();
        packageDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        // The package list's own delete button removes one of the two packages.
        assertEquals(1, backend.table("packages").size());
        assertEquals(Arrays.asList("安心木业-地面铺装套餐"), rowTexts(packages, R.id.tv_goods_name));
        rowWith(packages, R.id.tv_goods_name, "安心木业-地面铺装套餐").findViewById(R.id.cb_choose_goods).performClick();
        packageDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        // Deleting the last package empties the table.
        assertEquals(0, backend.table("packages").size());

        batch.performClick();
        assertEquals("批量操作", batch.getText().toString());
        // Leaving batch mode restores the 批量操作 label and hides the delete bar.
        assertEquals(View.GONE, packageDelete.getVisibility());
    }
}
