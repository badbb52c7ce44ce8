/*
 * Lists the orders of one decoration type on the order list screen, chosen by the type extra. It
 * checks titles, order numbers and states, then narrows the list by a name search and by the
 * drawer's project and date range. A further page load must keep the filter and add nothing.
 * Tapping a row must open the matching detail screen, with the order id as a String extra.
 */
package com.belvodex.oceanhome.order.record;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.activity.OrderJingDetailActivity;
import com.belvodex.oceanhome.order.activity.OrderJingListActivity;
import com.belvodex.oceanhome.order.activity.OrderMaopiDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** 订单 lists (home mids 11, 12, 13): one decoration type, search, the drawer's project and dates, paging. */
public class OrderListTest extends OrderRecordScreens {

    /**
     * The type extra picks the decoration type: 1 gives the 精装 list, and 3 gives the list whose
     * rows open the Maopi detail.
     */
    static OrderJingListActivity open(int type) {
        return launch(OrderJingListActivity.class,
                new Intent(RuntimeEnvironment.application, OrderJingListActivity.class).putExtra("type", type));
    }

    @Test
    public void ordersOfATypeSearchFilterPageAndOpen() {
        OrderJingListActivity list = open(1);
        View screen = list.getWindow().getDecorView();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.xrc_orderlist);
        assertEquals("精装增值订单列表", text(screen, R.id.tv_title_top));
        assertEquals(Arrays.asList("订单编号：D202602100004", "订单编号：D202601100001"), texts(rows, R.id.tv_ordersn_orderjing));
        assertEquals(Arrays.asList("订单状态: 已提交审核", "订单状态: 交付完成"), texts(rows, R.id.tv_state_orderjing));

        // The search must leave only the one row of the searched customer.
        search(list, R.id.et_search_orderlist, "张伟");
        assertEquals(Arrays.asList("客户姓名：张伟"), texts(rows, R.id.tv_name_orderjing));

        // The drawer filter combines one project with a start and an end date, and only the order
        // inside both remains.
        tap(screen.findViewById(R.id.tv_right_top));
        tap(screen.findViewById(R.id.ll_region_sx));
        tap(row(screen.findViewById(R.id.rv_project), "海景花园"));
        tap(screen.findViewById(R.id.tv_start_time));
        pickDate(2026, 2, 1);
        tap(screen.findViewById(R.id.tv_end_time));
        pickDate(2026, 2, 28);
        tap(screen.findViewById(R.id.tv_submit_shx));
        assertEquals(Arrays.asList("订单编号：D202602100004"), texts(rows, R.id.tv_ordersn_orderjing));
        // the next page keeps the filter and has nothing more
        int calls = backend.calls.size();
        // An idle scroll must make exactly one more backend call for the next page. That page
        // keeps the filter and returns nothing new, so the single row stays.
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(calls + 1, backend.calls.size());
        assertEquals(Arrays.asList("订单编号：D202602100004"), texts(rows, R.id.tv_ordersn_orderjing));

        tap(row(rows, "订单编号：D202602100004"));
        // The detail screen receives the order id as the String "4", not as an int.
        assertEquals("4", next(list, OrderJingDetailActivity.class).getIntent().getStringExtra("orderId"));
        OrderJingListActivity maopi = open(3);
        tap(row(maopi.findViewById(R.id.xrc_orderlist), "订单编号：D202602050003"));
        assertEquals("3", next(maopi, OrderMaopiDetailActivity.class).getIntent().getStringExtra("orderId"));
    }
}
