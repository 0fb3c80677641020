/*
 * Sets up the shared Universal Image Loader instance with a 50 MB disk cache. This must run before
 * ImageLoader.getInstance() is used to display images.
 */
package com.velrolio.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 初始化 Universal Image Loader
 */
public class ImageLoaderConfig {

    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .diskCacheSize(50 * 1024 * 1024)
                .build();
        ImageLoader.getInstance().init(config);
    }
}
