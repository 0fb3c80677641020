/*
 * Shows a summary screen for one station, identified by the "id" string extra of the launching
 * Intent. While the activity is resumed, a single-thread scheduled executor runs MyTask every 60
 * seconds. MyTask only posts message 1 to a main-thread Handler, which calls Sumenergy to request
 * the totals and fill the five item views, the title and the introduction text. onResume creates
 * the executor and onPause shuts it down, so these two must stay paired. Clicks arrive through
 * onViewClicked and open other screens, each given the same id. mEntity keeps the last successful
 * response, and the parameter-table click reads it to build its page title.
 */
package com.velrolio.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrolio.activity.R;
import com.velrolio.activity.my.OverviewAlarmActivity;
import com.velrolio.activity.my.OverviewDeviceListActivity;
import com.velrolio.activity.my.OverviewStatisticsActivity;
import com.velrolio.activity.my.OverviewStatisticsSingleActivity;
import com.velrolio.activity.my.WebviewActivity;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.SumenergyEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlEnergyinfoApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

//项目概况
public class PowerStationActivity extends BaseActivity {

    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_analyse)
    TextView tvAnalyse;
    @BindView(R.id.tv_police)
    TextView btnPolice;
    @BindView(R.id.tv_yunxingcanshu)
    TextView tvYunxingcanshu;
    @BindView(R.id.tv_manager)
    TextView btnManager;

    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextView tvItem3;
    @BindView(R.id.tv_item4)
    TextView tvItem4;

    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.ll_item3)
    LinearLayout llItem3;
    @BindView(R.id.ll_item4)
    LinearLayout llItem4;
    @BindView(R.id.ll_introduction)
    LinearLayout llIntroduction;

    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_yuancheng)
    TextView tvYuancheng;
    @BindView(R.id.tv_item5)
    TextView tvItem5;
    @BindView(R.id.ll_item5)
    LinearLayout llItem5;

    @BindView(R.id.main_arrow)
    ImageView imgArrow;

    /**
     * Null until the first response with success "1", and replaced on each later one; the
     * tv_yunxingcanshu click checks it for null before reading the station name.
     */
    private SumenergyEntity mEntity;

    /**
     * Read once from the "id" extra and null if that extra is absent; it is passed unchanged to
     * every launched screen, appended to the web page URL, and sent as the last request argument.
     */
    private String m_szId;

    /**
     * A new instance is made on each onResume and shut down on each onPause, so only one fetch
     * loop runs while the screen is in front.
     */
    private ScheduledExecutorService m_scheduledExecutorService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_station);

        ButterKnife.bind(this);

        setTitle("项目概况");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

        // initData must run before any click or fetch reads m_szId; initView currently does
        // nothing.
        initData();
        initView();
    }

    private void initView() {
    }

    private void initData() {
        m_szId = getIntent().getStringExtra("id");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A shut-down executor cannot take new tasks, so a fresh one is built on every resume
        // instead of reusing the one stopped in onPause.
        m_scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The zero initial delay fetches at once on each resume. Fixed delay counts from the end
        // of each run: resuming at t=0 gives runs at 0, about 60 and about 120 seconds.
        m_scheduledExecutorService.scheduleWithFixedDelay(new MyTask(), 0, 60,    //延迟60秒取一次
                TimeUnit.SECONDS);
    }
    /**
     * Runs on the executor thread, so it touches no views and only hands off to the main-thread
     * handler.
     */
    private class MyTask implements Runnable {
        @Override
        public void run() {
            try {
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage may update views; 1 is the only message code acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Sumenergy();
            }
        }
    };

    /**
     * False means the introduction text is hidden; only the ll_introduction branch changes it.
     */
    private boolean mIsShowIntroduction = false;
    private boolean mIsFirst = true;

    @OnClick({R.id.ll_introduction, R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4, R.id.ll_item5,
        R.id.tv_scan, R.id.tv_analyse, R.id.tv_police, R.id.tv_yunxingcanshu, R.id.tv_manager, R.id.tv_yuancheng})
    public void onViewClicked(View view) {
        Intent intent;
        // The five ll_item rows open the same statistics screen and differ only in the category
        // code they pass; the four tv_ buttons each open a different screen with just the id.
        switch (view.getId()) {
            case R.id.ll_item1:
                intent = new Intent(this, OverviewStatisticsSingleActivity.class);
                intent.putExtra("id", m_szId);
                intent.putExtra("category", "KWH");
                startActivity(intent);
                break;
            case R.id.ll_item2:
                intent = new Intent(this, OverviewStatisticsSingleActivity.class);
                intent.putExtra("id", m_szId);
                intent.putExtra("category", "GJ");
                startActivity(intent);
                break;
            case R.id.ll_item3:
                intent = new Intent(this, OverviewStatisticsSingleActivity.class);
                intent.putExtra("id", m_szId);
                intent.putExtra("category", "XQ");
                startActivity(intent);
                break;
            case R.id.ll_item4:
                intent = new Intent(this, OverviewStatisticsSingleActivity.class);
                intent.putExtra("id", m_szId);
                intent.putExtra("category", "XS");
                startActivity(intent);
                break;
            case R.id.ll_item5:
                intent = new Intent(this, OverviewStatisticsSingleActivity.class);
                intent.putExtra("id", m_szId);
                intent.putExtra("category", "CT");
                startActivity(intent);
                break;
            case R.id.ll_introduction:
                // Each tap flips the flag and sets the text visibility and arrow icon together, so
                // the first tap after creation shows the text.
                if (mIsShowIntroduction) {
                    imgArrow.setImageResource(R.mipmap.icon_pulldown2_up);
                    tvIntroduction.setVisibility(View.GONE);
                    mIsShowIntroduction = false;
                } else {
                    imgArrow.setImageResource(R.mipmap.icon_pulldown2);
                    tvIntroduction.setVisibility(View.VISIBLE);
                    mIsShowIntroduction = true;
                }
                break;
            case R.id.tv_scan:
                intent = new Intent(this, RunAnaliseActivity.class);
                intent.putExtra("id", m_szId);
                startActivity(intent);
                break;
            case R.id.tv_analyse:
                intent = new Intent(this, OverviewStatisticsActivity.class);
                intent.putExtra("id", m_szId);
                startActivity(intent);
                break;
            case R.id.tv_police:
                intent = new Intent(this, OverviewAlarmActivity.class);
                intent.putExtra("id", m_szId);
                startActivity(intent);
                break;
            case R.id.tv_manager:
                intent = new Intent(this, OverviewDeviceListActivity.class);
                intent.putExtra("id", m_szId);
                startActivity(intent);
                break;
            case R.id.tv_yunxingcanshu:
                intent = new Intent(this, WebviewActivity.class);
                String title = "参数一览表";
                // Before the first successful fetch the station name is unknown, so the plain
                // default title is used.
                if (mEntity != null) {
                    title = mEntity.getStation_name() + "参数一览表";
                }
                intent.putExtra("title", title);
                intent.putExtra("url", "http://station.example//admin/Article/getstationDetail/station_id/" + m_szId);
                startActivity(intent);
                break;
            case R.id.tv_yuancheng:
                // This button only shows a toast and opens nothing.
                MyToast.showToast("正在开发中");
                break;
            default:
                break;
        }

    }

    /**
     * 能量总览
     */
    private void Sumenergy() {
        // The stored login id and the station id go to the remote "Sumenergy" call as its two
        // arguments, in that order.
        String loginID = PreferencesUtils.getString(PowerStationActivity.this, "loginID");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "Sumenergy", SumenergyEntity.class, "info", this, false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                // Any success value other than "1" leaves mEntity and all views as they were.
                if (mResult.getSuccess().equals("1")) {
                    mEntity = (SumenergyEntity) mResult.getData();
                    setTitle(mEntity.getStation_name());
                    tvItem1.setText(mEntity.getTotal_electricity());
                    tvItem2.setText(mEntity.getTotal_heat());
                    tvItem3.setText(mEntity.getTotal_gas());
                    tvItem4.setText(mEntity.getTotal_water());
                    tvItem5.setText(mEntity.getClassic_temper());
                    // An empty or missing description is replaced by a fixed placeholder, so the
                    // expandable section never opens onto blank text.
                    tvIntroduction.setText(StringUtils.isEmpty(mEntity.getDescrip()) ? "暂无" : mEntity.getDescrip());
                }
            }

            // Errors are dropped; the views keep their last values and the next scheduled run
            // tries again.
            @Override
            public void onError(Exception error) {

            }
        }, loginID, m_szId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // By the default policy of a scheduled executor, shutdown cancels the pending periodic
        // run. A message already posted to the handler can still call Sumenergy after the pause.
        m_scheduledExecutorService.shutdown();
    }
}
