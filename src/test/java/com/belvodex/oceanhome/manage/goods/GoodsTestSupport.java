package com.belvodex.oceanhome.manage.goods;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.manage.goods.activity.GoodsActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Opens the goods screen as the home menu does and reads its lists. */
@Config(qualifiers = "w400dp-h4000dp")
public abstract class GoodsTestSupport extends AppTestBase {

    static GoodsActivity openGoods() {
        login("admin", "123456");
        return launch(GoodsActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Texts of the view with this id in each row of a list, top to bottom. */
    static List<String> texts(View list, int textId) {
        List<String> texts = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = (TextView) group.getChildAt(i).findViewById(textId);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    static View row(View list, int textId, String text) {
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView view = (TextView) group.getChildAt(i).findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list, textId));
    }

    /** Taps the item showing this text in a ListView (category columns, filter popups). */
    static void tapItem(View list, String text) {
        ListView listView = (ListView) list;
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            View item = listView.getAdapter().getView(i, null, listView);
            if (((TextView) item.findViewById(R.id.tv_check_pinlei)).getText().toString().equals(text)) {
                listView.performItemClick(item, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    static void pickCategory(String one, String two, String three) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapItem(dialog.findViewById(R.id.lv_cate1), one);
        tapItem(dialog.findViewById(R.id.lv_cate2), two);
        tapItem(dialog.findViewById(R.id.lv_cate3), three);
        dialog.findViewById(R.id.tv_ok_dialog).performClick();
    }

    /** Taps the named rows of the latest list dialog and confirms. */
    static void pickInDialog(String... names) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String name : names) {
            row(dialog.findViewById(R.id.rv_brand_dialog), R.id.tv_name_brand, name).performClick();
        }
        dialog.findViewById(R.id.tv_ok_dialog).performClick();
        settle();
    }

    static NumberPicker wheel(View view) {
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

    static void pickOption(int index) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        wheel(picker.getWindow().getDecorView()).setValue(index);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Chooses 选照片 in the picture chooser and hands back a small file from the album. */
    static void pickPicture(Activity activity) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("album", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }
}
