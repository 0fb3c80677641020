/*
 * Shows campus statistics on the home tab and lets the user filter them by school, campus and date
 * range before reloading. Filter state lives in the string fields mId, mIdSub, mStart and mEnd,
 * where "0" means no filter. onViewClicked changes dates through selectYear's picker and opens the
 * school list for a school or campus. When a summary block is tapped, it opens
 * StatisticsListActivity with the current filters. School-list choices come back through
 * onEventMainThread, matched by a tag built from this class's name. routineStatisticsInfo sends
 * the filters to the server and fills eight counters; it runs once in initialize and again only
 * when the search icon is tapped.
 */
package com.velrolio.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.velrolio.activity.home.SchoolListActivity;
import com.velrolio.activity.home.StatisticsListActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.base.BaseFragment;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.HomeEntity;
import com.velrolio.entity.SchoolListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlShowIndexApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class MainHomeFragment extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null until that call.
     */
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    /**
     * Each numbered block has a today value (_1) and an all-time value (_2), both filled in
     * routineStatisticsInfo.
     */
    @BindView(R.id.tv_money1_1)
    TextView tvMoney11;
    @BindView(R.id.tv_money1_2)
    TextView tvMoney12;
    @BindView(R.id.tv_money2_1)
    TextView tvMoney21;
    @BindView(R.id.tv_money2_2)
    TextView tvMoney22;
    @BindView(R.id.tv_money3_1)
    TextView tvMoney31;
    @BindView(R.id.tv_money3_2)
    TextView tvMoney32;
    @BindView(R.id.tv_money4_1)
    TextView tvMoney41;
    @BindView(R.id.tv_money4_2)
    TextView tvMoney42;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Set by a cast in initialize, so the fragment must be hosted by MainActivity.
     */
    private MainActivity mContext;
    /**
     * Last successful statistics response, replaced on each successful reload.
     */
    private HomeEntity entity;
    /**
     * Fully qualified class name, set in initialize; it prefixes the school-list tags and filters
     * the events in onEventMainThread.
     */
    private String mClassName = "";
    /**
     * "0" means no school or campus filter; the two name fields hold the labels shown and are
     * passed on to the statistics list.
     */
    private String mId = "0";
    private String mIdSub = "0";
    private String mIdName = "";
    private String mIdSubName = "";
    /**
     * Either "0" for no bound or a yyyy-MM-dd string written by the picker.
     */
    private String mStart = "0";
    private String mEnd = "0";
    /**
     * Kept in a field because the custom button listeners built inside selectYear need the picker
     * object that build returns.
     */
    private TimePickerView pvTime;

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
        }

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.activity_main_home, container, false);
        // Binding here fills the @BindView fields and connects onViewClicked to every id in its
        // @OnClick list.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    protected void initialize(View root, @Nullable Bundle savedInstanceState) {
        mContext = (MainActivity) getActivity();
        mClassName = this.getClass().getName();
        mContext.setStatusBarColor(R.color.statusBar_color);
        initData();
        // Loads the statistics once with the default filters, all "0", so the first request is
        // unfiltered.
        routineStatisticsInfo();
    }

    private void initData() {
    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.tv_start, R.id.tv_end, R.id.tv_xuexiao, R.id.tv_xiaoqu, R.id.iv_search})
    public void onViewClicked(View view) {
        // The four layout cases pass the filter fields as they are at click time, which can differ
        // from those the counters were loaded with if search has not been tapped since.
        switch (view.getId()) {
            case R.id.layout1:
                Intent intent1 = new Intent(getActivity(), StatisticsListActivity.class);
                // The type code does not follow layout order: layout1 sends "1", layout2 "3",
                // layout3 "4" and layout4 "2".
                intent1.putExtra("type", "1");
                intent1.putExtra("id", mId);
                intent1.putExtra("idSub", mIdSub);
                intent1.putExtra("idName", mIdName);
                intent1.putExtra("idSubName", mIdSubName);
                intent1.putExtra("start", mStart);
                intent1.putExtra("end", mEnd);
                startActivity(intent1);
                break;
            case R.id.layout2:
                Intent intent2 = new Intent(getActivity(), StatisticsListActivity.class);
                intent2.putExtra("type", "3");
                intent2.putExtra("id", mId);
                intent2.putExtra("idSub", mIdSub);
                intent2.putExtra("idName", mIdName);
                intent2.putExtra("idSubName", mIdSubName);
                intent2.putExtra("start", mStart);
                intent2.putExtra("end", mEnd);
                startActivity(intent2);
                break;
            case R.id.layout3:
                Intent intent3 = new Intent(getActivity(), StatisticsListActivity.class);
                intent3.putExtra("type", "4");
                intent3.putExtra("id", mId);
                intent3.putExtra("idSub", mIdSub);
                intent3.putExtra("idName", mIdName);
                intent3.putExtra("idSubName", mIdSubName);
                intent3.putExtra("start", mStart);
                intent3.putExtra("end", mEnd);
                startActivity(intent3);
                break;
            case R.id.layout4:
                Intent intent4 = new Intent(getActivity(), StatisticsListActivity.class);
                intent4.putExtra("type", "2");
                intent4.putExtra("id", mId);
                intent4.putExtra("idSub", mIdSub);
                intent4.putExtra("idName", mIdName);
                intent4.putExtra("idSubName", mIdSubName);
                intent4.putExtra("start", mStart);
                intent4.putExtra("end", mEnd);
                startActivity(intent4);
                break;
            case R.id.tv_start:
                selectYear("start");
                break;
            case R.id.tv_end:
                selectYear("end");
                break;
            case R.id.tv_xiaoqu:
                // A campus belongs to a school, so the campus list opens only once a school label
                // is set, and it receives that school's id from mId.
                if (StringUtils.isEmpty(tvXuexiao)) {
                    MyToast.showToast("请选择学校");
                    return;
                }
                Intent intentXiaoqu = new Intent(getActivity(), SchoolListActivity.class);
                // The prefix is this class's name and the suffix selects the branch taken in
                // onEventMainThread when a choice comes back.
                intentXiaoqu.putExtra("type", mClassName + "xiaoqu");
                intentXiaoqu.putExtra("id", mId);
                startActivity(intentXiaoqu);
                break;
            case R.id.tv_xuexiao:
                Intent intentXuexiao = new Intent(getActivity(), SchoolListActivity.class);
                intentXuexiao.putExtra("type", mClassName + "xuexiao");
                startActivity(intentXuexiao);
                break;
            case R.id.iv_search:
                // Filter changes do not reload on their own; the counters refresh only here and in
                // initialize.
                routineStatisticsInfo();
                break;
            default:
                break;
        }
    }
    /**
     * Opens a year-month-day picker for the start or end bound, prefilled from the matching label,
     * and on confirm writes the date back only if start stays no later than end.
     */
    private void selectYear(final String type) {
        // The picker starts at today when the label for this bound is empty.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if ("start".equals(type)) {
            if (!StringUtils.isEmpty(tvStart)) {
                // Same yyyy-MM-dd pattern the picker writes in onTimeSelect, so a chosen date
                // parses back to the same day.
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
        // A new picker is built on each call and stored in pvTime before show, so the button
        // listeners see the current one.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date dateSelect, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                if ("start".equals(type)) {
                    String start = sdf.format(dateSelect);

                    if (!StringUtils.isEmpty(tvEnd)) {
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            d1 = sdf.parse(start);
                            d2 = sdf.parse(StringUtils.getEditText(tvEnd));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Date.before is strict, so equal start and end are accepted; only a start
                        // after the set end is refused with a toast, and the old value stays in
                        // place.
                        if (d2.before(d1)) {
                            MyToast.showToast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                    tvStart.setText(start);
                    mStart = start;
                } else {
                    String end = sdf.format(dateSelect);

                    if (!StringUtils.isEmpty(tvStart)) {
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            d1 = sdf.parse(StringUtils.getEditText(tvStart));
                            d2 = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Mirror of the start branch: d1 is the existing start and d2 the new end,
                        // refused when the end falls before the start.
                        if (d2.before(d1)) {
                            MyToast.showToast("结束时间不能早于开始时间");
                            return;
                        }
                    }
                    tvEnd.setText(end);
                    mEnd = end;
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my, new CustomListener() {
                    // The custom layout replaces the picker's own buttons, so confirm and cancel
                    // are wired by hand here.
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button tvCancel = (Button) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData runs onTimeSelect with the wheels' current date,
                                // which applies the order check, and then the dialog closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel clears both bounds, not only the one being edited, so the
                                // next search runs with no date range.
                                tvStart.setText("");
                                mStart = "0";
                                tvEnd.setText("");
                                mEnd = "0";
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvTime.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 校园数据统计
     */
    public void routineStatisticsInfo() {
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        // With neither bound set, both stamps are forced to "0", the no-range value the request
        // carries by default.
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        // Posts to the routineStatisticsInfo method with loginID, school id, campus id, start and
        // end in that order, and has the loader parse the "data" part as HomeEntity.
        BaseApp.httpLoader.post(UrlShowIndexApi.BASE, "routineStatisticsInfo", HomeEntity.class, "data", getActivity(), true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                // A success code of "1" fills the four today/all pairs for registrations,
                // consumption, deposits and orders; any other code shows the server's message.
                if ("1".equals(mResult.getSuccess())) {
                    entity = (HomeEntity) mResult.getData();
                    tvMoney11.setText(entity.getToday_reg_num());
                    tvMoney12.setText(entity.getAll_reg_num());
                    tvMoney21.setText(entity.getToday_consume_account());
                    tvMoney22.setText(entity.getAll_consume_account());
                    tvMoney31.setText(entity.getToday_deposit_account());
                    tvMoney32.setText(entity.getAll_deposit_account());
                    tvMoney41.setText(entity.getToday_order_num());
                    tvMoney42.setText(entity.getAll_order_num());
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            // Errors leave the counters showing their previous text.
            @Override
            public void onError(Exception e) {
            }
        }, loginID,mId,mIdSub,startTemp,endTemp);
    }

    /**
     * Handles event-bus events, but only tags starting with this class's name, so selections made
     * for other screens are ignored.
     */
    @Subscriber
    public void onEventMainThread(EventCustom eventCustom) {
        if (eventCustom.getTag().startsWith(mClassName)) {
            // The payload is cast to SchoolListEntity, so any event carrying this prefix must hold
            // one.
            SchoolListEntity entity = (SchoolListEntity) eventCustom.getObj();
            String name = "";
            // A new school resets the campus: mIdSub returns to "0" and the campus label and name
            // are cleared, since the old campus belonged to the previous school.
            if (eventCustom.getTag().endsWith("xuexiao")) {
                mId = entity.getS_id();
                name = entity.getName();
                // The 不限 entry clears the filter instead of selecting a school: the label goes
                // blank and the id becomes "0".
                if ("不限".equals(entity.getName())) {
                    name = "";
                    mId = "0";
                }
                tvXuexiao.setText(name);
                tvXiaoqu.setText("");
                mIdSub = "0";

                mIdName = name;
                mIdSubName = "";
            } else if (eventCustom.getTag().endsWith("xiaoqu")) {
                mIdSub = entity.getS_id();
                name = entity.getName();
                // Same rule for a campus: 不限 leaves the school filter intact but sets mIdSub back
                // to "0".
                if ("不限".equals(entity.getName())) {
                    name = "";
                    mIdSub = "0";
                }
                tvXiaoqu.setText(name);

                mIdSubName = name;
            }
        }
    }
}
