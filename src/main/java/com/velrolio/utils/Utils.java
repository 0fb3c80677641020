/*
 * View sizing and bitmap encoding helpers.
 */
package com.velrolio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

/**
 * 界面与图片工具
 */
public class Utils {

    /**
     * 按设计图的宽高比，以屏幕宽度设置 view 的高度
     */
    public static void setPicHeight(Context context, View view, int width, int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For a 750x300 design on a 1080-pixel-wide screen, the height is 1080*300/750 = 432.
        // Multiplying first keeps integer division from losing precision. The view must already
        // have layout params.
        params.height = screenWidth * height / width;
        view.setLayoutParams(params);
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
