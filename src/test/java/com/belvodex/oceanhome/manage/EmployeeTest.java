/*
 * Exercises the staff screens against the seeded users table. It covers paging and search in
 * EmployeeActivity and adding a user through the level, permission, leader and project pickers. It
 * also covers editing a user loaded from the server, keeping a removed permission across reopening
 * the picker, and deleting one user from the edit screen or several from the list. Tests add rows
 * to the backend's tables directly to set up data, then read the tables back to check what each
 * screen sent.
 */
package com.belvodex.oceanhome.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.manage.employee.activity.ChooseLevelActivity;
import com.belvodex.oceanhome.manage.employee.activity.ChoosePermissionActivity;
import com.belvodex.oceanhome.manage.employee.activity.EmployeeActivity;
import com.belvodex.oceanhome.manage.employee.activity.EmployeeAddActivity;
import com.belvodex.oceanhome.manage.employee.activity.EmployeeEditActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Tall enough to lay out every seeded employee. */
@Config(qualifiers = "w360dp-h3000dp")
public class EmployeeTest extends ManageTestBase {

    @Test
    public void listSearchAndLoadMore() {
        // Ten copies of user 2 get ids 20 to 29 and their own names; cloning leaves the seeded
        // user unchanged, and 8 seeded plus 10 added rows are more than one page.
        for (int i = 0; i < 10; i++) {
            JSONObject user = (JSONObject) backend.find("users", "Id", 2).clone();
            user.put("Id", 20 + i);
            user.put("UserName", "员工" + i);
            backend.table("users").add(user);
        }
        EmployeeActivity activity = launch(EmployeeActivity.class, new Intent());
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.xrc_employee);
        // XRecyclerView's wrapping adapter counts two items besides the data, so subtracting 2
        // shows the first page holds 10 users.
        assertEquals(10, list.getAdapter().getItemCount() - 2);
        // 滚到底部停下时加载下一页
        list.scrollToPosition(11);
        settle();
        // 0 is the idle scroll state, reported after the scroll to position 11 has settled, so the
        // list sees that it stopped at the end and loads the remaining 8 users: 10 + 8 = 18.
        list.onScrollStateChanged(0);
        settle();
        assertEquals(18, list.getAdapter().getItemCount() - 2);

        search(activity, R.id.et_search_employee, "王");
        assertEquals(Arrays.asList("王海"), texts(list, R.id.tv_name_item));
    }

    @Test
    public void addWithLevelPermissionsLeaderAndProjects() {
        EmployeeActivity list = launch(EmployeeActivity.class, new Intent());
        tap(list, R.id.tv_add_employee);
        EmployeeAddActivity add = next(list, EmployeeAddActivity.class);
        type(add, R.id.et_username_employee, "zhao");
        type(add, R.id.et_name_employee, "赵六");
        type(add, R.id.et_pwd_employee, "654321");
        tap(add, R.id.at_sex_employee);
        // Accepts the sex picker's preselected choice; the saved Sex of 2 below is what that
        // choice sends.
        pickerOk();
        tap(add, R.id.at_birthday_employee);
        pickDate(1992, 4, 8);

        tap(add, R.id.at_level_employee);
        ChooseLevelActivity level = next(add, ChooseLevelActivity.class);
        ListView levels = (ListView) level.findViewById(R.id.lv_level);
        // Row 1 of the level list is the one saved as 设计师 in RoleNames below.
        tap(levels.getChildAt(1).findViewById(R.id.rb_check_level));
        tap(level, R.id.tv_right_top);
        // The level choice comes back as an activity result, and Robolectric does not pass it
        // between these hand-built activities, so the result intent level set is delivered to add
        // with RESULT_OK.
        shadowOf(add).receiveResult(new Intent(add, ChooseLevelActivity.class), Activity.RESULT_OK, shadowOf(level).getResultIntent());

        tap(add, R.id.at_permission_employee);
        ChoosePermissionActivity permission = next(add, ChoosePermissionActivity.class);
        ListView groups = (ListView) permission.findViewById(R.id.lv_permission);
        // Ticking group row 2 selects the whole group; MenuIds below shows it stands for 3 with
        // its menus 31, 32 and 33, the ids the home tab test opens from 项目管理.
        tap(groups.getChildAt(2).findViewById(R.id.cb_check_role));
        tap(permission, R.id.tv_right_top);

        tap(add, R.id.at_leader_employee);
        // The leader and project dialogs are separate, and each is confirmed with its own OK
        // before the next opens.
        tap(inRow(dialogView(), R.id.ll_root, "李洋"));
        tap(dialogView().findViewById(R.id.tv_ok_dialog));
        tap(add, R.id.at_project_employee);
        tap(inRow(dialogView(), R.id.ll_root, "蓝湾国际"));
        tap(dialogView().findViewById(R.id.tv_ok_dialog));

        type(add, R.id.et_phone_employee, "1380000");
        tap(add, R.id.btn_save_employee);
        // A seven-digit phone number is refused with a toast; the same form is then saved once an
        // eleven-digit number is typed.
        assertEquals("手机号格式不准确", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone_employee, "13800000009");
        tap(add, R.id.btn_save_employee);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        JSONObject user = backend.find("users", "Account", "zhao");
        assertEquals("赵六", user.getString("UserName"));
        assertEquals("设计师", user.getString("RoleNames"));
        // DirectLeader stores the picked leader's user id, 2, rather than the name shown in the
        // dialog.
        assertEquals(2, user.getIntValue("DirectLeader"));
        assertEquals("蓝湾国际", user.getJSONArray("lstRegion").getJSONObject(0).getString("RegionName"));
        assertEquals("3,31,32,33", user.getString("MenuIds"));
        assertEquals(2, user.getIntValue("Sex"));
        assertEquals("1992-04-08 00:00:00", user.getString("BirthDay"));
        assertTrue(texts(list.findViewById(R.id.xrc_employee), R.id.tv_name_item).contains("赵六"));
    }

    @Test
    public void okBeforeTheLeaderOrProjectListArrivesAsksForAChoice() {
        EmployeeActivity list = launch(EmployeeActivity.class, new Intent());
        tap(list, R.id.tv_add_employee);
        EmployeeAddActivity add = next(list, EmployeeAddActivity.class);
        // performClick instead of tap means nothing settles between opening each dialog and
        // pressing OK, so its list has not yet arrived and no choice can exist.
        add.findViewById(R.id.at_leader_employee).performClick();
        dialogView().findViewById(R.id.tv_ok_dialog).performClick();
        assertEquals("请选择领导", ShadowToast.getTextOfLatestToast());
        // Settling afterwards lets each dialog's pending request finish before the next step and
        // before the test ends.
        settle();
        add.findViewById(R.id.at_project_employee).performClick();
        dialogView().findViewById(R.id.tv_ok_dialog).performClick();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        settle();
    }

    @Test
    public void editOpensFilledFromTheServerAndSaves() {
        EmployeeActivity list = launch(EmployeeActivity.class, new Intent());
        tap(inRow(list.findViewById(R.id.xrc_employee), R.id.iv_editImg_item, "李洋"));
        EmployeeEditActivity edit = next(list, EmployeeEditActivity.class);
        assertEquals("design", text(edit, R.id.et_username_employee));
        // green reads the chosen value of each ArrorText row, which the edit screen filled from
        // the server's record for user 2.
        assertEquals("1990-03-15", green(edit, R.id.at_birthday_employee));
        assertEquals("女", green(edit, R.id.at_sex_employee));
        assertEquals("设计师", green(edit, R.id.at_level_employee));
        assertEquals("王海", green(edit, R.id.at_leader_employee));
        assertEquals("海景花园", green(edit, R.id.at_project_employee));
        assertTrue(green(edit, R.id.at_permission_employee).startsWith("订单管理,精装订单,软装订单"));

        type(edit, R.id.et_name_employee, "李洋洋");
        tap(edit, R.id.tv_right_top);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = backend.find("users", "Id", 2);
        assertEquals("李洋洋", user.getString("UserName"));
        // Fields left untouched are sent back unchanged, and the date shown without a time is
        // stored again with 00:00:00 appended.
        assertEquals("123456", user.getString("Pwd"));
        assertEquals("1990-03-15 00:00:00", user.getString("BirthDay"));
        // The list reloads after the update and shows the new name in the edited user's place.
        assertEquals(Arrays.asList("王海", "李洋洋", "赵审核", "钱总", "孙采购", "周经理", "吴采购", "郑专员"), texts(list.findViewById(R.id.xrc_employee), R.id.tv_name_item));
    }

    @Test
    public void editKeepsAPermissionTakenAwayWhenThePickerOpensAgain() {
        EmployeeActivity list = launch(EmployeeActivity.class, new Intent());
        tap(inRow(list.findViewById(R.id.xrc_employee), R.id.iv_editImg_item, "李洋"));
        EmployeeEditActivity edit = next(list, EmployeeEditActivity.class);
        tap(edit, R.id.at_permission_employee);
        ChoosePermissionActivity permission = next(edit, ChoosePermissionActivity.class);
        // Unticking group row 0 removes that whole group, so the permission text no longer starts
        // with 订单管理.
        tap(((ListView) permission.findViewById(R.id.lv_permission)).getChildAt(0).findViewById(R.id.cb_check_role));
        tap(permission, R.id.tv_right_top);
        String left = green(edit, R.id.at_permission_employee);
        assertFalse(left.startsWith("订单管理"));

        // 再打开一次权限并确定，取消的权限不能回来
        tap(edit, R.id.at_permission_employee);
        tap(next(edit, ChoosePermissionActivity.class), R.id.tv_right_top);
        assertEquals(left, green(edit, R.id.at_permission_employee));
        tap(edit, R.id.tv_right_top);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // What remains is group 3 with menus 31 to 33 and group 5 with menus 57 and 58; group 0's
        // ids must not be saved again.
        assertEquals("3,31,32,33,5,57,58", backend.find("users", "Id", 2).getString("MenuIds"));
    }

    @Test
    public void deleteOneFromEditAndSeveralFromTheList() {
        // Copies of user 2 with ids 3 and 4 add 员工0 and 员工1, giving 10 users in all.
        for (int i = 0; i < 2; i++) {
            JSONObject user = (JSONObject) backend.find("users", "Id", 2).clone();
            user.put("Id", 3 + i);
            user.put("UserName", "员工" + i);
            backend.table("users").add(user);
        }
        EmployeeActivity list = launch(EmployeeActivity.class, new Intent());
        tap(inRow(list.findViewById(R.id.xrc_employee), R.id.iv_editImg_item, "员工1"));
        EmployeeEditActivity edit = next(list, EmployeeEditActivity.class);
        // Deleting asks first; only the two-button dialog's OK sends the request.
        tap(edit, R.id.btn_del_employee);
        tap(dialogView().findViewById(R.id.tv_two_dialog_ok));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("users", "Id", 4));

        // The list's top-right action is tapped before rows can be ticked.
        tap(list, R.id.tv_right_top);
        tap(inRow(list.findViewById(R.id.xrc_employee), R.id.cb_choose_employee, "王海"));
        tap(inRow(list.findViewById(R.id.xrc_employee), R.id.cb_choose_employee, "李洋"));
        tap(list, R.id.tv_del_employee);
        tap(dialogView().findViewById(R.id.tv_two_dialog_ok));
        // 10 users minus 员工1 and the two ticked rows leaves 7, in list order.
        assertEquals(Arrays.asList("赵审核", "钱总", "孙采购", "周经理", "吴采购", "郑专员", "员工0"), texts(list.findViewById(R.id.xrc_employee), R.id.tv_name_item));
        assertEquals(7, backend.table("users").size());

        // 删除后不再沿用原来选中的位置
        tap(list, R.id.tv_del_employee);
        // Nothing was ticked after the reload, so the delete is refused with a toast and the table
        // still holds 7 rows.
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        assertEquals(7, backend.table("users").size());
    }
}
