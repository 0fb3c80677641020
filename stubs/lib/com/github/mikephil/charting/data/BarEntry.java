/*
 * Stand-in for MPAndroidChart v2.2 (com.github.mikephil.charting), which the app's registries
 * don't serve: one bar's value.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
