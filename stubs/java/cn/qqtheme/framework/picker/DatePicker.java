// Stand-in for the AndroidPicker library: a year-month-day picker dialog on the framework DatePicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import java.util.Calendar;

public class DatePicker extends ConfirmPicker {
    public static final int YEAR_MONTH_DAY = 0;

    private android.widget.DatePicker datePicker;
    private long rangeStart = -1;
    private long rangeEnd = -1;
    private int[] selected;
    private OnYearMonthDayPickListener listener;

    public interface OnYearMonthDayPickListener {
        // 月、日补零，如 "2020","03","15"
        void onDatePicked(String year, String month, String day);
    }

    /**
     * The mode argument is ignored, so this stub always shows year, month and day, unlike
     * AndroidPicker, where YEAR_MONTH or MONTH_DAY drop a column.
     */
    public DatePicker(Activity activity, int mode) {
        super(activity);
    }

    // 月份从1开始
    public void setRangeStart(int year, int month, int day) {
        rangeStart = millis(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        rangeEnd = millis(year, month, day);
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Override
    protected View makeCenterView() {
        datePicker = new android.widget.DatePicker(activity);
        if (rangeStart != -1) {
            datePicker.setMinDate(rangeStart);
        }
        if (rangeEnd != -1) {
            datePicker.setMaxDate(rangeEnd);
        }
        if (selected != null) {
            datePicker.updateDate(selected[0], selected[1] - 1, selected[2]);
        }
        return datePicker;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(datePicker.getYear()),
                    String.format("%02d", datePicker.getMonth() + 1),
                    String.format("%02d", datePicker.getDayOfMonth()));
        }
    }
}
