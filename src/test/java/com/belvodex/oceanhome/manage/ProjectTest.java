/*
 * Drives the project (region) management screens end to end against the in-memory backend. It
 * covers the list with its search box and area filter, the add form with its validation toast and
 * city picker, and the edit screen together with batch delete. Each test first seeds or adjusts
 * rows in the "regions" table, then launches ProjectActivity. It steers the UI through the base
 * class helpers and checks both the visible list and the rows the backend stored.
 */
package com.belvodex.oceanhome.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.manage.project.activity.ProjectActivity;
import com.belvodex.oceanhome.manage.project.activity.ProjectAddActivity;
import com.belvodex.oceanhome.manage.project.activity.ProjectEditActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ProjectTest extends ManageTestBase {

    @Test
    public void listSearchAndAreaFilter() {
        // Clones region 1 so the new row inherits every other column. It then overrides id, name
        // and county so this row is the only region in county 110101 and the only one left by the
        // default area filter.
        JSONObject beijing = (JSONObject) backend.find("regions", "RegionID", 1).clone();
        beijing.put("RegionID", 9);
        beijing.put("RegionName", "东城公寓");
        beijing.put("CountyID", "110101");
        backend.table("regions").add(beijing);
        ProjectActivity activity = launch(ProjectActivity.class, new Intent());
        View list = activity.findViewById(R.id.xrc_project);
        // Four rows, the clone included, show that the list starts unfiltered.
        assertEquals(Arrays.asList("海景花园", "蓝湾国际", "滨海新城", "东城公寓"), texts(list, R.id.tv_project_name));

        // 地区默认停在北京市东城区
        tap(activity, R.id.tv_shaixuan_top);
        // Accepting the picker without moving it applies its default area, and only the cloned row
        // is in that county.
        pickerOk();
        assertEquals(Arrays.asList("东城公寓"), texts(list, R.id.tv_project_name));

        // The search result is not in county 110101, so a search replaces the area filter rather
        // than narrowing it further.
        search(activity, R.id.et_search_project, "蓝湾");
        assertEquals(Arrays.asList("蓝湾国际"), texts(list, R.id.tv_project_name));
    }

    @Test
    public void aSearchLastsUntilTheNextReloadAndLoadMoreAddsNoRows() {
        // Puts region 3 in the default county, so the area filter alone leaves exactly 滨海新城.
        backend.find("regions", "RegionID", 3).put("CountyID", "110101");
        ProjectActivity activity = launch(ProjectActivity.class, new Intent());
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.xrc_project);
        search(activity, R.id.et_search_project, "蓝湾");
        tap(activity, R.id.tv_shaixuan_top);
        pickerOk();
        // Only 滨海新城 remains, not 蓝湾国际, so the earlier search text was dropped when the area filter
        // reloaded the list.
        assertEquals(Arrays.asList("滨海新城"), texts(list, R.id.tv_project_name));

        search(activity, R.id.et_search_project, "蓝湾");
        // Dragging the list down reloads it, and all three rows return, so the search does not
        // survive a reload.
        drag(list, 400);
        assertEquals(Arrays.asList("海景花园", "蓝湾国际", "滨海新城"), texts(list, R.id.tv_project_name));
        // 项目一次全部取回，停在底部不再追加
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        // The adapter counts two items besides the data rows, so minus two leaves the 3 projects;
        // reaching idle at the bottom appended none.
        assertEquals(3, list.getAdapter().getItemCount() - 2);
    }

    @Test
    public void addChecksTheFormAndSaves() {
        ProjectActivity list = launch(ProjectActivity.class, new Intent());
        tap(list, R.id.tv_add_project);
        ProjectAddActivity add = next(list, ProjectAddActivity.class);
        // An empty form stops at the first check, the missing name.
        tap(add, R.id.btn_save_project);
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name_project, "阳光小区");
        type(add, R.id.et_project_desc, "二期");
        type(add, R.id.et_fuzeren_project, "王海");
        tap(add, R.id.at_city_project);
        pickerOk();
        type(add, R.id.et_address_project, "东直门1号");
        tap(add, R.id.btn_save_project);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JSONObject region = backend.find("regions", "RegionName", "阳光小区");
        assertEquals("110101", region.getString("CountyID"));
        // Province, city and county names are joined with no separator, so 北京市 appears twice.
        assertEquals("北京市北京市东城区", region.getString("ProvinceName") + region.getString("CityName") + region.getString("CountyName"));
        assertTrue(texts(list.findViewById(R.id.xrc_project), R.id.tv_project_name).contains("阳光小区"));
    }

    @Test
    public void editAndDelete() {
        ProjectActivity list = launch(ProjectActivity.class, new Intent());
        tap(inRow(list.findViewById(R.id.xrc_project), R.id.iv_edit_project, "蓝湾国际"));
        ProjectEditActivity edit = next(list, ProjectEditActivity.class);
        type(edit, R.id.et_name_project, "蓝湾国际二期");
        tap(edit, R.id.tv_right_top);
        // The edit form rejects an empty remark, a check the add form does not make.
        assertEquals("请输入项目备注", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_project_desc, "二期");
        tap(edit, R.id.tv_right_top);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        JSONObject region = backend.find("regions", "RegionID", 2);
        assertEquals("蓝湾国际二期", region.getString("RegionName"));
        // The county is untouched by the edit, so saving keeps the region's existing area columns.
        assertEquals("370202", region.getString("CountyID"));

        // The list's top-right action enters batch mode, which exposes the row checkboxes.
        tap(list, R.id.tv_right_top);
        tap(inRow(list.findViewById(R.id.xrc_project), R.id.cb_choose_project, "海景花园"));
        tap(inRow(list.findViewById(R.id.xrc_project), R.id.cb_choose_project, "蓝湾国际二期"));
        tap(list, R.id.tv_del_project);
        tap(dialogView().findViewById(R.id.tv_two_dialog_ok));
        assertEquals("删除项目成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("滨海新城"), texts(list.findViewById(R.id.xrc_project), R.id.tv_project_name));

        // 删除后不再沿用原来选中的位置
        assertFalse(((CheckBox) inRow(list.findViewById(R.id.xrc_project), R.id.cb_choose_project, "滨海新城")).isChecked());
        tap(list, R.id.tv_del_project);
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        // Deleting with nothing ticked only shows a toast, and one region is still stored.
        assertEquals(1, backend.table("regions").size());
    }
}
