/*
 * Replacement for MPAndroidChart (com.github.mikephil.charting, which no registry serves): a small
 * version with only the members the app's chart code calls. Turns a value into its label text.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** Label of a value or an axis position; the default prints it with at most one decimal. */
    public String getFormattedValue(float value) {
        // MPAndroidChart's default returns String.valueOf(value); this format follows the default
        // locale.
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
