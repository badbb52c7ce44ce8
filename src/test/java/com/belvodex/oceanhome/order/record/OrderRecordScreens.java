/*
 * Helpers that drive the order record screens under Robolectric. They click views, fill text
 * fields, press the keyboard's search key, read texts from the shown part of the view tree, pick a
 * date in the latest dialog and follow the activity the current screen started. views is the
 * shared walk: it goes depth-first and drops any subtree whose root is not VISIBLE, and texts, row
 * and pickDate all build on it. Every helper that can make the app respond ends with settle() from
 * AppTestBase, so callers read the screen only after that call.
 */
package com.belvodex.oceanhome.order.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Taps, typing and reading what the order record screens show; tall enough for a whole order. */
@Config(qualifiers = "w360dp-h3000dp")
abstract class OrderRecordScreens extends AppTestBase {

    static void tap(View view) {
        // Clicks and then settles. type below only sets text and leaves settling to the next tap
        // or search.
        view.performClick();
        settle();
    }

    /**
     * A missing id gives null from findViewById, so setText fails with NullPointerException. A
     * view of another kind fails the cast.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Types into a search box and presses the keyboard's search key. */
    static void search(Activity activity, int id, String text) {
        EditText box = (EditText) activity.findViewById(id);
        // Focus is moved to the box before the editor action, as it would be while a keyboard is
        // typing into it.
        shadowOf(activity).setCurrentFocus(box);
        box.setText(text);
        // The search action is sent straight to the box's editor-action handling, with no key
        // events involved.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The texts of the shown views with this id under root, in screen order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Builds on views, so hidden views are skipped and the order is the pre-order of the tree,
        // parent before children. Every matched view must be a TextView or the cast fails.
        for (View view : views(root, id)) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown views under root with this id (every view for 0). */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // A view that is INVISIBLE or GONE hides its whole subtree, so the walk returns without
        // looking at its children.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // An id of 0 matches every view. For example, views(row, 0) returns row itself followed by
        // all its shown descendants.
        if (id == 0 || root.getId() == id) {
            out.add(root);
        }
        // The instanceof test is part of the loop condition, so a plain View runs zero iterations.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** The row of a list (a direct child of it) that shows the text. */
    static View row(View list, String text) {
        // Only direct children of list are candidates, but a match may sit anywhere inside the
        // child. The first row is returned whose shown TextView text equals the whole string
        // exactly.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            for (View shown : views(row, 0)) {
                if (shown instanceof TextView && ((TextView) shown).getText().toString().equals(text)) {
                    return row;
                }
            }
        }
        // Ends the test with the missing text in the message rather than returning null.
        throw new AssertionError("no row shows " + text);
    }

    static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Sets the day on the date picker that is showing and presses 确定. */
    static void pickDate(int year, int month, int day) {
        // Every shown DatePicker in the latest dialog is updated, not just the first. The month
        // argument is 1-based while updateDate takes a 0-based month, so month 3 becomes index 2.
        for (View view : views(dialogView(), 0)) {
            if (view instanceof DatePicker) {
                ((DatePicker) view).updateDate(year, month - 1, day);
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button is clicked just above, and settle lets the screen take the chosen
        // date.
        settle();
    }

    /** Starts the screen the activity asked for, with the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // sees the activity started after it. When nothing was started the intent is null and the
        // next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when the screen started some other activity than the one the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Relaunches with the same intent, so every extra the app put in reaches the new screen.
        return launch(type, intent);
    }
}
