/*
 * Tests the customer tab of MainActivity, covering first-page loading, paging, reloading, search,
 * the project filter, batch delete and clearing ticks on reload. The static helpers openCustomers,
 * names and row are shared with CustomerFormTest. The list shows pages of 10 out of the 13 seeded
 * customers: dragging up loads the next page, and dragging down reloads from the first. Toasts and
 * backend.calls show that invalid input is refused before any request is sent. The tall screen
 * qualifier lets every loaded row be laid out as a child.
 */
package com.belvodex.oceanhome.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 客户 tab: list, paging, search, project filter and batch delete. */
@Config(qualifiers = "w400dp-h4000dp")
public class CustomerListTest extends AppTestBase {

    /** Logs in and opens the 客户 tab of the main screen. */
    static MainActivity openCustomers() {
        // Clicking the tab loads the list asynchronously, so settle runs before the main screen is
        // returned.
        login("admin", "123456");
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_custom).performClick();
        settle();
        return main;
    }

    /** Names shown in the list, top to bottom. */
    static List<String> names(MainActivity main) {
        // Only rows the RecyclerView has laid out as children are read, and children without
        // tv_customer_name are skipped.
        RecyclerView list = (RecyclerView) main.findViewById(R.id.xrv_custom);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_customer_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The row (or item) of a list whose text view shows the given text. */
    static View row(ViewGroup list, int textId, String text) {
        // Returns the first child whose view with textId equals the text, comparing the whole
        // string; the cast assumes textId names a TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = (TextView) list.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test with the text it was looking for.
        throw new AssertionError("no row " + text);
    }


    @Test
    public void listOpensPagedAndReloads() {
        MainActivity main = openCustomers();
        List<String> firstPage = names(main);
        // The first page holds 10 of the 13 customers, with 何平 on top.
        assertEquals(10, firstPage.size());
        assertEquals("何平", firstPage.get(0));

        View list = main.findViewById(R.id.xrv_custom);
        // Dragging up loads the second page, so all 13 are shown, with 张伟 last at index 12.
        drag(list, -400);
        assertEquals(13, names(main).size());
        assertEquals("张伟", names(main).get(12));

        backend.table("customers").remove(backend.find("customers", "CustomerName", "何平"));
        // Dragging down reloads from the first page, which no longer has 何平, so 胡军 moves to the
        // top.
        drag(list, 400);
        assertEquals(10, names(main).size());
        assertEquals("胡军", names(main).get(0));
    }

    @Test
    public void searchAndProjectFilterNarrowTheList() {
        MainActivity main = openCustomers();
        EditText search = (EditText) main.findViewById(R.id.et_search_custom);
        // The search field is given focus before the editor action is sent.
        shadowOf(main).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty search is refused with a toast and the 10 rows stay.
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
        assertEquals(10, names(main).size());
        search.setText("张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Arrays.asList("张伟"), names(main));

        main.findViewById(R.id.at_project_custom).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        row((ViewGroup) dialog.findViewById(R.id.rv_brand_dialog), R.id.tv_name_brand, "蓝湾国际").performClick();
        ((EditText) dialog.findViewById(R.id.et_building_num)).setText(" 5 ");
        ((EditText) dialog.findViewById(R.id.et_unit_num)).setText("2");
        dialog.findViewById(R.id.tv_ok_dialog).performClick();
        settle();
        assertEquals(Arrays.asList("朱琳", "徐涛", "陈静"), names(main));

        main.findViewById(R.id.at_project_custom).performClick();
        settle();
        // Reset clears the filter and restores the first page of 10.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reset_dialog).performClick();
        settle();
        assertEquals(10, names(main).size());
    }

    @Test
    public void batchDeleteRemovesTheChosenCustomers() {
        MainActivity main = openCustomers();
        TextView toggle = (TextView) main.findViewById(R.id.tv_right_top);
        assertEquals("批量操作", toggle.getText().toString());
        toggle.performClick();
        settle();
        assertEquals("完成", toggle.getText().toString());
        main.findViewById(R.id.tv_del_custom).performClick();
        // Deleting with no ticks is refused before any confirm dialog appears.
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());

        ViewGroup list = (ViewGroup) main.findViewById(R.id.xrv_custom);
        row(list, R.id.tv_customer_name, "何平").findViewById(R.id.cb_choose_employee).performClick();
        row(list, R.id.tv_customer_name, "马超").findViewById(R.id.cb_choose_employee).performClick();
        main.findViewById(R.id.tv_del_custom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_dialog_ok).performClick();
        settle();
        assertNull(backend.find("customers", "CustomerName", "何平"));
        assertNull(backend.find("customers", "CustomerName", "马超"));
        // Two of the 13 rows are removed, leaving 11.
        assertEquals(11, backend.table("customers").size());
        assertEquals("胡军", names(main).get(0));
        assertTrue(!names(main).contains("马超"));
    }

    @Test
    public void ticksGoWhenTheListReloads() {
        MainActivity main = openCustomers();
        main.findViewById(R.id.tv_right_top).performClick();
        settle();
        ViewGroup list = (ViewGroup) main.findViewById(R.id.xrv_custom);
        drag(list, -400);
        // Index 11 is the twelfth name, which exists only after the second page has loaded.
        row(list, R.id.tv_customer_name, names(main).get(11)).findViewById(R.id.cb_choose_employee).performClick();
        row(list, R.id.tv_customer_name, "张伟").findViewById(R.id.cb_choose_employee).performClick();
        // Reloading from the first page drops the ticks on the second-page rows, so the delete
        // below is refused.
        drag(list, 400);
        main.findViewById(R.id.tv_del_custom).performClick();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());

        row(list, R.id.tv_customer_name, "何平").findViewById(R.id.cb_choose_employee).performClick();
        EditText search = (EditText) main.findViewById(R.id.et_search_custom);
        shadowOf(main).setCurrentFocus(search);
        search.setText("张");
        // A search also reloads the list, so the tick on 何平 is cleared as well and nothing is
        // deleted.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertFalse(((CheckBox) row(list, R.id.tv_customer_name, "张伟").findViewById(R.id.cb_choose_employee)).isChecked());
        main.findViewById(R.id.tv_del_custom).performClick();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        assertEquals(13, backend.table("customers").size());
    }

    @Test
    public void filterWithoutAProjectIsRefusedAndKeepsTheList() {
        MainActivity main = openCustomers();
        // Requests are counted from here so the refused confirm can be shown to send nothing.
        int calls = backend.calls.size();
        main.findViewById(R.id.at_project_custom).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_building_num)).setText("3");
        dialog.findViewById(R.id.tv_ok_dialog).performClick();
        settle();
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The one extra call comes from opening the dialog; the refused confirm adds none, and the
        // dialog stays open.
        assertEquals(calls + 1, backend.calls.size());
        assertEquals(10, names(main).size());
    }
}
