/*
 * Replacement for MPAndroidChart (com.github.mikephil.charting, which no registry serves): a small
 * version with only the members the app's chart code calls. Vertical bars from zero, value labels on
 * or above them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.components.YAxis;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) { super(context); }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    @Override
    protected float[] xDataRange() {
        float half = mData.getBarWidth() / 2f;
        return new float[] { mData.getXMin() - half, mData.getXMax() + half };
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        YAxis axis = dependentAxis();
        float base = Math.max(axis.getAxisMinimum(), Math.min(axis.getAxisMaximum(), 0f));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntries().get(i);
                float l = x(e.getX() - half), r = x(e.getX() + half);
                if (mDrawBarShadow) {
                    // The shadow is always a fixed translucent black; MPAndroidChart takes each
                    // BarDataSet's bar shadow colour, light grey by default.
                    mPaint.setColor(0x22000000);
                    canvas.drawRect(l, mTop, r, mBottom, mPaint);
                }
                float top = y(e.getY()), bottom = y(base);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(l, Math.min(top, bottom), r, Math.max(top, bottom), mPaint);
                if (set.isDrawValuesEnabled() && drawValues()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    // A negative bar's label is placed above its top end here, while
                    // MPAndroidChart puts it below the bar's lower end.
                    float ty = mDrawValueAboveBar ? Math.min(top, bottom) - dp(4f) : Math.min(top, bottom) + mPaint.getTextSize() + dp(2f);
                    canvas.drawText(set.valueLabel(e.getY()), (l + r) / 2f, ty, mPaint);
                }
            }
        }
    }
}
