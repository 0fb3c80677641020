/*
 * Shows server trend data as a line chart. The user picks one of three period tabs, an optional
 * day range and a subset of the three series options. onCreate reads the intent extras, selects
 * the first tab, styles both charts and fires the first request. Each request is built by
 * variousDataTrend from the shared state mIndex, mObjectNames, mStart and mEnd. On success,
 * setRefresh splits the returned rows into per-code value lists plus x labels, and setData turns
 * those lists into line data sets and sets the left axis range. Picker and dialog callbacks only
 * change that shared state; a new request is sent only by a tab tap, the search button or
 * confirming the series dialog.
 */
package com.velrolio.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.OverviewStatisticsItemEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.url.UrlEnergyinfoApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.MyMarkerView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OverviewStatisticsOld1Activity extends BaseActivity {
    @BindView(R.id.chart2)
    BarChart mChart1;
    /**
     * Line chart bound to the chart1 view; setData replaces its data with every non-empty series
     * each time a successful response arrives.
     */
    @BindView(R.id.chart1)
    LineChart mChart;
    /**
     * Loaded from assets inside setup and read again by styleData, so styleData relies on setup
     * having run at least once before data arrives.
     */
    protected Typeface mTf;
    /**
     * The three period tabs; setTypeSelected keeps their selected state in step with mIndex, and
     * onViewClicked uses isSelected to ignore a tap on the tab that is already active.
     */
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    /**
     * Shows the chosen start day as yyyy-MM-dd; selectYear parses this text back to seed the
     * picker and to check the order against the end day.
     */
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_type_time)
    LinearLayout llTypeTime;
    /**
     * Rebuilt on every selectYear call; the custom buttons refer to this field, so it must hold
     * the new picker before either button can be tapped.
     */
    private TimePickerView pvTime;
    /**
     * mStart and mEnd hold either a yyyy-MM-dd day or the marker "0", where "0" in both means no
     * range; tab taps and the picker's cancel button reset both to "0".
     */
    private String mStart = "0", mEnd = "0", sum1 = "", sum2 = "";
    /**
     * Raw rows from the last successful response, each carrying an object name, a value string and
     * a group date; it is replaced whole, never merged.
     */
    List<OverviewStatisticsItemEntity> listAll = new ArrayList<>();
    /**
     * Zero-based index of the active tab (0 to 2); the request sends it as mIndex + 1, so the
     * server sees 1 to 3.
     */
    private int mIndex = 0;
    private String mId = "", mType = "请选择", mCategory = "";
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Checked flags for the three series options in selectType; the dialog writes into this array
     * directly, so the flags persist between openings of the dialog.
     */
    private boolean[] typeChecked = {true, true,false};
    /**
     * Comma-separated object codes sent with each request; the default names the same two series
     * that typeChecked marks and that tvType shows at start.
     */
    private String mObjectNames = "TH,TG";
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview_statistices_old);
        ButterKnife.bind(this);
        // Either extra may be absent; variousDataTrend turns an empty category into "", while mId
        // goes to the request as read.
        mId = getIntent().getStringExtra("id");
        mCategory = getIntent().getStringExtra("category");
        setTitle("能耗分析");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        
        // These lists are declared at the bottom of the class and must exist before any response
        // reaches setRefresh, which clears them without null checks.
        listsX = new ArrayList<>();
        listsAll = new ArrayList<>();
        listsY1 = new ArrayList<>();
        listsY2 = new ArrayList<>();
        listsY3 = new ArrayList<>();
        listsY4 = new ArrayList<>();
        listsY5 = new ArrayList<>();
        listsY6 = new ArrayList<>();
        listsY7 = new ArrayList<>();
        listsY8 = new ArrayList<>();
        
        initView();
        initData();
        // Selecting tab 0 sets mIndex before the first request, so the initial query uses period
        // 1.
        setTypeSelected(0);
        // Both charts get their base styling here, before the request below is sent; setData later
        // adds the axis range, formatter and marker on top of this styling.
        setup(mChart);
        setup(mChart1);
        variousDataTrend();
        
        // Matches the default typeChecked flags, whose first two options are checked at start.
        tvType.setText(new StringBuilder().append("供水温度").append(",").append("回水温度").toString());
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
     * Tab taps clear the date range before querying, so switching the period always starts without
     * a range; the picker fields only update state and wait for the search button.
     */
    @OnClick({R.id.tv_type, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_start, R.id.tv_end, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.tv_type:
            selectType();
            break;
        case R.id.tv_type1:
            if (!tvType1.isSelected()) {
                mStart = "0";
                mEnd = "0";
                tvStart.setText("");
                tvEnd.setText("");
                setTypeSelected(0);
                variousDataTrend();
            }
            break;
        case R.id.tv_type2:
            if (!tvType2.isSelected()) {
                mStart = "0";
                mEnd = "0";
                tvStart.setText("");
                tvEnd.setText("");
                setTypeSelected(1);
                variousDataTrend();
            }
            break;
        case R.id.tv_type3:
            if (!tvType3.isSelected()) {
                mStart = "0";
                mEnd = "0";
                tvStart.setText("");
                tvEnd.setText("");
                setTypeSelected(2);
                variousDataTrend();
            }
            break;
        case R.id.tv_start:
            selectYear("start");
            break;
        case R.id.tv_end:
            selectYear("end");
            break;
        // Re-queries with whatever range and series are currently stored, including a range set
        // through the picker.
        case R.id.tv_search:
            variousDataTrend();
            break;
        }
    }
    
    /**
     * 获取趋势数据
     */
    public void variousDataTrend() {
        // Both bounds go through dateToStamp even when they hold "0"; only when both are "0" are
        // the stamps forced back to "0", so a range with just one side chosen still sends the
        // converted "0" for the other side.
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        if (StringUtils.isEmpty(mCategory)) {
            mCategory = "";
        }
        String loginID = PreferencesUtils.getString(OverviewStatisticsOld1Activity.this, "loginID");
        // Arguments after the listener are loginID, mId, mObjectNames, startTemp, endTemp and the
        // period; for example, the second tab with the default series and no range sends id,
        // "TH,TG", "0", "0", "2".
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "variousDataTrend", OverviewStatisticsItemEntity.class, "data",
                OverviewStatisticsOld1Activity.this, true, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // Only a success value of "1" replaces listAll and redraws; any other
                        // value shows the server message and keeps the chart as it was.
                        if ("1".equals(mResult.getSuccess())) {
                            listAll = mResult.getDataList();
                            setRefresh();
                        } else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }
                    
                    // A failed request does nothing, so listAll and the chart keep their previous
                    // contents.
                    @Override
                    public void onError(Exception error) {
                    }
                }, loginID, mId, mObjectNames, startTemp, endTemp, (mIndex + 1) + "");
    }
    
    
    /**
     * Rebuilds all series lists and the x labels from listAll. Each row is appended to the list
     * for its object code: TG to listsY1, TH to listsY2, EP to listsY3, KWH to listsY4, GJ to
     * listsY5, XQ to listsY6, XS to listsY7 and CT to listsY8.
     */
    private void setRefresh() {
        listsX.clear();
        listsY1.clear();
        listsY2.clear();
        listsY3.clear();
        listsY4.clear();
        listsY5.clear();
        listsY6.clear();
        listsY7.clear();
        listsY8.clear();

        // The first known code met in listAll becomes the reference series, and only its rows add
        // x labels. For example, rows TH/d1, TG/d1, TH/d2, TG/d2 give temp "TH", listsX [d1, d2],
        // listsY2 with two values and listsY1 with two values.
        String temp = "";
        for (int i = 0; i < listAll.size(); i++) {
            if ("TG".equals(listAll.get(i).getObject_name())) {
                if (StringUtils.isEmpty(temp)) {
                    temp = "TG";
                }
                try {
                    // A value that fails to parse, including a null one, is stored as 0 so that
                    // each series keeps one entry per row and stays aligned with the x labels.
                    listsY1.add(Float.parseFloat(listAll.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY1.add(0.0f);
                }
            }
            if ("TH".equals(listAll.get(i).getObject_name())) {
                if (StringUtils.isEmpty(temp)) {
                    temp = "TH";
                }
                try {
                    listsY2.add(Float.parseFloat(listAll.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY2.add(0.0f);
                }
            }
            if ("EP".equals(listAll.get(i).getObject_name())) {
                if (StringUtils.isEmpty(temp)) {
                    temp = "EP";
                }
                try {
                    listsY3.add(Float.parseFloat(listAll.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY3.add(0.0f);
                }
            }
            if ("KWH".equals(listAll.get(i).getObject_name())) {
                if (StringUtils.isEmpty(temp)) {
                    temp = "KWH";
                }
                try {
                    listsY4.add(Float.parseFloat(listAll.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY4.add(0.0f);
                }
            }
            if ("GJ".equals(listAll.get(i).getObject_name())) {
                if (StringUtils.isEmpty(temp)) {
                    temp = "GJ";
                }
                try {
                    listsY5.add(Float.parseFloat(listAll.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY5.add(0.0f);
                }
            }
            if ("XQ".equals(listAll.get(i).getObject_name())) {
                if (StringUtils.isEmpty(temp)) {
                    temp = "XQ";
                }
                try {
                    listsY6.add(Float.parseFloat(listAll.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY6.add(0.0f);
                }
            }
            if ("XS".equals(listAll.get(i).getObject_name())) {
                if (StringUtils.isEmpty(temp)) {
                    temp = "XS";
                }
                try {
                    listsY7.add(Float.parseFloat(listAll.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY7.add(0.0f);
                }
            }
            if ("CT".equals(listAll.get(i).getObject_name())) {
                if (StringUtils.isEmpty(temp)) {
                    temp = "CT";
                }
                try {
                    listsY8.add(Float.parseFloat(listAll.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY8.add(0.0f);
                }
            }
            // This check runs after temp may have been set in the same pass, so the very first row
            // of the reference series contributes its own date.
            if (temp.equals(listAll.get(i).getObject_name())) {
                listsX.add(listAll.get(i).getGroup_date());
            }
        }
        setData();
        setData1();
    }
    

    /**
     * Builds one entry list per series, using the position within the series as the x index. It
     * also tracks a single maximum and minimum across all eight series to size the shared left
     * axis.
     */
    private void setData() {
        ArrayList<Entry> yVals1 =new ArrayList<>();
        ArrayList<Entry> yVals2 =new ArrayList<>();
        ArrayList<Entry> yVals3 =new ArrayList<>();
        ArrayList<Entry> yVals4 =new ArrayList<>();
        ArrayList<Entry> yVals5 =new ArrayList<>();
        ArrayList<Entry> yVals6 =new ArrayList<>();
        ArrayList<Entry> yVals7 =new ArrayList<>();
        ArrayList<Entry> yVals8 =new ArrayList<>();
        float maxValue = 0;
        float minValue = 0;
        for (int i = 0; i < listsY1.size(); i++) {
            // Max and min are seeded only from the first TG value; when listsY1 is empty both
            // start at 0, so 0 then stays inside the range. For example, TH values 40 to 60 alone
            // give min 0 and max 60.
            if (i==0) {
                maxValue = listsY1.get(i);
                minValue = listsY1.get(i);
            }
            float value = listsY1.get(i);
            if (value>maxValue) {
                maxValue = value;
            }
            if (value<minValue) {
                minValue = value;
            }
            yVals1.add(new Entry(value, i));
        }
        for (int i = 0; i < listsY2.size(); i++) {
            float value = listsY2.get(i);
            if (value>maxValue) {
                maxValue = value;
            }
            if (value<minValue) {
                minValue = value;
            }
            yVals2.add(new Entry(value, i));
        }
        for (int i = 0; i < listsY3.size(); i++) {
            float value = listsY3.get(i);
            if (value>maxValue) {
                maxValue = value;
            }
            if (value<minValue) {
                minValue = value;
            }
            yVals3.add(new Entry(value, i));
        }
        for (int i = 0; i < listsY4.size(); i++) {
            float value = listsY4.get(i);
            if (value>maxValue) {
                maxValue = value;
            }
            if (value<minValue) {
                minValue = value;
            }
            yVals4.add(new Entry(value, i));
        }
        for (int i = 0; i < listsY5.size(); i++) {
            float value = listsY5.get(i);
            if (value>maxValue) {
                maxValue = value;
            }
            if (value<minValue) {
                minValue = value;
            }
            yVals5.add(new Entry(value, i));
        }
        for (int i = 0; i < listsY6.size(); i++) {
            float value = listsY6.get(i);
            if (value>maxValue) {
                maxValue = value;
            }
            if (value<minValue) {
                minValue = value;
            }
            yVals6.add(new Entry(value, i));
        }
        for (int i = 0; i < listsY7.size(); i++) {
            float value = listsY7.get(i);
            if (value>maxValue) {
                maxValue = value;
            }
            if (value<minValue) {
                minValue = value;
            }
            yVals7.add(new Entry(value, i));
        }
        for (int i = 0; i < listsY8.size(); i++) {
            float value = listsY8.get(i);
            if (value>maxValue) {
                maxValue = value;
            }
            if (value<minValue) {
                minValue = value;
            }
            yVals8.add(new Entry(value, i));
        }
        
        // The axis is padded by StringUtils.sizeOfInt of the integer part of the maximum. With a
        // padding of 10, values 3 to 65.5 give a top of 75.5 and a raw bottom of -7, which the
        // rule below clamps to 0 because no value is negative.
        mChart.getAxisLeft().setAxisMaxValue(StringUtils.sizeOfInt((int) maxValue) + maxValue);
        float min = minValue - StringUtils.sizeOfInt((int) maxValue);
        // The bottom is clamped to 0 only when all data is non-negative and the padding would
        // reach or cross zero; negative data keeps the padded minimum.
        if (minValue >= 0 && min <= 0) {
            min = 0;
        }
        mChart.getAxisLeft().setAxisMinValue(min);

        
        mChart.getAxisLeft().setDrawGridLines(false);
        // Left axis labels use the whole-number formatter, while the data sets use the two-decimal
        // one.
        mChart.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
        
        mChart.getXAxis().setDrawGridLines(false);
        // set the marker to the chart
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mChart.setMarkerView(mv);
        
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // A series becomes a data set only when its entry list is not empty, so the chart shows
        // just the series the server returned. Each series keeps a fixed color resource regardless
        // of which others are present.
        if (!StringUtils.isEmpty(yVals1)) {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(yVals1, "供水温度");
            set1.setDrawCubic(false);
            set1.setDrawCircleHole(false);
            set1.setColor(getResources().getColor(R.color.char_color1));
            set1.setCircleColor(getResources().getColor(R.color.char_color1));
            set1.setLineWidth(1.8f);
            set1.setCircleSize(3.6f);
            set1.setValueFormatter(new MyValueFormatter());
            // Values are not drawn on the points; the formatter applies only if drawing is turned
            // on again.
            set1.setDrawValues(false);
            dataSets.add(set1); // add the datasets
        }
        if (!StringUtils.isEmpty(yVals2)) {
            LineDataSet set2 = new LineDataSet(yVals2, "回水温度");
            set2.setDrawCubic(false);
            set2.setDrawCircleHole(false);
            set2.setColor(getResources().getColor(R.color.char_color2));
            set2.setCircleColor(getResources().getColor(R.color.char_color2));
            set2.setLineWidth(1.8f);
            set2.setCircleSize(3.6f);
            set2.setValueFormatter(new MyValueFormatter());
            set2.setDrawValues(false);
            dataSets.add(set2); // add the datasets
        }
        if (!StringUtils.isEmpty(yVals3)) {
            LineDataSet set3 = new LineDataSet(yVals3, "即时热量");
            set3.setDrawCubic(false);
            set3.setDrawCircleHole(false);
            set3.setColor(getResources().getColor(R.color.char_color3));
            set3.setCircleColor(getResources().getColor(R.color.char_color3));
            set3.setLineWidth(1.8f);
            set3.setCircleSize(3.6f);
            set3.setValueFormatter(new MyValueFormatter());
            set3.setDrawValues(false);
            dataSets.add(set3); // add the datasets
        }
        if (!StringUtils.isEmpty(yVals4)) {
            LineDataSet set4 = new LineDataSet(yVals4, "累计用电量");
            set4.setDrawCubic(false);
            set4.setDrawCircleHole(false);
            set4.setColor(getResources().getColor(R.color.char_color4));
            set4.setCircleColor(getResources().getColor(R.color.char_color4));
            set4.setLineWidth(1.8f);
            set4.setCircleSize(3.6f);
            set4.setValueFormatter(new MyValueFormatter());
            set4.setDrawValues(false);
            dataSets.add(set4); // add the datasets
        }
        if (!StringUtils.isEmpty(yVals5)) {
            LineDataSet set5 = new LineDataSet(yVals5, "累计供热量");
            set5.setDrawCubic(false);
            set5.setDrawCircleHole(false);
            set5.setColor(getResources().getColor(R.color.char_color5));
            set5.setCircleColor(getResources().getColor(R.color.char_color5));
            set5.setLineWidth(1.8f);
            set5.setCircleSize(3.6f);
            set5.setValueFormatter(new MyValueFormatter());
            set5.setDrawValues(false);
            dataSets.add(set5); // add the datasets
        }
        if (!StringUtils.isEmpty(yVals6)) {
            LineDataSet set6 = new LineDataSet(yVals6, "累计燃气量");
            set6.setDrawCubic(false);
            set6.setDrawCircleHole(false);
            set6.setColor(getResources().getColor(R.color.char_color6));
            set6.setCircleColor(getResources().getColor(R.color.char_color6));
            set6.setLineWidth(1.8f);
            set6.setCircleSize(3.6f);
            set6.setValueFormatter(new MyValueFormatter());
            set6.setDrawValues(false);
            dataSets.add(set6); // add the datasets
        }
        if (!StringUtils.isEmpty(yVals7)) {
            LineDataSet set7 = new LineDataSet(yVals7, "累计用水量");
            set7.setDrawCubic(false);
            set7.setDrawCircleHole(false);
            set7.setColor(getResources().getColor(R.color.char_color7));
            set7.setCircleColor(getResources().getColor(R.color.char_color7));
            set7.setLineWidth(1.8f);
            set7.setCircleSize(3.6f);
            set7.setValueFormatter(new MyValueFormatter());
            set7.setDrawValues(false);
            dataSets.add(set7); // add the datasets
        }
        if (!StringUtils.isEmpty(yVals8)) {
            LineDataSet set8 = new LineDataSet(yVals8, "典型室温");
            set8.setDrawCubic(false);
            set8.setDrawCircleHole(false);
            set8.setColor(getResources().getColor(R.color.char_color8));
            set8.setCircleColor(getResources().getColor(R.color.char_color8));
            set8.setLineWidth(1.8f);
            set8.setCircleSize(3.6f);
            set8.setValueFormatter(new MyValueFormatter());
            set8.setDrawValues(false);
            dataSets.add(set8); // add the datasets
        }
        // create a data object with the datasets
        LineData data = new LineData(listsX, dataSets);
        // set data
        styleData(data);
        mChart.setData(data);
        // Replays the line drawing over 2000 ms each time new data is set.
        mChart.animateX(2000);
    }
    
    /**
     * Applies common touch and description settings to any chart. Axis, zoom and drag settings
     * apply only to chart types that have axes, and it reloads the typeface asset on each call.
     */
    protected void setup(Chart<?> chart) {
        mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        chart.setDescription("");
        chart.setNoDataTextDescription("图表");
        chart.setTouchEnabled(true);
        if (chart instanceof BarLineChartBase) {
            BarLineChartBase<?> mChart = (BarLineChartBase<?>) chart;
            mChart.setDrawGridBackground(false);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setPinchZoom(true);
            
            YAxis leftAxis = mChart.getAxisLeft();
            // Clears any limit lines so that repeated setup calls start from a plain axis.
            leftAxis.removeAllLimitLines(); // reset all limit lines
            leftAxis.setTypeface(mTf);
            leftAxis.setTextSize(8f);
            leftAxis.setTextColor(Color.DKGRAY);
            
            XAxis xAxis = mChart.getXAxis();
            xAxis.setTypeface(mTf);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(8f);
            xAxis.setTextColor(Color.DKGRAY);
            
            // Only the left axis is shown, so the range and formatter that setData sets on it are
            // the only scale the user sees.
            mChart.getAxisRight().setEnabled(false);
        }
    }
    
    /**
     * Styles value text with the shared typeface; it needs mTf from setup, or it passes a null
     * typeface.
     */
    protected void styleData(ChartData data) {
        data.setValueTypeface(mTf);
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.DKGRAY);
    }
    
    /**
     * Formats point values with at most two decimals and no trailing zeros; for example, 3.456
     * becomes "3.46" and 2.0 becomes "2".
     */
    private class MyValueFormatter implements ValueFormatter {
        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("#.##"); // up to two decimals
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return "" + mFormat.format(value);
        }
    }

    /**
     * Axis formatter with the same "#.##" pattern as MyValueFormatter, for axis labels that need
     * decimals.
     */
    private class MyYAxisValueFormatter1 implements YAxisValueFormatter {
        private DecimalFormat mFormat;

        public MyYAxisValueFormatter1() {
            mFormat = new DecimalFormat("#.##"); // up to two decimals
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            return "" + mFormat.format(value);
        }
    }

    /**
     * Formats axis labels as whole numbers using DecimalFormat's default half-even rounding; for
     * example, 12.6 becomes "13" and 12.5 becomes "12".
     */
    private class MyYAxisValueFormatter implements YAxisValueFormatter {
        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            mFormat = new DecimalFormat("###"); // no decimals
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            return "" + mFormat.format(value);
        }
    }
    
    /**
     * 时间选择器
     */
    private void selectYear(String type) {
        Calendar calendar = Calendar.getInstance();
        int cur_year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and these values are read back from the same calendar that
        // setDate receives below.
        int cur_month = calendar.get(Calendar.MONTH);
        int cur_day = calendar.get(Calendar.DATE);
        if ("start".equals(type)) {
            // The field text is set only by this picker in yyyy-MM-dd form, which is the same
            // pattern used to parse it here.
            if (!StringUtils.isEmpty(tvStart)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = simpleDateFormat.parse(StringUtils.getEditText(tvStart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                cur_year = calendar.get(Calendar.YEAR);
                cur_month = calendar.get(Calendar.MONTH);
                cur_day = calendar.get(Calendar.DATE);
            }
        } else {
            if (!StringUtils.isEmpty(tvEnd)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = simpleDateFormat.parse(StringUtils.getEditText(tvEnd));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                cur_year = calendar.get(Calendar.YEAR);
                cur_month = calendar.get(Calendar.MONTH);
                cur_day = calendar.get(Calendar.DATE);
            }
        }
        // Rejects a start day later than the current end day, or an end day earlier than the
        // current start day, with a toast and leaves the field unchanged. Because before() is
        // strict, choosing the same day for both bounds is accepted.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                if ("start".equals(type)) {
                    String start = simpleDateFormat.format(date);
                    if (!StringUtils.isEmpty(tvEnd)) {
                        Date date1 = null;
                        Date date2 = null;
                        try {
                            date1 = simpleDateFormat.parse(start);
                            date2 = simpleDateFormat.parse(StringUtils.getEditText(tvEnd));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        boolean flag = date2.before(date1);
                        if (flag) {
                            MyToast.showToast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                    tvStart.setText(start);
                    mStart = start;
                } else {
                    String end = simpleDateFormat.format(date);
                    if (!StringUtils.isEmpty(tvStart)) {
                        Date date1 = null;
                        Date date2 = null;
                        try {
                            date1 = simpleDateFormat.parse(StringUtils.getEditText(tvStart));
                            date2 = simpleDateFormat.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        boolean flag = date2.before(date1);
                        if (flag) {
                            MyToast.showToast("结束时间不能早于开始时间");
                            return;
                        }
                    }
                    tvEnd.setText(end);
                    mEnd = end;
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelText("取消").setSubmitText("确定").setContentSize(20)
                .setTitleSize(20).setOutSideCancelable(true).isCyclic(true)
                .setTextColorCenter(Color.BLACK).setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE).setCancelColor(Color.BLUE)
                .setDate(calendar).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my,
                        new CustomListener() {
                            
                            @Override
                            public void customLayout(View v) {
                                final Button tvSubmit = (Button) v
                                        .findViewById(R.id.btnSubmit);
                                Button tvCancel = (Button) v
                                        .findViewById(R.id.btnCancel);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // returnData delivers the current wheel position to
                                        // onTimeSelect, which then validates the order and stores
                                        // the day; dismiss then closes the picker.
                                        pvTime.returnData();
                                        pvTime.dismiss();
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cancel clears both bounds, not just the one being
                                        // edited, which returns the screen to the no-range state
                                        // that variousDataTrend sends as "0".
                                        tvStart.setText("");
                                        mStart = "0";
                                        tvEnd.setText("");
                                        mEnd = "0";
                                        pvTime.dismiss();
                                    }
                                });
                            }
                        }).build();
        // Shown on every call; each tap on a date field builds and shows a new picker.
        pvTime.show();
    }
    
    /**
     * Clears all three tabs and then highlights one, so at most one tab is selected. An index
     * outside 0 to 2 still updates mIndex but leaves no tab highlighted.
     */
    private void setTypeSelected(int index) {
        mIndex = index;
        tvType1.setSelected(false);
        tvType2.setSelected(false);
        tvType3.setSelected(false);
        tvType1.setTextColor(getResources().getColor(R.color.white));
        tvType2.setTextColor(getResources().getColor(R.color.white));
        tvType3.setTextColor(getResources().getColor(R.color.white));
        if (index == 0) {
            tvType1.setSelected(true);
            tvType1.setTextColor(getResources().getColor(R.color.tvc3));
        } else if (index == 1) {
            tvType2.setSelected(true);
            tvType2.setTextColor(getResources().getColor(R.color.tvc3));
        } else if (index == 2) {
            tvType3.setSelected(true);
            tvType3.setTextColor(getResources().getColor(R.color.tvc3));
        }
    }
    
    
    /**
     * Lets the user check any of three series. Toggling writes straight into typeChecked, so
     * changes made before pressing cancel remain checked the next time the dialog opens.
     */
    private void selectType() {
        final ArrayList<String> list = new ArrayList<>();
        list.add("供水温度");
        list.add("回水温度");
        list.add("即时热量");
        final String[] arr = list.toArray(new String[list.size()]);

        
        
        AlertDialog.Builder builder = new AlertDialog.Builder(OverviewStatisticsOld1Activity.this);
        builder.setTitle("请选择");
        builder.setMultiChoiceItems(arr, typeChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                typeChecked[which] = isChecked;
            }
        });
        
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String item = "";
                String typeStr = "";
                // Builds the label text and the code list in the order of the options. For
                // example, with the first two checked, item becomes "供水温度,回水温度" and typeStr
                // becomes "TG,TH".
                for (int i = 0; i < 3; i++) {
                    if (typeChecked[i]) {
                        item += arr[i] + ",";
                        if ("供水温度".equals(arr[i])) {
                            typeStr += "TG" + ",";
                        } else if ("回水温度".equals(arr[i])) {
                            typeStr += "TH" + ",";
                        } else if ("即时热量".equals(arr[i])) {
                            typeStr += "EP" + ",";
                        } else if ("累计用电量".equals(arr[i])) {
                            typeStr += "KWH" + ",";
                        } else if ("累计供热量".equals(arr[i])) {
                            typeStr += "GJ" + ",";
                        } else if ("累计燃气量".equals(arr[i])) {
                            typeStr += "XQ" + ",";
                        } else if ("累计用水量".equals(arr[i])) {
                            typeStr += "XS" + ",";
                        } else if ("典型室温".equals(arr[i])) {
                            typeStr += "CT" + ",";
                        }
                    }
                }
                // Removes the trailing comma. When nothing is checked, both strings stay empty,
                // and an empty code list is stored and sent.
                if (item.length() > 0) {
                    item = item.substring(0, item.length() - 1);
                }
                if (typeStr.length() > 0) {
                    typeStr = typeStr.substring(0, typeStr.length() - 1);
                }
                tvType.setText(item);
                mObjectNames = typeStr;
                // Confirming re-queries at once with the new series and the current period and
                // range.
                variousDataTrend();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Created in onCreate. listsX holds the reference series' dates, and listsY1 to listsY8 hold
     * one float per row for the codes TG, TH, EP, KWH, GJ, XQ, XS and CT in that order.
     */
    private ArrayList<ArrayList<Float>> listsAll;
    private ArrayList<String> listsX;
    private ArrayList<Float> listsY1;
    private ArrayList<Float> listsY2;
    private ArrayList<Float> listsY3;
    private ArrayList<Float> listsY4;
    private ArrayList<Float> listsY5;
    private ArrayList<Float> listsY6;
    private ArrayList<Float> listsY7;
    private ArrayList<Float> listsY8;

    private void setData1() {

    }
}
