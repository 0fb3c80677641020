/*
 * Chart marker that shows the touched entry's value, centred horizontally above the point.
 */
package com.velrolio.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.velrolio.activity.R;

import java.text.DecimalFormat;

/**
 * 图表点击处的数值提示，显示在点的正上方
 */
public class MyMarkerView extends MarkerView {
    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Prints at most two decimals and drops trailing zeros, so 3.456 becomes "3.46" and 2.0
        // becomes "2".
        tvContent.setText(new DecimalFormat("#.##").format(e.getVal()));
    }

    @Override
    public int getXOffset(float xpos) {
        // Moves the marker half its width to the left so it is centred on the point.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // Moves the marker its full height upward so its bottom edge sits on the point.
        return -getHeight();
    }
}
