/*
 * Main screen with a bottom tab bar. On create it checks a saved login flag and an "exit" extra on
 * the intent, and goes to the login screen when either one calls for it. Otherwise it builds one
 * text tab per title and shows the first tab's page. TAB_TITLES and TAB_FRAGMENTS are matched by
 * index. mFragments caches each page after it is first shown, and mCurrent tracks the page now
 * visible. showTab hides the current page and adds or shows the chosen one in a single
 * transaction.
 */
package com.velrolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrolio.activity.login.LoginActivity;
import com.velrolio.base.BaseActivity;
import com.velrolio.utils.PreferencesUtils;

/**
 * 主界面：底部标签栏，每个标签一个主页面；未登录或退出登录时转到登录界面
 */
public class MainActivity extends BaseActivity {
    private static final String[] TAB_TITLES = {"地图", "电站", "统计", "概况", "数据", "资产", "管理", "我的"};
    /**
     * Must have the same length and order as TAB_TITLES, because tab i opens TAB_FRAGMENTS[i].
     * mFragments takes its size from this array.
     */
    private static final Class[] TAB_FRAGMENTS = {MainPowerHomeFragment.class, MainStationCenterFragment.class,
            MainHomeFragment.class, MainHomeOldFragment.class, MainDataFragment.class, MainCapitalFragment.class,
            MainManageFragment.class, MainPersonalFragment.class};

    private LinearLayout mTabs;
    private Fragment[] mFragments = new Fragment[TAB_FRAGMENTS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab call has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either no stored login or an intent carrying exit=true leads to LoginActivity. The
        // finish and return stop before setContentView, so the tabs are never built in that case.
        if (!PreferencesUtils.getBoolean(this, "isLogin") || getIntent().getBooleanExtra("exit", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        hideToolbar();
        initView();
    }

    private void initView() {
        mTabs = (LinearLayout) findViewById(R.id.ll_tabs);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // The loop variable is copied into a final local so the click listener can capture
            // this tab's own index.
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.selector_tab_text));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the bar.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (TAB_TITLES.length > 0) {
            showTab(0);
        }
    }

    /**
     * 第一次选中时添加页面，之后显示、隐藏
     */
    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so its page is not hidden and then shown
        // again.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tab views were added in title order, so child i of mTabs is the tab for page i.
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
            mTabs.getChildAt(mCurrent).setSelected(false);
        }
        // A page is created from its class name only on its first selection. Later selections show
        // the kept instance instead of building a new one.
        if (mFragments[index] == null) {
            mFragments[index] = Fragment.instantiate(this, TAB_FRAGMENTS[index].getName());
            transaction.add(R.id.fl_content, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        mTabs.getChildAt(index).setSelected(true);
        mCurrent = index;
    }
}
