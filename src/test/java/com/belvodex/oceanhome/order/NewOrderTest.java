/*
 * Checks the 新增订单 type chooser and the customer step. Each decoration type must start its own
 * confirm screen. Picking a customer pages, filters by project and returns, and then the confirm
 * screen fills in the customer and reloads its 满减 list for that customer's region.
 */
package com.belvodex.oceanhome.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Spinner;

import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.order.activity.ChooseCustomerActivity;
import com.belvodex.oceanhome.order.activity.JingOrderConfirmActivity;
import com.belvodex.oceanhome.order.activity.MaopiOrderConfirmActivity;
import com.belvodex.oceanhome.order.activity.OrderChooseCateActivity;
import com.belvodex.oceanhome.order.activity.RuanOrderConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** 新增订单: the order type and the customer. */
public class NewOrderTest extends OrderTestSupport {

    @Test
    public void eachTypeOpensItsConfirmScreen() {
        OrderChooseCateActivity cate = open(OrderChooseCateActivity.class);
        assertEquals("新增订单", text(cate, R.id.tv_title_top));
        click(cate, R.id.ll_jing_choosecate);
        // For Jing and Ruan only the class of the next started intent is compared. Maopi is
        // actually launched so its title can be checked.
        assertEquals(JingOrderConfirmActivity.class.getName(), shadowOf(cate).getNextStartedActivity().getComponent().getClassName());
        click(cate, R.id.ll_ruan_choosecate);
        assertEquals(RuanOrderConfirmActivity.class.getName(), shadowOf(cate).getNextStartedActivity().getComponent().getClassName());
        click(cate, R.id.ll_mao_choosecate);
        MaopiOrderConfirmActivity maopi = next(cate, MaopiOrderConfirmActivity.class);
        assertEquals("新增订单", text(maopi, R.id.tv_title_top));
    }

    @Test
    public void chosenCustomerFillsTheOrderAndReloadsItsActivities() {
        JingOrderConfirmActivity jing = open(JingOrderConfirmActivity.class);
        Spinner manJian = (Spinner) jing.findViewById(R.id.sp_choose_mj);
        // Before any customer is chosen the 满减 spinner holds three entries.
        assertEquals(3, manJian.getAdapter().getCount());

        click(jing, R.id.at_conforder_cscustomer);
        ChooseCustomerActivity choose = next(jing, ChooseCustomerActivity.class);
        assertEquals(10, rowTexts(choose.findViewById(R.id.xrv_choose_customer), R.id.tv_customer_name).size());
        // Dragging the list up by 400 loads the next page, growing the rows from 10 to 13.
        drag(choose.findViewById(R.id.xrv_choose_customer), -400);
        assertEquals(13, rowTexts(choose.findViewById(R.id.xrv_choose_customer), R.id.tv_customer_name).size());
        // Picking one project in the dialog and confirming narrows the picker to that project's
        // five customers.
        click(choose, R.id.at_project_custom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        rowWith(dialog.findViewById(R.id.rv_brand_dialog), R.id.tv_name_brand, "蓝湾国际").performClick();
        dialog.findViewById(R.id.tv_ok_dialog).performClick();
        settle();
        assertEquals(Arrays.asList("朱琳", "孙燕", "徐涛", "吴敏", "陈静"),
                rowTexts(choose.findViewById(R.id.xrv_choose_customer), R.id.tv_customer_name));

        rowWith(choose.findViewById(R.id.xrv_choose_customer), R.id.tv_customer_name, "陈静").performClick();
        settle();
        assertTrue(choose.isFinishing());
        assertEquals("姓名: 陈静", text(jing, R.id.tv_conforder_cusname));
        assertEquals("所属项目: 蓝湾国际", text(jing, R.id.tv_region_name));
        // Choosing the customer must trigger a 满减 request for its region and decoration type 1 as
        // the last backend call. The spinner then shrinks to two entries, with the region's
        // activity at position 1.
        assertEquals("api/ShejiShi/ManJianList?RegionID=2&ZhuangXiuType=1", backend.calls.get(backend.calls.size() - 1));
        assertEquals(2, manJian.getAdapter().getCount());
        assertEquals("蓝湾满减", ((com.belvodex.oceanhome.order.bean.ManJianBean) manJian.getAdapter().getItem(1)).getTitle());
    }
}
