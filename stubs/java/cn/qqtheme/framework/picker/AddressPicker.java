// Stand-in for the AndroidPicker library: a province/city/county picker dialog made of three
// framework NumberPickers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker extends ConfirmPicker {
    private final ArrayList<Province> provinces;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker countyPicker;
    private OnAddressPickListener listener;

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        provincePicker = addWheel(layout);
        cityPicker = addWheel(layout);
        countyPicker = addWheel(layout);
        fill(provincePicker, provinces);
        fill(cityPicker, cities());
        fill(countyPicker, counties());
        // 省变了换市，市变了换区县
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityPicker, cities());
                fill(countyPicker, counties());
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(countyPicker, counties());
            }
        });
        return layout;
    }

    /**
     * Each wheel is a framework NumberPicker taking an equal share of the row's width, whereas the
     * AndroidPicker library draws its wheels with its own WheelView.
     */
    private NumberPicker addWheel(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<? extends Area> areas) {
        String[] names = new String[Math.max(areas.size(), 1)];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaName();
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    private static <T> T pick(List<T> list, NumberPicker picker) {
        return list.isEmpty() ? null : list.get(picker.getValue());
    }

    private List<City> cities() {
        Province province = pick(provinces, provincePicker);
        return province == null ? new ArrayList<City>() : province.getCities();
    }

    private List<County> counties() {
        City city = pick(cities(), cityPicker);
        return city == null ? new ArrayList<County>() : city.getCounties();
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onAddressPicked(pick(provinces, provincePicker), pick(cities(), cityPicker), pick(counties(), countyPicker));
        }
    }
}
