/*
 * Walks orders through the three second-audit lists in sequence, passing one order at each step
 * and checking that it leaves one list and appears in the next. The static pass helper opens an
 * order from a list, asserts that no reject button is shown, passes it and confirms it. The test
 * ends by checking the request the backend recorded for the cost step.
 */
package com.belvodex.oceanhome.auditManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.activity.AuditJing2DetailActivity;
import com.belvodex.oceanhome.auditManage.activity.AuditMaopi2DetailActivity;
import com.belvodex.oceanhome.auditManage.activity.CostStaff2AuditActivity;
import com.belvodex.oceanhome.auditManage.activity.Order2AuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.OrderYouhui2AuditListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Second audits: 设计经理审核 -> 订单审核 -> 成本审核, pass only. */
public class SecondAuditTest extends AuditScreens {

    /** Opens the order from the list, passes it and confirms. */
    static void pass(android.app.Activity list, Class<? extends android.app.Activity> type, String orderNumber) {
        // The caller's list must already show orderNumber, or row fails the test here.
        tap(row(list.findViewById(R.id.xrc_orderlist), orderNumber));
        View screen = next(list, type).getWindow().getDecorView();
        // Second audits offer pass only, so the reject button must not be visible.
        assertTrue(shown(screen, R.id.btn_orderdetail_noAudit).isEmpty());
        tap(screen.findViewById(R.id.btn_orderdetail_auditPass));
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("提交处理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aJingAndAMaopiOrderPassOnAndTheListsFollow() {
        login("admin", "123456");
        OrderYouhui2AuditListActivity first = launch(OrderYouhui2AuditListActivity.class, null);
        pass(first, AuditJing2DetailActivity.class, "订单编号：D202601100001");
        // After D202601100001 is passed, the first list is empty.
        assertTrue(texts(first.findViewById(R.id.xrc_orderlist), R.id.tv_ordersn_orderjing).isEmpty());

        Order2AuditListActivity second = launch(Order2AuditListActivity.class, null);
        View rows = second.findViewById(R.id.xrc_orderlist);
        // The passed order joins D202602050003, which was already waiting at the second step.
        assertEquals(Arrays.asList("订单编号：D202601100001", "订单编号：D202602050003"), texts(rows, R.id.tv_ordersn_orderjing));
        pass(second, AuditMaopi2DetailActivity.class, "订单编号：D202602050003");
        // Passing D202602050003 removes only that order and leaves D202601100001 in the list.
        assertEquals(Arrays.asList("订单编号：D202601100001"), texts(rows, R.id.tv_ordersn_orderjing));

        CostStaff2AuditActivity third = launch(CostStaff2AuditActivity.class, null);
        assertEquals(Arrays.asList("订单编号：D202602050003"), texts(third.findViewById(R.id.xrc_orderlist), R.id.tv_ordersn_orderjing));
        // backend.calls records request paths: the pass of order 3 went out with state=1, an empty
        // text and type=3.
        assertTrue(backend.calls.contains("api/OrderState/SaveOrderAuditForRole2?orderid=3&state=1&text=&type=3"));
    }
}
