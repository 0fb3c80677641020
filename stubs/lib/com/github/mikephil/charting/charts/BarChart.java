/*
 * Stand-in for MPAndroidChart v2.2 (com.github.mikephil.charting), which the app's registries
 * don't serve: a bar chart, the data sets' bars side by side in each x slot.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Each x slot holds its data sets' bars in a fixed 80% of its width, split evenly among the sets,
 * rather than following the bar-space setting as MPAndroidChart does.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPosition(int xIndex) {
        return mContent.left + (xIndex + 0.5f) * mContent.width() / Math.max(1, xCount());
    }

    @Override
    protected void drawSets(Canvas canvas) {
        int sets = mData.getDataSets().size();
        float slot = mContent.width() / Math.max(1, xCount()), bar = slot * 0.8f / sets;
        float base = yPosition(Math.max(mMin, Math.min(mMax, 0)));
        mPaint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < sets; s++) {
            IBarDataSet set = mData.getDataSets().get(s);
            mPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = mContent.left + e.getXIndex() * slot + slot * 0.1f + s * bar;
                float top = yPosition(e.getVal());
                canvas.drawRect(left, Math.min(top, base), left + bar, Math.max(top, base), mPaint);
            }
            drawValues(canvas, set, s);
        }
    }
}
