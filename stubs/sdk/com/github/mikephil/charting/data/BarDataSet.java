/*
 * Replacement for MPAndroidChart (com.github.mikephil.charting, which no registry serves): a small
 * version with only the members the app's chart code calls. A row of bars.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }
}
