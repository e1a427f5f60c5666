/*
 * Replacement for MPAndroidChart (com.github.mikephil.charting, which no registry serves): a small
 * version with only the members the app's chart code calls. Lines through the points, circles and value
 * labels on them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }

    @Override
    protected void drawEntries(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = new ArrayList<>(set.getEntries());
            // Joins the points in x order by sorting a copy of the entries; MPAndroidChart instead
            // draws the entries in list order and expects them to be sorted by x already.
            Collections.sort(entries, (a, b) -> Float.compare(a.getX(), b.getX()));
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float px = x(entries.get(i).getX()), py = y(entries.get(i).getY());
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : entries) {
                float px = x(e.getX()), py = y(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), mPaint);
                    if (set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(px, py, dp(set.getCircleHoleRadius()), mPaint);
                    }
                }
                if (set.isDrawValuesEnabled() && drawValues()) {
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(set.valueLabel(e.getY()), px, py - dp(set.getCircleRadius()) - dp(3f), mPaint);
                }
            }
        }
    }
}
