/*
 * Holds reading helpers for the project screens. texts flattens the shown TextViews under a view
 * into one '|'-joined string in pre-order, so tests can assert on substrings. shown collects the
 * views with a given id, and page finds a tab's fragment view. dialog and tapInDialog work on the
 * most recently shown dialog. texts and shown both skip whole subtrees whose root is not VISIBLE.
 */
package com.belvodex.oceanhome.projectManage;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Reads what a project screen shows; the screen is tall enough to lay out a whole order. */
@Config(qualifiers = "w360dp-h3000dp")
abstract class ProjectScreens extends AppTestBase {

    /** The texts of the shown TextViews under root, in layout order. */
    static String texts(View root) {
        // The builder is made before the visibility check, and a hidden root returns an empty
        // string, not "|".
        StringBuilder out = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (root instanceof TextView) {
            // Every shown TextView adds '|', even an empty one. EditText and Button count too,
            // being TextViews.
            out.append(((TextView) root).getText()).append('|');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Every shown view with this id under root. */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> shown(View root, int id) {
        // The cast to T is unchecked. A caller asking for the wrong type only fails where the list
        // element is used.
        List<T> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Unlike views in the order helpers, 0 is no wildcard here. View.NO_ID matches every view
        // that has no id.
        if (root.getId() == id) {
            out.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(ProjectScreens.<T>shown(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The view of the pager page showing a fragment of this type. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of that type. getView can be null if the fragment has no
        // view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails with the fragment class name when no such page exists.
        throw new AssertionError(type.getName());
    }

    static Dialog dialog() {
        // ShadowDialog keeps the latest dialog even after it was dismissed, so this may be a
        // closed one.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a view of the latest dialog and lets the app answer. */
    static void tapInDialog(int id) {
        // A missing id makes findViewById return null, and the click throws.
        dialog().findViewById(id).performClick();
        settle();
    }
}
