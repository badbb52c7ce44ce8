/*
 * Covers the 软装 order detail for both roles. As editor the test sets a new door number, ticks an
 * arrived line, saves and submits. As checker it passes or rejects with a reason. An order viewed
 * with hasCheck true is read-only. A pass on an order whose state changed since the screen opened
 * is refused, and a deleted order leaves the buttons without effect. Backend rows are read again
 * on every order() call. Tests that check the customer tabs launch SoftCustomerActivity before any
 * change, so they can read its pages afterwards.
 */
package com.belvodex.oceanhome.projectManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.projectManage.activity.SoftCustomerActivity;
import com.belvodex.oceanhome.projectManage.activity.SoftDetailActivity;
import com.belvodex.oceanhome.projectManage.fragment.SoftCustCheckFragment;
import com.belvodex.oceanhome.projectManage.fragment.SoftCustNocheckFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SoftDetailActivityTest extends ProjectScreens {

    /** Opens the detail as a row of the customer list does. */
    static SoftDetailActivity open(int orderId, int checkState, boolean hasCheck) {
        // Gives the same four extras a customer row gives, including roleId 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoftDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("roleId", 1);
        intent.putExtra("checkState", checkState);
        intent.putExtra("hasCheck", hasCheck);
        return launch(SoftDetailActivity.class, intent);
    }

    static View list(SoftDetailActivity activity) {
        return activity.findViewById(R.id.rv_softdetail_cate);
    }

    JSONObject order(int id) {
        // Reads the live row, so repeated calls see writes made by the screen.
        return backend.find("projectOrders", "OrderID", id);
    }

    @Test
    public void editorSavesANewDoorNumberAndArrivedLinesThenSubmits() {
        login("admin", "123456");
        // The customer screen is opened first so its tab can be read after the submit.
        SoftCustomerActivity customers = launch(SoftCustomerActivity.class, null);
        SoftDetailActivity activity = open(201, 0, false);
        String shown = texts(list(activity));
        assertTrue(shown, shown.contains("姓名: 陈静       联系方式: 13700000021|原门牌号|海景花园5-1-101|"));
        assertTrue(shown, shown.contains("软装配饰类|产品名称: 布艺沙发|") && shown.contains("灯饰类|产品名称: 水晶吊灯|"));
        assertTrue(shown, shown.contains("客厅先装|审核情况|"));
        // Both product rows are expanded, second then first, with one settle after both.
        shown(list(activity), R.id.ll_product_name).get(1).performClick();
        shown(list(activity), R.id.ll_product_name).get(0).performClick();
        settle();
        shown = texts(list(activity));
        assertTrue(shown, shown.contains("型号: SF-3|") && shown.contains("已发货|已到货|") && shown.contains("已下单|"));
        assertTrue(shown, shown.contains("保存|提交|") && !shown.contains("通过"));

        // In the editor state the door number field is enabled.
        assertTrue(activity.findViewById(R.id.tv_custom_newmenpai).isEnabled());
        activity.findViewById(R.id.tv_custom_newmenpai).performClick();
        ((EditText) dialog().findViewById(R.id.et_dialog_housenum_lou)).setText("5");
        ((EditText) dialog().findViewById(R.id.et_dialog_housenum_danyuan)).setText("2");
        ((EditText) dialog().findViewById(R.id.et_dialog_housenum_shi)).setText("1202");
        // Three fields make the new door number: 5, 2 and 1202 become 5-2-1202.
        tapInDialog(R.id.tv_dialog_housenum_ok);
        assertTrue(texts(list(activity)).contains("|5-2-1202|"));
        CheckBox arrived = (CheckBox) shown(list(activity), R.id.cb_check).get(0);
        // Ticks the first line's checkbox before the save.
        arrived.performClick();
        activity.findViewById(R.id.btn_softdeta_save).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the screen.
        assertTrue(activity.isFinishing());
        assertEquals("5-2-1202", order(201).getString("NewAddress"));
        JSONArray lines = order(201).getJSONArray("lstOrderDetail");
        // The ticked first line is saved with state 4. The second line keeps state 1.
        assertEquals(4, lines.getJSONObject(0).getIntValue("PurchaseProductState"));
        assertEquals(1, lines.getJSONObject(1).getIntValue("PurchaseProductState"));

        activity = open(201, 0, false);
        shown(list(activity), R.id.ll_product_name).get(0).performClick();
        settle();
        shown = texts(list(activity));
        // On reopening, the first line offers its next choices and the check log shows the save.
        assertTrue(shown, shown.contains("已到货|已安装|") && shown.contains("王海: 已保存|"));
        activity.findViewById(R.id.btn_softdeta_confirm).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Submit moves CheckState from 0 to 1, and the tab's row then passes 1.
        assertEquals(1, order(201).getIntValue("CheckState"));
        shown(page(customers, SoftCustNocheckFragment.class), R.id.ll_root).get(0).performClick();
        assertEquals(1, shadowOf(customers).getNextStartedActivity().getIntExtra("checkState", -1));
    }

    @Test
    public void checkerPassesOrRejectsWithAReasonAndBothTabsFollow() {
        login("admin", "123456");
        SoftCustomerActivity customers = launch(SoftCustomerActivity.class, null);
        // Opens order 202 as a checker would, with checkState 1. Pass and reject show, and save
        // does not.
        SoftDetailActivity activity = open(202, 1, false);
        String shown = texts(list(activity));
        assertTrue(shown, shown.contains("王海: 已提交审核|") && shown.contains("不通过|通过|") && !shown.contains("保存"));
        assertFalse(activity.findViewById(R.id.tv_custom_newmenpai).isEnabled());

        activity.findViewById(R.id.btn_softdeta_nopass).performClick();
        tapInDialog(R.id.btn_submit_reason);
        // An empty reason is refused with this toast, and the dialog stays open for the next try.
        assertEquals("不通过原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog().findViewById(R.id.et_nocheck_reason)).setText("颜色不对 & 重选");
        // The reason contains an ampersand and is stored exactly as typed.
        tapInDialog(R.id.btn_submit_reason);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject back = order(202).getJSONArray("lstCheck").getJSONObject(1);
        assertEquals(0, order(202).getIntValue("CheckState"));
        assertEquals("颜色不对 & 重选", back.getString("BackContent"));

        // The backend row is set to 1 directly, so order 201 is ready to pass without the editor's
        // submit.
        order(201).put("CheckState", 1);
        activity = open(201, 1, false);
        activity.findViewById(R.id.btn_softdeta_pass).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals(2, order(201).getIntValue("CheckState"));
        String checked = texts(page(customers, SoftCustCheckFragment.class));
        String unchecked = texts(page(customers, SoftCustNocheckFragment.class));
        // The passed order moves to the checked tab and leaves the unchecked one, without a
        // relaunch.
        assertTrue(checked, checked.contains("陈静") && checked.contains("孙悦"));
        assertFalse(unchecked, unchecked.contains("陈静"));

        activity = open(202, 0, false);
        // Reopening the rejected order shows the reason in its check log.
        assertTrue(texts(list(activity)).contains("王海: 审核被驳回,原因: 颜色不对 & 重选|"));
    }

    @Test
    public void aViewedOrderIsReadOnlyAndAStaleStateIsRefused() {
        login("admin", "123456");
        // With hasCheck true and state 2 the screen shows neither save nor pass, and the door
        // number is locked.
        SoftDetailActivity activity = open(203, 2, true);
        assertTrue(shown(list(activity), R.id.btn_softdeta_save).isEmpty() && shown(list(activity), R.id.btn_softdeta_pass).isEmpty());
        assertFalse(activity.findViewById(R.id.tv_custom_newmenpai).isEnabled());

        activity = open(202, 1, false);
        // The backend state changes after the screen loaded with state 1, so the pass below is
        // refused.
        order(202).put("CheckState", 0);
        activity.findViewById(R.id.btn_softdeta_pass).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("订单状态已变化", ShadowToast.getTextOfLatestToast());
        // The refused pass leaves CheckState at 0 and keeps the screen open.
        assertEquals(0, order(202).getIntValue("CheckState"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOrderThatNoLongerLoadsLeavesTheAuditButtonsHarmless() {
        login("admin", "123456");
        // The order is deleted before the detail opens, so loading shows the toast below.
        backend.table("projectOrders").remove(order(201));
        SoftDetailActivity activity = open(201, 1, false);
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_softdeta_pass).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        // Passing an order that failed to load leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
