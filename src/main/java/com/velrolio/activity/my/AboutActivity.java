/*
 * Displays a fixed about screen: after binding, onCreate styles the toolbar, puts the launcher
 * icon in the round image view, and sets the text view from a string resource.
 */
package com.velrolio.activity.my;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 关于我们：应用图标和介绍
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.mPortrait)
    CircleImageView mPortrait;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        setTitle("关于我们");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

        // Both values come from resources, so changing the text needs no code change.
        mPortrait.setImageResource(R.mipmap.ic_launcher);
        tvContent.setText(R.string.about_content);
    }
}
