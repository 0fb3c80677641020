/*
 * Lists every image in the device's external media store, newest first, in a grid whose first cell
 * can open the camera. Taps go through choose: single mode returns the tapped path at once, while
 * multi mode toggles it in mSelected up to mMaxCount and the toolbar's 完成 action returns the list.
 * A camera thumbnail is saved as a JPEG in the cache dir, put at the head of mImages and chosen
 * like a tapped image. The adapter draws from mImages and mSelected, so every change to them is
 * followed by notifyDataSetChanged.
 */
package com.velrolio.widget.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.utils.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 图片选择界面：本机图片网格，可带拍照格；单选点一下即返回，多选最多 count 张，点"完成"返回
 */
public class MultiImageSelectorActivity extends BaseActivity {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MULTI = "select_multi";
    public static final String EXTRA_DEFAULT_LIST = "default_list";
    /**
     * Request code that marks the camera's reply in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 100;

    private boolean mShowCamera;
    private int mMaxCount;
    private boolean mMulti;
    /**
     * Image paths in grid order, without the camera cell.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    /**
     * Chosen paths in the order they were picked; this list itself is returned as the result.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    private GridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        setTitle("选择图片");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

        mShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        mMaxCount = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        mMulti = getIntent().getBooleanExtra(EXTRA_SELECT_MULTI, true);
        // Preselection applies only in multi mode, where tapping toggles it; single mode starts
        // empty.
        if (mMulti && getIntent().hasExtra(EXTRA_DEFAULT_LIST)) {
            mSelected.addAll(getIntent().getStringArrayListExtra(EXTRA_DEFAULT_LIST));
        }
        initView();
        initData();
    }

    private void initView() {
        mGridView = (GridView) findViewById(R.id.grid);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell shown, grid positions are one ahead of mImages: position 3
                // is mImages index 2.
                if (mShowCamera && position == 0) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                } else {
                    choose(mImages.get(position - (mShowCamera ? 1 : 0)));
                }
            }
        });
    }

    /**
     * 本机图片，新的在前
     */
    private void initData() {
        // Only the file path column is read, sorted by date added, newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file has gone from storage are skipped.
                if (new File(path).exists()) {
                    mImages.add(path);
                }
            }
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void choose(String path) {
        // Single mode replaces any earlier choice and finishes at once.
        if (!mMulti) {
            mSelected.clear();
            mSelected.add(path);
            finishWithResult();
        } else if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            MyToast.showToast("最多选择" + mMaxCount + "张图片");
        } else {
            mSelected.add(path);
        }
        // Redraws so that the selection borders match mSelected.
        mAdapter.notifyDataSetChanged();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, mSelected);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void initRight() {
        super.initRight();
        setRight1("完成");
        // 完成 shows only in multi mode, because single mode finishes on the tap.
        setRight1Show(mMulti);
    }

    @Override
    public void actionRight1(MenuItem item) {
        super.actionRight1(item);
        finishWithResult();
    }

    /**
     * 拍照：相机返回的照片存为文件后当作选中
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // With no output location given, the camera returns a small bitmap under "data", and
            // that bitmap is what gets saved here.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // The file is named by the current millisecond and placed in the app's cache dir.
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                // Put first to keep the newest-first order; choose then selects it, or in single
                // mode returns it at once.
                mImages.add(0, file.getPath());
                choose(file.getPath());
            } catch (IOException e) {
                // If the write fails, the photo is neither listed nor chosen.
                MyToast.showToast("照片保存失败");
            }
        }
    }

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // One extra cell for the camera when it is shown.
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Items are plain positions; the click listener maps them to paths itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every cell is as tall as a third of the grid's width, e.g. 240 px for a 720 px grid.
            int side = parent.getWidth() / 3;
            if (mShowCamera && position == 0) {
                TextView camera = new TextView(MultiImageSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(getResources().getColor(R.color.white));
                camera.setBackgroundColor(getResources().getColor(R.color.tvc6));
                camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                return camera;
            }
            String path = mImages.get(position - (mShowCamera ? 1 : 0));
            ImageView image = new ImageView(MultiImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            // 选中的图片带蓝框
            int border = mSelected.contains(path) ? side / 20 : 0;
            // The padding lets the blue background show as a frame: 12 px for a 240 px cell, and
            // none when the image is not selected.
            image.setPadding(border, border, border, border);
            image.setBackgroundColor(getResources().getColor(R.color.blue));
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(path), image);
            return image;
        }
    };
}
