package com.belvodex.oceanhome.auditManage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

    /** Auditors of the roles the audit dialogs ask for (3 设计经理 ... 9 总经理), all regions. */
    void addAuditors() {
        String[][] users = {{"11", "shenhe", "赵审核", "6", "审核专员"}, {"12", "zong", "钱总", "9", "总经理"},
                {"13", "caigou", "孙采购", "7", "采购经理"}};
        for (String[] u : users) {
            JSONObject user = JSONObject.parseObject("{\"Pwd\":\"123456\",\"Sex\":1,\"DirectLeader\":1,"
                    + "\"lstRegion\":[{\"RegionID\":1},{\"RegionID\":2},{\"RegionID\":3}]}");
            user.put("Id", Integer.parseInt(u[0]));
            user.put("Account", u[1]);
            user.put("UserName", u[2]);
            user.put("RoleIds", u[3]);
            user.put("RoleNames", u[4]);
            backend.table("users").add(user);
        }
    }

    /** The texts of the shown TextViews under root, in layout order. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (root instanceof TextView) {
            out.append(((TextView) root).getText()).append('|');
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /** Puts the order at a step of its audits (level 1 or 2), waiting on 王海 (管理员). */
    void waiting(int orderId, int level, int type) {
        JSONObject step = JSONObject.parseObject("{\"AuditUserID\":1,\"AuditStatus\":1,\"AuditText\":\"\",\"FromSysUserID\":2}");
        step.put("OrderAuditID", backend.nextId("orderAudits", "OrderAuditID"));
        step.put("OrderID", orderId);
        step.put("Level", level);
        step.put("AuditType", type);
        step.put("AuditStatusText", "待审核");
        backend.table("orderAudits").add(step);
    }

    /** The texts of the shown TextViews with this id under root. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View view : shown(root, id)) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    /** The row of a list (a direct child of it) that shows the text. */
    static View row(View list, String text) {
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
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

    /** Every shown view with this id under root. */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> shown(View root, int id) {
        List<T> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root.getId() == id) {
            out.add((T) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(AuditScreens.<T>shown(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** The view of the pager page showing a fragment of this type. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static View inDialog(int id) {
        return dialog().getWindow().getDecorView().findViewById(id);
    }

    /** Taps a view of the latest dialog and lets the app answer. */
    static void tapInDialog(int id) {
        inDialog(id).performClick();
        settle();
    }

    /** Types into a search box and presses the keyboard's search key. */
    static void search(Activity activity, int id, String text) {
        EditText box = (EditText) activity.findViewById(id);
        shadowOf(activity).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The screen the activity started last, launched as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent.getComponent().getClassName());
        }
        return launch(type, intent);
    }
}
