/*
 * Checks the login screen against the test backend. It confirms that the launcher opens
 * LoginActivity, and that an empty username or password is refused with a toast before any login
 * request is sent. A successful login must store the token, role, menu list, user info and login
 * flag in PrefersUtils and start MainActivity. A wrong password must leave the screen open with no
 * token stored. Each test drives the screen through the inherited login helper and reads the
 * outcome from toasts, preferences and the next started activity.
 */
package com.belvodex.oceanhome.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.login.activity.LoginActivity;
import com.belvodex.oceanhome.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void theLauncherIsTheLoginScreen() {
        // The intent is resolved through the package manager, so this checks the manifest's
        // launcher entry, not a code path in the activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("登录", ((Button) launch(LoginActivity.class, launch).findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity activity = login("", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        login("admin", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Every recorded backend call is scanned, so a login request sent by either refused
        // attempt fails the test, and the offending call text becomes the assertion message.
        for (String call : backend.calls) {
            assertFalse(call, call.contains("Login"));
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity activity = login("admin", "123456");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(PrefersUtils.getString("Authorization").isEmpty());
        // Role and menu list are stored as JSON text and parsed back here; the seven menus match
        // the seven groups the home tab test expects for this same account.
        assertEquals(1, JSON.parseObject(PrefersUtils.getString("role")).getIntValue("Id"));
        assertEquals(7, JSON.parseArray(PrefersUtils.getString("menu_list")).size());
        assertEquals("王海", JSON.parseObject(PrefersUtils.getString("login_userinfo"))
                .getJSONObject("UserInfo").getString("UserName"));
        assertTrue(PrefersUtils.getBoolean("is_login"));

        // MainActivity is built from the exact intent the login screen started, so any extras it
        // carries reach the new screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main);
        assertEquals(4, tabs.getChildCount());
        assertEquals("我的", ((RadioButton) tabs.getChildAt(3)).getText().toString());
        // Creating MainActivity must publish it in the static instance field and start
        // PushService, which the home tab test then relies on for badge counts.
        assertEquals(MainActivity.instance, main);
        assertEquals("com.belvodex.oceanhome.common.service.PushService",
                shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = login("admin", "bad");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused login must not leave a token behind for later screens to send.
        assertTrue(PrefersUtils.getString("Authorization").isEmpty());
    }
}
