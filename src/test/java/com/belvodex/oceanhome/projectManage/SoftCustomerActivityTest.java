/*
 * Checks the 软装 customer screen. Orders split across a checked tab and an unchecked tab. A search
 * narrows both tabs, and an empty search only shows a toast. Picking a project in the dialog
 * renames the top-right view and narrows the list. A row of the unchecked tab starts the detail
 * with the order id, role, check state and hasCheck extras. Both tabs are read through page()
 * without switching tabs.
 */
package com.belvodex.oceanhome.projectManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.projectManage.activity.SoftCustomerActivity;
import com.belvodex.oceanhome.projectManage.activity.SoftDetailActivity;
import com.belvodex.oceanhome.projectManage.fragment.SoftCustCheckFragment;
import com.belvodex.oceanhome.projectManage.fragment.SoftCustNocheckFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SoftCustomerActivityTest extends ProjectScreens {

    @Test
    public void tabsListTheirOrdersSearchAndProjectNarrowAndARowOpensTheDetail() {
        login("admin", "123456");
        SoftCustomerActivity activity = launch(SoftCustomerActivity.class, null);
        // tv_right_top opens the project dialog here, and its text becomes the picked project.
        TextView tab = (TextView) activity.findViewById(R.id.tv_right_top);
        String checked = texts(page(activity, SoftCustCheckFragment.class));
        String unchecked = texts(page(activity, SoftCustNocheckFragment.class));
        // The checked tab shows the name, phone, project and address of each order as separate
        // TextViews.
        assertTrue(checked, checked.contains("姓名: 孙悦|联系方式: 13700000023|所属项目：滨海新城|滨海新城6-1-601|"));
        assertFalse(checked, checked.contains("陈静"));
        assertTrue(unchecked, unchecked.contains("姓名: 陈静") && unchecked.contains("姓名: 赵磊"));
        assertFalse(unchecked, unchecked.contains("孙悦"));

        EditText search = (EditText) activity.findViewById(R.id.et_search_softproject);
        shadowOf(activity).setCurrentFocus(search);
        // Searching with an empty box stops at a toast, so no settle follows.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());
        search.setText("赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        unchecked = texts(page(activity, SoftCustNocheckFragment.class));
        assertTrue(unchecked, unchecked.contains("赵磊") && !unchecked.contains("陈静"));
        // The search also applies to the checked tab, which ends up with no customer at all.
        assertFalse(texts(page(activity, SoftCustCheckFragment.class)).contains("姓名"));

        tab.performClick();
        settle();
        // The first row of the project dialog is picked, then tv_ok_dialog confirms it.
        View row = shown(dialog().getWindow().getDecorView(), R.id.ll_root).get(0);
        assertEquals("海景花园|", texts(row));
        row.performClick();
        tapInDialog(R.id.tv_ok_dialog);
        assertEquals("海景花园", tab.getText().toString());
        unchecked = texts(page(activity, SoftCustNocheckFragment.class));
        // The picked project replaces the search result: one customer is back and the other is
        // gone.
        assertTrue(unchecked, unchecked.contains("陈静") && !unchecked.contains("赵磊"));

        shown(page(activity, SoftCustNocheckFragment.class), R.id.ll_root).get(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoftDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("orderId", 0));
        assertEquals(1, next.getIntExtra("roleId", 0));
        // An unchecked order passes checkState 0 and hasCheck false.
        assertEquals(0, next.getIntExtra("checkState", -1));
        assertFalse(next.getBooleanExtra("hasCheck", true));
    }
}
