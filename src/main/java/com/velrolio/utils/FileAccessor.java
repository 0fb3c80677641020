/*
 * Makes smaller copies of pictures. getSmallBitmap decodes a file downsampled by a power of two,
 * and getSmallPicture writes that bitmap as an 80-quality JPEG in the app cache and returns its
 * path.
 */
package com.velrolio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velrolio.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class FileAccessor {
    private static final int MAX_SIDE = 800;

    /**
     * 按比例缩小读入，长边不超过 800 像素
     */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // A bounds-only decode gives the size first. For a 3000-pixel long side, 3000/1 and 3000/2
        // both exceed 800 but 3000/4 = 750 does not, so sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 压缩后的副本（JPEG，放在缓存目录），返回其路径
     */
    public static String getSmallPicture(String path) throws IOException {
        Bitmap bitmap = getSmallBitmap(path);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        // The cache name comes from the source file name, so compressing the same picture again
        // overwrites the earlier copy.
        File file = new File(BaseApp.CONTEXT.getCacheDir(), "small_" + new File(path).getName() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        return file.getPath();
    }
}
