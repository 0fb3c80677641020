/*
 * Shows an about screen with the launcher icon, the installed version name read from the package
 * manager, and the company name. onCreate sets up the blue toolbar, then initView fills the three
 * views.
 */
package com.velrolio.activity.my;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 版本信息：应用图标、当前版本号、公司名称
 */
public class VersionActivity extends BaseActivity {

    @BindView(R.id.mPortrait)
    CircleImageView mPortrait;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);
        setTitle("版本更新");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

        initView();
    }

    private void initView() {
        mPortrait.setImageResource(R.mipmap.ic_launcher);
        // Looks up this app's own package; if that throws NameNotFoundException, the version line
        // is left blank instead of the screen crashing.
        try {
            tvVersion.setText("当前版本：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("");
        }
        tvCompany.setText(R.string.company_name);
    }
}
