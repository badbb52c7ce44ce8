/*
 * Static helpers for the manage screen tests, all working on views Robolectric has built. tap
 * clicks and then settles, so any request or UI work the click started finishes before the next
 * step reads the screen. texts, inRow and pickDate rely on the private views walk, which collects
 * matching views depth-first. Dialog helpers always act on the most recently shown dialog, and
 * next builds the activity the previous screen started, so steps must be called in the order the
 * screens appear.
 */
package com.belvodex.oceanhome.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.common.customview.ArrorText;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Taps, typing and reading what the staff, project, supplier and contract screens show. */
@Config(qualifiers = "w360dp-h800dp")
public abstract class ManageTestBase extends AppTestBase {

    static void tap(View view) {
        view.performClick();
        settle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Unlike tap, this does not settle.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the chosen value an ArrorText row shows, as the edit tests compare it.
     */
    static String green(Activity activity, int id) {
        return ((ArrorText) activity.findViewById(id)).getGreenTitle();
    }

    /** Types into a search box and presses the keyboard's search key. */
    static void search(Activity activity, int id, String text) {
        EditText box = (EditText) activity.findViewById(id);
        // The box is made the activity's current focus before the search action, as when a user
        // types into it.
        shadowOf(activity).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }


    /** The texts of the views with this id under root, in screen order. */
    static List<String> texts(View root, int id) {
        // Depth-first order matches the top-to-bottom order of list rows, so tests can compare
        // whole lists.
        List<String> out = new ArrayList<>();
        for (View view : views(root, id)) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    /** The view with this id in the list row that shows the text. */
    static View inRow(View root, int id, String text) {
        for (View view : views(root, id)) {
            // Climbs from the matched view to the child directly under a RecyclerView, which is
            // the row; root must hold its rows in a RecyclerView for this to stop.
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // Any TextView in the row showing exactly this text selects it, and the first such row
            // in tree order wins.
            for (View shown : views(row, 0)) {
                if (shown instanceof TextView && ((TextView) shown).getText().toString().equals(text)) {
                    return view;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The views under root with this id (every view for 0). */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // With id 0 every view is collected, otherwise only matching ids; the root comes first,
        // then each child's subtree in order.
        if (id == 0 || root.getId() == id) {
            out.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Presses 确定 on the picker that is showing. */
    static void pickerOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    static void pickDate(int year, int month, int day) {
        // Every DatePicker in the latest dialog is set; month is 1-based here and DatePicker's is
        // 0-based, so 4 becomes 3.
        for (View view : views(dialogView(), 0)) {
            if (view instanceof DatePicker) {
                ((DatePicker) view).updateDate(year, month - 1, day);
            }
        }
        pickerOk();
    }

    /** Starts the screen the activity asked for, with the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        // Asserting the class first makes a wrong navigation fail here, naming the expected
        // screen, instead of inside launch.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }
}
