/*
 * Builder that gathers picker options and launches MultiImageSelectorActivity for a result.
 * Setters return the builder so calls chain, and start copies the current options into the intent
 * extras that the activity reads.
 */
package com.velrolio.widget.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * 选择本机图片：create(context) 后设置参数，start 打开选择界面；
 * 结果在 onActivityResult 的 "select_result"（ArrayList<String> 路径）中
 */
public class MultiImageSelector {
    public static final String EXTRA_RESULT = "select_result";

    /**
     * Defaults: camera cell shown, up to 9 images, multiple selection.
     */
    private boolean mShowCamera = true;
    private int mMaxCount = 9;
    private boolean mMulti = true;
    private ArrayList<String> mOrigin;

    /**
     * The context is not used; each call returns a new builder with the defaults.
     */
    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    /**
     * The activity reads this only in multi mode, and the value is not checked here.
     */
    public MultiImageSelector count(int count) {
        mMaxCount = count;
        return this;
    }

    public MultiImageSelector single() {
        mMulti = false;
        return this;
    }

    public MultiImageSelector multi() {
        mMulti = true;
        return this;
    }

    /**
     * 已选中的图片
     */
    public MultiImageSelector origin(ArrayList<String> images) {
        mOrigin = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, mShowCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mMaxCount);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MULTI, mMulti);
        // Sent only when set; the activity ignores it in single mode.
        if (mOrigin != null) {
            intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_LIST, mOrigin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
