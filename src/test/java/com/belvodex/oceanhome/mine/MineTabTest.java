package com.belvodex.oceanhome.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.User;
import com.belvodex.oceanhome.main.ui.MainActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.AppIntroduceActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.AppProtocolActivity;

import org.junit.Test;

public class MineTabTest extends MineTestSupport {

    static MainActivity openMineTab() {
        Intent main = shadowOf(login("admin", "123456")).getNextStartedActivity();
        MainActivity activity = launch(MainActivity.class, main);
        ((RadioGroup) activity.findViewById(R.id.rg_main)).check(R.id.rb_mine);
        settle();
        return activity;
    }

    @Test
    public void showsTheUserAndEachEntryOpensItsScreen() throws Exception {
        MainActivity main = openMineTab();
        assertEquals("王海", ((TextView) main.findViewById(R.id.tv_name_mine)).getText().toString());

        main.findViewById(R.id.tv_myinfo_mine).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals("MyInfoActivity", info.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("王海", ((User) info.getParcelableExtra("userBean")).getUserInfo().getUserName());

        int[] entries = {R.id.tv_password_mine, R.id.tv_brand_mine, R.id.tv_cate_mine, R.id.tv_pinlei_mine};
        String[] screens = {"ChangePasswordActivity", "BrandManageActivity", "CategoryManageActivity", "PinleiActivity"};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i], shadowOf(main).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }

        main.findViewById(R.id.tv_introduce_mine).performClick();
        Activity introduce = next(main);
        assertEquals(AppIntroduceActivity.class, introduce.getClass());
        assertEquals("使用介绍", ((TextView) introduce.findViewById(R.id.tv_title_top)).getText().toString());
        main.findViewById(R.id.tv_protocol_mine).performClick();
        Activity protocol = next(main);
        assertEquals(AppProtocolActivity.class, protocol.getClass());
        assertEquals("使用协议", ((TextView) protocol.findViewById(R.id.tv_title_top)).getText().toString());
    }
}
