/*
 * Data screen with two rows of tabs: three type tabs choose which fragment class fills the
 * ViewPager, and four page tabs choose the page within it. Each init method rebuilds listFragment
 * with four fragments of one class, whose "type" arguments are bath, hotwater, washer and
 * drinkingwater, then installs a new adapter and page listener. A type switch runs
 * setTypeSelected, the matching rebuild, a click on layout1 to return to page 0, and
 * setPageSelected(0). Swipes reach setPageSelected through the page listener, so the tab highlight
 * follows the pager. Both highlight methods write mIndex.
 */
package com.velrolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.data.MainDataOrderTab1Fragment;
import com.velrolio.activity.data.MainDataOverviewTab1Fragment;
import com.velrolio.activity.data.MainDataRunningTab1Fragment;
import com.velrolio.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据
 */
public class MainDataFragment extends BaseFragment {
    /**
     * The four page tabs; layout1 to layout4 map to pager pages 0 to 3 in onClick.
     */
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.iv_line1)
    ImageView ivLine1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.iv_line2)
    ImageView ivLine2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.iv_line3)
    ImageView ivLine3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.iv_line4)
    ImageView ivLine4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;

    private MainActivity mContext;

    /**
     * Read by the adapter's getItem and getCount; each init method clears and refills it, then
     * sets a fresh adapter over it.
     */
    private List<Fragment> listFragment = new ArrayList<>();
    private String mType = "bath";// bath:沐浴 hotwater:热水 washer:洗衣
    /**
     * Holds the last index passed to setPageSelected or setTypeSelected.
     */
    private int mIndex = 0;


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.activity_main_data, container, false);
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    protected void initialize(View root, @Nullable Bundle savedInstanceState) {
        // The cast needs MainActivity as the host, or it throws ClassCastException.
        mContext = (MainActivity) getActivity();
        mContext.setStatusBarColor(R.color.statusBar_color);

        // The pager needs an adapter before layout1's click can move it to page 0.
        initRunning();
        layout1.performClick();
        // Sets the highlight directly rather than relying on the page listener to fire for page 0.
        setPageSelected(0);
        setTypeSelected(0);
    }

    private void initRunning() { // 正在运行
        // Cleared first so the list holds exactly the four new fragments.
        listFragment.clear();
        MainDataRunningTab1Fragment tab1 = new MainDataRunningTab1Fragment();
        Bundle b1 = new Bundle();
        // The "type" argument is how each tab fragment knows its category; list order must match
        // the page tabs layout1 to layout4.
        b1.putString("type", "bath");// bath:沐浴 hotwater:热水 washer:洗衣
        tab1.setArguments(b1);
        listFragment.add(tab1);
        MainDataRunningTab1Fragment tab2 = new MainDataRunningTab1Fragment();
        Bundle b2 = new Bundle();
        b2.putString("type", "hotwater");// bath:沐浴 hotwater:热水 washer:洗衣
        tab2.setArguments(b2);
        listFragment.add(tab2);
        MainDataRunningTab1Fragment tab3 = new MainDataRunningTab1Fragment();
        Bundle b3 = new Bundle();
        b3.putString("type", "washer");// bath:沐浴 hotwater:热水 washer:洗衣  drinkingwater:纯净水
        tab3.setArguments(b3);
        listFragment.add(tab3);
        MainDataRunningTab1Fragment tab4 = new MainDataRunningTab1Fragment();
        Bundle b4 = new Bundle();
        b4.putString("type", "drinkingwater");// bath:沐浴 hotwater:热水 washer:洗衣
        tab4.setArguments(b4);
        listFragment.add(tab4);
        // Each rebuild replaces the listener along with the adapter.
        vpContent.setOnPageChangeListener(new MyOnPageChangeListener());
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(adapter);
    }

    private void initOrder() { // 正在预约
        listFragment.clear();
        // Same shape as initRunning, but filled with MainDataOrderTab1Fragment.
        MainDataOrderTab1Fragment tab1 = new MainDataOrderTab1Fragment();
        Bundle b1 = new Bundle();
        b1.putString("type", "bath");// bath:沐浴 hotwater:热水 washer:洗衣
        tab1.setArguments(b1);
        listFragment.add(tab1);
        MainDataOrderTab1Fragment tab2 = new MainDataOrderTab1Fragment();
        Bundle b2 = new Bundle();
        b2.putString("type", "hotwater");// bath:沐浴 hotwater:热水 washer:洗衣
        tab2.setArguments(b2);
        listFragment.add(tab2);
        MainDataOrderTab1Fragment tab3 = new MainDataOrderTab1Fragment();
        Bundle b3 = new Bundle();
        b3.putString("type", "washer");// bath:沐浴 hotwater:热水 washer:洗衣
        tab3.setArguments(b3);
        listFragment.add(tab3);
        MainDataOrderTab1Fragment tab4 = new MainDataOrderTab1Fragment();
        Bundle b4 = new Bundle();
        b4.putString("type", "drinkingwater");// bath:沐浴 hotwater:热水 washer:洗衣
        tab4.setArguments(b4);
        listFragment.add(tab4);
        vpContent.setOnPageChangeListener(new MyOnPageChangeListener());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(adapter);
    }

    private void initOverview() { // 资源概述
        listFragment.clear();
        // Same shape as initRunning, but filled with MainDataOverviewTab1Fragment.
        MainDataOverviewTab1Fragment tab1 = new MainDataOverviewTab1Fragment();
        Bundle b1 = new Bundle();
        b1.putString("type", "bath");// bath:沐浴 hotwater:热水 washer:洗衣
        tab1.setArguments(b1);
        listFragment.add(tab1);
        MainDataOverviewTab1Fragment tab2 = new MainDataOverviewTab1Fragment();
        Bundle b2 = new Bundle();
        b2.putString("type", "hotwater");// bath:沐浴 hotwater:热水 washer:洗衣
        tab2.setArguments(b2);
        listFragment.add(tab2);
        MainDataOverviewTab1Fragment tab3 = new MainDataOverviewTab1Fragment();
        Bundle b3 = new Bundle();
        b3.putString("type", "washer");// bath:沐浴 hotwater:热水 washer:洗衣
        tab3.setArguments(b3);
        listFragment.add(tab3);
        MainDataOverviewTab1Fragment tab4 = new MainDataOverviewTab1Fragment();
        Bundle b4 = new Bundle();
        b4.putString("type", "drinkingwater");// bath:沐浴 hotwater:热水 washer:洗衣
        tab4.setArguments(b4);
        listFragment.add(tab4);
        vpContent.setOnPageChangeListener(new MyOnPageChangeListener());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(adapter);
    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4})
    public void onClick(View view) {
        // Changing the current item makes the page listener update the highlight.
        switch (view.getId()) {
            case R.id.layout1:
                vpContent.setCurrentItem(0);
                break;
            case R.id.layout2:
                vpContent.setCurrentItem(1);
                break;
            case R.id.layout3:
                vpContent.setCurrentItem(2);
                break;
            case R.id.layout4:
                vpContent.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type1:
                // Tapping the type that is already selected does nothing, so its pages are not
                // rebuilt.
                if (!tvType1.isSelected()) {
                    setTypeSelected(0);
                    initRunning();
                    // The order matters: the highlight is set first, the pager is rebuilt, it is
                    // moved to page 0, and the page tabs are reset to match.
                    layout1.performClick();
                    setPageSelected(0);
                }
                break;
            case R.id.tv_type2:
                if (!tvType2.isSelected()) {
                    setTypeSelected(1);
                    initOrder();
                    layout1.performClick();
                    setPageSelected(0);
                }

                break;
            case R.id.tv_type3:
                if (!tvType3.isSelected()) {
                    setTypeSelected(2);
                    initOverview();
                    layout1.performClick();
                    setPageSelected(0);
                }

                break;
        }
    }

    /**
     * Clears all four page tabs to grey text and hidden white underlines, then highlights the one
     * at type. Example: type 2 turns tv3 blue and shows ivLine3; a value outside 0 to 3 leaves
     * every tab cleared.
     */
    private void setPageSelected(int type) {
        mIndex = type;

        tv1.setSelected(false);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv4.setSelected(false);
        tv1.setTextColor(getResources().getColor(R.color.tvc6));
        tv2.setTextColor(getResources().getColor(R.color.tvc6));
        tv3.setTextColor(getResources().getColor(R.color.tvc6));
        tv4.setTextColor(getResources().getColor(R.color.tvc6));

        ivLine1.setVisibility(View.INVISIBLE);
        ivLine2.setVisibility(View.INVISIBLE);
        ivLine3.setVisibility(View.INVISIBLE);
        ivLine4.setVisibility(View.INVISIBLE);
        ivLine1.setBackgroundColor(getResources().getColor(R.color.white));
        ivLine2.setBackgroundColor(getResources().getColor(R.color.white));
        ivLine3.setBackgroundColor(getResources().getColor(R.color.white));
        ivLine4.setBackgroundColor(getResources().getColor(R.color.white));

        if (type == 0) {
            tv1.setSelected(true);
            tv1.setTextColor(getResources().getColor(R.color.blue));
            ivLine1.setVisibility(View.VISIBLE);
            ivLine1.setBackgroundColor(getResources().getColor(R.color.blue));
        } else if (type == 1) {
            tv2.setSelected(true);
            tv2.setTextColor(getResources().getColor(R.color.blue));
            ivLine2.setVisibility(View.VISIBLE);
            ivLine2.setBackgroundColor(getResources().getColor(R.color.blue));
        } else if (type == 2) {
            tv3.setSelected(true);
            tv3.setTextColor(getResources().getColor(R.color.blue));
            ivLine3.setVisibility(View.VISIBLE);
            ivLine3.setBackgroundColor(getResources().getColor(R.color.blue));
        } else if (type == 3) {
            tv4.setSelected(true);
            tv4.setTextColor(getResources().getColor(R.color.blue));
            ivLine4.setVisibility(View.VISIBLE);
            ivLine4.setBackgroundColor(getResources().getColor(R.color.blue));
        }
    }

    /**
     * Resets the three type tabs to white, then marks the chosen one blue and selected. In
     * onViewClicked the selected state is what the guard checks; it also writes mIndex, which
     * setPageSelected(0) later resets to 0.
     */
    private void setTypeSelected(int type) {
        mIndex = type;

        tvType1.setSelected(false);
        tvType2.setSelected(false);
        tvType3.setSelected(false);
        tvType1.setTextColor(getResources().getColor(R.color.white));
        tvType2.setTextColor(getResources().getColor(R.color.white));
        tvType3.setTextColor(getResources().getColor(R.color.white));

        if (type == 0) {
            tvType1.setSelected(true);
            tvType1.setTextColor(getResources().getColor(R.color.blue));
        } else if (type == 1) {
            tvType2.setSelected(true);
            tvType2.setTextColor(getResources().getColor(R.color.blue));
        } else if (type == 2) {
            tvType3.setSelected(true);
            tvType3.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    /**
     * Serves the current listFragment to the pager; each rebuild installs a new instance over the
     * refilled list.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; FragmentStatePagerAdapter calls getItem only when it
            // has to create a page.
            return listFragment.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager to drop and recreate every page when the data set
            // changes, instead of keeping old fragments.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }

    /**
     * 页面改变监听
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the page tab highlight in step with swipes and with setCurrentItem calls.
            setPageSelected(position);
        }
    }

}
