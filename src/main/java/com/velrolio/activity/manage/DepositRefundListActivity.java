/*
 * Shows refund requests on six ViewPager pages, one per status value in TYPES, using the tab
 * handling in StatusTabsActivity. Views are bound first and then passed as parallel arrays to
 * initTabs. initTabs creates one DepositRefundTab1Fragment per status through newPage and tags
 * each with that status. A tab tap moves the pager, and the page listener recolors the tabs.
 */
package com.velrolio.activity.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;

/**
 * 退款管理：每页列出一种状态的申请（"type" 为状态，"0" 为全部）
 */
public class DepositRefundListActivity extends StatusTabsActivity {
    /**
     * Six entries, one for each of the six tab groups. Entry i becomes the "type" argument of page
     * i; for example, the sixth page gets "4".
     */
    private static final String[] TYPES = {"0", "1", "2", "3", "-1", "4"};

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
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.iv_line5)
    ImageView ivLine5;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.iv_line6)
    ImageView ivLine6;
    @BindView(R.id.layout6)
    LinearLayout layout6;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_refund_list);
        ButterKnife.bind(this);
        setTitle("退款管理");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        // The three view arrays and TYPES are parallel and must stay in the same order, or a tab
        // would open the wrong status.
        initTabs(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6}, new ImageView[]{ivLine1, ivLine2, ivLine3, ivLine4, ivLine5, ivLine6},
                new LinearLayout[]{layout1, layout2, layout3, layout4, layout5, layout6}, vpContent, TYPES);
    }

    @Override
    protected Fragment newPage() {
        // Returns a new instance each time, since the adapter attaches a different type argument
        // to every page it builds.
        return new DepositRefundTab1Fragment();
    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5})
    public void onClick(View view) {
        // Moves the pager to the tapped layout's index; the highlight then follows from the page
        // listener.
        vpContent.setCurrentItem(indexOf(view));
    }
}
