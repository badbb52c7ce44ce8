/*
 * Drives the 精装 order detail through one full audit cycle. On order 101 it saves a line state,
 * submits, and passes the order. On order 102 it rejects with a reason. After each change it reads
 * the backend row again, and it opens a fresh activity so the screen shows the new check state.
 */
package com.belvodex.oceanhome.projectManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.projectManage.activity.JingDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class JingDetailActivityTest extends ProjectScreens {

    /** Opens the detail as a product row of the 精装 list does. */
    static JingDetailActivity open(int orderId) {
        // Builds the same intent a product row of the list builds, with roleId fixed at 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JingDetailActivity.class);
        intent.putExtra("jingOrderId", orderId);
        intent.putExtra("roleId", 1);
        return launch(JingDetailActivity.class, intent);
    }

    /**
     * Looks the row up in the backend on each call, so every assertion sees the latest write.
     */
    JSONObject order(int id) {
        return backend.find("projectOrders", "OrderID", id);
    }

    @Test
    public void showsTheOrderAndSavesSubmitsPassesAndRejects() {
        login("admin", "123456");
        JingDetailActivity activity = open(101);
        View list = activity.findViewById(R.id.rv_softdetail_cate);
        // All shown texts joined with '|', so the asserts below are substring checks over the
        // whole list.
        String shown = texts(list);
        assertTrue(shown, shown.contains("姓名: 张伟       联系方式: 13700000011|原门牌号|海景花园1-2-301|"));
        assertTrue(shown, shown.contains("瓷砖类|产品名称: 仿古地砖|木作类|产品名称: 橡木实木地板|"));
        // Before submission the screen offers save and submit and no pass button.
        assertTrue(shown, shown.contains("保存|提交|") && !shown.contains("通过"));
        // Expands the second product row to show its state choices, then settles.
        shown(list, R.id.ll_product_name).get(1).performClick();
        settle();
        assertTrue(texts(list).contains("已到货|已安装|"));
        ((CheckBox) shown(list, R.id.cb_check).get(0)).performClick();
        // The tap on the first checkbox is not followed by settle. tapInDialog below settles after
        // confirming.
        activity.findViewById(R.id.btn_softdeta_save).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving writes state 5 to the expanded line, detail index 1, of order 101.
        assertEquals(5, order(101).getJSONArray("lstOrderDetail").getJSONObject(1).getIntValue("PurchaseProductState"));

        // A fresh screen is opened for the submit, because the one above was used for the save.
        open(101).findViewById(R.id.btn_softdeta_confirm).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        // After submit the order's CheckState is 1. Reopening below shows the checker's buttons.
        assertEquals(1, order(101).getIntValue("CheckState"));
        activity = open(101);
        assertTrue(texts(activity.findViewById(R.id.rv_softdetail_cate)).contains("王海: 已提交审核|不通过|通过|"));
        activity.findViewById(R.id.btn_softdeta_pass).performClick();
        tapInDialog(R.id.tv_two_dialog_ok);
        // Passing moves CheckState from 1 to 2.
        assertEquals(2, order(101).getIntValue("CheckState"));
        activity = open(101);
        // A passed order shows no pass button, and the door number field is disabled.
        assertTrue(shown(activity.findViewById(R.id.rv_softdetail_cate), R.id.btn_softdeta_pass).isEmpty());
        assertFalse(activity.findViewById(R.id.tv_custom_newmenpai).isEnabled());

        // Order 102 is rejected. The reason typed into the dialog is stored as BackContent of the
        // second check entry.
        open(102).findViewById(R.id.btn_softdeta_nopass).performClick();
        ((EditText) dialog().findViewById(R.id.et_nocheck_reason)).setText("地板型号不符");
        tapInDialog(R.id.btn_submit_reason);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order(102).getIntValue("CheckState"));
        assertEquals("地板型号不符", order(102).getJSONArray("lstCheck").getJSONObject(1).getString("BackContent"));
    }
}
