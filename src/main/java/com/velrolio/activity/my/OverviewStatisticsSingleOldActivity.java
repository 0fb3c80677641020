/*
 * An Android screen that fetches daily trend data for one object and draws it twice: a line chart
 * with one line per measurement category, and a bar chart with the single category chosen in
 * mType. onCreate picks the category from the intent and styles both charts, then
 * routineStatisticalTrend posts the request. Its success callback stores the entity, and
 * setRefresh flattens it into the shared listsX and listsY1 to listsY8 lists that setData and
 * setData1 read. Tab clicks, the date pickers and the search button change mIndex, mStart and mEnd
 * and then fetch again. The type dialog only redraws the bar chart from data already loaded.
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

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OverviewStatisticsSingleOldActivity extends BaseActivity {

    /**
     * The three tab views tvType1 to tvType3 map to mIndex 0 to 2; their selected state is also
     * the guard that stops a click on the current tab from refetching.
     */
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * Shows the category picked in selectType; tapping it opens that dialog.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * tvStart and tvEnd hold the chosen dates as yyyy-MM-dd text; selectYear parses this text back
     * to seed the picker and to check the start/end order.
     */
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_type_time)
    LinearLayout llTypeTime;
    /**
     * mChart overlays every category that has data as a line; mChart1 below shows only the
     * category named by mType as bars, on the same x labels.
     */
    @BindView(R.id.chart1)
    LineChart mChart;
    @BindView(R.id.chart2)
    BarChart mChart1;

    /**
     * "0" in both mStart and mEnd means no date range; routineStatisticalTrend then sends "0" for
     * both timestamps instead of converting them.
     */
    private String mStart = "0";
    private String mEnd = "0";
    private String sum1 = "";
    private String sum2 = "";
    /**
     * Index of the selected tab, 0 to 2; the request sends it plus one, so the first tab goes out
     * as "1".
     */
    private int mIndex = 0;

    private String mId = "";
    /**
     * Starts as an empty entity and is replaced on every successful response, never left null, so
     * setRefresh can call its getters directly.
     */
    private OverviewStatisticsEntity mEntity = new OverviewStatisticsEntity();
    /**
     * X-axis labels, one per group_date of the list that drives setRefresh; both charts share this
     * list.
     */
    private ArrayList<String> listsX;
    /**
     * listsY1 to listsY8 hold the parsed values of the TG, TH, EP, KWH, GJ, XQ, XS and CT lists in
     * that order, aligned by index with listsX; a list stays empty when its category has no data.
     */
    private ArrayList<Float> listsY1;
    private ArrayList<Float> listsY2;
    private ArrayList<Float> listsY3;
    private ArrayList<Float> listsY4;
    private ArrayList<Float> listsY5;
    private ArrayList<Float> listsY6;
    private ArrayList<Float> listsY7;
    private ArrayList<Float> listsY8;

    /**
     * Label of the category shown in the bar chart; setData1 matches it against the same fixed
     * label strings used in selectType, so an unmatched value such as the initial one leaves the
     * bar chart empty.
     */
    private String mType = "请选择";
    /**
     * Category code from the intent, sent to the server as the object name; a null extra is turned
     * into "" before the request.
     */
    private String mCategory = "";

    /**
     * Order matters here: the views are bound before any are touched, the tab index is set before
     * the request reads it, and setup runs before data arrives because styleData uses the typeface
     * it loads.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview_statistices_single_old);
        ButterKnife.bind(this);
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

        // Maps the category code to its display label, which becomes both the screen title and the
        // initial bar-chart type; any other code keeps the placeholder label.
        if ("TG".equals(mCategory))
            mType = "供水温度";
        else if ("TH".equals(mCategory))
            mType = "回水温度";
        else if ("EP".equals(mCategory))
            mType = "即时热量";
        else if ("KWH".equals(mCategory))
            mType = "累计用电量";
        else if ("GJ".equals(mCategory))
            mType = "累计供热量";
        else if ("XQ".equals(mCategory))
            mType = "累计燃气量";
        else if ("XS".equals(mCategory))
            mType = "累计用水量";
        else if ("CT".equals(mCategory))
            mType = "典型室温";
        setTitle(mType);

        initView();
        initData();

        setTypeSelected(0);

        // Styles both charts once; the data set in later refreshes keeps this axis setup.
        setup(mChart);
        setup(mChart1);

        // First fetch uses tab 0 and no date range.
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
     * Tab clicks reset the date range and refetch, the date fields open the picker, and search
     * refetches with whatever range is currently set.
     */
    @OnClick({R.id.tv_type, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_start, R.id.tv_end, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                selectType();
                break;
            case R.id.tv_type1:
                // Clicking the tab that is already selected does nothing, so the range is not
                // cleared and no duplicate request is sent.
                if (!tvType1.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");
                    setTypeSelected(0);
                    routineStatisticalTrend();
                }
                break;
            case R.id.tv_type2:
                if (!tvType2.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");
                    setTypeSelected(1);
                    routineStatisticalTrend();
                }
                break;
            case R.id.tv_type3:
                if (!tvType3.isSelected()) {
                    mStart = "0";
                    mEnd = "0";
                    tvStart.setText("");
                    tvEnd.setText("");
                    setTypeSelected(2);
                    routineStatisticalTrend();
                }
                break;
            case R.id.tv_start:
                selectYear("start");
                break;
            case R.id.tv_end:
                selectYear("end");
                break;
            case R.id.tv_search:
                // Search does not reset anything; it sends the current mStart, mEnd and mIndex as
                // they stand.
                routineStatisticalTrend();
                break;
        }
    }

    /**
     * Converts the chosen dates to timestamps through StringUtils.dateToStamp, with true for the
     * start and false for the end. It then posts the dayDataTrend call and, on success, hands the
     * parsed entity to setRefresh, which redraws both charts.
     */
    public void routineStatisticalTrend() {
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);

        // Only when both ends are unset are the timestamps forced to "0"; if just one date was
        // picked, both values still go through dateToStamp.
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }

        if (StringUtils.isEmpty(mCategory)) mCategory = "";

        String object_names = mCategory;
        String loginID = PreferencesUtils.getString(this, "loginID");
        // Arguments after the listener are sent in order: login ID from preferences, object id
        // from the intent, category code, start stamp, end stamp and tab number as a string.
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "dayDataTrend", OverviewStatisticsEntity.class, "data",
                this, true, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(ResultData mResult) {
                        // The server flags success with the string "1"; any other value shows its
                        // message as a toast and leaves the charts as they were.
                        if ("1".equals(mResult.getSuccess())) {
                            mEntity = (OverviewStatisticsEntity) mResult.getData();
                            // A missing data payload is replaced by an empty entity, so setRefresh
                            // runs with no category lists and clears both charts.
                            if (mEntity == null) mEntity = new OverviewStatisticsEntity();
                            setRefresh();
                        } else {
                            MyToast.showToast(mResult.getMsg());
                        }
                    }

                    // Errors are ignored here, so the charts keep the previous data.
                    @Override
                    public void onError(Exception error) {
                    }
                }, loginID, mId, object_names, startTemp, endTemp, (mIndex + 1) + "");
    }


    /**
     * Rebuilds the shared x and y lists from mEntity, then redraws both charts. The lists are
     * reused, not replaced, so they are cleared first to drop the previous response.
     */
    private void setRefresh() {
        List<OverviewStatisticsItemEntity> listTemp = new ArrayList<>();
        listsX.clear();
        listsY1.clear();
        listsY2.clear();
        listsY3.clear();
        listsY4.clear();
        listsY5.clear();
        listsY6.clear();
        listsY7.clear();
        listsY8.clear();

        // The first non-empty category, tested in TG, TH, EP, KWH, GJ, XQ, XS, CT order, drives
        // the x labels and the number of points; if none has data the loop below does not run and
        // both charts get empty data.
        if (!StringUtils.isEmpty(mEntity.getTG())) {
            listTemp = mEntity.getTG();
        } else if (!StringUtils.isEmpty(mEntity.getTH())) {
            listTemp = mEntity.getTH();
        } else if (!StringUtils.isEmpty(mEntity.getEP())) {
            listTemp = mEntity.getEP();
        } else if (!StringUtils.isEmpty(mEntity.getKWH())) {
            listTemp = mEntity.getKWH();
        } else if (!StringUtils.isEmpty(mEntity.getGJ())) {
            listTemp = mEntity.getGJ();
        } else if (!StringUtils.isEmpty(mEntity.getXQ())) {
            listTemp = mEntity.getXQ();
        } else if (!StringUtils.isEmpty(mEntity.getXS())) {
            listTemp = mEntity.getXS();
        } else if (!StringUtils.isEmpty(mEntity.getCT())) {
            listTemp = mEntity.getCT();
        }

        for (int i = 0; i < listTemp.size(); i++) {
            listsX.add(listTemp.get(i).getGroup_date());

            // Each non-empty category gets exactly one value per driving index, so all filled
            // lists match listsX in length. A value that fails to parse, or an index past the end
            // of a shorter list, is caught and stored as 0. For example, if TG has 5 items and TH
            // has 3, the last two positions of listsY2 become 0.
            if (!StringUtils.isEmpty(mEntity.getTG())) {
                try {
                    listsY1.add(Float.parseFloat(mEntity.getTG().get(i).getObject_val()) * 1.00f);
                } catch (Exception e) {
                    listsY1.add(0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getTH())) {
                try {
                    listsY2.add(Float.parseFloat(mEntity.getTH().get(i).getObject_val()) * 1.00f);
                } catch (Exception e) {
                    listsY2.add(0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getEP())) {
                try {
                    listsY3.add(Float.parseFloat(mEntity.getEP().get(i).getObject_val()) * 1.00f);
                } catch (Exception e) {
                    listsY3.add(0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getKWH())) {
                try {
                    listsY4.add(Float.parseFloat(mEntity.getKWH().get(i).getObject_val()) * 1.00f);
                } catch (Exception e) {
                    listsY4.add(0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getGJ())) {
                try {
                    listsY5.add(Float.parseFloat(mEntity.getGJ().get(i).getObject_val()) * 1.00f);
                } catch (Exception e) {
                    listsY5.add(0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getXQ())) {
                try {
                    listsY6.add(Float.parseFloat(mEntity.getXQ().get(i).getObject_val()) * 1.00f);
                } catch (Exception e) {
                    listsY6.add(0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getXS())) {
                try {
                    listsY7.add(Float.parseFloat(mEntity.getXS().get(i).getObject_val()) * 1.00f);
                } catch (Exception e) {
                    listsY7.add(0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getCT())) {
                try {
                    listsY8.add(Float.parseFloat(mEntity.getCT().get(i).getObject_val()) * 1.00f);
                } catch (Exception e) {
                    listsY8.add(0f);
                }
            }
        }

        // The line chart is redrawn from all lists, then the bar chart from the one matching
        // mType.
        setData();
        setData1();
    }

    /**
     * Turns each filled y list into line entries indexed by position, tracks the overall maximum
     * and minimum across all of them to size the left axis, and builds one coloured line data set
     * per non-empty list.
     */
    private void setData() {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        ArrayList<Entry> yVals3 = new ArrayList<Entry>();
        ArrayList<Entry> yVals4 = new ArrayList<Entry>();
        ArrayList<Entry> yVals5 = new ArrayList<Entry>();
        ArrayList<Entry> yVals6 = new ArrayList<Entry>();
        ArrayList<Entry> yVals7 = new ArrayList<Entry>();
        ArrayList<Entry> yVals8 = new ArrayList<Entry>();

        float maxValue = 0, minValue = 0;

        // The extremes are seeded only from the first value of listsY1. When listsY1 is empty they
        // start at 0, so 0 stays inside the range; for example, values 5 to 9 in listsY3 alone
        // give a minimum of 0, not 5.
        for (int i = 0; i < listsY1.size(); i++) {
            if (i == 0) {
                maxValue = listsY1.get(i);
                minValue = listsY1.get(i);
            }
            float value = listsY1.get(i);
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

            yVals1.add(new Entry(value, i));
        }

        // The remaining lists only widen the range that listsY1 or the starting 0 set; they never
        // seed it.
        for (int i = 0; i < listsY2.size(); i++) {
            float value = listsY2.get(i);
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

            yVals2.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY3.size(); i++) {
            float value = listsY3.get(i);
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

            yVals3.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY4.size(); i++) {
            float value = listsY4.get(i);
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

            yVals4.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY5.size(); i++) {
            float value = listsY5.get(i);
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

            yVals5.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY6.size(); i++) {
            float value = listsY6.get(i);
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

            yVals6.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY7.size(); i++) {
            float value = listsY7.get(i);
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

            yVals7.add(new Entry(value, i));
        }

        for (int i = 0; i < listsY8.size(); i++) {
            float value = listsY8.get(i);
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

            yVals8.add(new Entry(value, i));
        }

        // The axis is padded by whatever StringUtils.sizeOfInt returns for the integer part of the
        // maximum, call it w. With max 37.5 and w = 2 the top is 39.5, and a minimum of 1.5 gives
        // 1.5 - 2 = -0.5.
        mChart.getAxisLeft().setAxisMaxValue(StringUtils.sizeOfInt((int) maxValue) + maxValue);
        float min = minValue - StringUtils.sizeOfInt((int) maxValue);
        // When all data is non-negative, padding below zero is clamped to 0, so -0.5 in that
        // example becomes 0; a negative minimum such as -3 keeps its padding and becomes -5.
        if (minValue >= 0 && min <= 0) min = 0;
        mChart.getAxisLeft().setAxisMinValue(min);
        mChart.getAxisLeft().setDrawGridLines(false);
        // The left axis shows whole numbers, while the point labels keep up to two decimals
        // through MyValueFormatter.
        mChart.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());
        mChart.getXAxis().setDrawGridLines(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        // A line is added only for a category that has values, so the chart and its legend list
        // only what the response held, each in its fixed char_color resource.
        if (!StringUtils.isEmpty(yVals1)) {
            LineDataSet set1 = new LineDataSet(yVals1, "供水温度");
            set1.setDrawCubic(false);
            set1.setDrawCircleHole(true);
            set1.setColor(getResources().getColor(R.color.char_color1));
            set1.setCircleColor(getResources().getColor(R.color.char_color1));
            set1.setLineWidth(1.8f);
            set1.setCircleSize(3.6f);
            set1.setValueFormatter(new MyValueFormatter());
            dataSets.add(set1);
        }

        if (!StringUtils.isEmpty(yVals2)) {
            LineDataSet set2 = new LineDataSet(yVals2, "回水温度");
            set2.setDrawCubic(false);
            set2.setDrawCircleHole(true);
            set2.setColor(getResources().getColor(R.color.char_color2));
            set2.setCircleColor(getResources().getColor(R.color.char_color2));
            set2.setLineWidth(1.8f);
            set2.setCircleSize(3.6f);
            set2.setValueFormatter(new MyValueFormatter());
            dataSets.add(set2);
        }

        if (!StringUtils.isEmpty(yVals3)) {
            LineDataSet set3 = new LineDataSet(yVals3, "即时热量");
            set3.setDrawCubic(false);
            set3.setDrawCircleHole(true);
            set3.setColor(getResources().getColor(R.color.char_color3));
            set3.setCircleColor(getResources().getColor(R.color.char_color3));
            set3.setLineWidth(1.8f);
            set3.setCircleSize(3.6f);
            set3.setValueFormatter(new MyValueFormatter());
            dataSets.add(set3);
        }

        if (!StringUtils.isEmpty(yVals4)) {
            LineDataSet set4 = new LineDataSet(yVals4, "累计用电量");
            set4.setDrawCubic(false);
            set4.setDrawCircleHole(true);
            set4.setColor(getResources().getColor(R.color.char_color4));
            set4.setCircleColor(getResources().getColor(R.color.char_color4));
            set4.setLineWidth(1.8f);
            set4.setCircleSize(3.6f);
            set4.setValueFormatter(new MyValueFormatter());
            dataSets.add(set4);
        }

        if (!StringUtils.isEmpty(yVals5)) {
            LineDataSet set5 = new LineDataSet(yVals5, "累计供热量");
            set5.setDrawCubic(false);
            set5.setDrawCircleHole(true);
            set5.setColor(getResources().getColor(R.color.char_color5));
            set5.setCircleColor(getResources().getColor(R.color.char_color5));
            set5.setLineWidth(1.8f);
            set5.setCircleSize(3.6f);
            set5.setValueFormatter(new MyValueFormatter());
            dataSets.add(set5);
        }

        if (!StringUtils.isEmpty(yVals6)) {
            LineDataSet set6 = new LineDataSet(yVals6, "累计燃气量");
            set6.setDrawCubic(false);
            set6.setDrawCircleHole(true);
            set6.setColor(getResources().getColor(R.color.char_color6));
            set6.setCircleColor(getResources().getColor(R.color.char_color6));
            set6.setLineWidth(1.8f);
            set6.setCircleSize(3.6f);
            set6.setValueFormatter(new MyValueFormatter());
            dataSets.add(set6);
        }

        if (!StringUtils.isEmpty(yVals7)) {
            LineDataSet set7 = new LineDataSet(yVals7, "累计用水量");
            set7.setDrawCubic(false);
            set7.setDrawCircleHole(true);
            set7.setColor(getResources().getColor(R.color.char_color7));
            set7.setCircleColor(getResources().getColor(R.color.char_color7));
            set7.setLineWidth(1.8f);
            set7.setCircleSize(3.6f);
            set7.setValueFormatter(new MyValueFormatter());
            dataSets.add(set7);
        }

        if (!StringUtils.isEmpty(yVals8)) {
            LineDataSet set8 = new LineDataSet(yVals8, "典型室温");
            set8.setDrawCubic(false);
            set8.setDrawCircleHole(true);
            set8.setColor(getResources().getColor(R.color.char_color8));
            set8.setCircleColor(getResources().getColor(R.color.char_color8));
            set8.setLineWidth(1.8f);
            set8.setCircleSize(3.6f);
            set8.setValueFormatter(new MyValueFormatter());
            dataSets.add(set8);
        }

        // create a data object with the datasets
        LineData data1 = new LineData(listsX, dataSets);
        // Applies the shared typeface, size and colour to the value labels; mTf must already have
        // been set by setup.
        styleData(data1);
        // set data
        mChart.setData(data1);
        // Animates along the x axis over 2000 milliseconds on every refresh.
        mChart.animateX(2000);
    }

    /**
     * Typeface loaded from the app's assets in setup and reused by styleData for value labels.
     */
    protected Typeface mTf;

    /**
     * Shared chart styling: no description text, touch on, and for bar and line charts drag, scale
     * and pinch zoom, grey axis labels, the x axis at the bottom and no right axis.
     */
    protected void setup(Chart<?> chart) {
        // The asset is loaded again on each call; the later call's typeface is the one left in
        // mTf.
        mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        chart.setDescription("");
        chart.setNoDataTextDescription("图表");
        chart.setTouchEnabled(true);

        // Both charts here are BarLineChartBase subclasses, so this branch runs for each of them.
        if (chart instanceof BarLineChartBase) {
            BarLineChartBase<?> mChart = (BarLineChartBase<?>) chart;
            mChart.setDrawGridBackground(false);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            mChart.setPinchZoom(true);

            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.removeAllLimitLines(); // reset all limit lines to avoid
            // overlapping lines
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
     * Takes ChartData so the same value styling fits both the LineData and the BarData.
     */
    protected void styleData(ChartData data) {
        data.setValueTypeface(mTf);
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.DKGRAY);
    }

    /**
     * Held in a field so the custom button listeners, created while the picker is being built, can
     * reach the finished picker.
     */
    private TimePickerView pvTime;

    /**
     * Opens a year-month-day picker for the start or the end field. It starts on the date already
     * in that field, or on today when the field is empty.
     */
    private void selectYear(final String type) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if ("start".equals(type)) {
            // Reads the field's current yyyy-MM-dd text so reopening the picker lands on the date
            // chosen before.
            if (!StringUtils.isEmpty(tvStart)) {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvStart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        } else {
            if (!StringUtils.isEmpty(tvEnd)) {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvEnd));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }

        // 时间选择器 ，自定义布局
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(final Date dateSelect, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA);
                if ("start".equals(type)) {
                    final String start = sdf.format(dateSelect);
                    boolean flag = false;
                    if (!StringUtils.isEmpty(tvEnd)) {
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            d1 = sdf.parse(start);
                            d2 = sdf.parse(StringUtils.getEditText(tvEnd));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // before is strict, so a start on the same day as the end is accepted;
                        // only a start after the end is rejected with a toast, leaving the field
                        // unchanged.
                        flag = d2.before(d1);
                        if (flag) {
                            MyToast.showToast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                    // The new date is only stored; no request is sent until search is pressed.
                    tvStart.setText(start);
                    mStart = start;
                } else {
                    final String end = sdf.format(dateSelect);
                    boolean flag = false;
                    if (!StringUtils.isEmpty(tvStart)) {
                        Date d1 = null;
                        Date d2 = null;
                        try {
                            d1 = sdf.parse(StringUtils.getEditText(tvStart));
                            d2 = sdf.parse(end);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Same check from the other side: an end earlier than the start is
                        // rejected, while an equal day passes.
                        flag = d2.before(d1);
                        if (flag) {
                            MyToast.showToast("结束时间不能早于开始时间");
                            return;
                        }
                    }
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
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setDate(calendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .setLayoutRes(R.layout.dialog_myinfo_changebirth_my, new CustomListener() {
                    // Wires the buttons of the custom picker layout; the layout must contain
                    // btnSubmit and btnCancel.
                    @Override
                    public void customLayout(View v) {
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button tvCancel = (Button) v.findViewById(R.id.btnCancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's date to the OnTimeSelectListener
                                // above, where validation and storing happen; the picker is then
                                // closed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel clears both ends of the range, not only the field that
                                // opened the picker, and sets both back to "0". No request is
                                // sent, so the next search asks for the full range.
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

        // A new picker is built on each tap, so its listeners always see the type passed to this
        // call.
        pvTime.show();
    }

    /**
     * Records the tab index and marks only that tab selected with the tvc3 text colour; all tabs
     * are first reset to white, so an index outside 0 to 2 leaves none selected.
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
     * Lists the eight category labels in the same order as listsY1 to listsY8. Picking one stores
     * it in mType and redraws only the bar chart from the lists already loaded, without a new
     * request.
     */
    private void selectType() {
        ArrayList<String> list = new ArrayList<>();
        list.add("供水温度");
        list.add("回水温度");
        list.add("即时热量");
        list.add("累计用电量");
        list.add("累计供热量");
        list.add("累计燃气量");
        list.add("累计用水量");
        list.add("典型室温");
        final String[] arr = list.toArray(new String[list.size()]);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle("请选择");
        mBuilder.setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int idx) {
                tvType.setText(arr[idx]);
                mType = arr[idx];
                // Works only after a response has filled the lists; before that the bar chart is
                // drawn from empty data.
                setData1();
            }
        });
        mBuilder.create();
        mBuilder.show();
    }


    /**
     * Builds the bar chart from the single list matching mType, coloured like that category's
     * line. It sizes the left axis with the same padding rule as setData, and labels the set with
     * one fixed name whatever the category.
     */
    private void setData1() {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        float maxValue = 0, minValue = 0;

        ArrayList<Float> listsYTemp = new ArrayList<>();
        int colorTemp = getResources().getColor(R.color.char_color1);
        // Picks the list and colour by label; an unknown mType keeps the empty list and
        // char_color1, giving an empty chart.
        if ("供水温度".equals(mType)) {
            listsYTemp = listsY1;
            colorTemp = getResources().getColor(R.color.char_color1);
        } else if ("回水温度".equals(mType)) {
            listsYTemp = listsY2;
            colorTemp = getResources().getColor(R.color.char_color2);
        } else if ("即时热量".equals(mType)) {
            listsYTemp = listsY3;
            colorTemp = getResources().getColor(R.color.char_color3);
        } else if ("累计用电量".equals(mType)) {
            listsYTemp = listsY4;
            colorTemp = getResources().getColor(R.color.char_color4);
        } else if ("累计供热量".equals(mType)) {
            listsYTemp = listsY5;
            colorTemp = getResources().getColor(R.color.char_color5);
        } else if ("累计燃气量".equals(mType)) {
            listsYTemp = listsY6;
            colorTemp = getResources().getColor(R.color.char_color6);
        } else if ("累计用水量".equals(mType)) {
            listsYTemp = listsY7;
            colorTemp = getResources().getColor(R.color.char_color7);
        } else if ("典型室温".equals(mType)) {
            listsYTemp = listsY8;
            colorTemp = getResources().getColor(R.color.char_color8);
        }

        // Unlike setData, the extremes are seeded from this list's own first value, so values 5 to
        // 9 give a minimum of 5 here; an empty list leaves both at 0.
        for (int i = 0; i < listsYTemp.size(); i++) {
            if (i == 0) {
                maxValue = listsYTemp.get(i);
                minValue = listsYTemp.get(i);
            }
            float value = listsYTemp.get(i);
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

            yVals1.add(new BarEntry(value, i));
        }

        // Same padding as the line chart: top = maximum + w and bottom = minimum - w, clamped to 0
        // when all values are non-negative.
        mChart1.getAxisLeft().setAxisMaxValue(StringUtils.sizeOfInt((int) maxValue) + maxValue);
        float min = minValue - StringUtils.sizeOfInt((int) maxValue);
        if (minValue >= 0 && min <= 0) min = 0;
        mChart1.getAxisLeft().setAxisMinValue(min);
        mChart1.getAxisLeft().setDrawGridLines(false);
        mChart1.getXAxis().setDrawGridLines(false);

        BarDataSet set1 = new BarDataSet(yVals1, "每日耗量");
        set1.setColor(colorTemp);

        // Every branch installs the same pair of formatters, so each category gets whole-number
        // axis labels and bar labels with up to two decimals.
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

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        // Uses the shared listsX as x labels; the bar entries were indexed to match it.
        BarData data1 = new BarData(listsX, dataSets);
        styleData(data1);
        // set data
        mChart1.setData(data1);
        mChart1.animateX(2000);
    }

    /**
     * Left-axis labels as whole numbers.
     */
    private class MyYAxisValueFormatter implements YAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            // The pattern has no decimal part, so DecimalFormat rounds with its default half-even
            // mode; 12.6 shows as "13" and 12.5 as "12".
            mFormat = new DecimalFormat("###");
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            String temp = mFormat.format(value);
            return temp + "";
        }
    }

    private class MyYAxisValueFormatter1 implements YAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyYAxisValueFormatter1() {
            // Up to two decimals with trailing zeros dropped, so 3.14159 shows as "3.14" and 2.0
            // as "2".
            mFormat = new DecimalFormat("#.##");
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            String temp = mFormat.format(value);
            return temp + "";
        }
    }

    /**
     * Formats each point or bar label, ignoring the entry, the data set index and the viewport.
     */
    private class MyValueFormatter implements ValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            // Same pattern as above: 0.125 shows as "0.12" under half-even rounding, and 7.10 as
            // "7.1".
            mFormat = new DecimalFormat("#.##");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            String temp = mFormat.format(value);
            return temp + "";
        }
    }


}
