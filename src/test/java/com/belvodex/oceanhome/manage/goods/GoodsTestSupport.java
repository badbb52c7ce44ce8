/*
 * Shared helpers for the goods tests. They log in and open GoodsActivity, click and settle, fill
 * and read text fields, and drive the dialogs the goods forms open: the three-level category
 * dialog, the multi-select list dialog and the number wheel picker. Every dialog helper works on
 * ShadowDialog.getLatestDialog, so it must be called right after the click that opens its dialog.
 * The tall screen qualifier gives each list room to lay out all of its rows.
 */
package com.belvodex.oceanhome.manage.goods;


import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.manage.goods.activity.GoodsActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Opens the goods screen as the home menu does and reads its lists. */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class GoodsTestSupport extends AppTestBase {

    static GoodsActivity openGoods() {
        login("admin", "123456");
        // Launches with an explicit component intent, after logging in as admin.
        return launch(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Sets the text without settling; the value is only read when the form's next button is
     * clicked.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Reads through the decor view, so the lookup covers the whole window.
        return text(activity.getWindow().getDecorView(), id);
    }

    static void pickCategory(String one, String two, String three) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapItem(dialog.findViewById(R.id.lv_cate1), one);
        tapItem(dialog.findViewById(R.id.lv_cate2), two);
        tapItem(dialog.findViewById(R.id.lv_cate3), three);
        // Confirms the dialog without settling; callers settle on their next click.
        dialog.findViewById(R.id.tv_ok_dialog).performClick();
    }

    /** Taps the named rows of the latest list dialog and confirms. */
    static void pickInDialog(String... names) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String name : names) {
            // Each name is matched against the tv_name_brand text of a row in rv_brand_dialog.
            rowWith(dialog.findViewById(R.id.rv_brand_dialog), R.id.tv_name_brand, name).performClick();
        }
        dialog.findViewById(R.id.tv_ok_dialog).performClick();
        settle();
    }

    /**
     * Searches depth first for the first NumberPicker under the view and returns null if there is
     * none.
     */
    static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The loop condition also checks the type, so a leaf view that is not a picker skips the
        // loop and gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void pickOption(int index) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Sets the wheel's value directly, so callers pass the value itself; pickOption(20) is
        // stored as ProductTime 20 in RetailGoodsTest.
        wheel(picker.getWindow().getDecorView()).setValue(index);
        // Presses the positive button to accept the value.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

}
