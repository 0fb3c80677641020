/*
 * Untitled dialog that holds only a spinner; the back key may cancel it, but touching outside
 * never does.
 */
package com.velrolio.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中的转圈对话框
 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context, boolean cancelable) {
        super(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }
}
