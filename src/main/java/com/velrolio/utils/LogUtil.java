/*
 * Forwards to Log.d behind the BaseApp.DEBUG flag, so that one flag turns all debug output on or
 * off.
 */
package com.velrolio.utils;

import android.util.Log;

import com.velrolio.base.BaseApp;

/**
 * 调试日志，只在 DEBUG 时输出
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        if (BaseApp.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
