/*
 * Base screen that places each subclass layout under a shared toolbar and shadow, keeps the
 * activity registered with EventBus while it exists, and manages one right-hand menu action.
 * setContentView must run before any toolbar or shadow setter, because only it assigns those
 * fields. Text and icon set before the menu exists are stored and applied in onCreateOptionsMenu.
 * Visibility is recomputed there, then initRight may change it.
 */
package com.velrolio.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velrolio.activity.R;

import org.simple.eventbus.EventBus;

/**
 * 所有界面的基类：自带 toolbar（标题、返回、右侧按钮），注册 EventBus
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Item id used to recognise the right-hand button in onOptionsItemSelected.
     */
    private static final int MENU_RIGHT1 = 1;

    private Toolbar mToolbar;
    private View mShadow;
    private MenuItem mRight1Item;
    private String mRight1Text = "保存";
    /**
     * 0 means no icon, so only the text shows.
     */
    private int mRight1Icon = 0;
    private boolean mRight1Show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 界面布局放在 toolbar 下面
     */
    @Override
    public void setContentView(int layoutResID) {
        // The cast requires activity_base to have a LinearLayout root. The page layout becomes its
        // third child only if the base holds exactly the toolbar and shadow before it.
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        mToolbar = (Toolbar) root.findViewById(R.id.toolbar);
        mShadow = root.findViewById(R.id.toolbar_shadow);
        getLayoutInflater().inflate(layoutResID, root, true);
        // Height 0 with weight 1 makes the page fill whatever height the toolbar and shadow leave.
        // Index 2 is the page layout attached just above.
        root.getChildAt(2).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        setSupportActionBar(mToolbar);
    }

    public void setToolbarBackgroudColor(int color) {
        mToolbar.setBackgroundColor(color);
    }

    public void setTitleTextColor(int color) {
        mToolbar.setTitleTextColor(color);
    }

    /**
     * 返回图标，点击关闭当前界面
     */
    public void setNavigationIcon(int resId) {
        mToolbar.setNavigationIcon(resId);
        // Tapping the navigation icon calls finish directly, closing the screen without going
        // through onBackPressed.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setShadowEnableGone() {
        mShadow.setVisibility(View.GONE);
    }

    public void hideToolbar() {
        mToolbar.setVisibility(View.GONE);
        mShadow.setVisibility(View.GONE);
    }

    /**
     * @param colorResId 颜色资源 id
     */
    public void setStatusBarColor(int colorResId) {
        // Window.setStatusBarColor exists only from Lollipop on, so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(colorResId));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 右侧按钮默认只在界面处理它（重写了 actionRight1）时显示
        try {
            // getMethod finds the public actionRight1 on the runtime class, so its declaring class
            // differs from BaseActivity only when a subclass overrides it. A screen overriding
            // actionRight1 shows the button; one that does not hides it.
            mRight1Show = getClass().getMethod("actionRight1", MenuItem.class).getDeclaringClass() != BaseActivity.class;
        } catch (NoSuchMethodException e) {
            mRight1Show = false;
        }
        // initRight runs after the visibility default is computed, so a subclass can still change
        // text, icon or visibility here before updateRight1 applies them.
        initRight();
        mRight1Item = menu.add(Menu.NONE, MENU_RIGHT1, Menu.NONE, mRight1Text);
        mRight1Item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        updateRight1();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_RIGHT1) {
            actionRight1(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 创建菜单时调用，子类在这里设置右侧按钮
     */
    public void initRight() {
    }

    /**
     * 右侧按钮点击
     */
    public void actionRight1(MenuItem item) {
    }

    public void setRight1(String text) {
        mRight1Text = text;
        updateRight1();
    }

    /**
     * @param resId 图标，0 只显示文字
     */
    public void setRight1Icon(int resId) {
        mRight1Icon = resId;
        updateRight1();
    }

    public void setRight1Show(boolean show) {
        mRight1Show = show;
        updateRight1();
    }

    private void updateRight1() {
        // The item is null until onCreateOptionsMenu runs, so setters called earlier only store
        // their values.
        if (mRight1Item != null) {
            mRight1Item.setTitle(mRight1Text);
            mRight1Item.setIcon(mRight1Icon);
            mRight1Item.setVisible(mRight1Show);
        }
    }
}
