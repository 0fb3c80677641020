/*
 * Shows trend charts for one energy category, chosen by the "category" intent extra: a line chart
 * for the cumulative trend and a bar chart for daily data, both loaded from the energy-info
 * service. onCreate maps the category code to its label, selects the first period tab, styles both
 * charts and then calls setRefresh, which sends two independent requests. Each success callback
 * turns the returned items into per-category float lists (renderUI1 for the line chart, renderUI2
 * for the bar chart) and then rebuilds its chart with setData or setData1. The date range is
 * shared state in mStart and mEnd, where "0" means no range, and the selected tab is kept in
 * mIndex. Picking dates only stores them; the search button or a tab change is what triggers a
 * reload.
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
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;
import com.velrolio.base.BaseApp;
import com.velrolio.entity.OverviewStatisticsEntity;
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

/**
 * 能耗统计图表
 */
public class OverviewStatisticsSingleOld1Activity extends BaseActivity {

    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.chart2)
    BarChart mChart1;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_type_time)
    LinearLayout llTypeTime;

    /**
     * Start and end dates as "yyyy-MM-dd" text, or "0" when not chosen. Tab changes and the
     * picker's cancel button reset both to "0", and the request methods then send "0" for both
     * bounds.
     */
    private String mStart = "0";
    private String mEnd = "0";
    private String sum1 = "";
    private String sum2 = "";
    /**
     * Index of the selected period tab (0 to 2), set only by setTypeSelected. The requests send it
     * as mIndex + 1, so the server receives "1", "2" or "3".
     */
    private int mIndex = 0;
    private TimePickerView pvTime;
    private String mId = "";
    private OverviewStatisticsEntity mEntity = new OverviewStatisticsEntity();

    /**
     * Chinese label that selects which daily list setData1 charts and in which colour. onCreate
     * sets it from mCategory and the type dialog replaces it. The default "请选择" matches no branch
     * in setData1, so with an unknown category the bar chart gets an empty data set.
     */
    private String mType = "请选择";
    /**
     * X labels (group dates) and values for the cumulative line chart, filled by renderUI1. Lists
     * Y1 to Y8 follow the category order TG, TH, EP, KWH, GJ, XQ, XS, CT.
     */
    private ArrayList<String> listsX;
    private ArrayList<Float> listsY1;
    private ArrayList<Float> listsY2;
    private ArrayList<Float> listsY3;
    private ArrayList<Float> listsY4;
    private ArrayList<Float> listsY5;
    private ArrayList<Float> listsY6;
    private ArrayList<Float> listsY7;
    private ArrayList<Float> listsY8;

    /**
     * Same layout as the listsX/listsY group, but for the daily bar chart, filled by renderUI2 and
     * read by setData1.
     */
    private ArrayList<String> listsTX;
    private ArrayList<Float> listsYT1;
    private ArrayList<Float> listsYT2;
    private ArrayList<Float> listsYT3;
    private ArrayList<Float> listsYT4;
    private ArrayList<Float> listsYT5;
    private ArrayList<Float> listsYT6;
    private ArrayList<Float> listsYT7;
    private ArrayList<Float> listsYT8;

    /**
     * Category code from the intent, sent as object_names in both requests. It is also written
     * onto every returned item, so it decides which value list receives the data.
     */
    private String mCategory = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview_statistices_single_old);
        ButterKnife.bind(this);

        // Both extras may be absent. A missing category leaves mType at its default, and the
        // request methods replace a null or empty mCategory with "".
        mId = getIntent().getStringExtra("id");
        mCategory = getIntent().getStringExtra("category");

        setTitle("能耗分析");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        listsX = new ArrayList<>();
        listsY1 = new ArrayList<>();
        listsY2 = new ArrayList<>();
        listsY3 = new ArrayList<>();
        listsY4 = new ArrayList<>();
        listsY5 = new ArrayList<>();
        listsY6 = new ArrayList<>();
        listsY7 = new ArrayList<>();
        listsY8 = new ArrayList<>();

        listsTX = new ArrayList<>();
        listsYT1 = new ArrayList<>();
        listsYT2 = new ArrayList<>();
        listsYT3 = new ArrayList<>();
        listsYT4 = new ArrayList<>();
        listsYT5 = new ArrayList<>();
        listsYT6 = new ArrayList<>();
        listsYT7 = new ArrayList<>();
        listsYT8 = new ArrayList<>();

        // Maps the code to the label used as the title and by setData1. The labels must match
        // those in selectType and setData1 exactly, because those methods compare strings rather
        // than codes.
        if ("TG".equals(mCategory)) {
            mType = "供水温度";
        } else if ("TH".equals(mCategory)) {
            mType = "回水温度";
        } else if ("EP".equals(mCategory)) {
            mType = "即时热量";
        } else if ("KWH".equals(mCategory)) {
            mType = "累计用电量";
        } else if ("GJ".equals(mCategory)) {
            mType = "累计供热量";
        } else if ("XQ".equals(mCategory)) {
            mType = "累计燃气量";
        } else if ("XS".equals(mCategory)) {
            mType = "累计用水量";
        } else if ("CT".equals(mCategory)) {
            mType = "典型室温";
        }

        // Replaces the generic title set a few lines above with the category label.
        setTitle(mType);
        initView();
        initData();
        // Selects the first tab before the first load, so the initial requests carry period "1".
        setTypeSelected(0);

        // setup must run before any data arrives, because it creates the typeface mTf that
        // styleData later applies to chart values.
        setup(mChart);

        setup(mChart1);

        setRefresh();
    }

    private void initView() {

    }

    private void initData() {
    }

    /**
     * Starts both loads with the current range, category and period. The two responses can arrive
     * in either order, because each one writes only its own lists and its own chart.
     */
    private void setRefresh() {
        cumulantTrend();
        dayDataTrend();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Tabs reload only when they are not already selected, so tapping the current tab does
     * nothing. Picking dates does not reload on its own; tv_search reloads with whatever mStart
     * and mEnd hold.
     */
    @OnClick({R.id.tv_type, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_start, R.id.tv_end, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                selectType();
                break;
            case R.id.tv_type1:
                if (!tvType1.isSelected()) {
                    // Switching period clears the date range both in state and on screen, so the
                    // new period is first loaded without date limits.
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");
                    setTypeSelected(0);
                    setRefresh();
                }
                break;
            case R.id.tv_type2:
                if (!tvType2.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");
                    setTypeSelected(1);
                    setRefresh();
                }
                break;
            case R.id.tv_type3:
                if (!tvType3.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");
                    setTypeSelected(2);
                    setRefresh();
                }
                break;
            case R.id.tv_start:
                selectYear("start");
                break;

            case R.id.tv_end:
                selectYear("end");
                break;

            case R.id.tv_search:
                setRefresh();
                break;

        }
    }

    /**
     * 累计量趋势
     * <p>
     * object_names 统计类别:TG(供水温度),TH(回水温度),EP(即时热量)
     * ,KWH(累计用电),GJ(累计供热),XQ(累计燃气),XS(累计用水),CT(典型室温)
     * start_date / end_date 查询起止时间,未选择时传0
     */
    public void cumulantTrend() {
        // Both bounds go through StringUtils.dateToStamp, with true for the start and false for
        // the end. They are forced to "0" only when neither date was chosen. If just one date is
        // set, the "0" side is still passed through dateToStamp.
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        if (StringUtils.isEmpty(mCategory)) {
            mCategory = "";
        }
        String object_names = mCategory;
        // The login ID is read from preferences on every call, so the request always uses the
        // current stored value.
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "cumulantTrend", OverviewStatisticsItemEntity.class, "data", this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                // Only a success value of "1" renders. Any other value shows the server message
                // and leaves the chart as it was. onError is empty, so a failed request also
                // leaves the previous chart in place.
                if ("1".equals(mResult.getSuccess())) {
                    List<OverviewStatisticsItemEntity> listTemp = mResult.getDataList();
                    renderUI1(listTemp);
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {

            }
        }, loginID, mId, object_names, startTemp, endTemp, "" + (mIndex + 1));
    }

    /**
     * 每日数据趋势
     * <p>
     * start_date / end_date 查询起止时间,未选择时传0
     * object_names 统计类别:TG(供水温度),TH(回水温度),EP(即时热量)
     * ,KWH(累计用电),GJ(累计供热),XQ(累计燃气),XS(累计用水),CT(典型室温)
     */
    public void dayDataTrend() {
        // Builds the same parameters as cumulantTrend, but targets the "dayDataTrend" method, and
        // its result feeds the bar chart through renderUI2.
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }
        if (StringUtils.isEmpty(mCategory)) {
            mCategory = "";
        }
        String object_names = mCategory;
        String loginID = PreferencesUtils.getString(this, "loginID");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "dayDataTrend", OverviewStatisticsItemEntity.class, "data", this, true, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if ("1".equals(mResult.getSuccess())) {
                    List<OverviewStatisticsItemEntity> listTemp = mResult.getDataList();
                    renderUI2(listTemp);
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            @Override
            public void onError(Exception error) {

            }
        }, loginID, mId, object_names, startTemp, endTemp, "" + (mIndex + 1));
    }

    /**
     * Rebuilds the line-chart lists from scratch on every response. Each item first gets mCategory
     * as its object name, so only the list for that category receives values, one per item.
     * Because listsX gets a label for every item as well, value index i lines up with label i. A
     * value that does not parse as a float becomes 0, so the point count still matches the label
     * count. For example, values "12.5", "", "8" become 12.5, 0.0, 8.0.
     */
    private void renderUI1(List<OverviewStatisticsItemEntity> listTemp) {
        listsX.clear();
        listsY1.clear();
        listsY2.clear();
        listsY3.clear();
        listsY4.clear();
        listsY5.clear();
        listsY6.clear();
        listsY7.clear();
        listsY8.clear();
        for (int i = 0; i < listTemp.size(); i++) {
            // Overwrites whatever object name the server sent, so the branch below is chosen by
            // the requested category rather than by the response.
            listTemp.get(i).setObject_name(mCategory);
            listsX.add(listTemp.get(i).getGroup_date());
            if ("TG".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsY1.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY1.add(0.0f);
                }
            }
            if ("TH".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsY2.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY2.add(0.0f);
                }
            }
            if ("EP".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsY3.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY3.add(0.0f);
                }
            }
            if ("KWH".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsY4.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY4.add(0.0f);
                }
            }
            if ("GJ".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsY5.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY5.add(0.0f);
                }
            }
            if ("XQ".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsY6.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY6.add(0.0f);
                }
            }
            if ("XS".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsY7.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY7.add(0.0f);
                }
            }
            if ("CT".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsY8.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY8.add(0.0f);
                }
            }

        }
        setData();
    }

    /**
     * Mirrors renderUI1 for the daily lists and then redraws the bar chart. Unparseable values
     * likewise become 0 so indexes stay aligned with listsTX.
     */
    private void renderUI2(List<OverviewStatisticsItemEntity> listTemp) {
        listsTX.clear();
        listsYT1.clear();
        listsYT2.clear();
        listsYT3.clear();
        listsYT4.clear();
        listsYT5.clear();
        listsYT6.clear();
        listsYT7.clear();
        listsYT8.clear();
        for (int i = 0; i < listTemp.size(); i++) {
            listTemp.get(i).setObject_name(mCategory);
            listsTX.add(listTemp.get(i).getGroup_date());
            if ("TG".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsYT1.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsYT1.add(0.0f);
                }
            }
            if ("TH".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsYT2.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsYT2.add(0.0f);
                }
            }
            if ("EP".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsYT3.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsYT3.add(0.0f);
                }
            }
            if ("KWH".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsYT4.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsYT4.add(0.0f);
                }
            }
            if ("GJ".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsYT5.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsYT5.add(0.0f);
                }
            }
            if ("XQ".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsYT6.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsYT6.add(0.0f);
                }
            }
            if ("XS".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsYT7.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsYT7.add(0.0f);
                }
            }
            if ("CT".equals(listTemp.get(i).getObject_name())) {
                try {
                    listsYT8.add(Float.parseFloat(listTemp.get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsYT8.add(0.0f);
                }
            }

        }
        setData1();
    }

    /**
     * Builds one line data set for each non-empty category list and sets the y-axis range from the
     * min and max over all of them. Each Entry uses the list position as its x index, which
     * matches the labels in listsX.
     */
    private void setData() {

        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        ArrayList<Entry> yVals3 = new ArrayList<>();
        ArrayList<Entry> yVals4 = new ArrayList<>();
        ArrayList<Entry> yVals5 = new ArrayList<>();
        ArrayList<Entry> yVals6 = new ArrayList<>();
        ArrayList<Entry> yVals7 = new ArrayList<>();
        ArrayList<Entry> yVals8 = new ArrayList<>();
        float maxValue = 0;
        float minValue = 0;
        // Only listsY1 seeds max and min from its first value. When it is empty, both start at 0,
        // so the range always includes 0. For example, KWH values 50 to 80 give max 80 and min 0.
        for (int i = 0; i < listsY1.size(); i++) {
            float value = 0;
            if (i == 0) {
                maxValue = listsY1.get(i);
                minValue = listsY1.get(i);
            }
            value = listsY1.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            yVals1.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY2.size(); i++) {
            float value = 0;
            value = listsY2.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            yVals2.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY3.size(); i++) {
            float value = 0;
            value = listsY3.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            yVals3.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY4.size(); i++) {
            float value = 0;
            value = listsY4.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            yVals4.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY5.size(); i++) {
            float value = 0;
            value = listsY5.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            yVals5.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY6.size(); i++) {
            float value = 0;
            value = listsY6.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            yVals6.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY7.size(); i++) {
            float value = 0;
            value = listsY7.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            yVals7.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY8.size(); i++) {
            float value = 0;
            value = listsY8.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            yVals8.add(new Entry(value, i));
        }

        //Y轴赋值
        mChart.getAxisLeft().setAxisMaxValue(StringUtils.sizeOfInt((int) maxValue) + maxValue);
        float min = minValue - StringUtils.sizeOfInt((int) maxValue);

        // Keeps non-negative data from showing a negative axis. For example, with minValue 3 and a
        // padding of 5, min would be -2 and is clamped to 0. With minValue -4, the padded value is
        // kept.
        if (minValue >= 0 && min <= 0) {
            min = 0;
        }
        mChart.getAxisLeft().setAxisMinValue(min);

        mChart.getAxisLeft().setDrawGridLines(false);

        //Y轴值取整显示
        mChart.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
        mChart.getXAxis().setDrawGridLines(false);

        // The marker view shows details for a tapped point and is recreated on every refresh.
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mChart.setMarkerView(mv);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Categories with no values are left out entirely, so normally only the requested
        // category's line is drawn. Every set uses the same line width, circle size and value
        // formatter, and only the colour resource and label differ.
        if (!StringUtils.isEmpty(yVals1)) {
            LineDataSet set1 = new LineDataSet(yVals1, "供水温度");
            set1.setDrawCubic(false);
            set1.setDrawCircleHole(false);
            set1.setColor(getResources().getColor(R.color.char_color1));
            set1.setCircleColor(getResources().getColor(R.color.char_color1));
            set1.setLineWidth(1.8f);
            set1.setCircleSize(3.6f);
            set1.setValueFormatter(new MyValueFormatter());
            set1.setDrawValues(false);
            dataSets.add(set1);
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
            dataSets.add(set2);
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
            dataSets.add(set3);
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
            dataSets.add(set4);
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
            dataSets.add(set5);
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
            dataSets.add(set6);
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
            dataSets.add(set7);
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
            dataSets.add(set8);
        }

        // create a data object with the datasets
        LineData data = new LineData(listsX, dataSets);
        styleData(data);
        // set data
        mChart.setData(data);
        // Animates the x axis over 2000 ms on every refresh.
        mChart.animateX(2000);
    }

    /**
     * Applies shared styling to both charts. Grid, drag, zoom and axis settings are applied only
     * to bar/line charts, which have axes. The right axis is turned off, so all scaling and
     * formatting is done on the left axis.
     */
    protected void setup(Chart<?> chart) {

        // Loads the font from assets on each call and stores it in mTf, which styleData uses for
        // value text.
        mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        chart.setDescription("");
        chart.setNoDataTextDescription("图表");
        chart.setTouchEnabled(true);

        if (chart instanceof BarLineChartBase) {
            BarLineChartBase mChart = (BarLineChartBase) chart;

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
     * Font shared by setup and styleData. It is null until setup has run.
     */
    protected Typeface mTf;

    /**
     * Gives chart values the same font, 8sp size and dark grey colour as the axes. It is called
     * from both setData and setData1 just before each chart receives new data.
     */
    protected void styleData(ChartData data) {
        data.setValueTypeface(mTf);
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.DKGRAY);
    }

    /**
     * 选择日期
     *
     * @param type
     */
    private void selectYear(final String type) {
        // The picker opens on today's date unless the matching field already shows a date, in
        // which case it opens on that date.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        if ("start".equals(type)) {
            if (!StringUtils.isEmpty(tvStart)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvStart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);//用指定日期和时间来初始化此 Calendar 对象
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DATE);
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
                calendar.setTime(date);//用指定日期和时间来初始化此 Calendar 对象
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DATE);
            }
        }
        // The selection callback rejects a date that would put start after end. It shows a toast
        // and returns before storing anything, so the previous choice stays. Equal dates are
        // allowed, because only a strictly earlier end date counts as a conflict. For example,
        // choosing a start of 2020-05-10 while the end shows 2020-05-01 is refused.
        pvTime = new TimePickerView.Builder(OverviewStatisticsSingleOld1Activity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                if ("start".equals(type)) {
                    String start = sdf.format(date);
                    //start>end
                    if (!StringUtils.isEmpty(tvEnd)) {
                        Date d1 = null;
                        Date d2 = null;
                        try {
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
                    tvEnd.setText(end);
                    mEnd = end;
                }

            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setCancelText("取消").setSubmitText("确定")
                .setContentSize(20).setTitleSize(20)
                .setOutSideCancelable(true).isCyclic(true)
                .setTextColorCenter(Color.BLACK).setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE).setCancelColor(Color.BLUE)
                .setDate(calendar).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my,
                        new CustomListener() {

                            // The custom layout's buttons replace the picker's own. Submit calls
                            // returnData, which triggers onTimeSelect with the picked date, and
                            // then closes the picker.
                            @Override
                            public void customLayout(View v) {
                                Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                                Button tvCancel = (Button) v.findViewById(R.id.btnCancel);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvTime.returnData();
                                        pvTime.dismiss();
                                    }
                                });
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cancel clears both dates, not just the one being edited,
                                        // so the next reload runs without date limits.
                                        tvStart.setText("");
                                        mStart = "0";
                                        tvEnd.setText("");
                                        mEnd = "0";
                                        pvTime.dismiss();
                                    }
                                });
                            }
                        }).build();
        // Each call builds a new picker and keeps it in pvTime, and the button handlers above
        // refer to that field.
        pvTime.show();

    }

    /**
     * 设置选中状态
     *
     * @param index
     */
    private void setTypeSelected(int index) {
        // Clears all three tabs and then highlights the one at index. Any index outside 0 to 2
        // still updates mIndex but leaves no tab highlighted.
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
     * The dialog labels must match the strings checked in setData1. Choosing one only redraws the
     * bar chart from data already loaded and sends no request. Lists other than the one for
     * mCategory stay empty after renderUI2, so picking another label normally shows an empty
     * chart.
     */
    private void selectType() {
        final ArrayList<String> list = new ArrayList<String>();
        list.add("供水温度");
        list.add("回水温度");
        list.add("即时热量");
        list.add("累计用电量");
        list.add("累计供热量");
        list.add("累计燃气量");
        list.add("累计用水量");
        list.add("典型室温");
        final String[] arr = list.toArray(new String[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(OverviewStatisticsSingleOld1Activity.this);
        builder.setTitle("请选择");
        builder.setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvType.setText(arr[i].toString());
                mType = arr[i];
                setData1();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Charts the single daily list chosen by mType in that category's colour. With no matching
     * label, the list is empty and the colour stays at char_color1.
     */
    private void setData1() {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        float maxValue = 0;
        float minValue = 0;
        ArrayList<Float> listsYTemp = new ArrayList<>();
        int colorTemp = getResources().getColor(R.color.char_color1);
        if ("供水温度".equals(mType)) {
            listsYTemp = listsYT1;
            colorTemp = getResources().getColor(R.color.char_color1);
        } else if ("回水温度".equals(mType)) {
            listsYTemp = listsYT2;
            colorTemp = getResources().getColor(R.color.char_color2);
        } else if ("即时热量".equals(mType)) {
            listsYTemp = listsYT3;
            colorTemp = getResources().getColor(R.color.char_color3);
        } else if ("累计用电量".equals(mType)) {
            listsYTemp = listsYT4;
            colorTemp = getResources().getColor(R.color.char_color4);
        } else if ("累计供热量".equals(mType)) {
            listsYTemp = listsYT5;
            colorTemp = getResources().getColor(R.color.char_color5);
        } else if ("累计燃气量".equals(mType)) {
            listsYTemp = listsYT6;
            colorTemp = getResources().getColor(R.color.char_color6);
        } else if ("累计用水量".equals(mType)) {
            listsYTemp = listsYT7;
            colorTemp = getResources().getColor(R.color.char_color7);
        } else if ("典型室温".equals(mType)) {
            listsYTemp = listsYT8;
            colorTemp = getResources().getColor(R.color.char_color8);
        }
        // The first value seeds both max and min, so unlike setData, the axis range does not have
        // to include 0. For an empty list both stay 0.
        for (int i = 0; i < listsYTemp.size(); i++) {
            float value = 0;
            if (i == 0) {
                maxValue = listsYTemp.get(i);
                minValue = listsYTemp.get(i);
            }
            value = listsYTemp.get(i);
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
            yVals1.add(new BarEntry(value, i));
        }

        //Y轴赋值
        mChart1.getAxisLeft().setAxisMaxValue(StringUtils.sizeOfInt((int) maxValue) + maxValue);
        float min = minValue - StringUtils.sizeOfInt((int) maxValue);

        if (minValue >= 0 && min <= 0) {
            min = 0;
        }
        mChart1.getAxisLeft().setAxisMinValue(min);

        mChart1.getAxisLeft().setDrawGridLines(false);
        mChart1.getXAxis().setDrawGridLines(false);
        BarDataSet set1 = new BarDataSet(yVals1, "每日耗量");
        set1.setColor(colorTemp);
        // Every known label gets whole-number axis labels and two-decimal bar values. With an
        // unrecognized mType, no formatter is set here.
        if ("供水温度".equals(mType)) {
            mChart1.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
            set1.setValueFormatter(new MyValueFormatter());
        } else if ("回水温度".equals(mType)) {
            mChart1.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
            set1.setValueFormatter(new MyValueFormatter());
        } else if ("即时热量".equals(mType)) {
            mChart1.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
            set1.setValueFormatter(new MyValueFormatter());
        } else if ("累计用电量".equals(mType)) {
            mChart1.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
            set1.setValueFormatter(new MyValueFormatter());
        } else if ("累计供热量".equals(mType)) {
            mChart1.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
            set1.setValueFormatter(new MyValueFormatter());
        } else if ("累计燃气量".equals(mType)) {
            mChart1.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
            set1.setValueFormatter(new MyValueFormatter());
        } else if ("累计用水量".equals(mType)) {
            mChart1.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
            set1.setValueFormatter(new MyValueFormatter());
        } else if ("典型室温".equals(mType)) {
            mChart1.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
            set1.setValueFormatter(new MyValueFormatter());
        }

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // The bars use listsTX as their x labels, so they stay aligned with renderUI2's indexes.
        BarData data = new BarData(listsTX, dataSets);
        styleData(data);
        mChart1.setData(data);

        mChart1.animateX(2000);
    }

    /**
     * Formats data values with at most two decimals and no trailing zeros. For example, 3.14159
     * becomes "3.14" and 5.0 becomes "5".
     */
    private class MyValueFormatter implements ValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("#.##");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                        ViewPortHandler viewPortHandler) {
            return "" + mFormat.format(value);
        }
    }

    /**
     * Axis-label formatter using the same at-most-two-decimals pattern as MyValueFormatter.
     */
    private class MyYAxisValueFormatter1 implements YAxisValueFormatter {
        private DecimalFormat mFormat;

        public MyYAxisValueFormatter1() {
            mFormat = new DecimalFormat("#.##");
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            return "" + mFormat.format(value);
        }
    }


    //设置Y轴的显示
    private class MyYAxisValueFormatter implements YAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            mFormat = new DecimalFormat("###");
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            return "" + mFormat.format(value);
        }
    }
}
