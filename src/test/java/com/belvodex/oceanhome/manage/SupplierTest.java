/*
 * Exercises the supplier (company) screens: the list with search and a side drawer that filters by
 * brand and category; the add form with licence dates, address, type pickers and multi-select
 * brand and category dialogs; and the edit screen with its phone check and delete. Tests read the
 * "companies" table and the backend's recorded call log to check what each screen sent and saved.
 * The name constants let row lookups and list assertions share one spelling.
 */
package com.belvodex.oceanhome.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.manage.supplier.activity.SupplierActivity;
import com.belvodex.oceanhome.manage.supplier.activity.SupplierAddActivity;
import com.belvodex.oceanhome.manage.supplier.activity.SupplierEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SupplierTest extends ManageTestBase {

    /**
     * ANXIN and HAIYUN are both listed on launch; YANTAI exists only after editAndDelete clones a
     * row under that name.
     */
    private static final String ANXIN = "青岛安心建材有限公司";
    private static final String HAIYUN = "海韵家居用品有限公司";
    private static final String YANTAI = "烟台海滨建材有限公司";

    @Test
    public void listSearchAndBrandAndCategoryFilter() {
        SupplierActivity activity = launch(SupplierActivity.class, new Intent());
        View list = activity.findViewById(R.id.xrc_supplier);
        assertEquals(Arrays.asList(ANXIN, HAIYUN), texts(list, R.id.tv_name_supplier));
        // The city line joins province, city and county names with no separator.
        assertEquals("山东省青岛市崂山区", texts(list, R.id.tv_city_supplier).get(0));

        search(activity, R.id.et_search_supplier, "海韵");
        assertEquals(Arrays.asList(HAIYUN), texts(list, R.id.tv_name_supplier));

        tap(activity, R.id.tv_shaixuan_top);
        // Opening the drawer's brand row shows rv_brand, and tapping a row there sets the drawer
        // label checked on the next line.
        tap(activity, R.id.ll_type_shx);
        tap(inRow(activity.findViewById(R.id.rv_brand), R.id.ll_root, "海韵家具"));
        assertEquals("海韵家具", text(activity, R.id.tv_type_shx));
        tap(activity, R.id.ll_pinlei_shx);
        tap(inRow(activity.findViewById(R.id.rv_pinlei), R.id.ll_root, "灯饰类"));
        tap(activity, R.id.tv_submit_shx);
        // The last recorded request ends with both ids, so the drawer submits its brand and
        // category together as query parameters.
        assertTrue(backend.calls.get(backend.calls.size() - 1).endsWith("brandID=3&categoryId=4"));
        assertEquals(Arrays.asList(HAIYUN), texts(list, R.id.tv_name_supplier));
    }

    @Test
    public void aDrawerFilterDropsTheSearch() {
        SupplierActivity activity = launch(SupplierActivity.class, new Intent());
        // The list is first narrowed to 海韵 by search, then the drawer picks a different brand.
        search(activity, R.id.et_search_supplier, "海韵");
        tap(activity, R.id.tv_shaixuan_top);
        tap(activity, R.id.ll_type_shx);
        tap(inRow(activity.findViewById(R.id.rv_brand), R.id.ll_root, "安心木业"));
        tap(activity, R.id.tv_submit_shx);
        // ANXIN is listed even though it does not match the search text, so submitting the drawer
        // discards the search.
        assertEquals(Arrays.asList(ANXIN), texts(activity.findViewById(R.id.xrc_supplier), R.id.tv_name_supplier));
    }

    @Test
    public void okBeforeTheCategoryListArrivesAsksForAChoice() {
        SupplierActivity list = launch(SupplierActivity.class, new Intent());
        tap(list, R.id.tv_add_supplier);
        SupplierAddActivity add = next(list, SupplierAddActivity.class);
        // OK is pressed straight after opening the category dialog, with no settle, so its list
        // has not loaded and nothing can be ticked.
        add.findViewById(R.id.at_pinlei_supplier).performClick();
        dialogView().findViewById(R.id.tv_ok_dialog).performClick();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        // Settling lets the pending category load finish before the test ends.
        settle();
    }

    @Test
    public void addWithLicenceDatesAddressBrandsAndCategories() {
        SupplierActivity list = launch(SupplierActivity.class, new Intent());
        tap(list, R.id.tv_add_supplier);
        SupplierAddActivity add = next(list, SupplierAddActivity.class);
        tap(add, R.id.btn_save_supplier);
        // Saving an empty form stops at the missing company name.
        assertEquals("客商名称不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name_supplier, "北京明亮灯饰有限公司");
        type(add, R.id.et_faren_supplier, "周明");
        type(add, R.id.et_lianxi_supplier, "周亮");
        type(add, R.id.et_phone_supplier, "13900000003");
        tap(add, R.id.et_zzstartdate_supplier);
        pickDate(2021, 3, 1);
        tap(add, R.id.et_zzenddate_supplier);
        pickDate(2031, 2, 28);
        tap(add, R.id.at_county_supplier);
        pickerOk();
        tap(add, R.id.at_type_supplier);
        pickerOk();
        tap(add, R.id.at_xingzhi_supplier);
        pickerOk();
        tap(add, R.id.at_brand_supplier);
        // Picks one brand, which is stored as the single id "4".
        tap(inRow(dialogView(), R.id.ll_root, "明光灯饰"));
        tap(dialogView().findViewById(R.id.tv_ok_dialog));
        tap(add, R.id.at_pinlei_supplier);
        tap(inRow(dialogView(), R.id.ll_root, "灯饰类"));
        tap(inRow(dialogView(), R.id.ll_root, "软装配饰类"));
        tap(dialogView().findViewById(R.id.tv_ok_dialog));
        tap(add, R.id.btn_save_supplier);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        JSONObject company = backend.find("companies", "CompanyName", "北京明亮灯饰有限公司");
        assertEquals("2021-03-01 00:00:00", company.getString("BusinessLicenseStartDate"));
        assertEquals("2031-02-28 00:00:00", company.getString("BusinessLicenseEndDate"));
        assertEquals("北京市北京市东城区", company.getString("ProvinceName") + company.getString("CityName") + company.getString("CountyName"));
        assertEquals("4", company.getString("strBrandIDs"));
        assertEquals("4,3", company.getString("strProductTypeIDs"));
        assertTrue(texts(list.findViewById(R.id.xrc_supplier), R.id.tv_name_supplier).contains("北京明亮灯饰有限公司"));
    }

    @Test
    public void editAndDelete() {
        // Clones company 2 under a new id and name, so a row is still left after both deletes
        // below.
        JSONObject yantai = (JSONObject) backend.find("companies", "CompanyID", 2).clone();
        yantai.put("CompanyID", 3);
        yantai.put("CompanyName", YANTAI);
        backend.table("companies").add(yantai);
        SupplierActivity list = launch(SupplierActivity.class, new Intent());
        tap(inRow(list.findViewById(R.id.xrc_supplier), R.id.iv_edit_supplier, ANXIN));
        SupplierEditActivity edit = next(list, SupplierEditActivity.class);
        assertEquals("赵强", text(edit, R.id.et_lianxi_supplier));
        assertEquals("安心木业,东方瓷砖", green(edit, R.id.at_brand_supplier));
        type(edit, R.id.et_lianxi_supplier, "钱进");
        type(edit, R.id.et_phone_supplier, "0532");
        tap(edit, R.id.tv_right_top);
        // A four-digit phone is rejected before anything is saved.
        assertEquals("移动电话错误", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_phone_supplier, "13900000011");
        tap(edit, R.id.tv_right_top);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject company = backend.find("companies", "CompanyID", 1);
        assertEquals("钱进", company.getString("Contacts"));
        // The licence start date was never touched, and the save keeps it.
        assertEquals("2020-01-01 00:00:00", company.getString("BusinessLicenseStartDate"));
        assertEquals("1,2", company.getString("strBrandIDs"));

        // 编辑页删除后列表随之刷新
        tap(inRow(list.findViewById(R.id.xrc_supplier), R.id.iv_edit_supplier, HAIYUN));
        edit = next(list, SupplierEditActivity.class);
        tap(edit, R.id.btn_del_supplier);
        tap(dialogView().findViewById(R.id.tv_two_dialog_ok));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(ANXIN, YANTAI), texts(list.findViewById(R.id.xrc_supplier), R.id.tv_name_supplier));

        // Enters batch mode on the list so the row checkboxes appear.
        tap(list, R.id.tv_right_top);
        tap(inRow(list.findViewById(R.id.xrc_supplier), R.id.cb_choose_supplier, ANXIN));
        tap(list, R.id.tv_del_supplier);
        tap(dialogView().findViewById(R.id.tv_two_dialog_ok));
        assertEquals(Arrays.asList(YANTAI), texts(list.findViewById(R.id.xrc_supplier), R.id.tv_name_supplier));

        // 删除后不再沿用原来选中的位置
        assertFalse(((CheckBox) inRow(list.findViewById(R.id.xrc_supplier), R.id.cb_choose_supplier, YANTAI)).isChecked());
        tap(list, R.id.tv_del_supplier);
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        // The delete with no row ticked only shows a toast, so YANTAI is the one company left.
        assertEquals(1, backend.table("companies").size());
    }
}
