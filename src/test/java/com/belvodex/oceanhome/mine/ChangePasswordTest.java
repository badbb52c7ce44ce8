/*
 * Checks the password change screen's validation and its success path. submit fills the old, new
 * and repeated password fields, presses confirm and returns the latest toast, so each rejected
 * case is identified by its message. The seeded admin password is 123456, and users row 1 holds
 * it.
 */
package com.belvodex.oceanhome.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.login.activity.LoginActivity;
import com.belvodex.oceanhome.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordTest extends MineTestSupport {

    private static String submit(Activity activity, String old, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.et_oldPassword_changePassword)).setText(old);
        ((EditText) activity.findViewById(R.id.et_newPassword_changePassword)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_reNewPassword_changePassword)).setText(again);
        activity.findViewById(R.id.btn_confirm_changePassword).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void emptyMismatchedOrWrongFieldsChangeNothing() throws Exception {
        MainActivity main = mineTab();
        Activity activity = open(main, R.id.tv_password_mine);
        // Each case fails a different check: an empty old password, an empty repeat (reported as a
        // missing new password), a mismatch, and a wrong old password. None of them closes a
        // screen or changes the stored password.
        assertEquals("请输入原密码", submit(activity, "", "abc", "abc"));
        assertEquals("请输入新密码", submit(activity, "123456", "abc", ""));
        assertEquals("两次输入密码不一致", submit(activity, "123456", "abc", "abd"));
        assertEquals("原密码错误", submit(activity, "654321", "abc", "abc"));
        assertFalse(activity.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals("123456", backend.find("users", "Id", 1).getString("Pwd"));
    }

    @Test
    public void goodChangeSendsToLoginWhereTheNewPasswordWorks() throws Exception {
        MainActivity main = mineTab();
        Activity activity = open(main, R.id.tv_password_mine);
        assertEquals("修改成功,请重新登录", submit(activity, "123456", "abc123", "abc123"));
        // Success finishes both the change screen and the main screen, then starts the login
        // screen. From then on only the new password logs in.
        assertTrue(activity.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        login("admin", "123456");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        login("admin", "abc123");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
