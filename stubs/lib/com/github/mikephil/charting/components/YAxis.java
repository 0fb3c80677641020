/*
 * Stand-in for MPAndroidChart v2.2 (com.github.mikephil.charting), which the app's registries
 * don't serve: a y axis with an optional fixed range and label formatter.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private float axisMax = Float.NaN;
    private float axisMin = Float.NaN;
    private YAxisValueFormatter valueFormatter;

    /** No limit lines are drawn, so there are none to remove. */
    public void removeAllLimitLines() {
    }

    public void setAxisMaxValue(float max) {
        axisMax = max;
    }

    public float getAxisMaxValue() {
        return axisMax;
    }

    public void setAxisMinValue(float min) {
        axisMin = min;
    }

    public float getAxisMinValue() {
        return axisMin;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
