/*
 * Logs in as different accounts and checks what MainActivity's home tab shows and opens. The shown
 * helper reads each group's title, its menu titles and any visible badge count from the ListView
 * and its nested GridViews. The layout helper first forces a full measure and layout so those rows
 * exist as children. One test clicks every menu in screen order and checks the activity class and
 * int extra each one starts. Another starts PushService, waits for its counts to appear as badges,
 * refuses an order in the audit flow and polls again to see the counts move and the notification
 * text.
 */
package com.belvodex.oceanhome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.activity.AuditJingDetail2Activity;
import com.belvodex.oceanhome.auditManage.activity.OrderAuditListActivity;
import com.belvodex.oceanhome.common.service.PushService;
import com.belvodex.oceanhome.common.utils.PrefersUtils;
import com.belvodex.oceanhome.main.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView and GridView only create child views for rows that fit, so the screen is made tall
 * enough for every group of the largest account to be laid out at once.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class HomeTabTest extends AppTestBase {

    /**
     * Uses the shared test password, so it only works for accounts whose login succeeds; the
     * returned MainActivity is built from the intent LoginActivity started.
     */
    private MainActivity home(String account) {
        Intent next = shadowOf(login(account, "123456")).getNextStartedActivity();
        return launch(MainActivity.class, next);
    }

    /** Each group's title followed by its menu titles, as the home tab shows them. */
    private static List<String> shown(MainActivity main) {
        ListView groups = (ListView) main.findViewById(R.id.lv_home);
        // Laying out before reading makes rows filled in after the data arrived show up as
        // children; without it getChildCount can miss them.
        layout(main);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            View row = groups.getChildAt(i);
            // Each line starts with the group title; every menu title follows after a space, and a
            // visible badge adds its count in parentheses, so a menu with one pending item reads
            // 订单优惠审核(1) and one with a hidden badge reads as its bare title.
            StringBuilder line = new StringBuilder(((TextView) row.findViewById(R.id.tv_title_homerole)).getText());
            GridView grid = (GridView) row.findViewById(R.id.ngv_homerole);
            for (int j = 0; j < grid.getChildCount(); j++) {
                line.append(' ').append(((TextView) grid.getChildAt(j).findViewById(R.id.tv_title_homemenu)).getText());
                TextView badge = (TextView) grid.getChildAt(j).findViewById(R.id.tv_msg_num);
                if (badge.getVisibility() == View.VISIBLE) {
                    line.append('(').append(badge.getText()).append(')');
                }
            }
            out.add(line.toString());
        }
        return out;
    }

    /**
     * Measures the whole window exactly at 400 by 4000 and lays it out at that size, matching the
     * config qualifier, so every list and grid row is created regardless of pending layout passes.
     */
    private static void layout(MainActivity main) {
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 4000);
    }

    @Test
    public void eachAccountSeesItsOwnMenusAndEveryMenuOpensItsScreen() {
        MainActivity main = home("admin");
        List<String> groups = shown(main);
        assertEquals(7, groups.size());
        assertEquals("订单管理 精装订单 软装订单 毛坯订单 商品下单 商品管理 合同管理", groups.get(0));
        assertEquals("退货管理 设计经理退货审核 采购经理退货审核 退货订单(采购员)", groups.get(5));

        // Each entry is a menu id, the activity class under the app package it must start, and an
        // optional name=value int extra. Entries follow screen order across all groups, so k walks
        // the table in step with the clicks.
        String[][] opens = {
                {"11", "order.activity.OrderJingListActivity", "type=1"}, {"12", "order.activity.OrderJingListActivity", "type=2"},
                {"13", "order.activity.OrderJingListActivity", "type=3"}, {"14", "order.activity.OrderChooseCateActivity", ""},
                {"15", "manage.goods.activity.GoodsActivity", ""}, {"16", "manage.contract.activity.ContractListActivity", ""},
                {"21", "order.activity.OrderTypeActivity", "from=1"}, {"22", "order.activity.OrderOpenedListActivity", ""},
                {"23", "order.activity.OrderPurchaseListActivity", ""}, {"24", "manage.supplier.activity.SupplierActivity", ""},
                {"31", "projectManage.activity.JingListActivity", ""}, {"32", "projectManage.activity.SoftCustomerActivity", ""},
                {"33", "projectManage.activity.MaopiCustomerActivity", ""}, {"41", "manage.employee.activity.EmployeeActivity", ""},
                {"42", "manage.project.activity.ProjectActivity", ""}, {"51", "auditManage.activity.OrderYouhuiAuditListActivity", ""},
                {"52", "auditManage.activity.OrderAuditListActivity", ""}, {"53", "auditManage.activity.CostStaffAuditActivity", ""},
                {"54", "auditManage.activity.PurcManagAuditListActivity", ""}, {"55", "auditManage.activity.ProjectManagAuditListActivity", ""},
                {"56", "auditManage.activity.SoftSjsActivity", ""}, {"57", "auditManage.activity.DesignYanShouListActivity", ""},
                {"58", "auditManage.activity.DesignJiaofuListActivity", ""}, {"61", "auditManage.activity.DesignBackAuditListActivity", ""},
                {"62", "auditManage.activity.PurchaseBackAuditListActivity", ""}, {"63", "auditManage.activity.PurcStuffBackAuditListActivity", ""},
                {"71", "auditManage.activity.OrderYouhui2AuditListActivity", ""}, {"72", "auditManage.activity.Order2AuditListActivity", ""},
                {"73", "auditManage.activity.CostStaff2AuditActivity", ""}};
        ListView list = (ListView) main.findViewById(R.id.lv_home);
        int k = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            GridView grid = (GridView) list.getChildAt(i).findViewById(R.id.ngv_homerole);
            for (int j = 0; j < grid.getChildCount(); j++, k++) {
                // performItemClick goes through the grid's item click listener as a user tap
                // would, passing j as both position and id.
                grid.performItemClick(grid.getChildAt(j), j, j);
                Intent started = shadowOf(main).getNextStartedActivity();
                assertNotNull(opens[k][0], started);
                assertEquals(opens[k][0], "com.belvodex.oceanhome." + opens[k][1], started.getComponent().getClassName());
                // For type=2, split gives the name type and the value 2, and the started intent's
                // int extra type must equal 2; a missing extra reads as the default 0 and fails.
                if (!opens[k][2].isEmpty()) {
                    String[] extra = opens[k][2].split("=");
                    assertEquals(opens[k][0], Integer.parseInt(extra[1]), started.getIntExtra(extra[0], 0));
                }
            }
        }
        // Checking the final count catches a menu missing from the screen as well as an extra one
        // the table does not list.
        assertEquals(opens.length, k);
    }

    @Test
    public void anotherRoleSeesOnlyItsMenus() {
        // The design account gets three groups instead of seven, and within them only the menus
        // its role allows.
        List<String> groups = shown(home("design"));
        assertEquals(3, groups.size());
        assertEquals("项目管理 精装客户 软装客户 毛坯客户", groups.get(1));
        assertEquals("审核管理 设计师验收 设计师交付", groups.get(2));
    }

    @Test
    public void pushCountsShowAsBadgesOnTheirMenusAndFollowTheNextPoll() throws Exception {
        final MainActivity main = home("admin");
        // The service is created and started directly; its counts reach the home tab
        // asynchronously, so await keeps re-reading the screen until the audit group shows a
        // badge.
        PushService service = Robolectric.buildService(PushService.class).create().startCommand(0, 1).get();
        try {
            await(() -> shown(main).get(4).contains("订单优惠审核("));
        } finally {
            // Runs even if the wait fails, so the login flag set by home is always reset.
            PrefersUtils.putBoolean("is_login", false);
        }
        List<String> groups = shown(main);
        assertEquals("审核管理 订单优惠审核(1) 订单审核(1) 成本审核 采购经理审核 项目经理审核 软装(设计师)(2) 设计师验收(1) 设计师交付",
                groups.get(4));
        assertEquals("退货管理 设计经理退货审核(1) 采购经理退货审核(1) 退货订单(采购员)(1)", groups.get(5));
        assertEquals("二次审核管理 设计经理审核(1) 成本审核(1) 项目经理审核", groups.get(6));
        // The order management group stays without badges while the audit groups show counts.
        assertEquals("订单管理 精装订单 软装订单 毛坯订单 商品下单 商品管理 合同管理", groups.get(0));

        // 订单审核 → the order → 不通过 with a reason: it goes back to 订单优惠审核
        GridView audits = (GridView) ((ListView) main.findViewById(R.id.lv_home)).getChildAt(4).findViewById(R.id.ngv_homerole);
        // Position 1 of the audit group is 订单审核; its started intent is replayed into
        // OrderAuditListActivity, and each later screen is built the same way from the intent the
        // previous one started.
        audits.performItemClick(audits.getChildAt(1), 1, 1);
        OrderAuditListActivity list = launch(OrderAuditListActivity.class, shadowOf(main).getNextStartedActivity());
        rowWith(list.findViewById(R.id.xrc_orderlist), R.id.tv_ordersn_orderjing, "订单编号：D202601150002").performClick();
        AuditJingDetail2Activity detail = launch(AuditJingDetail2Activity.class, shadowOf(list).getNextStartedActivity());
        // Refusing an order needs a reason: the button opens a dialog, which is fetched as the
        // latest dialog, filled in and submitted.
        detail.findViewById(R.id.btn_orderdetail_noAudit).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_nocheck_reason)).setText("价格有误");
        reason.findViewById(R.id.btn_submit_reason).performClick();
        settle();
        assertEquals("提交处理成功", ShadowToast.getTextOfLatestToast());

        // Clearing notifications first means notification 111 read below must have been posted by
        // the next poll, not by the earlier one.
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.cancelAll();
        // One more poll is run immediately so the refusal shows up without waiting.
        service.getPushInfo();
        settle();
        // After the refusal the order moves back: 订单优惠审核 goes from 1 to 2 and 订单审核 loses its
        // badge, while the other audit counts stay the same.
        assertEquals("审核管理 订单优惠审核(2) 订单审核 成本审核 采购经理审核 项目经理审核 软装(设计师)(2) 设计师验收(1) 设计师交付",
                shown(main).get(4));
        // Ten matches the badges asserted before the refusal, 5 in 审核管理, 3 in 退货管理 and 2 in
        // 二次审核管理, since the order only moved between audits.
        assertEquals("您有10个订单待处理",
                shadowOf(notifications).getNotification(111).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
