/*
 * Shows short toasts from text or a resource id through BaseApp.CONTEXT, so callers need no
 * Context. It must run on a thread with a Looper.
 */
package com.velrolio.utils;

import android.widget.Toast;

import com.velrolio.base.BaseApp;

/**
 * 短提示，使用应用的 context
 */
public class MyToast {

    public static void showToast(String msg) {
        Toast.makeText(BaseApp.CONTEXT, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(BaseApp.CONTEXT, resId, Toast.LENGTH_SHORT).show();
    }
}
