/*
 * Checks the statistics screens end to end under Robolectric. The test signs in, opens the main
 * screen's statistics tab and starts each of the three detail screens, then taps through their
 * filter drawer and compares the figures shown with fixed expected texts. Every detail screen is
 * started by an Intent with an int extra "type" from 0 to 3, and every figure is read back as the
 * text of its TextView. Each tap that loads data or opens a list is followed by settle() before
 * anything is read. The private helpers at the bottom find views, read the progress ring through
 * reflection and drive the date picker dialog.
 */
package com.belvodex.oceanhome.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.belvodex.oceanhome.AppTestBase;
import com.belvodex.oceanhome.R;
import com.belvodex.oceanhome.main.ui.MainActivity;
import com.belvodex.oceanhome.statistics.activity.StatisticsCustomActivity;
import com.belvodex.oceanhome.statistics.activity.StatisticsProjectActivity;
import com.belvodex.oceanhome.statistics.activity.StatisticsPurchaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class StatisticsTest extends AppTestBase {

    @Test
    public void indexShowsTheCountsAndOpensEachScreenWithItsType() {
        // The Intent that the login screen started after signing in as admin is replayed into
        // MainActivity, so the main screen begins from that sign-in.
        Intent next = shadowOf(login("admin", "123456")).getNextStartedActivity();
        MainActivity main = launch(MainActivity.class, next);
        // Switching to the statistics tab loads the three counts, and settle() has to run before
        // they are read.
        main.findViewById(R.id.rb_statistic).performClick();
        settle();
        assertEquals("客户数量: 13 个", text(main, R.id.tv_custom_num));
        assertEquals("采购订单数: 3 个", text(main, R.id.tv_purchase_num));
        assertEquals("工程数量: 3 个", text(main, R.id.tv_project_num));

        // Each row holds a screen class, then the four views whose taps open that screen with type
        // 0, 1, 2 and 3 in that order: the whole block first, then the jing, ruan and mao labels.
        Object[][] entries = {
                {StatisticsCustomActivity.class, R.id.ll_custom_statistic, R.id.tv_customer_jing, R.id.tv_customer_ruan, R.id.tv_customer_mao},
                {StatisticsPurchaseActivity.class, R.id.ll_purchase_statistic, R.id.tv_purchase_jing, R.id.tv_purchase_ruan, R.id.tv_purchase_mao},
                {StatisticsProjectActivity.class, R.id.ll_project_statistic, R.id.tv_project_jing, R.id.tv_project_ruan, R.id.tv_project_mao}};
        for (Object[] entry : entries) {
            for (int type = 0; type <= 3; type++) {
                // The index is offset by one because entry[0] is the class. For example, type 2 on
                // the first row taps entry[3], which is R.id.tv_customer_ruan, and that screen
                // must receive type 2.
                main.findViewById((Integer) entry[type + 1]).performClick();
                // getNextStartedActivity takes the Intent off the queue, so each check sees only
                // the start caused by its own tap. A tap that starts nothing gives null, which
                // fails at getComponent.
                Intent opened = shadowOf(main).getNextStartedActivity();
                assertEquals(((Class<?>) entry[0]).getName(), opened.getComponent().getClassName());
                // The default of -1 makes an Intent without the "type" extra fail, because -1
                // never equals 0 to 3.
                assertEquals(type, opened.getIntExtra("type", -1));
            }
        }
    }

    @Test
    public void customerFiguresFollowTheTypeAndTheDrawerFilter() {
        StatisticsCustomActivity activity = launch(StatisticsCustomActivity.class, typed(StatisticsCustomActivity.class, 1));
        assertEquals("2户 签约客户数", text(activity, R.id.tv_sign_num));
        assertEquals("13户 全部客户数", text(activity, R.id.tv_total_num));
        // The expected ring values equal signed customers divided by all customers, times 100,
        // with the fraction dropped. Here 2 of 13 gives 15.38, shown as 15. Later, 2 of 2 gives
        // 100, and 1 of 13 gives 7 rather than 8.
        assertEquals(15, ring(activity));
        assertEquals("7000 元", text(activity, R.id.tv_dingjin_money));
        assertEquals("34000 元", text(activity, R.id.tv_order_totalmoney));

        // The top-right tap opens the filter drawer, and the next tap opens its person list, which
        // on this screen is titled 选择设计师.
        activity.findViewById(R.id.tv_right_top).performClick();
        activity.findViewById(R.id.ll_xmgl_shx).performClick();
        settle();
        assertEquals("选择设计师", text(activity, R.id.tv_title));
        row(activity, R.id.rv_brand, 0).performClick();
        // In the person list, tapping a row only selects it, so tv_confirm is needed to apply the
        // choice. The project, supplier, type and subcontractor lists below apply a choice on the
        // tap itself.
        activity.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("李洋", text(activity, R.id.tv_xmgl_shx));
        activity.findViewById(R.id.ll_project_shx).performClick();
        settle();
        row(activity, R.id.rv_project, 0).performClick();
        settle();
        assertEquals("海景花园", text(activity, R.id.tv_project_shx));
        // Months are passed 1-based here, and pickDate turns them into the 0-based month that
        // DatePicker expects.
        pickDate(activity, R.id.tv_start_time, 2026, 1, 1);
        pickDate(activity, R.id.tv_end_time, 2026, 1, 31);
        assertEquals("2026-01-31", text(activity, R.id.tv_end_time));
        // The figures change only after tv_submit_shx sends the filter. Choosing values in the
        // drawer alone refreshes nothing.
        activity.findViewById(R.id.tv_submit_shx).performClick();
        settle();

        // 海景花园, 李洋's customers and orders of January, every mode
        assertEquals("2户 全部客户数", text(activity, R.id.tv_total_num));
        assertEquals(100, ring(activity));
        assertEquals("3000 元", text(activity, R.id.tv_dingjin_money));
        assertEquals("500 元", text(activity, R.id.tv_tsjf_money));
        // The exact request path and query must be among the calls the backend recorded. This
        // checks that both dates went out as yyyy-MM-dd and that the chosen designer and project
        // were sent.
        assertTrue(backend.calls.contains("api/ApiStatistic/Statistic_Customer"
                + "?ZhuangXiuType=0&RegionID=1&startdate=2026-01-01&enddate=2026-01-31&SysUserID=2"));
    }

    @Test
    public void purchaseFiguresFollowTheTypeAndTheDrawerFilter() {
        StatisticsPurchaseActivity activity = launch(StatisticsPurchaseActivity.class, typed(StatisticsPurchaseActivity.class, 0));
        assertEquals("3 个", text(activity, R.id.tv_order_num));
        assertEquals("30500 元", text(activity, R.id.tv_order_amount));
        assertEquals("5 个", text(activity, R.id.tv_unopen_num));

        // On this screen the person row's neighbour ll_fbs_shx opens the supplier list titled
        // 选择供应商. The same rv_brand list is then reused for the type choice, so row 1 means a
        // different item each time.
        activity.findViewById(R.id.ll_fbs_shx).performClick();
        settle();
        assertEquals("选择供应商", text(activity, R.id.tv_title));
        row(activity, R.id.rv_brand, 1).performClick();
        settle();
        activity.findViewById(R.id.ll_type_shx).performClick();
        settle();
        row(activity, R.id.rv_brand, 1).performClick();
        settle();
        assertEquals("海韵家居用品有限公司", text(activity, R.id.tv_fbs_shx));
        assertEquals("软装", text(activity, R.id.tv_type_shx));
        activity.findViewById(R.id.tv_submit_shx).performClick();
        settle();

        // With the supplier and 软装 applied, the order count drops from 3 to 1, the amount from
        // 30500 to 4500 and the unopened count from 5 to 1.
        assertEquals("1 个", text(activity, R.id.tv_order_num));
        assertEquals("4500 元", text(activity, R.id.tv_order_amount));
        assertEquals("2000 元", text(activity, R.id.tv_pay_money));
        assertEquals("1 个", text(activity, R.id.tv_unopen_num));
    }

    @Test
    public void projectFiguresFollowTheTypeAndTheDrawerFilter() {
        StatisticsProjectActivity activity = launch(StatisticsProjectActivity.class, typed(StatisticsProjectActivity.class, 0));
        assertEquals("3户", text(activity, R.id.tv_sg_num));
        assertEquals("2户", text(activity, R.id.tv_sgys_num));
        assertEquals("1 户", text(activity, R.id.tv_jfwc_money));
        assertEquals("120000 元", text(activity, R.id.tv_sgfb_money));

        // Here ll_fbs_shx opens the subcontractor list titled 选择分包商, and row 1 is applied on the
        // tap.
        activity.findViewById(R.id.ll_fbs_shx).performClick();
        settle();
        assertEquals("选择分包商", text(activity, R.id.tv_title));
        row(activity, R.id.rv_brand, 1).performClick();
        settle();
        activity.findViewById(R.id.tv_submit_shx).performClick();
        settle();

        // The subcontractor filter drops the counts from 3 to 2 households and from 1 to 0. The
        // subcontracted money drops from 120000 to 80000.
        assertEquals("2户", text(activity, R.id.tv_sg_num));
        assertEquals("0 户", text(activity, R.id.tv_jfwc_money));
        assertEquals("80000 元", text(activity, R.id.tv_sgfb_money));
        assertEquals("110000 元", text(activity, R.id.tv_yfgc_money));
    }

    @Test
    public void drawerDatesStayShownAfterASubList() {
        // All three screens share the drawer's date and project view ids, so the same taps run
        // against each of them.
        for (Class<? extends Activity> screen : Arrays.asList(
                StatisticsCustomActivity.class, StatisticsPurchaseActivity.class, StatisticsProjectActivity.class)) {
            Activity activity = launch(screen, typed(screen, 0));
            pickDate(activity, R.id.tv_start_time, 2026, 1, 1);
            pickDate(activity, R.id.tv_end_time, 2026, 1, 31);
            // The dates are set first and the project list is opened afterwards. Both date fields
            // must still show the chosen days after returning from the project list.
            activity.findViewById(R.id.ll_project_shx).performClick();
            settle();
            row(activity, R.id.rv_project, 0).performClick();
            settle();
            assertEquals("2026-01-01", text(activity, R.id.tv_start_time));
            assertEquals("2026-01-31", text(activity, R.id.tv_end_time));
        }
    }

    @Test
    public void buyerAndProjectStaffFiltersCountTheirOwnRows() {
        StatisticsPurchaseActivity purchase = launch(StatisticsPurchaseActivity.class, typed(StatisticsPurchaseActivity.class, 0));
        // The same person opener yields a differently titled list and fills a different label on
        // each screen: tv_cgy_shx for the purchase buyer and tv_xmgl_shx for the project staff
        // member.
        choosePerson(purchase, "选择采购员", R.id.tv_cgy_shx, "吴采购");
        assertEquals("1 个", text(purchase, R.id.tv_order_num));
        assertEquals("4500 元", text(purchase, R.id.tv_order_amount));
        StatisticsProjectActivity project = launch(StatisticsProjectActivity.class, typed(StatisticsProjectActivity.class, 0));
        choosePerson(project, "选择项目员", R.id.tv_xmgl_shx, "郑专员");
        // Only the chosen staff member's rows are counted, so 3 households drop to 1.
        assertEquals("1户", text(project, R.id.tv_sg_num));
        assertEquals("80000 元", text(project, R.id.tv_yfgc_money));
    }

    @Test
    public void eachEntryTypeCountsOnlyItsOwnOrders() {
        // 毛坯: one of thirteen customers signed, a deposit paid back
        StatisticsCustomActivity custom = launch(StatisticsCustomActivity.class, typed(StatisticsCustomActivity.class, 3));
        assertEquals(7, ring(custom));
        assertEquals("12户 未签约客户数", text(custom, R.id.tv_nosign_num));
        assertEquals("1000 元", text(custom, R.id.tv_tdj_money));
        assertEquals("0 件", text(custom, R.id.tv_tuihuo_num));
        // 精装: the returned and refunded line of the first purchase
        StatisticsPurchaseActivity purchase = launch(StatisticsPurchaseActivity.class, typed(StatisticsPurchaseActivity.class, 1));
        assertEquals("22000 元", text(purchase, R.id.tv_order_amount));
        assertEquals("1 件", text(purchase, R.id.tv_backgoods_num));
        assertEquals("10000 元", text(purchase, R.id.tv_backmoney_money));
        // Type 2 on the project screen matches no rows, so the count is 0户 instead of the 3户 shown
        // for type 0.
        StatisticsProjectActivity project = launch(StatisticsProjectActivity.class, typed(StatisticsProjectActivity.class, 2));
        assertEquals("0户", text(project, R.id.tv_sg_num));
    }

    private static Intent typed(Class<?> screen, int type) {
        // The package name is set explicitly so the Intent names its component without a Context.
        // Unlike the Intents tapped open in the first test, this one carries only the type.
        return new Intent().setClassName("com.belvodex.oceanhome", screen.getName()).putExtra("type", type);
    }

    private static String text(Activity activity, int id) {
        // A view missing from the layout fails with a NullPointerException, and a view that is not
        // a TextView fails with a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int ring(Activity activity) {
        // mProgress is read by reflection because the test reads the ring's private field rather
        // than a getter. The cast to Integer fails if that field does not hold one.
        return (Integer) ReflectionHelpers.getField(activity.findViewById(R.id.cv_progress), "mProgress");
    }

    private static View row(Activity activity, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // already on screen can be tapped. Any other row fails with a NullPointerException.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the drawer's person list, takes its first person, shown in the label, and applies the filter. */
    private static void choosePerson(Activity activity, String title, int label, String name) {
        // Every screen opens its person list from ll_xmgl_shx. Only the title and the label that
        // receives the name differ.
        activity.findViewById(R.id.ll_xmgl_shx).performClick();
        settle();
        assertEquals(title, text(activity, R.id.tv_title));
        row(activity, R.id.rv_brand, 0).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals(name, text(activity, label));
        activity.findViewById(R.id.tv_submit_shx).performClick();
        settle();
    }

    /** Taps the date field and confirms the day in the picker dialog. */
    public static void pickDate(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        // This assumes the tap showed an AlertDialog that holds a DatePicker. The latest dialog is
        // taken, so an earlier dialog that was left open does not interfere.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find((ViewGroup) dialog.getWindow().getDecorView()).updateDate(year, month - 1, day);
        // Only the positive button writes the date back into the field. settle() then lets the
        // screen update before the field is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Searches the view tree depth first and returns the first DatePicker found, or null if there
     * is none. pickDate does not check for null, so a dialog without a picker fails at updateDate.
     */
    private static DatePicker find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            DatePicker picker = child instanceof DatePicker ? (DatePicker) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (picker != null) {
                return picker;
            }
        }
        return null;
    }
}
