/*
 * Lets the user crop a local image at a fixed 1:1 ratio and returns the result to the calling
 * screen. The file path comes from the "path" intent extra and is loaded into the CropImageView
 * through ImageLoader. Pressing the confirm button stores the cropped bitmap in the static
 * BaseApp.mCropBitmap, sets RESULT_OK with an empty intent and finishes. A caller therefore has to
 * read BaseApp.mCropBitmap after receiving RESULT_OK, since the intent carries nothing.
 */
package com.velrolio.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.widget.CropImageView;

/**
 * 裁剪图片
 */
public class ClipImageViewActivity extends BaseActivity {

    // 待裁剪图片的路径
    private String path = "";

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_imageview);
        ButterKnife.bind(this);
        setTitle("图片裁剪");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();


        // Crop handles stay visible at all times rather than only while dragging.
        cropImageView.setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
        //是否允许缩放，如果为false，将无法进行编辑只可以挪动图片
        cropImageView.setmIsScaling(true);
        //设置宽高比例
        cropImageView.setCropMode(CropImageView.CropMode.RATIO_1_1);

        path = getIntent().getStringExtra("path");
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .imageScaleType(ImageScaleType.NONE)
                .build();
        // The path is wrapped with the file scheme so ImageLoader reads it from local storage, and
        // ImageScaleType.NONE skips downscaling, so the cropper works on the full-size image.
        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(path), cropImageView, options);
    }


    @Override
    public void initRight() {
        super.initRight();
        // Shows a text "确定" confirm action with no icon.
        setRight1Show(true);
        setRight1("确定");
        setRight1Icon(0);
    }

    @Override
    public void actionRight1(MenuItem item) {
        super.actionRight1(item);
        // The crop is handed over through a shared static field rather than intent extras.
        BaseApp.mCropBitmap = cropImageView.getCroppedBitmap();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }


}
