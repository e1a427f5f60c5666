/*
 * Replacement for MPAndroidChart (com.github.mikephil.charting, which no registry serves): a small
 * version with only the members the app's chart code calls. Charts on an X axis and left/right Y axes:
 * grid, axis lines and labels; the subclass draws the entries through x()/y().
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    /**
     * The drag, scale and pinch-zoom flags are only stored, and no touch is handled, unlike
     * MPAndroidChart, which pans and zooms the chart.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    protected int mMaxVisibleCount = 100;
    /** The plot area, set before drawEntries. */
    protected float mLeft, mTop, mRight, mBottom;

    public BarLineChartBase(Context context) { super(context); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isScaleEnabled() { return mScaleEnabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }

    /** The x range the entries need (bars add half a bar on each side). */
    protected float[] xDataRange() { return new float[] { mData.getXMin(), mData.getXMax() }; }

    /**
     * Every data set is plotted against this one axis, the left unless only the right is enabled,
     * while MPAndroidChart plots each set against its own axis dependency.
     */
    protected YAxis dependentAxis() { return mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight; }

    protected float x(float value) {
        float span = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mLeft + (value - mXAxis.getAxisMinimum()) / span * (mRight - mLeft);
    }

    protected float y(float value) {
        YAxis axis = dependentAxis();
        float f = (value - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum());
        return axis.isInverted() ? mTop + f * (mBottom - mTop) : mBottom - f * (mBottom - mTop);
    }

    protected boolean drawValues() { return mData.getEntryCount() < mMaxVisibleCount; }

    @Override
    protected void drawData(Canvas canvas) {
        float[] xr = xDataRange();
        mXAxis.calculate(xr[0], xr[1], 0f);
        for (YAxis axis : new YAxis[] { mAxisLeft, mAxisRight }) axis.calculate(mData.getYMin(), mData.getYMax(), 0.1f);
        float[] yLabels = dependentAxis().labelPositions();
        float[] xLabels = mXAxis.labelPositions();

        mPaint.setTextSize(dp(dependentAxis().getTextSize()));
        float yLabelWidth = 0f;
        for (float v : yLabels) yLabelWidth = Math.max(yLabelWidth, mPaint.measureText(dependentAxis().label(v)));
        mLeft = dp(8f) + (mAxisLeft.isEnabled() ? yLabelWidth + dp(6f) : 0f);
        mRight = getWidth() - dp(8f) - (mAxisRight.isEnabled() ? yLabelWidth + dp(6f) : 0f);
        mTop = dp(20f);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mBottom = getHeight() - dp(6f) - (mXAxis.isEnabled() ? mPaint.getTextSize() + dp(6f) : 0f);
        if (mRight <= mLeft || mBottom <= mTop) return;

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        // grid and labels of the Y axes
        for (YAxis axis : new YAxis[] { mAxisLeft, mAxisRight }) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == mAxisLeft;
            mPaint.setTextSize(dp(axis.getTextSize()));
            mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float v : axis.labelPositions()) {
                float py = y(v);
                // Only the dependent axis draws grid lines here, while MPAndroidChart draws them
                // for every enabled axis whose grid lines are on.
                if (axis.isDrawGridLinesEnabled() && axis == dependentAxis()) {
                    mPaint.setColor(axis.getGridColor());
                    mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                    canvas.drawLine(mLeft, py, mRight, py, mPaint);
                }
                mPaint.setColor(axis.getTextColor());
                canvas.drawText(axis.label(v), left ? mLeft - dp(6f) : mRight + dp(6f), py + mPaint.getTextSize() / 3f, mPaint);
            }
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                mPaint.setStrokeWidth(dp(1f));
                float px = left ? mLeft : mRight;
                canvas.drawLine(px, mTop, px, mBottom, mPaint);
            }
        }
        // grid and labels of the X axis
        if (mXAxis.isEnabled()) {
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : xLabels) {
                float px = x(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mXAxis.getGridColor());
                    mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                    canvas.drawLine(px, mTop, px, mBottom, mPaint);
                }
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(mXAxis.label(v), px, top ? mTop - dp(6f) : mBottom + dp(4f) + mPaint.getTextSize(), mPaint);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                mPaint.setStrokeWidth(dp(1f));
                float py = top ? mTop : mBottom;
                canvas.drawLine(mLeft, py, mRight, py, mPaint);
            }
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        canvas.save();
        canvas.clipRect(mLeft - dp(6f), 0, mRight + dp(6f), getHeight());
        drawEntries(canvas);
        canvas.restore();
    }

    protected abstract void drawEntries(Canvas canvas);
}
