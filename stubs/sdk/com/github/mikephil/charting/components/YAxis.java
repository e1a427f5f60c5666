/*
 * Replacement for MPAndroidChart (com.github.mikephil.charting, which no registry serves): a small
 * version with only the members the app's chart code calls. A vertical axis (left or right).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mInverted = false;

    /** Inverted: the smallest value at the top. */
    public boolean isInverted() { return mInverted; }
    public void setInverted(boolean inverted) { mInverted = inverted; }
}
