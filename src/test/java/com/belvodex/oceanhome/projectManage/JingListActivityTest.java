/*
 * Checks the 精装 product list. The list must group lines by category, load a second page, search,
 * and filter through the drawer, and a row must open the detail with the right extras. Eight
 * clones of order 102 are added before launch, so the first page is full and one line spills onto
 * a second page. search and pick settle after their actions. Plain performClick calls are settled
 * explicitly or followed by an intent check.
 */
package com.belvodex.oceanhome.projectManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.projectManage.activity.JingDetailActivity;
import com.belvodex.oceanhome.projectManage.activity.JingListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class JingListActivityTest extends ProjectScreens {

    /**
     * Same steps as the order screens' search, fixed to this list's search box.
     */
    static void search(JingListActivity activity, String text) {
        EditText box = (EditText) activity.findViewById(R.id.et_search_jingcate);
        shadowOf(activity).setCurrentFocus(box);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Opens a row of the drawer and taps the named entry of the page it pushes. */
    static void pick(JingListActivity activity, int rowId, int listId, String name) {
        // The drawer row pushes a page whose direct children are the entries. An entry matches
        // only when its whole shown text is name followed by one '|', that is, a single TextView.
        activity.findViewById(rowId).performClick();
        settle();
        ViewGroup list = (ViewGroup) activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).equals(name + "|")) {
                list.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        // The failure message lists every entry's text, joined by '|'.
        throw new AssertionError(texts(list));
    }

    @Test
    public void listsByCategoryLoadsMoreSearchesFiltersAndOpensAnOrder() {
        // 8 more 精装 orders of one line each: 11 lines, a second page of one
        for (int id = 111; id <= 118; id++) {
            // Serialising and parsing again gives a deep copy, so changing the clone leaves order
            // 102 untouched.
            JSONObject order = JSON.parseObject(backend.find("projectOrders", "OrderID", 102).toJSONString());
            order.put("OrderID", id);
            // The detail line's OrderID changes along with the order's, so the clone's line refers
            // to the clone.
            order.getJSONArray("lstOrderDetail").getJSONObject(0).put("OrderID", id);
            order.put("CustomerName", "客户" + id);
            // Orders 111 to 118 join the three seeded lines, for 11 in all: a first page of 10 and
            // a second page of one.
            backend.table("projectOrders").add(order);
        }
        login("admin", "123456");
        JingListActivity activity = launch(JingListActivity.class, new Intent(RuntimeEnvironment.getApplication(), JingListActivity.class));
        View list = activity.findViewById(R.id.rv_prodjing_list);
        String product = "产品名称: 橡木实木地板|";
        // 第一页 10 行按品类分组, 加载更多只接上第二页的一行
        String shown = texts(list);
        // The second line reuses the 木作类 heading of the line above. The assert at the end checks
        // that the line loaded from the second page gets a heading of its own.
        assertTrue(shown, shown.startsWith("瓷砖类|产品名称: 仿古地砖|木作类|" + product + product));
        assertTrue(shown, shown.endsWith(product + "木作类|" + product));
        List<View> rows = shown(list, R.id.ll_product_name);
        assertEquals(11, rows.size());
        // Row index 10 is the line that came in on the second page, and it opens the last clone,
        // 118.
        rows.get(10).performClick();
        assertEquals(118, shadowOf(activity).getNextStartedActivity().getIntExtra("jingOrderId", 0));

        // The search narrows the list to one line under its heading.
        search(activity, "刘");
        assertEquals("木作类|" + product, texts(list));
        // An empty search brings back all 11 lines, both pages.
        search(activity, "");
        assertEquals(11, shown(list, R.id.ll_product_name).size());

        // Opens the filter drawer that holds the project and brand rows.
        activity.findViewById(R.id.tv_shaixuan_top).performClick();
        pick(activity, R.id.ll_project_shx, R.id.rv_project, "海景花园");
        pick(activity, R.id.ll_type_shx, R.id.rv_brand, "安心木业");
        // Submitting the two picks leaves the one line of order 101.
        activity.findViewById(R.id.tv_submit_shx).performClick();
        settle();
        assertEquals("木作类|" + product, texts(list));
        shown(list, R.id.ll_product_name).get(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("jingOrderId", 0));
        // The row passes roleId 1 along with the order id.
        assertEquals(1, next.getIntExtra("roleId", 0));
    }
}
