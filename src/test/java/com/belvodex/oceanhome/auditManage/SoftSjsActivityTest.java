/*
 * Checks SoftSjsActivity's two fragment pages, one for checked and one for unchecked customers,
 * and its project filter. Picking the second project from the top-right picker renames that button
 * to the project and narrows both pages.
 */
package com.belvodex.oceanhome.auditManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.activity.SoftSjsActivity;
import com.belvodex.oceanhome.projectManage.fragment.SoftCustCheckFragment;
import com.belvodex.oceanhome.projectManage.fragment.SoftCustNocheckFragment;

import org.junit.Test;

public class SoftSjsActivityTest extends AuditScreens {

    @Test
    public void twoTabsAndTheProjectFilter() {
        login("admin", "123456");
        SoftSjsActivity activity = launch(SoftSjsActivity.class, null);
        // page returns the given fragment's view inside the activity, and texts flattens it into
        // one joined string.
        String checked = texts(page(activity, SoftCustCheckFragment.class));
        String unchecked = texts(page(activity, SoftCustNocheckFragment.class));
        // The page text is passed as the assertion message, so a failure shows what was actually
        // listed.
        assertTrue(checked, checked.contains("姓名: 孙悦") && !checked.contains("陈静"));
        assertTrue(unchecked, unchecked.contains("姓名: 陈静") && unchecked.contains("姓名: 赵磊"));

        activity.findViewById(R.id.tv_right_top).performClick();
        // settle lets the picker's project list load before its second row is tapped.
        settle();
        shown(dialog(), R.id.ll_root).get(1).performClick();
        tapInDialog(R.id.tv_ok_dialog);
        assertEquals("蓝湾国际", ((TextView) activity.findViewById(R.id.tv_right_top)).getText().toString());
        unchecked = texts(page(activity, SoftCustNocheckFragment.class));
        // After filtering, 赵磊 remains on the unchecked page while 陈静 drops out.
        assertTrue(unchecked, unchecked.contains("赵磊") && !unchecked.contains("陈静"));
        assertFalse(texts(page(activity, SoftCustCheckFragment.class)).contains("孙悦"));
    }
}
