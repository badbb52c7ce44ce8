/*
 * Draws a circular progress ring sized from the smaller view dimension: a full background ring, a
 * primary-colored arc for the progress, the percentage in the center and a smaller hint line under
 * it. setProgress and setmTxtHint2 only store a value and call invalidate, and onDraw recomputes
 * all geometry from the current size every time.
 */
package com.belvodex.oceanhome.common.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.belvodex.oceanhome.R;

/**
 * 圆环进度：中间是百分比，下面是提示文字
 */
public class CircleProgressView extends View {

    /**
     * Used directly as the percentage, so 25 draws a quarter ring and shows 25%.
     */
    private int mProgress;// 0-100
    private String mTxtHint2 = "";
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mOval = new RectF();

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmTxtHint2(String txtHint2) {
        mTxtHint2 = txtHint2;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // All sizes scale with the smaller side. Example: for a 240x240 view the stroke is 20 and
        // the radius is 100, so the stroke's outer edge sits exactly at the view bounds.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // 底环
        mPaint.setColor(getResources().getColor(R.color.color_bg));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // 进度
        mPaint.setColor(getResources().getColor(R.color.colorPrimary));
        // The arc starts at -90 degrees, which is 12 o'clock, and sweeps clockwise. The float
        // literal keeps the division fractional: a progress of 33 gives 118.8 degrees instead of a
        // truncated value.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Text sizes follow the radius; with radius 100 the percentage is 40 and the hint below is
        // 20.
        mPaint.setTextSize(radius / 2.5f);
        mPaint.setColor(getResources().getColor(R.color.color_black));
        // The center point is the text baseline, so the percentage sits just above the middle and
        // the hint baseline lands radius/2.5 lower.
        canvas.drawText(mProgress + "%", cx, cy, mPaint);
        mPaint.setTextSize(radius / 5f);
        mPaint.setColor(getResources().getColor(R.color.color_gray_light));
        canvas.drawText(mTxtHint2, cx, cy + radius / 2.5f, mPaint);
    }
}
