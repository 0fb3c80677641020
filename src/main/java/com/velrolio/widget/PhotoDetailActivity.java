/*
 * Full-screen pager of the images in the "list" extra, opening at the "position" extra and titling
 * the toolbar with the page as "n/total". Each page is an ImageView made on demand. Paths that
 * exist on disk load as local files; the rest go through StringUtils.getImgUrl as server paths.
 */
package com.velrolio.widget;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看大图："list" 为图片（本地路径或服务器路径），从 "position" 开始，左右滑动切换
 */
public class PhotoDetailActivity extends BaseActivity {
    private ArrayList<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

        // The "list" extra is required, since every adapter call and every title reads mList.
        mList = (ArrayList<String>) getIntent().getSerializableExtra("list");
        ViewPager pager = (ViewPager) findViewById(R.id.vp_photo);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key returned by instantiateItem is the ImageView itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoDetailActivity.this);
                String path = mList.get(position);
                ImageLoader.getInstance().displayImage(new File(path).exists()
                        ? ImageDownloader.Scheme.FILE.wrap(path) : StringUtils.getImgUrl(path), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes pages that leave the pager's kept range, so a revisited page builds a
                // new ImageView.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // One-based: index 2 of 5 images shows "3/5".
                setTitle((position + 1) + "/" + mList.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        // Needed because for position 0 the current item does not change, so onPageSelected never
        // fires.
        setTitle((position + 1) + "/" + mList.size());
    }
}
