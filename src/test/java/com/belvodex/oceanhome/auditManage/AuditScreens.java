/*
 * Helpers the audit tests share for putting orders into audit steps and for reading screens.
 * Reading is built on shown, a depth-first walk that collects visible views by id, or every
 * TextView when the id is 0. texts turns the collected views into strings, and row uses them to
 * find a list's row. tap, search and next act the way a user does and then settle. The tall screen
 * qualifier lets whole orders and lists lay out, so their rows exist as views.
 */
package com.belvodex.oceanhome.auditManage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.AppTestBase;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Reads what the audit screens show; tall enough to lay out a whole order. */
@Config(qualifiers = "w360dp-h3000dp")
abstract class AuditScreens extends AppTestBase {

    /** Puts the order at a step of its audits (level 1 or 2), waiting on 王海 (管理员). */
    void waiting(int orderId, int level, int type) {
        // fastjson accepts the unquoted keys and single quotes. The new id comes from
        // backend.nextId, and each call adds one waiting audit for the order.
        backend.table("orderAudits").add(JSONObject.parseObject(String.format("{OrderAuditID:%d,OrderID:%d,Level:%d,AuditType:%d,"
                + "AuditUserID:1,AuditStatus:1,AuditText:'',FromSysUserID:2,AuditStatusText:'待审核'}",
                backend.nextId("orderAudits", "OrderAuditID"), orderId, level, type)));
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (TextView view : AuditScreens.<TextView>shown(root, 0)) {
            // Each text is followed by '|', e.g. "A|B|", so row can require a match to end where a
            // view's text ends.
            out.append(view.getText()).append('|');
        }
        return out.toString();
    }

    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (TextView view : AuditScreens.<TextView>shown(root, id)) {
            out.add(view.getText().toString());
        }
        return out;
    }

    /** Every shown view with this id under root (every TextView for 0). */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> shown(View root, int id) {
        List<T> out = new ArrayList<>();
        // An invisible or gone view hides its subtree, so nothing under it is collected.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // With id 0 every TextView counts, including subclasses such as buttons and edit boxes.
        if (id == 0 ? root instanceof TextView : root.getId() == id) {
            out.add((T) root);
        }
        // Each parent comes before its children, and children are visited in index order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(AuditScreens.<T>shown(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** The row of a list (a direct child of it) that shows the text. */
    static View row(View list, String text) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            // Only direct children are tested, so the list's rows must already be laid out; the
            // first matching row is returned.
            if (texts(((ViewGroup) list).getChildAt(i)).contains(text + "|")) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The view of the pager page showing a fragment of this type. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the type wins.
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    /** What the latest dialog shows. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void tapInDialog(int id) {
        tap(dialog().findViewById(id));
    }

    /** Types into a search box and presses the keyboard's search key. */
    static void search(Activity activity, int id, String text) {
        EditText box = (EditText) activity.findViewById(id);
        // The box gets focus before its text is set; onEditorAction then hands the search action
        // to the box's listener, as the keyboard's search key would.
        shadowOf(activity).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Launches the screen the activity started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the name of the class actually started, before anything is launched.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent.getComponent().getClassName());
        }
        // The started intent is reused so the new screen receives its extras.
        return launch(type, intent);
    }
}
