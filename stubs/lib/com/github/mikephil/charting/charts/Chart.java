/*
 * Stand-in for MPAndroidChart v2.2 (com.github.mikephil.charting), which the app's registries
 * don't serve: a chart view that keeps its data and draws it plainly, or the no-data text; a
 * touch highlights the nearest entry and shows the marker view there.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Keeps one highlight, set by a tap, and draws the marker there; there is no value-selected
 * listener, dragging or animation as MPAndroidChart has.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private String mDescription = "Description";
    private String mNoDataTextDescription;
    private boolean mTouchEnabled = true;
    private MarkerView mMarkerView;
    private Highlight mHighlighted;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public MarkerView getMarkerView() {
        return mMarkerView;
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /**
     * Gives a single highlight or null, whereas MPAndroidChart 2.x returns an array of highlights.
     */
    public Highlight getHighlighted() {
        return mHighlighted;
    }

    /** Shows the data at once; the stand-in doesn't animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Draws the data; called only when there is some. */
    protected abstract void drawData(Canvas canvas);

    /** The entry nearest a touch, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** Where an entry is drawn: {x, y}. */
    protected abstract float[] positionOf(Highlight highlight);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTypeface(null);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.rgb(247, 189, 51));
        mPaint.setTextSize(12 * mDensity);
        if (mData == null || mData.getDataSets().isEmpty()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            if (mNoDataTextDescription != null) {
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f + 16 * mDensity, mPaint);
            }
            return;
        }
        drawData(canvas);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(9 * mDensity);
        canvas.drawText(mDescription, getWidth() - 4 * mDensity, getHeight() - 4 * mDensity, mPaint);
        if (mHighlighted != null && mMarkerView != null) {
            float[] point = positionOf(mHighlighted);
            mMarkerView.draw(canvas, point[0], point[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A second tap on the same entry keeps it highlighted here, whereas MPAndroidChart
            // clears the highlight.
            mHighlighted = highlightAt(event.getX(), event.getY());
            if (mHighlighted != null && mMarkerView != null) {
                Entry entry = mData.getDataSets().get(mHighlighted.getDataSetIndex()).getEntryForIndex(mHighlighted.getXIndex());
                mMarkerView.refreshContent(entry, mHighlighted);
            }
            invalidate();
        }
        return true;
    }
}
