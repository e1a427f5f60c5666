/*
 * Replacement for MPAndroidChart (com.github.mikephil.charting, which no registry serves): a small
 * version with only the members the app's chart code calls. Slices around a circle, an optional hole,
 * value and entry labels on the slices.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true;
    private float mHoleRadius = 50f; // percent of the radius
    private boolean mDrawCenterText = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private float mTransparentCircleRadius = 55f; // percent
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawEntryLabels = true;
    private float mRotationAngle = 270f;
    /**
     * The rotation and tap-highlight flags, like the selection shift, are only stored: nothing
     * here handles touch, whereas MPAndroidChart's PieChart turns with a drag and highlights a
     * tapped slice.
     */
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;

    public PieChart(Context context) { super(context); }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public float getHoleRadius() { return mHoleRadius; }
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationAngle(float angle) { mRotationAngle = angle; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (PieEntry e : set.getEntries()) total += Math.abs(e.getValue());
        float radius = Math.min(getWidth(), getHeight()) / 2f - dp(8f);
        if (total <= 0f || radius <= 0f) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = set.getSliceSpace() > 0f && set.getEntryCount() > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntries().get(i).getValue()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            if (sweep > gap) canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        // labels at the middle of each slice's ring
        float inner = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        float labelRadius = (radius + inner) / 2f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntries().get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float lx = cx + (float) Math.cos(mid) * labelRadius, ly = cy + (float) Math.sin(mid) * labelRadius;
            mPaint.setTextSize(dp(set.getValueTextSize()));
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.valueLabel(e.getValue()), lx, ly, mPaint);
                ly += mPaint.getTextSize();
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), lx, ly, mPaint);
            }
            angle += sweep;
        }
    }
}
