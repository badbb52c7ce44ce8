/*
 * Runs the product category list opened from the mine tab through add, rename and delete, checking
 * both the list and the categories table. Its list, add button and row checkboxes use the same
 * view IDs as the brand screens, and the add and edit forms share one name field.
 */
package com.belvodex.oceanhome.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.belvodex.oceanhome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class PinleiTest extends MineTestSupport {

    private static List<String> names(Activity activity) {
        return texts((RecyclerView) activity.findViewById(R.id.xrc_brand), R.id.tv_name_item);
    }

    /**
     * Unlike the category tests' save, this one does not require the form to finish, so a refused
     * empty name can still be checked.
     */
    private static void save(Activity form, String name) {
        ((EditText) form.findViewById(R.id.et_cate_addCate)).setText(name);
        form.findViewById(R.id.tv_right_top).performClick();
        settle();
    }

    @Test
    public void listsAddsEditsAndDeletes() throws Exception {
        Activity list = open(mineTab(), R.id.tv_pinlei_mine);
        assertEquals(Arrays.asList("瓷砖类", "木作类", "软装配饰类", "灯饰类"), names(list));

        list.findViewById(R.id.tv_add_brand).performClick();
        Activity add = next(list);
        // An empty name is refused with a toast and the form stays open. The same form then
        // accepts a valid name, which is appended last.
        save(add, "");
        assertEquals("请输入品类名称", ShadowToast.getTextOfLatestToast());
        save(add, "五金类");
        assertTrue(add.isFinishing());
        assertEquals(Arrays.asList("瓷砖类", "木作类", "软装配饰类", "灯饰类", "五金类"), names(list));

        // The list view is fetched once and reused; the same view shows the changes after the add
        // and edit screens close.
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.xrc_brand);
        row(rows, R.id.tv_name_item, "木作类").findViewById(R.id.iv_editImg_item).performClick();
        Activity edit = next(list);
        assertEquals("木作类", ((EditText) edit.findViewById(R.id.et_cate_addCate)).getText().toString());
        save(edit, "木门类");
        // Renaming keeps category ID 2 and its place as the second row.
        assertEquals("木门类", backend.find("categories", "ProductCategoryID", 2).getString("ProductCategoryName"));
        assertEquals("木门类", names(list).get(1));

        list.findViewById(R.id.tv_right_top).performClick();
        row(rows, R.id.tv_name_item, "瓷砖类").findViewById(R.id.cb_choose_employee).performClick();
        row(rows, R.id.tv_name_item, "五金类").findViewById(R.id.cb_choose_employee).performClick();
        list.findViewById(R.id.tv_del_brand).performClick();
        // Four seeded, one added and two deleted leaves 3, in both the list and the table.
        confirm();
        assertEquals(Arrays.asList("木门类", "软装配饰类", "灯饰类"), names(list));
        assertEquals(3, backend.table("categories").size());
    }
}
