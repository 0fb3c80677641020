/*
 * Shows one of four statistics (registrations, orders, spending or deposits) for an optional
 * school, sub-area and date range, as two totals plus a line chart from the remote method
 * routineStatisticalTrend. onCreate reads the starting filters from the launching intent and
 * labels the screen by type. It then styles the chart and sends the first request. Later, the
 * school and sub-area choices arrive as bus events tagged with this class's name, and dates come
 * from a picker dialog. These only update fields and labels, and the request is sent again only
 * when the search icon is tapped. The text "0" means an unset id or date throughout.
 */
package com.velrolio.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.common.EventCustom;
import com.velrolio.entity.HomeStatisticsEntity;
import com.velrolio.entity.SchoolListEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlShowIndexApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.Subscriber;

public class StatisticsListActivity extends BaseActivity {

    /**
     * Compared with equals in onCreate, so the launching intent must supply it; it picks the
     * title, unit and icon, and it is also sent as the second remote argument.
     */
    private String mType; // 1:注册数量统计 2:订单数量统计 3:消费金额统计 4:押金金额统计

    /**
     * Set to the fully qualified class name in onCreate and used as the prefix of the type extra
     * passed to SchoolListActivity; onEventMainThread accepts only tags with this prefix, so the
     * two must stay in step.
     */
    private String mClassName = "";

    /**
     * "0" means no restriction, but onCreate overwrites all four with intent extras, and the "不限"
     * choice in onEventMainThread maps back to "0".
     */
    private String mId = "0"; // 学校id
    private String mIdSub = "0";// 小区id
    private String mIdName = "";// 学校name
    private String mIdSubName = "";// 小区name
    /**
     * Each holds a yyyy-MM-dd string written by the picker, or "0" when unset; the picker's cancel
     * button resets both to "0".
     */
    private String mStart = "0";
    private String mEnd = "0";


    /**
     * Parallel lists: index i of listsX is the label and index i of listsY is the value of the
     * same chart point; both are cleared and refilled on each successful response.
     */
    private ArrayList<String> listsX;
    private ArrayList<Float> listsY;

    @BindView(R.id.tv_xuexiao)
    TextView tvXuexiao;
    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_money1_1)
    TextView tvMoney11;
    @BindView(R.id.tv_money1_1_tip)
    TextView tvMoney11Tip;
    @BindView(R.id.tv_money1_2)
    TextView tvMoney12;
    @BindView(R.id.tv_money1_2_tip)
    TextView tvMoney12Tip;

    /**
     * Rebuilt on every selectYear call and kept in a field so the custom layout's buttons can call
     * returnData and dismiss on it.
     */
    private TimePickerView pvTime;

    @BindView(R.id.chart1)
    LineChart mChart;
    /**
     * Loaded in setup and reused by both axes and by styleData, so setup must run before the first
     * setData.
     */
    protected Typeface mTf;
    /**
     * These are shown as the first totals, and nothing else writes them, so both totals stay blank
     * until a response fills tvMoney11 and tvMoney12.
     */
    private String sum1 = "";
    private String sum2 = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_statistices);
        ButterKnife.bind(this);

        mClassName = this.getClass().getName();
        mType = getIntent().getStringExtra("type");
        mId = getIntent().getStringExtra("id");
        mIdSub = getIntent().getStringExtra("idSub");
        mIdName = getIntent().getStringExtra("idName");
        mIdSubName = getIntent().getStringExtra("idSubName");
        mStart = getIntent().getStringExtra("start");
        mEnd = getIntent().getStringExtra("end");

        // 图表数据
        listsX = new ArrayList<>();
        // Both lists must exist before routineStatisticalTrend below, because its success callback
        // clears and fills them.
        listsY = new ArrayList<>();

        initView();
        initData();

        // A "0" date shows an empty field, and selectYear and the picker read an empty field as
        // "no date set".
        if("0".equals(mStart)){
            tvStart.setText("");
        }else{
            tvStart.setText(mStart);
        }
        if("0".equals(mEnd)){
            tvEnd.setText("");
        }else{
            tvEnd.setText(mEnd);
        }
        // The type sets the title, the headline, the unit of both totals and the headline icon.
        // The unit in tvMoney11Tip is read again by MyValueFormatter for the axis labels. Any
        // other type keeps the layout's defaults.
        if (mType.equals("1")) { // 注册概况
            setTitle("注册概况");
            tvTip.setText("注册概况");
            tvMoney11Tip.setText("人");
            tvMoney12Tip.setText("人");

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_zgj5);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(5, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTip.setCompoundDrawables(drawable, null, null, null);
        } else if (mType.equals("2")) { // 订单数量统计
            setTitle("订单");
            tvTip.setText("订单");
            tvMoney11Tip.setText("单");
            tvMoney12Tip.setText("单");

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_zgj8);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(5, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTip.setCompoundDrawables(drawable, null, null, null);
        } else if (mType.equals("3")) { // 消费金额统计
            setTitle("消费记录");
            tvTip.setText("消费记录");
            tvMoney11Tip.setText("元");
            tvMoney12Tip.setText("元");

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_zgj6);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(5, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTip.setCompoundDrawables(drawable, null, null, null);
        } else if (mType.equals("4")) { // 押金金额统计
            setTitle("押金");
            tvTip.setText("押金");
            tvMoney11Tip.setText("元");
            tvMoney12Tip.setText("元");

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_zgj7);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(5, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTip.setCompoundDrawables(drawable, null, null, null);
        }
        // The labels start from the intent's names, and later selections replace them through
        // onEventMainThread.
        tvXuexiao.setText(mIdName);
        tvXiaoqu.setText(mIdSubName);
        tvMoney11.setText(sum1);
        tvMoney12.setText(sum2);


        // The chart is styled and mTf is loaded before the request goes out, so setData always
        // finds a configured chart.
        setup(mChart);

        routineStatisticalTrend();
    }

    private void initView() {
    }

    private void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Events whose tag does not start with mClassName are ignored, and the payload is cast to
     * SchoolListEntity. A new school also clears the sub-area, both the label and mIdSub, because
     * the sub-area list is opened with the school id (see the tv_xiaoqu click). Choosing "不限"
     * gives an empty label and id "0". Nothing is reloaded here.
     */
    @Subscriber
    public void onEventMainThread(EventCustom obj) {
        if (obj.getTag().startsWith(mClassName)) {
            SchoolListEntity entity = (SchoolListEntity) obj.getObj();
            if (obj.getTag().endsWith("xuexiao")) {
                mId = entity.getS_id();
                String name = entity.getName();
                if ("不限".equals(entity.getName())) {
                    name = "";
                    mId = "0";
                }
                tvXuexiao.setText(name);
                tvXiaoqu.setText("");
                mIdSub = "0";
            } else if (obj.getTag().endsWith("xiaoqu")) {
                mIdSub = entity.getS_id();
                String name = entity.getName();
                if ("不限".equals(entity.getName())) {
                    name = "";
                    mIdSub = "0";
                }
                tvXiaoqu.setText(name);
            }
        }
    }

    /**
     * The date fields open the picker for their side, and the search icon repeats the request with
     * the current filters. The two list fields open SchoolListActivity with a tag that
     * onEventMainThread later matches.
     */
    @OnClick({R.id.tv_xuexiao, R.id.tv_xiaoqu, R.id.iv_search, R.id.tv_start, R.id.tv_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                selectYear("start");
                break;
            case R.id.tv_end:
                selectYear("end");

                break;
            case R.id.tv_xiaoqu:
                // The school label is checked, not mId, and a "不限" choice leaves it empty, so the
                // sub-area list stays closed until a real school is shown.
                if (StringUtils.isEmpty(tvXuexiao)) {
                    MyToast.showToast("请选择学校");
                    return;
                }
                // The current school id goes along so the list can be limited to that school's
                // sub-areas.
                Intent intent2 = new Intent(StatisticsListActivity.this, SchoolListActivity.class);
                intent2.putExtra("type", mClassName + "xiaoqu");
                intent2.putExtra("id", mId);
                startActivity(intent2);

                break;
            case R.id.tv_xuexiao:
                Intent intent = new Intent(StatisticsListActivity.this, SchoolListActivity.class);
                intent.putExtra("type", mClassName + "xuexiao");
                startActivity(intent);
                break;
            case R.id.iv_search:
                routineStatisticalTrend();
                break;
            default:
                break;
        }
    }

    /**
     * Converts both dates with StringUtils.dateToStamp, passing true for the start and false for
     * the end. It then calls the remote method, and on success refills the totals, the lists and
     * the chart.
     */
    public void routineStatisticalTrend() {
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        // Both are forced to "0" only when both dates are unset; if only one is "0", that "0"
        // still goes through dateToStamp.
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }

        // The id saved in preferences under "loginID" goes first in the remote argument list.
        String loginID = PreferencesUtils.getString(StatisticsListActivity.this, "loginID");
        // The trailing arguments are positional parameters of the remote method, so their order
        // must stay loginID, type, school, sub, start, end. An error shows the network toast, and
        // the previous totals and chart remain.
        BaseApp.httpLoader.post(UrlShowIndexApi.BASE,
                "routineStatisticalTrend", HomeStatisticsEntity.class,
                "data", StatisticsListActivity.this,
                true,
                new HttpLoader.HttpListener<HomeStatisticsEntity>() {
                    @Override
                    public void onSuccess(ResultData<HomeStatisticsEntity> mResult) {
                        // Only "1" counts as success; any other value shows the server's message
                        // and leaves the previous totals and chart as they were.
                        if ("1".equals(mResult.getSuccess())) {
                            // 总数量
                            listsX.clear();
                            listsY.clear();
                            String totalAccountS = "0";
                            String sumAccountS = "0";
                            // totalAccountS carries day_account into the first total, and
                            // sumAccountS carries total_account into the second. An empty value in
                            // either shows "0".
                            if (StringUtils.isEmpty(mResult.getDay_account())) {
                                totalAccountS = "0";
                            } else {
                                totalAccountS = mResult.getDay_account() + "";
                            }
                            if (StringUtils.isEmpty(mResult.getTotal_account())) {
                                sumAccountS = "0";
                            } else {
                                sumAccountS = mResult.getTotal_account() + "";
                            }
                            tvMoney11.setText(totalAccountS);
                            tvMoney12.setText(sumAccountS);
                            // 折线图数据
                            List<HomeStatisticsEntity> listTemp = mResult.getDataList();
                            // X and Y are filled in two passes over the same list, so both lists
                            // end the same length and index i refers to the same record in each.
                            for(int i=0; i<listTemp.size(); i++){
                                listsX.add(listTemp.get(i).getTime());
                            }
                            for(int i=0; i<listTemp.size(); i++){
                                listsY.add(Float.parseFloat(listTemp.get(i).getTotalheat())*1.0f);
                            }
                            // The chart is rebuilt from the freshly filled lists, so the totals
                            // and the chart always come from the same response.
                            setData();
                        } else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        MyToast.showToast(R.string.NETWORKERROR);
                    }
                }, loginID, mType, mId, mIdSub, startTemp, endTemp);
    }

    /**
     * Builds one line dataset from listsY and sets the left axis range from the data's minimum and
     * maximum. The padding is StringUtils.sizeOfInt of the integer maximum. For example, with
     * values 2, 5 and 9 and a padding of 4, the top is 13, and the bottom would be -2 but is
     * raised to 0.
     */
    private void setData() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        float maxValue = 0;
        float minValue = 0;
        for (int i = 0; i < listsY.size(); i++) {
            // The first value seeds both extremes; with an empty list both stay 0, so the axis
            // runs from 0 to sizeOfInt(0).
            if (i== 0){
                maxValue = listsY.get(i);
                minValue = listsY.get(i);
            }
            float val = listsY.get(i);
            if (val > maxValue){
                maxValue = val;
            }
            if (val < minValue){
                minValue = val;
            }
            // Entry takes the value and then the x index, and the index i pairs each point with
            // the label listsX.get(i).
            yVals1.add(new Entry(val, i));
        }
        mChart.getAxisLeft().setAxisMaxValue(StringUtils.sizeOfInt((int)maxValue) + maxValue);
        float minValueLast = (minValue - StringUtils.sizeOfInt((int)maxValue));
        // The bottom is clamped to 0 only when no value is negative; negative data keeps the
        // padded minimum.
        if (minValue >= 0 && minValueLast <= 0){
            minValueLast = 0;
        }
        mChart.getAxisLeft().setAxisMinValue(minValueLast);
        mChart.getAxisLeft().setDrawGridLines(false);
        // Axis labels get the unit of the current type through MyValueFormatter.
        mChart.getAxisLeft().setValueFormatter(new MyValueFormatter());
        mChart.getXAxis().setDrawGridLines(false);
        LineDataSet set1 = new LineDataSet(yVals1, "");
        set1.setDrawCubic(false);
        set1.setDrawCircleHole(true);
        set1.setColor(ColorTemplate.rgb("#8ceaff"));
        set1.setCircleColor(ColorTemplate.rgb("#8ceaff"));
        set1.setLineWidth(1.8f);
        set1.setCircleSize(3.6f);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets
        // create a data object with the datasets
        LineData data = new LineData(listsX, dataSets);
        styleData(data);
        // set data
        mChart.setData(data);
        // Redraws with a horizontal animation of 2000 ms each time data arrives.
        mChart.animateX(2000);

    }

    /**
     * Loads the OpenSans font from assets into mTf, clears the description and enables touch. Bar
     * and line charts also get dragging, scaling, pinch zoom, small dark-grey labels on the left
     * axis and the bottom x axis, and no right axis, so setData sets only the left axis range.
     */
    protected void setup(Chart<?> chart) {
        mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        // no description text
        chart.setDescription("");
        chart.setNoDataTextDescription("图表");

        // enable touch gestures
        chart.setTouchEnabled(true);


        if (chart instanceof BarLineChartBase) {

            BarLineChartBase<?> mChart = (BarLineChartBase<?>) chart;

            // enable scaling and dragging
            mChart.setDrawGridBackground(false);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);

            mChart.setPinchZoom(true);


            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.removeAllLimitLines();
            leftAxis.setTypeface(mTf);
            leftAxis.setTextSize(8f);
            leftAxis.setTextColor(Color.DKGRAY);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setTypeface(mTf);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(8f);
            xAxis.setTextColor(Color.DKGRAY);

            mChart.getAxisRight().setEnabled(false);
        }

    }

    /**
     * Sets the typeface, size and colour of the labels on the data points; it relies on mTf, which
     * setup loads.
     */
    protected void styleData(ChartData data) {
        data.setValueTypeface(mTf);
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.DKGRAY);

    }


    /**
     * "###" prints whole numbers without grouping and rounds half-even, followed by the type's unit:
     * 1234.6 gives "1235人" and 2.5 gives "2人" for registrations.
     */
    private class MyValueFormatter implements YAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("###");
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            // The unit is read from tvMoney11Tip each time a label is drawn, so it follows
            // whatever onCreate set for the type.
            return mFormat.format(value) + tvMoney11Tip.getText();
        }
    }


    /**
     * Opens a year-month-day picker for "start" or, for any other value, "end". The picker starts
     * on today, or on the date already shown in that field. A chosen date is checked against the
     * opposite field and refused with a toast if the order is wrong. Otherwise it updates the
     * field and mStart or mEnd without sending a new request.
     */
    private void selectYear(final String type) {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        if ("start".equals(type)) {
            if (!StringUtils.isEmpty(tvStart)) {
                // The field text is parsed with the same yyyy-MM-dd pattern that onTimeSelect uses
                // to write it.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvStart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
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
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }

        //时间选择器
        pvTime = new TimePickerView.Builder(StatisticsListActivity.this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date selectDate, View v) {//选中事件回调
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        if ("start".equals(type)) {
                            String start = sdf.format(selectDate);
                            if (!StringUtils.isEmpty(tvEnd)) {
                                boolean flag = false;
                                Date startTemp = null;
                                Date endTemp = null;
                                try {
                                    startTemp = sdf.parse(start);
                                    endTemp = sdf.parse(StringUtils.getEditText(tvEnd));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // before is strict, so the same day for start and end is accepted
                                // as a one-day range.
                                flag = endTemp.before(startTemp);// 结束时间早于开始时间时为true
                                if (flag) {
                                    MyToast.showToast("开始时间不能晚于结束时间");
                                    return;
                                }
                            }

                            // The label and the field change together, because
                            // routineStatisticalTrend reads mStart and not the label.
                            tvStart.setText(start);
                            mStart = start;
                        } else {
                            String end = sdf.format(selectDate);
                            if (!StringUtils.isEmpty(tvStart)) {
                                boolean flag = false;
                                Date startTemp = null;
                                Date endTemp = null;
                                try {
                                    startTemp = sdf.parse(StringUtils.getEditText(tvStart));
                                    endTemp = sdf.parse(end);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // The same strict test as for the start date applies, so an end
                                // date equal to the start passes.
                                flag = endTemp.before(startTemp);// 结束时间早于开始时间时为true
                                if (flag) {
                                    MyToast.showToast("结束时间不能早于开始时间");
                                    return;
                                }
                            }

                            // This takes effect only on the next search; the chart keeps its
                            // current range until then.
                            tvEnd.setText(end);
                            mEnd = end;
                        }
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY)//年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // These ids must exist in dialog_myinfo_changebirth_my, because the custom
                        // layout replaces the picker's own buttons.
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        final Button tvCancel = (Button) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheel's current date to onTimeSelect above,
                                // and only after that is the dialog closed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Cancel clears both dates, not only the one being edited, so the
                                // next search uses "0" for both, which means no date range.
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
        // Shows the freshly built dialog; pvTime now points to this instance until the next call.
        pvTime.show();
    }


}
