/*
 * Walks the designer acceptance and delivery lists through their detail screen. The first test
 * accepts order D202602050003 from the acceptance list and checks that it moves from the waiting
 * tab to the accepted tab. It then fails that order's delivery with a reason and checks the
 * delivery tabs and the order's record in the backend. The second test removes the order from the
 * backend after the list has loaded, so accepting from the detail must be refused.
 */
package com.belvodex.oceanhome.auditManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.activity.AuditMaopiDetailActivity;
import com.belvodex.oceanhome.auditManage.activity.DesignJiaofuListActivity;
import com.belvodex.oceanhome.auditManage.activity.DesignYanShouListActivity;
import com.belvodex.oceanhome.auditManage.fragment.DesignJiaofuFragment;
import com.belvodex.oceanhome.auditManage.fragment.DesignNoJiaofuFragment;
import com.belvodex.oceanhome.auditManage.fragment.DesignNoYanShouFragment;
import com.belvodex.oceanhome.auditManage.fragment.DesignYanShouFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** 设计师验收 and 交付 (home mids 57, 58): two tabs each, pass or fail from the detail. */
public class DesignCheckTest extends AuditScreens {

    @Test
    public void acceptThenFailTheDeliveryAndBothTabsFollow() {
        login("admin", "123456");
        DesignYanShouListActivity yanShou = launch(DesignYanShouListActivity.class, null);
        // The seed data has one order waiting, D202602050003, and one already accepted,
        // D202601100001.
        View waiting = page(yanShou, DesignNoYanShouFragment.class);
        assertEquals(Arrays.asList("订单编号：D202602050003"), texts(waiting, R.id.tv_ordersn_orderjing));
        assertEquals(Arrays.asList("订单编号：D202601100001"), texts(page(yanShou, DesignYanShouFragment.class), R.id.tv_ordersn_orderjing));
        tap(row(waiting.findViewById(R.id.xrv_customer_list), "订单编号：D202602050003"));
        View screen = next(yanShou, AuditMaopiDetailActivity.class).getWindow().getDecorView();
        // The audit footer is not shown on a detail opened from this list.
        assertTrue(shown(screen, R.id.ll_audit_orderfoot).isEmpty());
        tap(screen.findViewById(R.id.btn_orderdetail_yanshou));
        // Acceptance asks for confirmation in a dialog.
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Both tabs are read again after the accept, and the accepted order appears after the
        // earlier one.
        assertTrue(texts(page(yanShou, DesignNoYanShouFragment.class), R.id.tv_ordersn_orderjing).isEmpty());
        assertEquals(Arrays.asList("订单编号：D202601100001", "订单编号：D202602050003"),
                texts(page(yanShou, DesignYanShouFragment.class), R.id.tv_ordersn_orderjing));

        DesignJiaofuListActivity jiaofu = launch(DesignJiaofuListActivity.class, null);
        waiting = page(jiaofu, DesignNoJiaofuFragment.class);
        tap(row(waiting.findViewById(R.id.xrv_customer_list), "订单编号：D202602050003"));
        screen = next(jiaofu, AuditMaopiDetailActivity.class).getWindow().getDecorView();
        // Failing the delivery asks for a reason in a dialog before submitting.
        tap(screen.findViewById(R.id.btn_orderdetail_nojiaofu));
        ((EditText) dialog().findViewById(R.id.et_nocheck_reason)).setText("墙面开裂");
        tapInDialog(R.id.btn_submit_reason);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(page(jiaofu, DesignNoJiaofuFragment.class), R.id.tv_ordersn_orderjing).isEmpty());
        // A failed delivery leaves the delivered tab with only the earlier order.
        assertEquals(Arrays.asList("订单编号：D202601100001"), texts(page(jiaofu, DesignJiaofuFragment.class), R.id.tv_ordersn_orderjing));
        JSONArray trail = backend.find("orders", "OrderID", 3).getJSONArray("lstCheck");
        // The reason is appended as the last entry of the order's lstCheck trail.
        assertEquals("王海: 审核被驳回,原因: 墙面开裂", trail.getJSONObject(trail.size() - 1).getString("Value"));
        assertEquals(0, backend.find("orders", "OrderID", 3).getIntValue("CheckState"));
    }

    @Test
    public void anOrderThatDidNotLoadIsNotAccepted() {
        login("admin", "123456");
        DesignYanShouListActivity yanShou = launch(DesignYanShouListActivity.class, null);
        View waiting = page(yanShou, DesignNoYanShouFragment.class);
        // The list already shows the row, so the detail opens but its load finds no order.
        backend.table("orders").remove(backend.find("orders", "OrderID", 3));
        tap(row(waiting.findViewById(R.id.xrv_customer_list), "订单编号：D202602050003"));
        AuditMaopiDetailActivity detail = next(yanShou, AuditMaopiDetailActivity.class);
        tap(detail.findViewById(R.id.btn_orderdetail_yanshou));
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("订单信息未加载", ShadowToast.getTextOfLatestToast());
        // The detail stays open after the refused accept.
        assertTrue(!detail.isFinishing());
    }
}
