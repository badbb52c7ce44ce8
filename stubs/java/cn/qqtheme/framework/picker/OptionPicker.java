// Stand-in for the AndroidPicker library: a single-column option picker dialog on the framework
// NumberPicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionPicker extends ConfirmPicker {
    private final String[] items;
    private int selectedIndex;
    private int textSize;
    private NumberPicker numberPicker;
    private OnOptionPickListener listener;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public OptionPicker(Activity activity, List<String> items) {
        this(activity, items.toArray(new String[0]));
    }

    // 框架的滚轮固定显示上下各一项
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    // 单位 sp
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        numberPicker = new NumberPicker(activity);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(Math.max(items.length - 1, 0));
        numberPicker.setDisplayedValues(items.length > 0 ? items : new String[]{""});
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setValue(Math.min(selectedIndex, numberPicker.getMaxValue()));
        // The size is applied only on Android 10 and later here, because NumberPicker.setTextSize
        // exists only from API 29, while AndroidPicker applies it on every version.
        if (textSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            numberPicker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        return numberPicker;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && items.length > 0) {
            int index = numberPicker.getValue();
            listener.onOptionPicked(index, items[index]);
        }
    }
}
