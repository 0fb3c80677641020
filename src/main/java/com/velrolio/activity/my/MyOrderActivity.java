/*
 * Shows order lists on two ViewPager pages, each a MainDataOrderTab1Fragment whose "type" argument
 * selects which list it shows. onCreate binds the views, builds both fragments and the pager in
 * initData, and then highlights page 0 directly. Later highlights follow page changes, whether
 * from a swipe or from tapping a tab, which moves the pager.
 */
package com.velrolio.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.activity.data.MainDataOrderTab1Fragment;
import com.velrolio.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：浴室、热水两页订单列表
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv_line1)
    ImageView ivLine1;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv_line2)
    ImageView ivLine2;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Built once in initData and held for the activity's life; the adapter hands out these same
     * instances rather than creating new ones.
     */
    private List<Fragment> listFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        setTitle("我的订单");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        initData();
        // Needed because the page-change listener is not called for the initial page.
        setPageSelected(0);
    }

    private void initData() {
        // The array order sets the page order: "bath" is page 0 and "hotwater" is page 1, matching
        // layout1 and layout2.
        for (String type : new String[]{"bath", "hotwater"}) {
            Fragment fragment = new MainDataOrderTab1Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            listFragment.add(fragment);
        }
        // Swipes and tab taps both pass through this listener, which keeps the highlight in step
        // with the page.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageSelected(position);
            }
        });
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position is 0 or 1, since getCount returns the size of the two-item list.
                return listFragment.get(position);
            }

            @Override
            public int getCount() {
                return listFragment.size();
            }
        });
    }

    @OnClick({R.id.layout1, R.id.layout2})
    public void onClick(View view) {
        // Any view other than layout1 goes to page 1; with only two tabs wired, that view is
        // layout2.
        vpContent.setCurrentItem(view.getId() == R.id.layout1 ? 0 : 1);
    }

    /**
     * 选中页的标题为蓝色并显示下划线
     */
    private void setPageSelected(int position) {
        // Both tabs are set on every call, so the previous selection does not need to be tracked.
        tv1.setSelected(position == 0);
        tv2.setSelected(position == 1);
        tv1.setTextColor(getResources().getColor(position == 0 ? R.color.blue : R.color.tvc6));
        tv2.setTextColor(getResources().getColor(position == 1 ? R.color.blue : R.color.tvc6));
        ivLine1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        ivLine2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        ivLine1.setBackgroundColor(getResources().getColor(R.color.blue));
        ivLine2.setBackgroundColor(getResources().getColor(R.color.blue));
    }
}
