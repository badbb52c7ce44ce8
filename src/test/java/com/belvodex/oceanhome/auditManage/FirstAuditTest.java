/*
 * Drives the first-audit screens end to end through the AuditScreens helpers. Each test logs in,
 * launches an audit list, taps a row to open its detail activity and works the pass or reject
 * dialog. It then checks the toast, whether the detail is finishing, whether the list has emptied
 * and what the backend rows hold. A pass must pick exactly the number of auditors the dialog asks
 * for, and a reject must carry a reason. The last test clears the backend's orderAudits table
 * between opening and submitting, so the submit is refused. Calling login again switches the user
 * mid-test, so the next list is read as the next auditor.
 */
package com.belvodex.oceanhome.auditManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.activity.AuditJingDetail2Activity;
import com.belvodex.oceanhome.auditManage.activity.AuditMaopiDetailActivity;
import com.belvodex.oceanhome.auditManage.activity.CostStaffAuditActivity;
import com.belvodex.oceanhome.auditManage.activity.OrderAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.OrderYouhuiAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.ProjectManagAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.PurcManagAuditListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** First audits: pass to the auditors chosen in AuditYesDialog, reject with a reason. */
public class FirstAuditTest extends AuditScreens {

    @Test
    public void aMaopiOrderPassesToTheChosenPurchaseManager() {
        // Runs before login and launch, so whatever it prepares is in place when the list first
        // loads.
        waiting(3, 1, 4);
        login("admin", "123456");
        CostStaffAuditActivity list = launch(CostStaffAuditActivity.class, null);
        View rows = list.findViewById(R.id.xrc_orderlist);
        // row finds the list row by its order-number text, and next returns the detail activity
        // that the list started.
        tap(row(rows, "订单编号：D202602050003"));
        AuditMaopiDetailActivity detail = next(list, AuditMaopiDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // texts on a whole view joins every visible text with a trailing "|", so the amount line
        // is matched as one whole entry.
        assertTrue(texts(screen).contains("工程总价    80000 元|"));
        tap(screen.findViewById(R.id.btn_orderdetail_auditPass));
        // The dialog reads as title, then each candidate's name and role, then the submit button:
        // here there is one candidate, 孙采购.
        assertEquals("选择采购经理|孙采购|采购经理|提交|", texts(dialog()));
        tapInDialog(R.id.btn_submit_reason);
        // Submitting with nobody chosen is refused and names the required count, which is 1 here
        // and 2 in the purchase-manager test.
        assertEquals("请选择1人", ShadowToast.getTextOfLatestToast());
        // shown returns only visible rows of the dialog, so index 0 is the single candidate.
        tap(shown(dialog(), R.id.ll_root).get(0));
        tapInDialog(R.id.btn_submit_reason);
        assertEquals("提交处理成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // The list reloads after the detail closes and no longer shows the order.
        assertTrue(texts(rows, R.id.tv_ordersn_orderjing).isEmpty());
        // The newest lstCheck entry is the last element, and it records the pass under the name 王海
        // for the admin account.
        JSONArray trail = backend.find("orders", "OrderID", 3).getJSONArray("lstCheck");
        assertEquals("王海: 成本审核通过", trail.getJSONObject(trail.size() - 1).getString("Value"));

        // Logging in as the purchase manager shows the same order has moved into that list with
        // its new state.
        login("caigou", "123456");
        PurcManagAuditListActivity next = launch(PurcManagAuditListActivity.class, null);
        assertEquals(Arrays.asList("订单编号：D202602050003"), texts(next.findViewById(R.id.xrc_orderlist), R.id.tv_ordersn_orderjing));
        assertEquals(Arrays.asList("订单状态: 待采购经理审核"), texts(next.findViewById(R.id.xrc_orderlist), R.id.tv_state_orderjing));
    }

    @Test
    public void aRejectNeedsAReasonAndGoesBackAStepWithIt() {
        login("admin", "123456");
        OrderAuditListActivity list = launch(OrderAuditListActivity.class, null);
        View rows = list.findViewById(R.id.xrc_orderlist);
        tap(row(rows, "订单编号：D202601150002"));
        AuditJingDetail2Activity detail = next(list, AuditJingDetail2Activity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("姓名：刘芳", texts(screen, R.id.tv_cname_order).get(0));
        tap(screen.findViewById(R.id.btn_orderdetail_noAudit));
        // The first submit has an empty reason field and must be refused before the reason is
        // typed.
        tapInDialog(R.id.btn_submit_reason);
        assertEquals("不通过原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.et_nocheck_reason)).setText("价格有误");
        tapInDialog(R.id.btn_submit_reason);
        assertEquals("提交处理成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rows, R.id.tv_ordersn_orderjing).isEmpty());

        // back at 订单优惠审核 with its reason: only 通过 is offered
        OrderYouhuiAuditListActivity back = launch(OrderYouhuiAuditListActivity.class, null);
        View backRows = back.findViewById(R.id.xrc_orderlist);
        assertTrue(texts(backRows).contains("订单状态: 审核被驳回|"));
        tap(row(backRows, "订单编号：D202601150002"));
        screen = next(back, AuditJingDetail2Activity.class).getWindow().getDecorView();
        assertEquals(Arrays.asList("审核不通过原因: 价格有误"), texts(screen, R.id.tv_nopass_reason));
        // Coming back after the reject, exactly one pass button is visible and the reject button
        // is hidden.
        assertEquals(1, shown(screen, R.id.btn_orderdetail_auditPass).size());
        assertTrue(shown(screen, R.id.btn_orderdetail_noAudit).isEmpty());
        // The audit trail on the detail holds the reject line with the reason typed above.
        assertTrue(texts(screen.findViewById(R.id.nlv_order_audit)).contains("王海: 订单审核驳回,原因: 价格有误|"));
    }

    @Test
    public void thePurchaseManagerChoosesTwoAndAStepAlreadyDoneIsRefused() {
        waiting(4, 1, 8);
        login("admin", "123456");
        PurcManagAuditListActivity list = launch(PurcManagAuditListActivity.class, null);
        tap(row(list.findViewById(R.id.xrc_orderlist), "订单编号：D202602100004"));
        AuditJingDetail2Activity detail = next(list, AuditJingDetail2Activity.class);
        tap(detail.findViewById(R.id.btn_orderdetail_auditPass));
        // Two candidates are offered, 周经理 and 吴采购, and the toast below shows that both must be
        // chosen.
        assertEquals("选择采购和项目经理|周经理|项目经理|吴采购|采购员|提交|", texts(dialog()));
        tap(shown(dialog(), R.id.ll_root).get(0));
        tapInDialog(R.id.btn_submit_reason);
        assertEquals("请选择2人", ShadowToast.getTextOfLatestToast());
        // Choosing the second row makes two, so this submit closes the detail without a count
        // toast.
        tap(shown(dialog(), R.id.ll_root).get(1));
        tapInDialog(R.id.btn_submit_reason);
        assertTrue(detail.isFinishing());
        // As xiangmu, the order now appears in the project manager's list.
        login("xiangmu", "123456");
        ProjectManagAuditListActivity next = launch(ProjectManagAuditListActivity.class, null);
        assertEquals(Arrays.asList("订单编号：D202602100004"), texts(next.findViewById(R.id.xrc_orderlist), R.id.tv_ordersn_orderjing));

        // a step done meanwhile: refused, the screen stays
        tap(row(next.findViewById(R.id.xrc_orderlist), "订单编号：D202602100004"));
        AuditJingDetail2Activity stale = next(next, AuditJingDetail2Activity.class);
        // Clearing orderAudits after the detail is open makes the backend hold no pending step for
        // this order, so the pass below is refused with "该订单不在您的审核中".
        backend.table("orderAudits").clear();
        tap(stale.findViewById(R.id.btn_orderdetail_auditPass));
        tap(shown(dialog(), R.id.ll_root).get(0));
        tapInDialog(R.id.btn_submit_reason);
        assertEquals("该订单不在您的审核中", ShadowToast.getTextOfLatestToast());
        // On refusal the detail must stay open rather than finish.
        assertTrue(!stale.isFinishing());
    }
}
