/*
 * Drives the brand screens of the mine tab through their views and checks both what they show and
 * what reaches the brands table. Each test opens the brand list with openBrands and finds rows by
 * their text with the shared rows, texts and row helpers. For the add and edit forms, it starts
 * whichever screen the list asked for with next. A brand's product types are stored as a
 * comma-joined ID string. Its values follow the category tree: 1 is a top-level type, 11 is its
 * child, and 111 and 112 are that child's children.
 */
package com.belvodex.oceanhome.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrandTest extends MineTestSupport {

    /**
     * Each call logs in again through mineTab and opens a new list screen, so no screen state
     * carries over from an earlier open.
     */
    private static Activity openBrands() throws Exception {
        return open(mineTab(), R.id.tv_brand_mine);
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.xrc_brand);
    }

    /** Names of the tree rows whose box is ticked. */
    private static List<String> ticked(Activity activity) {
        List<String> names = new ArrayList<>();
        // Rows come in layout order, so a parent type comes before its children, and that is the
        // order the assertions compare against. Only rows holding a tree name view are visited.
        for (View row : rows((RecyclerView) activity.findViewById(R.id.rv_rele_cate), R.id.tv_name_tree)) {
            if (((CheckBox) row.findViewById(R.id.cb_check_tree)).isChecked()) {
                names.add(((TextView) row.findViewById(R.id.tv_name_tree)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void listsLoadsMoreAndSearches() throws Exception {
        // Adds eight brands, IDs 5 to 12, on top of the four seeded ones, giving 12 in all. The
        // first page shows 10, and one load-more brings in the last 2.
        for (int id = 5; id <= 12; id++) {
            backend.table("brands").add(JSON.parseObject("{BrandID:" + id + ",BrandName:'品牌" + id + "'}"));
        }
        Activity activity = openBrands();
        RecyclerView list = list(activity);
        assertEquals(10, texts(list, R.id.tv_name_item).size());
        // Reporting the idle scroll state is what fetches the next page. Index 11 is the twelfth
        // row, the last brand added.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals("品牌12", texts(list, R.id.tv_name_item).get(11));

        EditText search = (EditText) activity.findViewById(R.id.et_search_brand);
        // Focus goes to the search box before the search action fires. The search keeps only names
        // containing the term, and only one seeded name contains it.
        shadowOf(activity).setCurrentFocus(search);
        search.setText("木业");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Arrays.asList("安心木业"), texts(list, R.id.tv_name_item));
    }

    @Test
    public void loadingMoreAfterARefreshShowsEachBrandOnce() throws Exception {
        for (int id = 5; id <= 12; id++) {
            backend.table("brands").add(JSON.parseObject("{BrandID:" + id + ",BrandName:'品牌" + id + "'}"));
        }
        RecyclerView list = list(openBrands());
        // Called only for its side effect: rows lays the list out, so it has children before the
        // scroll event arrives.
        texts(list, R.id.tv_name_item);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        // After the drag the list is back to its first 10 rows. The next load-more must then give
        // 12, not 14 from repeating the second page.
        drag(list, 400);
        assertEquals(10, texts(list, R.id.tv_name_item).size());
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(12, texts(list, R.id.tv_name_item).size());
    }

    @Test
    public void untickedTypesAreNotSaved() throws Exception {
        Activity brands = openBrands();
        brands.findViewById(R.id.tv_add_brand).performClick();
        Activity add = next(brands);
        RecyclerView tree = (RecyclerView) add.findViewById(R.id.rv_rele_cate);
        // The first save has no name, so it is refused. Unticking afterwards must drop the type
        // from the later valid save, which leaves an empty ProductTypeIDs string.
        row(tree, R.id.tv_name_tree, "地板").findViewById(R.id.cb_check_tree).performClick();
        add.findViewById(R.id.btn_save_brand).performClick();
        row(tree, R.id.tv_name_tree, "地板").findViewById(R.id.cb_check_tree).performClick();
        ((EditText) add.findViewById(R.id.et_name_brand)).setText("新品牌");
        add.findViewById(R.id.btn_save_brand).performClick();
        settle();
        assertEquals("", backend.find("brands", "BrandName", "新品牌").getString("ProductTypeIDs"));
    }

    @Test
    public void addWithLogoAndTypesThenEditAndDelete() throws Exception {
        Activity brands = openBrands();
        brands.findViewById(R.id.tv_add_brand).performClick();
        Activity add = next(brands);
        // Saving with an empty name is refused with a toast, and the form stays open for the steps
        // below.
        add.findViewById(R.id.btn_save_brand).performClick();
        assertEquals("请填写品牌名称", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_name_brand)).setText("新品牌");
        add.findViewById(R.id.iv_chooseImg_brand).performClick();
        pickPicture(add);
        // Ticking one mid-level type also ticks its parent and both of its children, so four rows
        // show ticked and four IDs are stored.
        row((RecyclerView) add.findViewById(R.id.rv_rele_cate), R.id.tv_name_tree, "地板")
                .findViewById(R.id.cb_check_tree).performClick();
        assertEquals(Arrays.asList("硬装", "地板", "实木地板", "复合地板"), ticked(add));
        add.findViewById(R.id.btn_save_brand).performClick();
        settle();
        assertEquals("添加品牌成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        JSONObject brand = backend.find("brands", "BrandName", "新品牌");
        assertEquals("1,11,111,112", brand.getString("ProductTypeIDs"));
        assertEquals("Upload/img1.jpg", brand.getString("BrandImg"));
        // The list row for the new brand must load the picked picture into its image view,
        // matching the uploaded path stored above.
        awaitPickedPicture((ImageView) row(list(brands), R.id.tv_name_item, "新品牌").findViewById(R.id.iv_item_img));

        row(list(brands), R.id.tv_name_item, "新品牌").findViewById(R.id.iv_editImg_item).performClick();
        Activity edit = next(brands);
        assertEquals(Arrays.asList("硬装", "地板", "实木地板", "复合地板"), ticked(edit));
        ((EditText) edit.findViewById(R.id.et_name_brandEdit)).setText("新品牌二");
        edit.findViewById(R.id.tv_right_top).performClick();
        settle();
        assertTrue(edit.isFinishing());
        // Reads the same object that find returned before the edit, so this check relies on find
        // handing back the stored row itself rather than a copy.
        assertEquals("新品牌二", brand.getString("BrandName"));

        row(list(brands), R.id.tv_name_item, "新品牌二").findViewById(R.id.iv_editImg_item).performClick();
        edit = next(brands);
        edit.findViewById(R.id.tv_del_brandEdit).performClick();
        confirm();
        // The brand is looked up by the ID read before the delete. confirm presses the dialog's OK
        // button first.
        assertNull(backend.find("brands", "BrandID", brand.get("BrandID")));
        assertFalse(texts(list(brands), R.id.tv_name_item).contains("新品牌二"));
    }

    @Test
    public void seededBrandShowsItsTypesAndAPlainSaveKeepsThem() throws Exception {
        Activity brands = openBrands();
        // Brand 1 is seeded with four types. The edit screen must tick them on open, and a save
        // with no changes must write the same string back.
        row(list(brands), R.id.tv_name_item, "安心木业").findViewById(R.id.iv_editImg_item).performClick();
        Activity edit = next(brands);
        assertEquals(Arrays.asList("硬装", "地板", "实木地板", "复合地板"), ticked(edit));
        edit.findViewById(R.id.tv_right_top).performClick();
        settle();
        assertTrue(edit.isFinishing());
        assertEquals("1,11,111,112", backend.find("brands", "BrandID", 1).getString("ProductTypeIDs"));
    }

    @Test
    public void deletesTheTickedBrands() throws Exception {
        Activity activity = openBrands();
        activity.findViewById(R.id.tv_right_top).performClick();
        // Pressing delete before any box is ticked is refused with a toast and removes nothing,
        // which the final table size of 2 confirms.
        activity.findViewById(R.id.tv_del_brand).performClick();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        List<View> rows = rows(list(activity), R.id.cb_choose_employee);
        // Ticks the first and third of the four seeded rows. The second and fourth remain in their
        // original order, and their boxes come back unticked.
        rows.get(0).findViewById(R.id.cb_choose_employee).performClick();
        rows.get(2).findViewById(R.id.cb_choose_employee).performClick();
        activity.findViewById(R.id.tv_del_brand).performClick();
        confirm();
        assertEquals(Arrays.asList("东方瓷砖", "明光灯饰"), texts(list(activity), R.id.tv_name_item));
        assertEquals(2, backend.table("brands").size());
        for (View row : rows(list(activity), R.id.cb_choose_employee)) {
            assertFalse(((CheckBox) row.findViewById(R.id.cb_choose_employee)).isChecked());
        }
    }
}
