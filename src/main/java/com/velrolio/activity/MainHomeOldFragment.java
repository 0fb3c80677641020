/*
 * Shows a four-page ViewPager under four header tabs; each page is a MainHomeTab1Fragment given a
 * different type argument. The headers both switch the page and show which page is current.
 * initialize sets the status bar colour, builds the pages and the adapter, then selects the first
 * tab. A header click calls setCurrentItem, and that page change, like a swipe, reaches
 * setPageSelected through MyOnPageChangeListener, which repaints the headers. listFragment is the
 * list that the adapter reads.
 */
package com.velrolio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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

import com.velrolio.activity.home.MainHomeTab1Fragment;
import com.velrolio.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainHomeOldFragment extends BaseFragment {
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
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv_line3)
    ImageView ivLine3;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv_line4)
    ImageView ivLine4;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Holds the pages in order, so an entry's index is its ViewPager position and its header
     * number minus one. It must be filled before the adapter is set.
     */
    private List<Fragment> listFragment = new ArrayList<>();
    private MainActivity mContext;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_main_home_old, container, false);
        // Fills the @BindView fields, which initialize uses at once; without this, calls on tv1 or
        // vpContent there would throw NullPointerException.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initialize(View view, @Nullable Bundle savedInstanceState) {
        // Throws ClassCastException if any activity other than MainActivity hosts the fragment,
        // since setStatusBarColor is called on MainActivity.
        mContext = (MainActivity)getActivity();
        mContext.setStatusBarColor(R.color.statusBar_color);

        initData();
        // performClick runs onClick at once, which moves the pager to item 0.
        layout1.performClick();
        // Needed because the pager is already on item 0 after setAdapter, and ViewPager does not
        // call onPageSelected when the requested item is already current. Without this line the
        // first header would never be highlighted.
        setPageSelected(0);
    }


    private void initData() {
        // Every page uses the same fragment class and differs only in the type string of its
        // arguments; for example, the second page gets hotwater.
        Fragment f1 = new MainHomeTab1Fragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "bath");
        f1.setArguments(bundle1);
        listFragment.add(f1);

        Fragment f2 = new MainHomeTab1Fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "hotwater");
        f2.setArguments(bundle2);
        listFragment.add(f2);

        Fragment f3 = new MainHomeTab1Fragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "washer");
        f3.setArguments(bundle3);
        listFragment.add(f3);

        Fragment f4 = new MainHomeTab1Fragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "drinkingwater");
        f4.setArguments(bundle4);
        listFragment.add(f4);

        // Both swipes and calls to setCurrentItem reach setPageSelected through this listener.
        vpContent.setOnPageChangeListener(new MyOnPageChangeListener());
        // Uses the child FragmentManager, so the pages belong to this fragment and not to the
        // activity.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        vpContent.setAdapter(mAdapter);
    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4})
    public void onClick(View view) {
        // Maps each header id to a page index; any other id does nothing.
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
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the last position passed to setPageSelected.
     */
    private int mIndex = 0;

    /**
     * Only onPageSelected does anything, so the headers change when a new page is selected and not
     * while it is being dragged.
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            setPageSelected(position);
        }

    }

    /**
     * Resets all four headers to unselected, the tvc6 text colour and a hidden white underline,
     * then marks only the header for position in blue. A position outside 0 to 3 leaves all four
     * reset.
     */
    private void setPageSelected(int position){
        mIndex = position;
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
        if(position == 0){
            tv1.setSelected(true);
            tv1.setTextColor(getResources().getColor(R.color.blue));
            ivLine1.setVisibility(View.VISIBLE);
            ivLine1.setBackgroundColor(getResources().getColor(R.color.blue));
        }else if(position == 1){
            tv2.setSelected(true);
            tv2.setTextColor(getResources().getColor(R.color.blue));
            ivLine2.setVisibility(View.VISIBLE);
            ivLine2.setBackgroundColor(getResources().getColor(R.color.blue));
        }else if(position == 2){
            tv3.setSelected(true);
            tv3.setTextColor(getResources().getColor(R.color.blue));
            ivLine3.setVisibility(View.VISIBLE);
            ivLine3.setBackgroundColor(getResources().getColor(R.color.blue));
        }else if(position == 3){
            tv4.setSelected(true);
            tv4.setTextColor(getResources().getColor(R.color.blue));
            ivLine4.setVisibility(View.VISIBLE);
            ivLine4.setBackgroundColor(getResources().getColor(R.color.blue));
        }
    }

    /**
     * Reads the pages straight from listFragment, so getCount returns 4 once initData has run.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment is attached yet for that
            // position, so each list entry is added once and reused after that.
            return listFragment.get(position);
        }

        @Override
        public int getCount() {
            return listFragment.size();
        }
    }
}
