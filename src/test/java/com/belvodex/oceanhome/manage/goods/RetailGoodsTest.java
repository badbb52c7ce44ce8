/*
 * Tests the retail product form. The add flow meets each validation toast in the order the save
 * button checks the fields. It then fills category, lead time, product category, brand, visible
 * regions and picture, and checks the stored row. Another test shows that picking a new first
 * category level drops the lower levels picked before. The last opens an existing product already
 * filled in, saves an edit and deletes another product. title reads the highlighted text of an
 * ArrorText field.
 */
package com.belvodex.oceanhome.manage.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.manage.goods.activity.GoodsActivity;
import com.belvodex.oceanhome.manage.goods.activity.RetailGoodsAddActivity;
import com.belvodex.oceanhome.manage.goods.activity.RetailGoodsEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Adding, editing and deleting a retail product. */
public class RetailGoodsTest extends GoodsTestSupport {

    static String title(Activity activity, int id) {
        return ((ArrorText) activity.findViewById(id)).getGreenTitle();
    }


    static RetailGoodsAddActivity openAdd(GoodsActivity goods) {
        click(goods, R.id.tv_add_goods);
        // The add screen is launched from the intent the list started, so the list stays alive to
        // be checked after the save.
        return launch(RetailGoodsAddActivity.class, shadowOf(goods).getNextStartedActivity());
    }

    @Test
    public void addedProductIsStoredAndListed() throws Exception {
        GoodsActivity goods = openGoods();
        RetailGoodsAddActivity add = openAdd(goods);
        click(add, R.id.btn_save_goods);
        // An empty form stops first at the missing name.
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name_goodsadd, "枫木实木地板");
        type(add, R.id.et_xinghao_goodsadd, "MD-07");
        type(add, R.id.et_company_goodsadd, "平方米");
        type(add, R.id.et_price_goodsadd, "300");
        type(add, R.id.et_youjiaprice_goodsadd, "260");
        click(add, R.id.btn_save_goods);
        // With names and prices filled, the next check is the category.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        click(add, R.id.at_brand_goodsadd);
        // A brand cannot be picked before a category.
        assertEquals("请先选择分类", ShadowToast.getTextOfLatestToast());
        click(add, R.id.at_cate_goodsadd);
        pickCategory("硬装", "地板", "实木地板");
        assertEquals("硬装-地板-实木地板", title(add, R.id.at_cate_goodsadd));
        click(add, R.id.tv_huoqi_goodsadd);
        pickOption(20);
        click(add, R.id.btn_save_goods);
        // After the category, the save requires the product category (品类归属).
        assertEquals("请选择品类归属", ShadowToast.getTextOfLatestToast());
        click(add, R.id.at_pinlei_goodsadd);
        pickInDialog("木作类");
        click(add, R.id.at_brand_goodsadd);
        assertEquals(Arrays.asList("安心木业"), rowTexts(ShadowDialog.getLatestDialog().findViewById(R.id.rv_brand_dialog), R.id.tv_name_brand));
        pickInDialog("安心木业");
        click(add, R.id.at_permision_goodsadd);
        pickInDialog("海景花园", "滨海新城");
        click(add, R.id.btn_save_goods);
        // The picture is the last required field.
        assertEquals("请添加商品图片", ShadowToast.getTextOfLatestToast());
        click(add, R.id.iv_good_img);
        pickPicture(add);
        click(add, R.id.btn_save_goods);

        JSONObject row = backend.find("products", "ProductName", "枫木实木地板");
        assertEquals(111, row.getIntValue("ThirdProductTypeID"));
        assertEquals("木作类", row.getString("ProductCategoryName"));
        assertEquals(20, row.getIntValue("ProductTime"));
        assertEquals(260.0, row.getDoubleValue("YouJiaPrice"), 0);
        // Regions are stored in the order they were picked.
        assertEquals("滨海新城", row.getJSONArray("lstRegions").getJSONObject(1).getString("RegionName"));
        assertFalse(row.getString("ProductImgUrl").isEmpty());
        assertTrue(add.isFinishing());
        // After saving, the add screen finishes and starts a fresh add screen.
        assertEquals(RetailGoodsAddActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertEquals("安心木业-枫木实木地板", rowTexts(goods.findViewById(R.id.xrc_retail_goods), R.id.tv_goods_name).get(0));
        // The new first row loads the picked picture into its image view.
        awaitPickedPicture((ImageView) rowWith(goods.findViewById(R.id.xrc_retail_goods), R.id.tv_goods_name, "安心木业-枫木实木地板")
                .findViewById(R.id.iv_goods_img));
    }

    @Test
    public void aNewFirstLevelDropsTheLowerLevelsPickedBefore() {
        RetailGoodsAddActivity add = openAdd(openGoods());
        click(add, R.id.at_cate_goodsadd);
        pickCategory("软装", "家具", "沙发");
        click(add, R.id.at_cate_goodsadd);
        // Only a new first level is tapped before OK, so nothing is picked for levels two and
        // three.
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.lv_cate1), "硬装");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog).performClick();
        // The title keeps only the new first level, so the earlier 家具 and 沙发 are dropped.
        assertEquals("硬装", title(add, R.id.at_cate_goodsadd));
        // with no third level the brand dialog lists every brand; the product keeps only level one
        click(add, R.id.at_brand_goodsadd);
        assertEquals(4, rowTexts(ShadowDialog.getLatestDialog().findViewById(R.id.rv_brand_dialog), R.id.tv_name_brand).size());
    }

    @Test
    public void editOpensFilledSavesAndDeletes() {
        GoodsActivity goods = openGoods();
        View list = goods.findViewById(R.id.xrc_retail_goods);
        rowWith(list, R.id.tv_goods_name, "安心木业-橡木实木地板").findViewById(R.id.iv_edit_goods).performClick();
        RetailGoodsEditActivity edit = launch(RetailGoodsEditActivity.class, shadowOf(goods).getNextStartedActivity());
        assertEquals("橡木实木地板", text(edit, R.id.et_name_goodsadd));
        // The saved lead time of 15 is filled in.
        assertEquals("15", text(edit, R.id.tv_huoqi_goodsadd));
        assertEquals("硬装-地板-实木地板", title(edit, R.id.at_cate_goodsadd));
        assertEquals("海景花园,蓝湾国际", title(edit, R.id.at_permision_goodsadd));
        type(edit, R.id.et_name_goodsadd, "橡木地板");
        type(edit, R.id.et_price_goodsadd, "");
        click(edit, R.id.tv_right_top);
        // An empty face price blocks the save.
        assertEquals("请输入商品面价", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_price_goodsadd, "400");
        click(edit, R.id.tv_right_top);
        assertEquals("商品更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        JSONObject row = backend.find("products", "ProductID", 1);
        assertEquals("橡木地板", row.getString("ProductName"));
        assertEquals(400.0, row.getDoubleValue("ProductPrice"), 0);
        // No new picture was picked, so the stored picture path stays as it was.
        assertEquals("Upload/product1.jpg", row.getString("ProductImgUrl"));
        // Both regions that were already visible are kept.
        assertEquals(2, row.getJSONArray("lstRegions").size());
        // The edited product is refreshed in the list under its brand-prefixed new name.
        assertEquals("安心木业-橡木地板", rowTexts(list, R.id.tv_goods_name).get(5));

        rowWith(list, R.id.tv_goods_name, "海韵家具-布艺沙发").findViewById(R.id.iv_edit_goods).performClick();
        edit = launch(RetailGoodsEditActivity.class, shadowOf(goods).getNextStartedActivity());
        click(edit, R.id.btn_del_goods);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("products", "ProductID", 4));
        // Deleting the sofa from its edit page leaves five of the six products.
        assertEquals(5, rowTexts(list, R.id.tv_goods_name).size());
    }
}
