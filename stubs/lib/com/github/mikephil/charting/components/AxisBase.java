/*
 * Stand-in for MPAndroidChart v2.2 (com.github.mikephil.charting), which the app's registries
 * don't serve: what the axes share: label style, grid lines, shown or not.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class AxisBase {
    Typeface typeface;
    float textSize = 10f;
    int textColor = 0xFF000000;
    boolean drawGridLines = true;
    boolean enabled = true;

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** In dp, as the library takes it. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
