/*
 * Covers the 毛坯 customer tabs and the detail opened from them. The main test reads both tabs and
 * opens the first unchecked row. It then fills the detail's cost table and subcontractor rows,
 * saves, and submits, and checks the backend row and the tab's new checkState extra. The second
 * test deletes the order after its intent is taken, so save and submit run against a record that
 * no longer loads. The captured intent is relaunched each time the test needs a fresh detail
 * screen.
 */
package com.belvodex.oceanhome.projectManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.projectManage.activity.MaopiCustomerActivity;
import com.belvodex.oceanhome.projectManage.activity.MaopiDetailActivity;
import com.belvodex.oceanhome.projectManage.fragment.MaopiCustCheckFragment;
import com.belvodex.oceanhome.projectManage.fragment.MaopiCustNocheckFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MaopiDetailActivityTest extends ProjectScreens {

    /** Picks a date in the picker the row opened and confirms it. */
    static void pickDate(int year, int month, int day) {
        // Shadows the base pickDate with a version built on shown. shown with View.NO_ID collects
        // only shown views that have no id, so the DatePicker is found only if it has none.
        // findFirst().get() throws when none is found.
        AlertDialog picker = (AlertDialog) dialog();
        ((DatePicker) shown(picker.getWindow().getDecorView(), View.NO_ID).stream()
                .filter(v -> v instanceof DatePicker).findFirst().get()).updateDate(year, month - 1, day);
        // Confirms the chosen date with the dialog's positive button, then settles.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void customersOpenTheDetailWhichSavesCostsSubcontractorsAndSubmits() {
        login("admin", "123456");
        // Launched with no intent.
        MaopiCustomerActivity customers = launch(MaopiCustomerActivity.class, null);
        String checked = texts(page(customers, MaopiCustCheckFragment.class));
        String unchecked = texts(page(customers, MaopiCustNocheckFragment.class));
        assertTrue(checked, checked.contains("姓名: 郑洁") && !checked.contains("周敏"));
        assertTrue(unchecked, unchecked.contains("姓名: 周敏") && unchecked.contains("姓名: 吴强"));
        // Both tabs keep their pages in the fragment manager, so page() can read the unchecked tab
        // without switching to it.
        shown(page(customers, MaopiCustNocheckFragment.class), R.id.ll_root).get(0).performClick();
        Intent next = shadowOf(customers).getNextStartedActivity();
        // The first unchecked row opens order 301.
        assertEquals(301, next.getIntExtra("maopiOrderId", 0));

        MaopiDetailActivity activity = launch(MaopiDetailActivity.class, next);
        View list = activity.findViewById(R.id.rv_maopidetail_cate);
        String shown = texts(list);
        assertTrue(shown, shown.contains("姓名: 周敏       联系方式: 13700000031|"));
        assertTrue(shown, shown.contains("|56000 元|面积|98 平米|项目经理|刘工|备注|水电改造|税金|600 元|管理费|800 元|其他金额|300 元|"));
        // Two subcontractor rows are added before a single settle. Only the first row is filled in
        // full below.
        activity.findViewById(R.id.btn_add_fbs).performClick();
        activity.findViewById(R.id.btn_add_fbs).performClick();
        settle();
        shown(list, R.id.tv_fbs).get(0).performClick();
        settle();
        // The first shown row of the company dialog is picked, and tv_ok_dialog confirms it.
        View company = shown(dialog().getWindow().getDecorView(), R.id.ll_root).get(0);
        assertEquals("青岛安心建材有限公司|", texts(company));
        company.performClick();
        tapInDialog(R.id.tv_ok_dialog);
        shown(list, R.id.tv_start_time).get(0).performClick();
        // The start and end dates are picked in turn, for the first row only.
        pickDate(2026, 3, 1);
        shown(list, R.id.tv_end_time).get(0).performClick();
        pickDate(2026, 4, 30);
        ((EditText) shown(list, R.id.et_fb_fzr).get(0)).setText("马工");
        ((EditText) shown(list, R.id.et_fb_money).get(0)).setText("18000");
        ((EditText) shown(list, R.id.et_fb_fzr).get(1)).setText("只填了负责人");
        // The second row has only a person and no money or company. The backend ends up with just
        // the first row.
        activity.findViewById(R.id.btn_maopideta_save).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONArray rows = backend.table("projectCompanies");
        assertEquals(1, rows.size());
        JSONObject row = rows.getJSONObject(0);
        // Joins the saved fields into one string, so one assert checks order, row id, company,
        // person, amount and both dates. Dates come out as yyyy-MM-dd.
        assertEquals("[301, 1, 青岛安心建材有限公司, 马工, 18000, 2026-03-01, 2026-04-30]", "[" + row.get("OrderID") + ", "
                + row.get("OrderProjectCompanyID") + ", " + row.get("CompanyName") + ", " + row.get("FuZeRen") + ", "
                + row.get("FenBaoJinE") + ", " + row.get("ProjectStartDateTime") + ", " + row.get("ProjectEndDateTime") + "]");

        // A fresh detail is opened from the same intent for the submit.
        activity = launch(MaopiDetailActivity.class, next);
        activity.findViewById(R.id.btn_confirm_maopi).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Submit moves order 301 to CheckState 1.
        assertEquals(1, backend.find("projectOrders", "OrderID", 301).getIntValue("CheckState"));
        shown(page(customers, MaopiCustNocheckFragment.class), R.id.ll_root).get(0).performClick();
        // The unchecked tab's row now passes checkState 1 to the detail.
        assertEquals(1, shadowOf(customers).getNextStartedActivity().getIntExtra("checkState", -1));
    }

    @Test
    public void anOrderThatNoLongerLoadsLeavesSaveAndSubmitHarmless() {
        login("admin", "123456");
        MaopiCustomerActivity customers = launch(MaopiCustomerActivity.class, null);
        shown(page(customers, MaopiCustNocheckFragment.class), R.id.ll_root).get(0).performClick();
        // The intent is taken while order 301 still exists. The next line deletes that order
        // before the detail opens.
        Intent next = shadowOf(customers).getNextStartedActivity();
        backend.table("projectOrders").remove(backend.find("projectOrders", "OrderID", 301));
        MaopiDetailActivity activity = launch(MaopiDetailActivity.class, next);
        // Loading the deleted order shows this toast.
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_maopideta_save).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        activity.findViewById(R.id.btn_confirm_maopi).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        // Neither the save nor the submit, each confirmed, finishes the screen.
        assertFalse(activity.isFinishing());
    }
}
