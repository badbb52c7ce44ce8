/*
 * Exercises the three levels of product type screens. The top list opens a second level for a
 * type, that level opens a third, and each level can add, rename and delete. Types live in the
 * productTypes table with a TypeLevel and a ParentID: type 1 and type 2 are top-level, and type 11
 * sits under type 1. The helpers tap a part of a named row, fill the shared add or edit form and
 * save it. Each test keeps its earlier screens open so later steps can act on them again.
 */
package com.belvodex.oceanhome.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CategoryTest extends MineTestSupport {

    private static Activity openCategories() throws Exception {
        return open(mineTab(), R.id.tv_cate_mine);
    }

    private static List<String> names(Activity activity) {
        return texts((RecyclerView) activity.findViewById(R.id.xrc_cate), R.id.tv_cate_name);
    }

    /** Taps the given part of the row that shows the category name. */
    private static Activity tap(Activity activity, String name, int part) throws Exception {
        row((RecyclerView) activity.findViewById(R.id.xrc_cate), R.id.tv_cate_name, name).findViewById(part).performClick();
        // Tapping the checkbox stays on the same screen, so there is no activity to start and null
        // is returned. Any other part opens a new screen.
        return part == R.id.cb_choose_cate ? null : next(activity);
    }

    /** Types the name into the add or edit screen and saves it. */
    private static Activity save(Activity form, String name) {
        ((EditText) form.findViewById(R.id.et_cate_addCate)).setText(name);
        form.findViewById(R.id.tv_right_top).performClick();
        settle();
        // The form finishes only when the save is accepted, so every caller also asserts that the
        // name went through.
        assertTrue(form.isFinishing());
        return form;
    }

    private void add(Activity list, String name, int level, int parentId) throws Exception {
        list.findViewById(R.id.tv_add_cate).performClick();
        save(next(list), name);
        // The new row is found by its name, so the names added here must be unique in the table
        // for the level and parent checks to hold.
        JSONObject row = backend.find("productTypes", "ProductTypeName", name);
        assertEquals(level, row.getIntValue("TypeLevel"));
        assertEquals(parentId, row.getIntValue("ParentID"));
    }

    @Test
    public void addsAtEachLevelAndOpensTheLowerOnes() throws Exception {
        Activity first = openCategories();
        assertEquals(Arrays.asList("硬装", "软装"), names(first));
        // Top-level types get level 1 and parent 0, types under 1 get level 2 and parent 1, and
        // types under 11 get level 3 and parent 11. Each new type is appended to the end of its
        // list.
        add(first, "五金", 1, 0);
        assertEquals(Arrays.asList("硬装", "软装", "五金"), names(first));

        Activity second = tap(first, "硬装", R.id.tv_lower_cate);
        assertEquals(Arrays.asList("地板", "瓷砖"), names(second));
        add(second, "门窗", 2, 1);
        assertEquals(Arrays.asList("地板", "瓷砖", "门窗"), names(second));

        Activity third = tap(second, "地板", R.id.tv_lower_cate);
        assertEquals(Arrays.asList("实木地板", "复合地板"), names(third));
        add(third, "强化地板", 3, 11);
        assertEquals(Arrays.asList("实木地板", "复合地板", "强化地板"), names(third));
    }

    @Test
    public void tappingANameRenamesTheCategory() throws Exception {
        Activity first = openCategories();
        // Tapping the name area opens the same form prefilled with the current name. Saving then
        // renames the type in place, and it keeps ID 2.
        Activity edit = tap(first, "软装", R.id.ll_type_name);
        assertEquals("软装", ((EditText) edit.findViewById(R.id.et_cate_addCate)).getText().toString());
        save(edit, "软装饰");
        assertEquals(Arrays.asList("硬装", "软装饰"), names(first));
        assertEquals("软装饰", backend.find("productTypes", "ProductTypeID", 2).getString("ProductTypeName"));
    }

    @Test
    public void deletesWithLowerTypesAndEveryLevelForgetsThem() throws Exception {
        Activity first = openCategories();
        first.findViewById(R.id.tv_right_top).performClick();
        tap(first, "软装", R.id.cb_choose_cate);
        first.findViewById(R.id.tv_del_cate).performClick();
        confirm();
        assertEquals(Arrays.asList("硬装"), names(first));
        // Deleting the top-level type also removes a lower type, as the missing ID 221 shows.
        assertNull(backend.find("productTypes", "ProductTypeID", 221));

        Activity second = tap(first, "硬装", R.id.tv_lower_cate);
        Activity third = tap(second, "瓷砖", R.id.tv_lower_cate);
        third.findViewById(R.id.tv_right_top).performClick();
        tap(third, "地砖", R.id.cb_choose_cate);
        third.findViewById(R.id.tv_del_cate).performClick();
        confirm();
        // Deleting the only third-level type leaves that list empty.
        assertEquals(Collections.emptyList(), names(third));

        second.findViewById(R.id.tv_right_top).performClick();
        tap(second, "瓷砖", R.id.cb_choose_cate);
        second.findViewById(R.id.tv_del_cate).performClick();
        confirm();
        assertEquals(Arrays.asList("地板"), names(second));
        // A newly opened second-level screen must also leave out the deleted type, not just the
        // screen where the delete happened.
        assertEquals(Arrays.asList("地板"), names(tap(first, "硬装", R.id.tv_lower_cate)));
    }
}
