/*
 * A plain View with only the layout-inflation constructor; it adds no drawing or behaviour of its
 * own.
 */
package com.velrolio.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮选择控件；滚轮的监听接口以它为参数
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
