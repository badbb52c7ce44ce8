/*
 * Covers adding, editing and deleting a single customer through CustomAddActivity and
 * CustomEditActivity. Each test fills the form through helpers that click a row and then work the
 * dialog it opens, then checks the toast, the stored backend row and the customer list that
 * CustomerListTest's helpers read. The add test goes on to the statistics screen and counts the
 * new customer for today's date. The validation test shows each save click raising only the first
 * unmet rule, with nothing stored. The tall screen qualifier leaves room to lay out every row the
 * tests look up.
 */
package com.belvodex.oceanhome.custom;

import static com.belvodex.oceanhome.custom.CustomerListTest.names;
import static com.belvodex.oceanhome.custom.CustomerListTest.openCustomers;
import static com.belvodex.oceanhome.custom.CustomerListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.custom.activity.CustomAddActivity;
import com.belvodex.oceanhome.custom.activity.CustomEditActivity;
import com.belvodex.oceanhome.main.ui.MainActivity;
import com.belvodex.oceanhome.statistics.StatisticsTest;
import com.belvodex.oceanhome.statistics.activity.StatisticsCustomActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Adding, editing and deleting one customer. */
@Config(qualifiers = "w400dp-h4000dp")
public class CustomerFormTest extends AppTestBase {

    /**
     * Writes straight into the EditText with the given id; the id must name an EditText or the
     * cast fails.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the value shown on an ArrorText picker row, which is where a picked sex, house number
     * or project appears.
     */
    private static String green(View screen, int id) {
        return ((ArrorText) screen.findViewById(id)).getGreenTitle();
    }

    /** Fills 楼 / 单元 / 室 in the house number dialog opened by the given row. */
    private static void houseNum(View screen, int id, String lou, String danyuan, String shi) {
        // The row's click must open a dialog, because the fields are then looked up in the latest
        // dialog.
        screen.findViewById(id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_housenum_lou)).setText(lou);
        ((EditText) dialog.findViewById(R.id.et_dialog_housenum_danyuan)).setText(danyuan);
        ((EditText) dialog.findViewById(R.id.et_dialog_housenum_shi)).setText(shi);
        dialog.findViewById(R.id.tv_dialog_housenum_ok).performClick();
    }

    /**
     * Opens the project picker, ticks the named project and confirms it.
     */
    private static void project(View screen, String name) {
        screen.findViewById(R.id.at_project_custom).performClick();
        // The picker's project list loads after the click, so settle must run before row can find
        // the name.
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        row((ViewGroup) dialog.findViewById(R.id.rv_project_dialog), R.id.tv_project_info, name).performClick();
        dialog.findViewById(R.id.tv_ok_dialog).performClick();
    }

    /**
     * Depth-first search that returns the first NumberPicker found in the view tree, or null; the
     * instanceof test in the loop condition stops the search at leaf views.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addedCustomerIsStoredAndListed() {
        MainActivity main = openCustomers();
        main.findViewById(R.id.tv_add_custom).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The add screen is launched with the intent that the main screen just started.
        CustomAddActivity add = launch(CustomAddActivity.class, next);
        View screen = add.getWindow().getDecorView();
        type(screen, R.id.et_name_custom, "林峰");
        type(screen, R.id.et_phone_custom, "13712345678");
        type(screen, R.id.et_age_custom, "45");
        add.findViewById(R.id.at_sex_custom).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Moving the wheel to index 1 and confirming shows "女", which is stored as ContactSex 2.
        wheel(picker.getWindow().getDecorView()).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        houseNum(screen, R.id.at_housenum_custom, "5", "2", "301");
        // Only the new building number, "6", is checked in the stored row.
        houseNum(screen, R.id.at_newhousenum_custom, "6", "1", "101");
        // Picking 滨海新城 is stored as RegionID 3.
        project(screen, "滨海新城");
        assertEquals("女", green(screen, R.id.at_sex_custom));
        assertEquals("5号楼2单元301室", green(screen, R.id.at_housenum_custom));

        add.findViewById(R.id.btn_save_custom).performClick();
        settle();
        assertEquals("添加客户成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = backend.find("customers", "CustomerName", "林峰");
        // The new customer takes id 14, after the 13 already listed.
        assertEquals(14, row.getIntValue("CustomerID"));
        assertEquals(2, row.getIntValue("ContactSex"));
        assertEquals(3, row.getIntValue("RegionID"));
        assertEquals("5-2-301", row.getString("Building") + "-" + row.getString("Unit") + "-" + row.getString("DoorNumber"));
        assertEquals("6", row.getString("NewBuilding"));
        assertEquals(45, row.getIntValue("Age"));
        // The main list reloads with the new customer at the top.
        assertEquals("林峰", names(main).get(0));
        assertTrue(add.isFinishing());
        // Saving also starts another CustomAddActivity, as the next started activity shows.
        assertEquals(CustomAddActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());

        // the statistics count the new customer for today's dates
        main.findViewById(R.id.rb_statistic).performClick();
        settle();
        main.findViewById(R.id.ll_custom_statistic).performClick();
        StatisticsCustomActivity statistics = launch(StatisticsCustomActivity.class, shadowOf(main).getNextStartedActivity());
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to get the month the date picker expects.
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH) + 1, day = today.get(Calendar.DAY_OF_MONTH);
        StatisticsTest.pickDate(statistics, R.id.tv_start_time, year, month, day);
        StatisticsTest.pickDate(statistics, R.id.tv_end_time, year, month, day);
        statistics.findViewById(R.id.tv_submit_shx).performClick();
        settle();
        // With the start and end dates both set to today, only the customer just added is counted.
        assertEquals("1户 全部客户数", ((TextView) statistics.findViewById(R.id.tv_total_num)).getText().toString());
    }

    @Test
    public void projectTappedAgainInThePickerShowsUnticked() {
        login("admin", "123456");
        CustomAddActivity add = launch(CustomAddActivity.class, null);
        add.findViewById(R.id.at_project_custom).performClick();
        settle();
        ViewGroup projects = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rv_project_dialog);
        // 滨海新城 is tapped twice, so it ends up unticked while 海景花园 keeps its tick.
        for (String name : new String[]{"海景花园", "滨海新城", "滨海新城"}) {
            row(projects, R.id.tv_project_info, name).performClick();
            settle();
        }
        assertEquals(View.VISIBLE, row(projects, R.id.tv_project_info, "海景花园").findViewById(R.id.iv_project_choose).getVisibility());
        assertEquals(View.GONE, row(projects, R.id.tv_project_info, "滨海新城").findViewById(R.id.iv_project_choose).getVisibility());
    }

    @Test
    public void addFormRefusesIncompleteInputBeforeAnyRequest() {
        login("admin", "123456");
        CustomAddActivity add = launch(CustomAddActivity.class, null);
        View screen = add.getWindow().getDecorView();
        View save = add.findViewById(R.id.btn_save_custom);
        // The checks run in a fixed order, so each save click raises only the first rule not yet
        // met: name, phone, house number, project, then the second phone.
        save.performClick();
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_name_custom, "林峰");
        // A 10-digit number is refused just as an empty one would be.
        type(screen, R.id.et_phone_custom, "1371234567");
        save.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_phone_custom, "13712345678");
        save.performClick();
        assertEquals("请选择门牌号", ShadowToast.getTextOfLatestToast());
        houseNum(screen, R.id.at_housenum_custom, "5", "2", "301");
        save.performClick();
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        project(screen, "海景花园");
        // A value in the second phone field is validated too, and "0532" is refused.
        type(screen, R.id.et_anotherphone_custom, "0532");
        save.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        settle();
        // settle runs first so any pending request would finish, yet no row named 林峰 exists.
        assertNull(backend.find("customers", "CustomerName", "林峰"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void editedCustomerIsStoredAndDeletedOneIsGone() {
        MainActivity main = openCustomers();
        // Opening a row starts CustomEditActivity, launched below with that intent.
        row((ViewGroup) main.findViewById(R.id.xrv_custom), R.id.tv_customer_name, "朱琳").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        CustomEditActivity edit = launch(CustomEditActivity.class, next);
        View screen = edit.getWindow().getDecorView();
        // The edit form opens pre-filled from customer 11.
        assertEquals("朱琳", ((EditText) edit.findViewById(R.id.et_name_custom)).getText().toString());
        assertEquals("13700000011", ((EditText) edit.findViewById(R.id.et_phone_custom)).getText().toString());
        assertEquals("男", green(screen, R.id.at_sex_custom));
        assertEquals("5号楼2单元801室", green(screen, R.id.at_housenum_custom));
        assertEquals("蓝湾国际", green(screen, R.id.at_project_custom));
        assertEquals("41", ((EditText) edit.findViewById(R.id.et_age_custom)).getText().toString());

        type(screen, R.id.et_name_custom, "朱琳琳");
        project(screen, "海景花园");
        // The edit screen saves through the top-right button rather than a save button.
        edit.findViewById(R.id.tv_right_top).performClick();
        settle();
        assertEquals("更新客户信息成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = backend.find("customers", "CustomerID", 11);
        assertEquals("朱琳琳", row.getString("CustomerName"));
        assertEquals("海景花园", row.getString("RegionName"));
        // Fields that were not touched, such as the building, keep their stored values.
        assertEquals("5", row.getString("Building"));
        assertTrue(edit.isFinishing());
        assertTrue(names(main).contains("朱琳琳"));

        row((ViewGroup) main.findViewById(R.id.xrv_custom), R.id.tv_customer_name, "马超").performClick();
        edit = launch(CustomEditActivity.class, shadowOf(main).getNextStartedActivity());
        edit.findViewById(R.id.btn_del_custom).performClick();
        // Deleting needs the two-button confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        assertEquals("删除客户成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("customers", "CustomerID", 10));
        assertFalse(names(main).contains("马超"));
    }

    @Test
    public void deletingACustomerAlreadyGoneShowsTheServersMessageAndStays() {
        MainActivity main = openCustomers();
        row((ViewGroup) main.findViewById(R.id.xrv_custom), R.id.tv_customer_name, "何平").performClick();
        CustomEditActivity edit = launch(CustomEditActivity.class, shadowOf(main).getNextStartedActivity());
        // Removing row 13 from the backend after the screen has opened makes the server answer the
        // delete with "记录不存在".
        backend.table("customers").remove(backend.find("customers", "CustomerID", 13));
        edit.findViewById(R.id.btn_del_custom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        // On that failure the edit screen stays open and the list keeps 何平, because no reload
        // happened.
        assertFalse(edit.isFinishing());
        assertTrue(names(main).contains("何平"));
    }
}
