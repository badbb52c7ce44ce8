/*
 * Lays out one horizontal selection row: a black title taken from the android:text attribute, a
 * value text in the primary color that fills the remaining width and aligns right, and a trailing
 * arrow. setGreenTitle and getGreenTitle touch only the value text; the title is fixed at
 * inflation.
 */
package com.belvodex.oceanhome.common.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.oceanhome.R;

/**
 * 带箭头的选择行：左边是标题(android:text)，右边是选中的值
 */
public class ArrorText extends LinearLayout {

    private TextView tv_green_title;

    /**
     * Only the two-argument constructor exists, so creating this view from code also requires an
     * AttributeSet.
     */
    public ArrorText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Because only one attribute is requested, index 0 of the TypedArray is android:text; the
        // array is recycled immediately after that single read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView tv_title = new TextView(context);
        tv_title.setText(a.getText(0));
        a.recycle();
        tv_title.setTextColor(getResources().getColor(R.color.color_black));
        addView(tv_title);
        tv_green_title = new TextView(context);
        tv_green_title.setGravity(Gravity.RIGHT);
        tv_green_title.setTextColor(getResources().getColor(R.color.colorPrimary));
        // A width of 0 with weight 1 makes this view take all the space the title and arrow leave,
        // so right gravity places the value beside the arrow.
        addView(tv_green_title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tv_arrow = new TextView(context);
        tv_arrow.setText(" >");
        addView(tv_arrow);
    }

    public void setGreenTitle(String title) {
        tv_green_title.setText(title);
    }

    public String getGreenTitle() {
        // Returns the empty string until setGreenTitle has been called.
        return tv_green_title.getText().toString();
    }
}
