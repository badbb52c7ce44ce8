/*
 * Covers the return audits for the 设计经理, 采购经理 and 采购员 lists, checking toasts, list contents and
 * the stored ReturnState after each decision. The first test chains two decisions on one return:
 * the design manager agrees, setting ReturnState to 1, then the purchase manager refuses it,
 * setting it back to 0. The second test agrees through a purchase detail, which writes 3 both to
 * the returns row and to the order's first detail line. Every step runs as admin, so all three
 * lists are visible to one login.
 */
package com.belvodex.oceanhome.auditManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.activity.AuditJingDetailActivity;
import com.belvodex.oceanhome.auditManage.activity.DesignBackAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.PurcStuffBackAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.PurchaseBackAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.PurchaseBackDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Returns (home mids 61 to 63): 设计经理, 采购经理 and 采购员 agree or refuse; the lists follow. */
public class ReturnAuditTest extends AuditScreens {

    /**
     * Looks the return up by OrderDetailID and reads ReturnState; if no row matches, find gives
     * null and this call throws.
     */
    int returnState(int orderDetailId) {
        return backend.find("returns", "OrderDetailID", orderDetailId).getIntValue("ReturnState");
    }

    @Test
    public void theDesignManagerAgreesAndThePurchaseManagerRefuses() {
        login("admin", "123456");
        DesignBackAuditListActivity design = launch(DesignBackAuditListActivity.class, null);
        tap(row(design.findViewById(R.id.xrc_orderlist), "订单编号：D202602100004"));
        AuditJingDetailActivity detail = next(design, AuditJingDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals(Arrays.asList("尺寸不合适"), texts(screen, R.id.tv_orderback_desc));
        tap(screen.findViewById(R.id.btn_orderdetail_auditPass));
        // Agreeing takes a second confirm in the two-button dialog before anything is sent.
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the design manager agrees, the return for detail 6 holds state 1 and the order
        // leaves the design list.
        assertEquals(1, returnState(6));
        assertTrue(texts(design.findViewById(R.id.xrc_orderlist), R.id.tv_ordersn_orderjing).isEmpty());

        PurchaseBackAuditListActivity purchase = launch(PurchaseBackAuditListActivity.class, null);
        View rows = purchase.findViewById(R.id.xrc_orderlist);
        assertEquals("采购经理退货审核列表", texts(purchase.getWindow().getDecorView(), R.id.tv_title_top).get(0));
        // The agreed order now heads the purchase manager's list, above the order already waiting
        // there.
        assertEquals(Arrays.asList("订单编号：D202602100004", "订单编号：D202601150002"), texts(rows, R.id.tv_ordersn_orderjing));
        tap(row(rows, "订单编号：D202602100004"));
        screen = next(purchase, AuditJingDetailActivity.class).getWindow().getDecorView();
        tap(screen.findViewById(R.id.btn_orderdetail_noAudit));
        assertEquals("拒绝退货?", texts(dialog(), R.id.tv_two_dialog_title).get(0));
        tapInDialog(R.id.tv_two_dialog_ok);
        // A refusal resets the state to 0 and drops only that order from the list, leaving
        // D202601150002.
        assertEquals(0, returnState(6));
        assertEquals(Arrays.asList("订单编号：D202601150002"), texts(rows, R.id.tv_ordersn_orderjing));
    }

    @Test
    public void thePurchaserAgreesOnThePurchaseDetail() {
        login("admin", "123456");
        PurcStuffBackAuditListActivity list = launch(PurcStuffBackAuditListActivity.class, null);
        tap(row(list.findViewById(R.id.xrc_orderlist), "订单编号：C202602080003"));
        PurchaseBackDetailActivity detail = next(list, PurchaseBackDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals(Arrays.asList("仿古地砖"), texts(screen, R.id.tv_name_product));
        // Only the visible checkbox is taken, and it must be ticked before submitting for the
        // confirm to read "同意退货?".
        CheckBox agree = (CheckBox) shown(screen, R.id.cb_check).get(0);
        assertEquals("同意退货", agree.getText().toString());
        agree.performClick();
        tap(screen.findViewById(R.id.btn_submit_back));
        assertEquals("同意退货?", texts(dialog(), R.id.tv_two_dialog_title).get(0));
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(3, returnState(5));
        // The agreement is mirrored onto the first lstOrderDetail line of order 3, not just the
        // returns table.
        assertEquals(3, backend.find("orders", "OrderID", 3).getJSONArray("lstOrderDetail").getJSONObject(0).getIntValue("ReturnState"));
        // This list labels its rows with tv_ordersn_purchaseback, so the other lists' text id
        // would find nothing here.
        assertTrue(texts(list.findViewById(R.id.xrc_orderlist), R.id.tv_ordersn_purchaseback).isEmpty());
    }
}
