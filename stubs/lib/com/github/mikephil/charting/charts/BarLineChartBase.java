/*
 * Stand-in for MPAndroidChart v2.2 (com.github.mikephil.charting), which the app's registries
 * don't serve: what line and bar charts share: the axes (the left one labelled through its
 * formatter, its range from the data unless set), the x labels, and the entry positions.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Lays out a content area with fixed insets, labels the left axis at even steps of the data range
 * and draws the x labels along the bottom; unlike MPAndroidChart, it never draws the right axis or
 * grid lines, and it ignores the x-axis position, which is top by default there.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private static final int Y_LABELS = 5;
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.0");
    protected final RectF mContent = mViewPortHandler.getContentRect();
    protected float mMin, mMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The grid background isn't drawn. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Dragging and scaling aren't offered. */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Pinch zoom is ignored as well, whereas MPAndroidChart then scales both axes together with
     * two fingers.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** The x position of an x index. */
    protected abstract float xPosition(int xIndex);

    protected abstract void drawSets(Canvas canvas);

    protected float yPosition(float value) {
        return mContent.bottom - (value - mMin) / (mMax - mMin) * mContent.height();
    }

    protected int xCount() {
        return mData.getXVals().size();
    }

    /**
     * The drawing area and the y range, from the view's size, the data and the axis settings.
     */
    private void prepare() {
        // These insets are fixed at 48, 16, 32 and 24 dp, while MPAndroidChart works its offsets
        // out from the axis label sizes.
        mContent.set(48 * mDensity, 16 * mDensity, getWidth() - 32 * mDensity, getHeight() - 24 * mDensity);
        mMin = Float.MAX_VALUE;
        mMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                mMin = Math.min(mMin, set.getEntryForIndex(i).getVal());
                mMax = Math.max(mMax, set.getEntryForIndex(i).getVal());
            }
        }
        if (!Float.isNaN(mAxisLeft.getAxisMinValue())) mMin = mAxisLeft.getAxisMinValue();
        if (!Float.isNaN(mAxisLeft.getAxisMaxValue())) mMax = mAxisLeft.getAxisMaxValue();
        if (mMin == Float.MAX_VALUE) mMin = mMax = 0;
        if (mMax <= mMin) mMax = mMin + 1;
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepare();

        if (mAxisLeft.isEnabled()) {
            mPaint.setTypeface(mAxisLeft.getTypeface());
            mPaint.setTextSize(mAxisLeft.getTextSize() * mDensity);
            mPaint.setColor(mAxisLeft.getTextColor());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= Y_LABELS; i++) {
                // The six labels split the range evenly with no rounding; MPAndroidChart rounds
                // the interval to a tidy step and, by default, pads the top.
                float value = mMin + (mMax - mMin) * i / Y_LABELS;
                String label = mAxisLeft.getValueFormatter() != null
                        ? mAxisLeft.getValueFormatter().getFormattedValue(value, mAxisLeft) : mDefaultFormat.format(value);
                canvas.drawText(label, mContent.left - 4 * mDensity, yPosition(value), mPaint);
            }
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        mPaint.setTypeface(mXAxis.getTypeface());
        mPaint.setTextSize(mXAxis.getTextSize() * mDensity);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        List<String> xVals = mData.getXVals();
        // At most about six x labels are shown: for 14 labels, the step is ceil(14 / 6) = 3,
        // giving indices 0, 3, 6, 9 and 12, where MPAndroidChart skips labels by their measured
        // width.
        int step = Math.max(1, (int) Math.ceil(xVals.size() / 6.0));
        for (int i = 0; i < xVals.size(); i += step) {
            canvas.drawText(xVals.get(i), xPosition(i), mContent.bottom + 14 * mDensity, mPaint);
        }
        drawSets(canvas);
    }

    /** The value labels of a data set, above its entries. */
    protected void drawValues(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex) {
        if (!set.isDrawValuesEnabled()) {
            return;
        }
        mPaint.setTypeface(mData.getValueTypeface());
        mPaint.setTextSize(mData.getValueTextSize() * mDensity);
        mPaint.setColor(mData.getValueTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        ValueFormatter formatter = set.getValueFormatter();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            String label = formatter != null ? formatter.getFormattedValue(entry.getVal(), entry, dataSetIndex, mViewPortHandler)
                    : mDefaultFormat.format(entry.getVal());
            canvas.drawText(label, xPosition(entry.getXIndex()), yPosition(entry.getVal()) - 6 * mDensity, mPaint);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        prepare();
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float dx = xPosition(entry.getXIndex()) - x, dy = yPosition(entry.getVal()) - y;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    nearest = new Highlight(i, s);
                }
            }
        }
        return nearest;
    }

    @Override
    protected float[] positionOf(Highlight highlight) {
        prepare();
        Entry entry = mData.getDataSets().get(highlight.getDataSetIndex()).getEntryForIndex(highlight.getXIndex());
        return new float[]{xPosition(entry.getXIndex()), yPosition(entry.getVal())};
    }
}
