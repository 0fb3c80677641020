/*
 * Lists alerts for the item whose id arrives in the launching intent, with pull-to-refresh paging
 * and a start/end date picker. mPage starts at 1 and the request sends mPage - 1. Page 1 replaces
 * mList, and setMore turns pull-up on or off from the reply size. The date pair is held both in
 * the text views and in mStart/mEnd, where "0" stands for no date. selectYear builds a new picker
 * on each call and accepts a date only if start stays on or before end. The search button restarts
 * paging from page 1.
 */
package com.velrolio.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.velrolio.activity.R;
import com.velrolio.adapter.OverviewAlarmAdapter;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.OverviewAlarmEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlEnergyinfoApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OverviewAlarmActivity extends BaseActivity {
    @BindView(R.id.layout_time)
    View layoutTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Kept in a field because the custom submit and cancel buttons need to reach the picker they
     * belong to.
     */
    private TimePickerView pvTime;
    /**
     * "0" marks an unset bound. Otherwise the field holds a yyyy-MM-dd string set by the picker,
     * and the matching text view shows that same string.
     */
    private String mStart = "0";
    private String mEnd = "0";
    private PullRefreshListView mListView;
    private OverviewAlarmAdapter mAdapter;
    private List<OverviewAlarmEntity> mList;
    private int mPage = 1;
    /**
     * A reply with at least this many rows counts as a full page and keeps pull-up loading on.
     */
    private int mPageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview_alarm);
        ButterKnife.bind(this);
        setTitle("报警");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        // The date row starts hidden, and nothing in this class makes it visible again.
        layoutTime.setVisibility(View.GONE);
        // Maps the "0" sentinel to an empty field. With the initial values, both fields start
        // blank.
        if ("0".equals(mStart)) {
            tvStart.setText("");
        } else {
            tvStart.setText(mStart);
        }
        if ("0".equals(mEnd)) {
            tvEnd.setText("");
        } else {
            tvEnd.setText(mEnd);
        }
        // initData runs first, so mList exists for the adapter and m_szId is set before initView
        // makes the first request.
        initData();
        initView();
    }

    private String m_szId;

    private void initData() {
        mList = new ArrayList<>();
        // The alert owner's id from the intent extra "id". It is null if the extra is absent, and
        // it is passed with every page request.
        m_szId = getIntent().getStringExtra("id");
    }

    private void initView() {
        mListView = (PullRefreshListView) findViewById(R.id.mListView);
        mListView.setDividerHide();
        mAdapter = new OverviewAlarmAdapter(this, mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnPullListener(new PullRefreshListView.OnPullListener() {

            @Override
            public void onRefresh() {
                setRefresh();
            }

            @Override
            public void onLoad() {
                Anouncementlist();

            }
        });
        // Loads page 1 as soon as the list is set up.
        setRefresh();
    }

    /**
     * Resets paging to the first page so the reply replaces the list, then makes the request. Both
     * pull-down and search come through here.
     */
    public void setRefresh() {
        mPage = 1;
        Anouncementlist();

    }

    /**
     * Requests a page of alerts for loginID and m_szId. On success, page 1 replaces the list and later
     * replies append. On failure, page 1 empties the list. Both paths end the refresh animation.
     */
    private void Anouncementlist() {
        String loginID = PreferencesUtils.getString(OverviewAlarmActivity.this, "loginID");
        // The server receives mPage - 1, a zero-based page. The first request asks for 0, and
        // after one success the next pull-up asks for 1.
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "GetAlert", OverviewAlarmEntity.class,
                "list", this, false, new HttpLoader.HttpListener() {

                    @Override
                    public void onSuccess(ResultData mResult) {
                        if (mResult.getSuccess().equals("1")) {
                            List<OverviewAlarmEntity> list = mResult.getDataList();
                            if (mPage == 1) {
                                mList.clear();
                            }
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            // Advanced only after a success, so a failed pull-up asks for the same
                            // page again.
                            mPage++;
                            setMore(list);

                        } else {
                            if (mPage == 1) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            MyToast.showToast(mResult.getMsg());

                        }
                        mListView.onRefreshFinish();
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showToast(R.string.NETWORKERROR);
                        mListView.onRefreshFinish();
                    }
                }, loginID, m_szId, mPage - 1);
    }

    /**
     * Example with mPageSize 10: 10 rows means more may follow, so pull-up stays enabled. 4 rows
     * is taken as the last page, so pull-up is disabled until a later full reply turns it back on.
     * A null reply only marks more data as available.
     */
    private void setMore(List mResult) {
        if (mResult == null) {
            mListView.setHasMoreData(true);
        } else {
            int pageTotal = mResult.size();
            if (pageTotal >= mPageSize) {
                mListView.setHasMoreData(true);
                mListView.setPullLoadEnabled(true);
            } else {
                mListView.setHasMoreData(false);
                mListView.setPullLoadEnabled(false);
            }
        }
    }

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                selectYear("start");
                break;
            case R.id.tv_end:
                selectYear("end");
                break;
            case R.id.tv_search:
                // Search puts the list into its first-load state, then reloads from page 1.
                mListView.startFirst();
                setRefresh();
                break;
        }
    }

    /**
     * type is "start" or "end", and any other value takes the "end" branches. The wheels open on
     * today unless the matching field already holds a date, in which case that date is parsed and
     * preselected.
     */
    private void selectYear(final String type) {
        int year;
        int month;
        int day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        if ("start".equals(type)) {
            if (!StringUtils.isEmpty(tvStart)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvStart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            if (!StringUtils.isEmpty(tvEnd)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvEnd));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }
        // Each pick is checked against the other bound before it is stored. Date.before is strict,
        // so an equal start and end pass. Example: with the end set to the 5th, picking a start on
        // the 10th of the same month makes d2.before(d1) true. That shows the toast and returns,
        // leaving the old start in place.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                if ("start".equals(type)) {
                    String start = sdf.format(date);
                    if (!StringUtils.isEmpty(tvEnd)) {
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            // Reparsing the formatted text drops the time of day from the picked
                            // date, so only calendar days are compared.
                            d1 = sdf.parse(start);
                            d2 = sdf.parse(StringUtils.getEditText(tvEnd));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        boolean flag = d2.before(d1);
                        if (flag) {
                            MyToast.showToast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                    tvStart.setText(start);
                    // mStart is updated together with the text so that both hold the same date
                    // string.
                    mStart = start;
                } else {
                    String end = sdf.format(date);
                    if (!StringUtils.isEmpty(tvStart)) {
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            d1 = sdf.parse(StringUtils.getEditText(tvStart));
                            d2 = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        boolean flag = d2.before(d1);
                        if (flag) {
                            MyToast.showToast("结束时间不能早于开始时间");
                            return;
                        }
                    }
                    // Reached only when no start is set, or when the end is not before the set
                    // start.
                    tvEnd.setText(end);
                    mEnd = end;
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(0xff000000)
                .setTitleColor(0xff000000)
                .setSubmitColor(0xff0000ff)
                .setCancelColor(0xff0000ff)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The buttons of the custom layout are wired here by hand.
                        Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button tvCancel = (Button) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel date to onTimeSelect,
                                // where the range check runs. The dialog is dismissed afterwards
                                // even if that check rejected the pick.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel resets both bounds to "0", not only the one being edited.
                                tvStart.setText("");
                                mStart = "0";
                                tvEnd.setText("");
                                mEnd = "0";
                                pvTime.dismiss();
                            }
                        });
                    }
                }).build();
        pvTime.show();
    }
}
