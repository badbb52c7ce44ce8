/*
 * Tests packages, which bundle several retail products. Adding one goes through the product
 * picker, where a category popup filters the list, a tapped row opens the product detail and plus
 * buttons fill a cart whose badge and totals are checked. The package form's category, brand,
 * region and picture fields are then filled, and the stored detail list is checked. Another test
 * edits an existing package, adds a product through the edit picker and deletes another package.
 * Each screen is launched by hand from the intent the previous one started, so the calling screen
 * stays alive and can be checked after the next one finishes.
 */
package com.belvodex.oceanhome.manage.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.manage.goods.activity.AddProductActivity;
import com.belvodex.oceanhome.manage.goods.activity.EditAddProductActivity;
import com.belvodex.oceanhome.manage.goods.activity.GoodsActivity;
import com.belvodex.oceanhome.manage.goods.activity.GroupGoodsAddActivity;
import com.belvodex.oceanhome.manage.goods.activity.GroupGoodsEditActivity;
import com.belvodex.oceanhome.order.activity.ChooseGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Packages: the product picker with its cart and product detail; adding, editing and deleting a package. */
public class PackageGoodsTest extends GoodsTestSupport {

    static String badge(Activity picker) {
        // The cart count is the second child of the cart icon's parent.
        return ((TextView) ((ViewGroup) picker.findViewById(R.id.iv_car).getParent()).getChildAt(1)).getText().toString();
    }

    static void add(Activity picker, String name) {
        rowWith(picker.findViewById(R.id.xrc_choosegoods), R.id.tv_product_name, name).findViewById(R.id.iv_add).performClick();
    }

    static View packages(GoodsActivity goods) {
        return goods.findViewById(R.id.xrc_package_goods);
    }

    @Test
    public void addedPackageHoldsThePickedProducts() throws Exception {
        GoodsActivity goods = openGoods();
        ((View) packages(goods).getParent()).findViewById(R.id.tv_add_goods).performClick();
        GroupGoodsAddActivity add = launch(GroupGoodsAddActivity.class, shadowOf(goods).getNextStartedActivity());
        type(add, R.id.et_package_name, "卧室套餐");
        click(add, R.id.btn_save_package);
        // A package cannot be saved until products have been picked.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        click(add, R.id.at_choose_goods);
        AddProductActivity picker = launch(AddProductActivity.class, shadowOf(add).getNextStartedActivity());
        click(picker, R.id.ll_pinlei_choosegoods);
        // Choosing 软装配饰类 in the category popup leaves two products.
        tapItem(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pinlei), "软装配饰类");
        assertEquals(Arrays.asList("海韵家具-实木双人床", "海韵家具-布艺沙发"),
                rowTexts(picker.findViewById(R.id.xrc_choosegoods), R.id.tv_product_name));
        rowWith(picker.findViewById(R.id.xrc_choosegoods), R.id.tv_product_name, "海韵家具-布艺沙发").performClick();
        Activity detail = launch(ChooseGoodsDetailActivity.class, shadowOf(picker).getNextStartedActivity());
        assertEquals("商品名称: 布艺沙发", text(detail, R.id.tv_prod_name));
        // The detail shows the price with a currency sign and one decimal place.
        assertEquals("￥5800.0", text(detail, R.id.tv_prod_price));
        // The banner's first child is a ViewPager, and it holds one image page.
        assertEquals(1, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.bga_goodsdetail)).getChildAt(0)).getAdapter().getCount());

        add(picker, "海韵家具-实木双人床");
        add(picker, "海韵家具-布艺沙发");
        assertEquals("2", badge(picker));
        assertEquals("10300.0", text(picker, R.id.tv_total_proice));
        click(picker, R.id.ll_choose_prod);
        PopupWindow cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(2, ((ListView) cart.getContentView().findViewById(R.id.lv_cart)).getAdapter().getCount());
        assertEquals("10300.0", text(cart.getContentView(), R.id.tv_choosegoods_totalprice));
        // The popup is dismissed so the OK button underneath can be tapped.
        cart.dismiss();
        click(picker, R.id.tv_ok_choosegoods);
        // OK finishes the picker and returns the chosen products to the add form.
        assertTrue(picker.isFinishing());

        assertEquals("12000.0", text(add, R.id.et_price_package));
        // The second price equals the cart total traced above; the first is the form's own face
        // price.
        assertEquals("10300.0", text(add, R.id.et_youjiaprice_package));
        click(add, R.id.at_package_category);
        pickCategory("软装", "家具", "床");
        click(add, R.id.at_package_brand);
        pickInDialog("海韵家具");
        click(add, R.id.at_package_regions);
        pickInDialog("滨海新城");
        click(add, R.id.iv_add_banner);
        // Adding a banner picture gives the banner list one item.
        pickPicture(add);
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.rv_group_banner)).getAdapter().getItemCount());
        click(add, R.id.btn_save_package);
        // A banner alone is not enough; the save still asks for the package picture.
        assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());
        click(add, R.id.iv_add_packageimg);
        pickPicture(add);
        click(add, R.id.btn_save_package);

        assertEquals("添加套餐成功", ShadowToast.getTextOfLatestToast());
        JSONArray details = backend.find("packages", "PackageName", "卧室套餐").getJSONArray("lstPackageDetail");
        // The stored details list the bed and then the sofa, the same order they went into the
        // cart.
        assertEquals(Arrays.asList(5, 4), Arrays.asList(details.getJSONObject(0).getIntValue("ProductID"),
                details.getJSONObject(1).getIntValue("ProductID")));
        // The new package is listed first, its name prefixed with its brand.
        assertEquals("海韵家具-卧室套餐", rowTexts(packages(goods), R.id.tv_goods_name).get(0));
    }

    /** Taps the named levels in the category popup that is showing. */
    static void pickInPopup(String... levels) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Levels map onto the three lists by position, so passing fewer levels leaves the deeper
        // lists untapped.
        int[] lists = {R.id.lv_cate1, R.id.lv_cate2, R.id.lv_cate3};
        for (int i = 0; i < levels.length; i++) {
            tapItem(popup.findViewById(lists[i]), levels[i]);
        }
    }

    @Test
    public void pickerDropsTheThirdLevelWhenOnlyASecondIsPicked() {
        login("admin", "123456");
        AddProductActivity picker = launch(AddProductActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddProductActivity.class));
        click(picker, R.id.ll_cate_choosegoods);
        pickInPopup("软装", "家具", "床");
        // Picking all three levels leaves only the bed.
        assertEquals(Arrays.asList("海韵家具-实木双人床"), rowTexts(picker.findViewById(R.id.xrc_choosegoods), R.id.tv_product_name));
        click(picker, R.id.ll_cate_choosegoods);
        pickInPopup("软装", "家具");
        // With only two levels picked, both furniture products return, so the third level picked
        // before is dropped.
        assertEquals(Arrays.asList("海韵家具-实木双人床", "海韵家具-布艺沙发"),
                rowTexts(picker.findViewById(R.id.xrc_choosegoods), R.id.tv_product_name));
    }

    @Test
    public void clearingTheCartResetsItsTotal() {
        GoodsActivity goods = openGoods();
        ((View) packages(goods).getParent()).findViewById(R.id.tv_add_goods).performClick();
        GroupGoodsAddActivity add = launch(GroupGoodsAddActivity.class, shadowOf(goods).getNextStartedActivity());
        click(add, R.id.at_choose_goods);
        AddProductActivity picker = launch(AddProductActivity.class, shadowOf(add).getNextStartedActivity());
        add(picker, "海韵家具-实木双人床");
        click(picker, R.id.ll_choose_prod);
        View cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The cart total equals the one product's price.
        assertEquals("4500.0", text(cart, R.id.tv_choosegoods_totalprice));
        cart.findViewById(R.id.tv_popup_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        // Clearing the cart after the confirm resets the total shown in the same open popup to
        // 0.0.
        assertEquals("0.0", text(cart, R.id.tv_choosegoods_totalprice));
    }

    @Test
    public void editedPackageKeepsItsProductsAndMore() {
        GoodsActivity goods = openGoods();
        rowWith(packages(goods), R.id.tv_goods_name, "海韵家具-温馨客厅套餐").findViewById(R.id.iv_edit_goods).performClick();
        GroupGoodsEditActivity edit = launch(GroupGoodsEditActivity.class, shadowOf(goods).getNextStartedActivity());
        assertEquals("温馨客厅套餐", text(edit, R.id.et_package_name));
        // The category is shown as its three levels joined with dashes, and the regions as names
        // joined with commas.
        assertEquals("软装-家具-沙发", ((ArrorText) edit.findViewById(R.id.at_package_category)).getGreenTitle());
        assertEquals("蓝湾国际,滨海新城", ((ArrorText) edit.findViewById(R.id.at_package_regions)).getGreenTitle());
        assertEquals(2, ((ListView) edit.findViewById(R.id.lv_packages)).getAdapter().getCount());

        click(edit, R.id.at_choose_goods);
        EditAddProductActivity picker = launch(EditAddProductActivity.class, shadowOf(edit).getNextStartedActivity());
        // The edit picker opens with the package's two products already in the cart.
        assertEquals("2", badge(picker));
        add(picker, "海韵家具-实木双人床");
        assertEquals("3", badge(picker));
        click(picker, R.id.tv_ok_choosegoods);
        // Confirming returns all three products to the edit form's list.
        assertEquals(3, ((ListView) edit.findViewById(R.id.lv_packages)).getAdapter().getCount());
        assertEquals("14600.0", text(edit, R.id.et_price_package));
        type(edit, R.id.et_package_name, "客厅卧室套餐");
        click(edit, R.id.btn_save_package);
        // The save stores three detail rows and closes the edit screen.
        assertEquals(3, backend.find("packages", "PackageID", 1).getJSONArray("lstPackageDetail").size());
        assertTrue(edit.isFinishing());
        // The list refreshes with the renamed package.
        assertEquals("海韵家具-客厅卧室套餐", rowTexts(packages(goods), R.id.tv_goods_name).get(1));

        rowWith(packages(goods), R.id.tv_goods_name, "安心木业-地面铺装套餐").findViewById(R.id.iv_edit_goods).performClick();
        edit = launch(GroupGoodsEditActivity.class, shadowOf(goods).getNextStartedActivity());
        click(edit, R.id.btn_del_package);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        assertNull(backend.find("packages", "PackageID", 2));
        // Deleting from the edit page removes package 2 and refreshes the list behind it.
        assertEquals(Arrays.asList("海韵家具-客厅卧室套餐"), rowTexts(packages(goods), R.id.tv_goods_name));
    }
}
