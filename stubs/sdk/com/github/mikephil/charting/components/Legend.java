/*
 * Replacement for MPAndroidChart (com.github.mikephil.charting, which no registry serves): a small
 * version with only the members the app's chart code calls. The chart's legend (the app always turns
 * it off and draws its own, so it is not drawn).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
