/*
 * Checks the mine tab of the main screen: it shows the logged-in user's name, each entry opens its
 * own screen with the right title, and the two text screens carry their content. The my-info entry
 * is checked on its own, because its intent carries the user as a parcelable extra, which the test
 * reads back before any screen is launched.
 */
package com.belvodex.oceanhome.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.common.bean.User;
import com.belvodex.oceanhome.main.ui.MainActivity;
import com.belvodex.oceanhome.mine.brandManage.activity.BrandManageActivity;
import com.belvodex.oceanhome.mine.categoryManage.activity.CategoryManageActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.AppIntroduceActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.AppProtocolActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.ChangePasswordActivity;
import com.belvodex.oceanhome.mine.myInfoAndAppInfo.activity.MyInfoActivity;
import com.belvodex.oceanhome.mine.pinleiManage.activity.PinleiActivity;

import org.junit.Test;

public class MineTabTest extends MineTestSupport {

    @Test
    public void showsTheUserAndEachEntryOpensItsScreen() throws Exception {
        MainActivity main = mineTab();
        assertEquals("王海", ((TextView) main.findViewById(R.id.tv_name_mine)).getText().toString());

        main.findViewById(R.id.tv_myinfo_mine).performClick();
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), info.getComponent().getClassName());
        // The user object travels under the userBean key and carries the same name that the tab
        // shows.
        assertEquals("王海", ((User) info.getParcelableExtra("userBean")).getUserInfo().getUserName());

        // The three arrays are parallel: entry i must open screen class i, and that screen's top
        // title must be title i. An entry added to one array needs a matching place in the other
        // two.
        int[] entries = {R.id.tv_password_mine, R.id.tv_brand_mine, R.id.tv_cate_mine, R.id.tv_pinlei_mine,
                R.id.tv_introduce_mine, R.id.tv_protocol_mine};
        Class<?>[] screens = {ChangePasswordActivity.class, BrandManageActivity.class, CategoryManageActivity.class,
                PinleiActivity.class, AppIntroduceActivity.class, AppProtocolActivity.class};
        String[] titles = {"修改密码", "品牌管理", "分类管理一级", "品类管理", "使用介绍", "使用协议"};
        for (int i = 0; i < entries.length; i++) {
            Activity screen = open(main, entries[i]);
            assertEquals(screens[i], screen.getClass());
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.tv_title_top)).getText().toString());
        }
    }

    @Test
    public void introductionAndProtocolShowTheirText() throws Exception {
        MainActivity main = mineTab();
        Activity introduce = open(main, R.id.tv_introduce_mine);
        String text = ((TextView) introduce.findViewById(R.id.tv_content)).getText().toString();
        // Only key terms are checked, so the wording of the texts can change as long as these
        // terms stay.
        assertTrue(text.contains("审核管理") && text.contains("统计"));
        Activity protocol = open(main, R.id.tv_protocol_mine);
        assertTrue(((TextView) protocol.findViewById(R.id.tv_content)).getText().toString().contains("管理员"));
    }
}
