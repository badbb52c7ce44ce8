/*
 * Checks each of the eight audit list screens against one scenario. For each list the backend is
 * reset, admin logs in, twelve orders are put waiting at the list's audit level and type, and the
 * screen is launched. The test then checks the title and the first page of ten, then the second
 * page after scrolling to the end. It also checks the detail screen and extras a row opens, the
 * project filter, and a search by order number that opens a different detail class.
 */
package com.belvodex.oceanhome.auditManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.auditManage.activity.AuditJing2DetailActivity;
import com.belvodex.oceanhome.auditManage.activity.AuditJingDetail2Activity;
import com.belvodex.oceanhome.auditManage.activity.AuditMaopi2DetailActivity;
import com.belvodex.oceanhome.auditManage.activity.AuditMaopiDetailActivity;
import com.belvodex.oceanhome.auditManage.activity.CostStaff2AuditActivity;
import com.belvodex.oceanhome.auditManage.activity.CostStaffAuditActivity;
import com.belvodex.oceanhome.auditManage.activity.Order2AuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.OrderAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.OrderYouhui2AuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.OrderYouhuiAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.ProjectManagAuditListActivity;
import com.belvodex.oceanhome.auditManage.activity.PurcManagAuditListActivity;

import org.junit.Test;

import java.util.Arrays;

/** The eight audit lists (home mids 51 to 55, 71 to 73): search, project, paging, a row opens its detail. */
public class AuditListTest extends AuditScreens {

    /** Puts the four orders and eight copies of order 4 at this step. */
    void allWaiting(int level, int type) {
        // Clearing orderAudits leaves only the audits added here, so each list shows exactly these
        // twelve orders.
        backend.table("orderAudits").clear();
        for (int i = 0; i < 12; i++) {
            if (i >= 4) {
                // For i from 4 to 11, a copy of order 4 is added with new numbers, e.g. i = 4
                // gives OrderID 104 and OrderNumber D2026104.
                JSONObject order = (JSONObject) backend.find("orders", "OrderID", 4).clone();
                order.put("OrderID", 100 + i);
                order.put("OrderNumber", "D2026" + (100 + i));
                backend.table("orders").add(order);
            }
            // i below 4 uses orders 1 to 4; higher i uses the copies.
            waiting(i < 4 ? i + 1 : 100 + i, level, type);
        }
    }

    @Test
    public void eachListSearchesFiltersPagesAndOpensTheDetailOfItsKind() {
        // Each entry holds the activity class, the audit level, the audit type and the expected
        // title.
        Object[][] lists = {{OrderYouhuiAuditListActivity.class, 1, 2, "订单优惠审核列表"}, {OrderAuditListActivity.class, 1, 3, "订单审核列表"},
                {CostStaffAuditActivity.class, 1, 4, "成本人员审核列表"}, {PurcManagAuditListActivity.class, 1, 8, "采购经理审核列表"},
                {ProjectManagAuditListActivity.class, 1, 5, "项目经理审核列表"}, {OrderYouhui2AuditListActivity.class, 2, 2, "二次订单优惠审核列表"},
                {Order2AuditListActivity.class, 2, 3, "二次订单审核列表"}, {CostStaff2AuditActivity.class, 2, 4, "二次成本人员审核列表"}};
        for (Object[] list : lists) {
            // The reset restores the seed data and drops the previous list's audits and copies.
            backend.reset();
            login("admin", "123456");
            allWaiting((Integer) list[1], (Integer) list[2]);
            @SuppressWarnings("unchecked")
            Activity activity = launch((Class<Activity>) list[0], null);
            View screen = activity.getWindow().getDecorView();
            RecyclerView rows = (RecyclerView) activity.findViewById(R.id.xrc_orderlist);
            assertEquals(list[3], texts(screen, R.id.tv_title_top).get(0));
            // The adapter counts two items besides the order rows, hence the minus 2; ten of the
            // twelve orders form the first page.
            assertEquals(10, rows.getAdapter().getItemCount() - 2);
            assertTrue(texts(rows, R.id.tv_state_orderjing).contains("订单状态: 待审核"));
            rows.scrollToPosition(11);
            settle();
            // After scrolling to the last row, the idle scroll state is reported by hand, and the
            // next page must then bring the count to all twelve.
            rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            settle();
            assertEquals(12, rows.getAdapter().getItemCount() - 2);
            // Scrolls back to the top so the row of order D202602050003 is laid out and can be
            // found.
            rows.scrollToPosition(0);
            settle();

            tap(row(rows, "订单编号：D202602050003"));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Level 1 lists open AuditMaopiDetailActivity and level 2 lists open
            // AuditMaopi2DetailActivity; the intent carries the order id as a string and the
            // list's audit type.
            assertEquals(((Integer) list[1] == 1 ? AuditMaopiDetailActivity.class : AuditMaopi2DetailActivity.class).getName(),
                    next.getComponent().getClassName());
            assertEquals("3", next.getStringExtra("orderId"));
            assertEquals(list[2], next.getIntExtra("auditType", 0));

            // 筛选海景花园: no 陈静 (蓝湾国际); then a search by order number
            tap(screen.findViewById(R.id.tv_right_top));
            tap(screen.findViewById(R.id.ll_region_sx));
            tap(row(screen.findViewById(R.id.rv_project), "海景花园"));
            tap(screen.findViewById(R.id.tv_submit_shx));
            // The project filter leaves ten rows and removes a customer who belongs to another
            // project.
            assertEquals(10, rows.getAdapter().getItemCount() - 2);
            assertTrue(!texts(rows, R.id.tv_name_orderjing).contains("客户姓名：陈静"));
            // The search narrows the list to one row, order 2, whose detail at the same level is a
            // different class from order 3's.
            search(activity, R.id.et_search_orderlist, "D202601150002");
            assertEquals(Arrays.asList("客户姓名：刘芳"), texts(rows, R.id.tv_name_orderjing));
            tap(row(rows, "订单编号：D202601150002"));
            next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Integer) list[1] == 1 ? AuditJingDetail2Activity.class : AuditJing2DetailActivity.class).getName(),
                    next.getComponent().getClassName());
            assertEquals("2", next.getStringExtra("orderId"));
            activity.finish();
        }
    }
}
