/*
 * Base for activities whose pages each list one status. A subclass binds its tab views, calls
 * initTabs once, and supplies newPage. initTabs keeps the view arrays for later highlighting and
 * builds a pager adapter that asks newPage for one fragment per entry in types, tagging each with
 * its status. It also listens for page changes to recolor the tabs.
 */
package com.velrolio.activity.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;

/**
 * 按状态分页的申请列表（提现、退款）：标签栏加 ViewPager，每页是一种状态（"type"，"0" 为全部）
 */
public abstract class StatusTabsActivity extends BaseActivity {
    /**
     * Parallel arrays where entry i belongs to page i. setPageSelected reads mLines at every index
     * of mTabs, so mLines must be at least as long as mTabs.
     */
    private TextView[] mTabs;
    private ImageView[] mLines;
    private LinearLayout[] mLayouts;

    /** 某一状态的列表页 */
    protected abstract Fragment newPage();

    /**
     * 绑定之后调用：各标签、下划线、点击区域、页面和各页的状态
     */
    protected void initTabs(TextView[] tabs, ImageView[] lines, LinearLayout[] layouts, ViewPager pager, final String[] types) {
        mTabs = tabs;
        mLines = lines;
        mLayouts = layouts;
        // Both swipes and setCurrentItem calls arrive here and refresh the highlight.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageSelected(position);
            }
        });
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment for that
                // position yet, so each call returns a new instance with its own arguments.
                Fragment fragment = newPage();
                Bundle bundle = new Bundle();
                bundle.putString("type", types[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                // The page count comes from types, not from the view arrays.
                return types.length;
            }
        });
        // ViewPager does not report the initial page to the listener, so page 0 is highlighted
        // here directly.
        setPageSelected(0);
    }

    /** 点中的标签所在的页 */
    protected int indexOf(View layout) {
        for (int i = 0; i < mLayouts.length; i++) {
            if (mLayouts[i] == layout) {
                return i;
            }
        }
        // A view not found among the layouts falls back to the first page.
        return 0;
    }

    /**
     * 选中的标签为蓝色并显示下划线
     */
    private void setPageSelected(int position) {
        // For example, position 2 of 5 makes tab 2 blue with its underline shown, and greys the
        // other four with their underlines invisible but still taking up space.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == position);
            mTabs[i].setTextColor(getResources().getColor(i == position ? R.color.blue : R.color.tvc6));
            mLines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
            mLines[i].setBackgroundColor(getResources().getColor(R.color.blue));
        }
    }
}
