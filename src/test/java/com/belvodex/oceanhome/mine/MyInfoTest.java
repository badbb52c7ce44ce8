/*
 * Checks that editing the user's name, sex and head image on the my-info screen updates the users
 * table. It also checks what the mine tab and the saved login data then show. Each test assigns
 * the main field as it opens the mine tab, and mineName reads that field, so the assignment must
 * come first. The name editor is started for a result, which the test delivers back to the info
 * screen with receiveResult.
 */
package com.belvodex.oceanhome.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.customview.ArrorText;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.main.ui.MainActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.MyInfoNameActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;


public class MyInfoTest extends MineTestSupport {

    private MainActivity main;

    private String mineName() {
        return ((TextView) main.findViewById(R.id.tv_name_mine)).getText().toString();
    }

    @Test
    public void newNameAndSexAreStoredAndTheNameShowsOnTheMineTab() throws Exception {
        Activity info = open(main = mineTab(), R.id.tv_myinfo_mine);
        ArrorText name = (ArrorText) info.findViewById(R.id.at_name_myinfo);
        ArrorText sex = (ArrorText) info.findViewById(R.id.at_sex_myinfo);
        assertEquals("王海", name.getGreenTitle());
        assertEquals("男", sex.getGreenTitle());

        name.performClick();
        // The name editor was started for a result, so its intent is taken from the for-result
        // queue and launched directly.
        Intent forName = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity edit = launch(MyInfoNameActivity.class, forName);
        EditText input = (EditText) edit.findViewById(R.id.et_name_myinfo);
        assertEquals("王海", input.getText().toString());
        input.setText("王海洋");
        edit.findViewById(R.id.tv_right_top).performClick();
        settle();
        assertTrue(edit.isFinishing());
        assertEquals("王海洋", backend.find("users", "Id", 1).getString("UserName"));
        // The mine tab already shows the new name before any result reaches the info screen.
        assertEquals("王海洋", mineName());
        // The info screen's name field changes only once the editor's result code and intent are
        // passed back to it.
        shadowOf(info).receiveResult(forName, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("王海洋", name.getGreenTitle());

        sex.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(picker).getView()).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("女", sex.getGreenTitle());
        assertEquals(2, backend.find("users", "Id", 1).getIntValue("Sex"));
        sex = (ArrorText) open(main, R.id.tv_myinfo_mine).findViewById(R.id.at_sex_myinfo);
        assertEquals("女", sex.getGreenTitle());
    }

    @Test
    public void newHeadImageIsUploadedStoredAndReadByTheMineTab() throws Exception {
        Activity info = open(main = mineTab(), R.id.tv_myinfo_mine);
        info.findViewById(R.id.iv_headimg_myinfo).performClick();
        pickPicture(info);

        // The uploaded path is stored on the user and loaded into the mine tab's head image. It is
        // also written into the login user info kept in preferences, while the name stays
        // unchanged.
        String path = backend.find("users", "Id", 1).getString("HeadImg");
        assertEquals("Upload/img1.jpg", path);
        awaitPickedPicture((ImageView) main.findViewById(R.id.iv_headimg_mine));
        assertEquals(path, JSON.parseObject(PrefersUtils.getString("login_userinfo"))
                .getJSONObject("UserInfo").getString("HeadImg"));
        assertEquals("王海", mineName());
    }
}
