/*
 * Fetches a node's daily trend data and plots each chosen parameter as a line on a LineChart.
 * onCreate binds the views, selects the first period tab, styles both charts and sends the first
 * request. A successful response is stored in mEntity. setRefresh then flattens it into listsX and
 * listsY1..listsY8, and setData turns those into datasets and a left-axis range. The request reads
 * shared state that the UI changes: mStart/mEnd (with "0" meaning no date), mIndex (the period
 * tab) and mObjectNames (comma-joined codes picked in the multi-choice dialog, whose checks live
 * in b). Picking a date only stores it, so a new request goes out only on search, on a tab switch
 * or on confirming the parameter dialog.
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

/**
 * 能耗+采暖质量 参数分析页面
 */

public class OverviewStatisticsOldActivity extends BaseActivity {
    /**
     * Shows the labels of the currently checked parameters; tapping it opens the multi-choice
     * dialog in selectType.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.chart1)
    LineChart mChart;
    /**
     * Gets the same touch and axis styling as mChart in onCreate, through setup.
     */
    @BindView(R.id.chart2)
    BarChart mChart1;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ll_type_time)
    LinearLayout llTypeTime;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Hold a "yyyy-MM-dd" string chosen in the picker, or the sentinel "0" for no date; when both
     * are "0" the request sends "0" for both timestamps.
     */
    private String mStart = "0";
    private String mEnd = "0";
    private String sum1 = "";
    private String sum2 = "";
    /**
     * Index of the selected period tab, 0 to 2. The request sends it as mIndex + 1, so the server
     * sees 1 to 3.
     */
    private int mIndex = 0;
    /**
     * Node id taken from the launching intent's "id" extra and sent as the second request argument
     * after the login id.
     */
    private String mId = "";
    /**
     * Latest response. It is replaced by an empty entity when the response data is null, so
     * setRefresh can always call its getters.
     */
    private OverviewStatisticsEntity mEntity = new OverviewStatisticsEntity();


    /**
     * X-axis labels, taken from group_date of the first non-empty series in the response.
     */
    private ArrayList<String> listsX;
    /**
     * listsY1..listsY8 follow the order TG, TH, EP, KWH, GJ, XQ, XS, CT. Each list is
     * index-aligned with listsX when its series is present, and left empty when it is not.
     */
    private ArrayList<Float> listsY1;
    private ArrayList<Float> listsY2;
    private ArrayList<Float> listsY3;
    private ArrayList<Float> listsY4;
    private ArrayList<Float> listsY5;
    private ArrayList<Float> listsY6;
    private ArrayList<Float> listsY7;
    private ArrayList<Float> listsY8;

    private ArrayList<ArrayList<Float>> listsAll;
    /**
     * Typeface loaded in setup and reused by styleData, so setup must run before the first
     * setData.
     */
    protected Typeface mTf;
    private String mType = "请选择";//能耗分析分类
    /**
     * Category from the intent's "category" extra; routineStatisticalTrend turns a null or empty
     * value into "".
     */
    private String mCategory = "";//节点下分类

    /**
     * The order matters: the lists are created before any request because setRefresh clears them,
     * and the first tab is selected before the request so mIndex 0 goes out as "1".
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview_statistices_old);
        ButterKnife.bind(this);
        mId = getIntent().getStringExtra("id");
        mCategory = getIntent().getStringExtra("category");

        setTitle("能耗分析");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();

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
        setTypeSelected(0);
        // Styling the charts here also loads mTf before the asynchronous response reaches
        // styleData.
        setup(mChart);
        setup(mChart1);
        routineStatisticalTrend();

        // Matches the default checks in b (first two entries) and the default mObjectNames
        // "TH,TG".
        tvType.setText("供水温度,回水温度");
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
     * Period tabs act only when not already selected. A switch clears both dates back to "0",
     * updates the highlight and refetches at once. The date fields only open the picker, and
     * search refetches with whatever range is currently stored.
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
                routineStatisticalTrend();
                break;
            default:
                break;
        }
    }

    /*
    获取所选参数的数据趋势
     */
    public void routineStatisticalTrend() {
        // Converts the stored dates into timestamp strings; the boolean picks start-of-range
        // versus end-of-range handling inside StringUtils.
        String startTemp = StringUtils.dateToStamp(mStart, true);
        String endTemp = StringUtils.dateToStamp(mEnd, false);

        // With no dates chosen, both are forced to "0" whatever dateToStamp returned for "0". If
        // only one date is set, the other "0" is still passed through dateToStamp.
        if ("0".equals(mStart) && "0".equals(mEnd)) {
            startTemp = "0";
            endTemp = "0";
        }

        //节点下分类，如果mCategory为null

        if (StringUtils.isEmpty(mCategory)) {
            mCategory = "";
        }
        // Login id saved in preferences under the key "loginID".
        String loginID = PreferencesUtils.getString(OverviewStatisticsOldActivity.this, "loginID");

        // Calls "dayDataTrend" on the energy-info endpoint and maps the "data" field to
        // OverviewStatisticsEntity. Arguments go in this order: login id, node id, comma-joined
        // parameter codes, start, end, period 1 to 3.
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "dayDataTrend", OverviewStatisticsEntity.class, "data", this,
                true, new HttpLoader.HttpListener() {

            @Override
            public void onSuccess(ResultData mResult) {
                // Success is the string "1"; any other value shows the server's message and leaves
                // the chart as it was.
                if ("1".equals(mResult.getSuccess())) {
                    mEntity = (OverviewStatisticsEntity) mResult.getData();

                    if (mEntity == null) {
                        mEntity = new OverviewStatisticsEntity();
                    }

                    // Rebuilds the lists and the chart from the new mEntity.
                    setRefresh();
                } else {
                    MyToast.showToast(mResult.getMsg());
                }
            }

            // Errors change nothing, so the chart keeps showing the previous result.
            @Override
            public void onError(Exception error) {

            }
        }, loginID, mId,mObjectNames, startTemp, endTemp, "" + (mIndex + 1));
    }

    /**
     * Resets all axis lists, then refills them from mEntity so repeated requests never append to
     * old points.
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

        //获取X轴，第一个符合条件的字段

        if (!StringUtils.isEmpty(mEntity.getTG())) {
            // The X labels come from the first non-empty series, checked in the fixed order TG,
            // TH, EP, KWH, GJ, XQ, XS, CT. If all are empty, listTemp stays an empty list and no
            // points are produced.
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

        //赋值
        for (int i = 0; i < listTemp.size(); i++) {
            // Every present series is read at the same index i. Both get(i) and the parse sit
            // inside each try, so a series shorter than the label list, a null value or a
            // non-numeric value gives 0.0f for that point.
            listsX.add(listTemp.get(i).getGroup_date());

            if (!StringUtils.isEmpty(mEntity.getTG())) {
                try {
                    // Multiplying by 1.0f leaves the parsed value unchanged.
                    listsY1.add(Float.parseFloat(mEntity.getTG().get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY1.add(0.0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getTH())) {
                try {
                    listsY2.add(Float.parseFloat(mEntity.getTH().get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY2.add(0.0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getEP())) {
                try {
                    listsY3.add(Float.parseFloat(mEntity.getEP().get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY3.add(0.0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getKWH())) {
                try {
                    listsY4.add(Float.parseFloat(mEntity.getKWH().get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY4.add(0.0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getGJ())) {
                try {
                    listsY5.add(Float.parseFloat(mEntity.getGJ().get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY5.add(0.0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getXQ())) {
                try {
                    listsY6.add(Float.parseFloat(mEntity.getXQ().get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY6.add(0.0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getXS())) {
                try {
                    listsY7.add(Float.parseFloat(mEntity.getXS().get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY7.add(0.0f);
                }
            }
            if (!StringUtils.isEmpty(mEntity.getCT())) {
                try {
                    listsY8.add(Float.parseFloat(mEntity.getCT().get(i).getObject_val()) * 1.0f);
                } catch (Exception e) {
                    listsY8.add(0.0f);
                }
            }
        }

        // Both chart builders run after all lists are filled.
        setData();
        setData1();
    }

    //曲线图
    private void setData() {
        // Builds one Entry list per series, using the list index as the x index so points line up
        // with the listsX labels. It tracks the overall min and max across every series to size
        // the left axis.
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        ArrayList<Entry> yVals3 = new ArrayList<Entry>();
        ArrayList<Entry> yVals4 = new ArrayList<Entry>();
        ArrayList<Entry> yVals5 = new ArrayList<Entry>();
        ArrayList<Entry> yVals6 = new ArrayList<Entry>();
        ArrayList<Entry> yVals7 = new ArrayList<Entry>();
        ArrayList<Entry> yVals8 = new ArrayList<Entry>();

        // max and min start at 0 and are reseeded only from the first TG value. If TG is absent, 0
        // stays in range: TH values from 40 to 60 alone leave min at 0 and max at 60.
        float max = 0;
        float min = 0;

        for (int i = 0; i < listsY1.size(); i++) {
            if (i == 0) {
                max = listsY1.get(i);
                min = listsY1.get(i);
            }
            float val = listsY1.get(i);

            if (val > max) {
                max = val;
            }
            if (val < min) {
                min = val;
            }
            // This Entry constructor takes the value first and the x index second.
            yVals1.add(new Entry(val, i));
        }

        for (int i = 0; i < listsY2.size(); i++) {
            float val = listsY2.get(i);

            if (val > max) {
                max = val;
            }
            if (val < min) {
                min = val;
            }
            yVals2.add(new Entry(val, i));
        }

        for (int i = 0; i < listsY3.size(); i++) {
            float val = listsY3.get(i);

            if (val > max) {
                max = val;
            }
            if (val < min) {
                min = val;
            }
            yVals3.add(new Entry(val, i));
        }

        for (int i = 0; i < listsY4.size(); i++) {
            float val = listsY4.get(i);

            if (val > max) {
                max = val;
            }
            if (val < min) {
                min = val;
            }
            yVals4.add(new Entry(val, i));
        }

        for (int i = 0; i < listsY5.size(); i++) {
            float val = listsY5.get(i);

            if (val > max) {
                max = val;
            }
            if (val < min) {
                min = val;
            }
            yVals5.add(new Entry(val, i));
        }

        for (int i = 0; i < listsY6.size(); i++) {
            float val = listsY6.get(i);

            if (val > max) {
                max = val;
            }
            if (val < min) {
                min = val;
            }
            yVals6.add(new Entry(val, i));
        }

        for (int i = 0; i < listsY7.size(); i++) {
            float val = listsY7.get(i);

            if (val > max) {
                max = val;
            }
            if (val < min) {
                min = val;
            }
            yVals7.add(new Entry(val, i));
        }

        for (int i = 0; i < listsY8.size(); i++) {
            float val = listsY8.get(i);

            if (val > max) {
                max = val;
            }
            if (val < min) {

                min = val;
            }
            yVals8.add(new Entry(val, i));
        }

        // Top of the axis is max plus the digit count of its integer part. For example, max 65.3
        // gives (int) 65, which has 2 digits, so the top is 67.3.
        mChart.getAxisLeft().setAxisMaxValue(StringUtils.sizeOfInt((int) max) + max);

        //Y轴最小值 = 最小值减去最大值的位数；最小值非负而结果不大于0时，取0
        float axisMin = min - StringUtils.sizeOfInt((int) max);
        // Examples: min 40 and max 65 give 40 − 2 = 38; min 1 and max 65 give −1, which is raised
        // to 0; min −3 and max 12 give −5, which is kept because min is negative.
        if (min >= 0 && axisMin <= 0) {
            axisMin = 0;
        }

        mChart.getAxisLeft().setAxisMinValue(axisMin);
        mChart.getAxisLeft().setDrawGridLines(false);
        //设置y轴精度
        mChart.getAxisLeft().setValueFormatter(new MyYAxisValueFormatter());

        mChart.getXAxis().setDrawGridLines(false);
        // create a dataset and give it a type
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Only series with points get a dataset. Each keeps its own fixed label and colour
        // char_color1..char_color8, so colours stay the same when other series are missing.
        if (!StringUtils.isEmpty(yVals1)) {
            LineDataSet set1 = new LineDataSet(yVals1, "供水温度");
            set1.setDrawCubic(false);
            set1.setDrawCircleHole(true);//设置circle空心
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
            set5.setDrawCircleHole(true);//设置circle空心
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
        LineData data = new LineData(listsX, dataSets);

        // set data
        styleData(data);
        mChart.setData(data);
        // Animates over 2000 ms along X, which also redraws the new data.
        mChart.animateX(2000);
    }


    /**
     * Applies touch, scaling and axis styling. Both LineChart and BarChart extend
     * BarLineChartBase, so both take the axis branch. The typeface asset is loaded again on every
     * call.
     */
    protected void setup(Chart<?> chart) {

        mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        // An empty description string hides the chart's corner description text.
        chart.setDescription("");
        chart.setNoDataTextDescription("图表");

        // enable touch gestures
        chart.setTouchEnabled(true);

        if (chart instanceof BarLineChartBase) {
            BarLineChartBase<?> mChart = (BarLineChartBase<?>) chart;

            mChart.setDrawGridBackground(false);

            // enable scaling and dragging
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(true);
            // if disabled, scaling can be done on
            // x- and y-axis separately
            mChart.setPinchZoom(true);

            YAxis leftAxis = mChart.getAxisLeft();
            // Clears any limit lines before the axis is restyled.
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
            // Only the left axis is shown; setData sets its range and formatter.
            mChart.getAxisRight().setEnabled(false);
        }
    }

    /**
     * Sets value-label typeface, size and colour on the data object; it relies on mTf from setup.
     */
    protected void styleData(ChartData data) {
        data.setValueTypeface(mTf);
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.DKGRAY);
    }

    /**
     * Kept in a field so the custom layout's buttons can call returnData and dismiss on the built
     * picker.
     */
    private TimePickerView pvTime;

    /**
     * Opens a year-month-day picker for the start or end field. When that field already has text,
     * the picker is preset to that date; otherwise it opens at the current date.
     */
    private void selectYear(final String type) {
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);

        // The field text is written only by the picker in "yyyy-MM-dd", so parsing it with the
        // same pattern recovers the date.
        if ("start".equals(type)) {//开始日期
            if (!StringUtils.isEmpty(tvStart)) {//开始时间不为空

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvStart));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                calendar.get(Calendar.YEAR);
                calendar.get(Calendar.MONTH);
                calendar.get(Calendar.DAY_OF_MONTH);
            }
        } else {//结束日期

            if (!StringUtils.isEmpty(tvEnd)) {//结束时间不为空

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = null;
                try {
                    date = sdf.parse(StringUtils.getEditText(tvEnd));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                calendar.setTime(date);
                calendar.get(Calendar.YEAR);
                calendar.get(Calendar.MONTH);
                calendar.get(Calendar.DAY_OF_MONTH);
            }
        }

        // Formats the picked date and checks it against the other field when that field is filled.
        // A start after the end, or an end before the start, shows a toast and keeps the old
        // value. The same day passes, because before() is false for equal dates.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                if ("start".equals(type)) {
                    String start = sdf.format(date);

                    if (!StringUtils.isEmpty(tvEnd)) {//结束时间不为空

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

                    // Stores both the label and mStart; no request is sent until search is tapped.
                    tvStart.setText(start);
                    mStart = start;
                } else {
                    String end = sdf.format(date);

                    if (!StringUtils.isEmpty(tvStart)) {//开始时间不为空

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
                    // The custom layout replaces the default buttons. Submit calls returnData,
                    // which triggers onTimeSelect, then closes the picker. Cancel clears both
                    // dates back to "0", not just the field being edited.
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
                            public void onClick(View v) {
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

    /**
     * Clears all three tabs, then marks only the one at index and colours it tvc3. An index
     * outside 0 to 2 leaves no tab marked, but mIndex is still set. The selected state is what
     * onViewClicked checks to skip a refetch.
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
     * Checked state of the eight parameters, in the same order as the dialog list. It lives in a
     * field so checks persist between openings; the defaults TG and TH match the initial
     * mObjectNames.
     */
    private boolean[] b = new boolean[]{true, true,
            false, false, false, false, false, false};

    /**
     * Shows a multi-choice dialog of the eight parameters. Confirming rebuilds the label text and
     * the comma-joined code list, then refetches.
     */
    private void selectType() {
        final ArrayList<String> list = new ArrayList<String>();
        list.add("供水温度");//TG
        list.add("回水温度");//TH
        list.add("即时热量");//EP
        list.add("累计用电量");//KWH
        list.add("累计供热量");//GJ
        list.add("累计燃气量");//XQ
        list.add("累计用水量");//XS
        list.add("典型室温");//CT
        final String[] arr = list.toArray(new String[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");

        builder.setMultiChoiceItems(arr, b,
                new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which,
                                        boolean isChecked) {
                        // Each tap writes into b at once. Cancelling therefore keeps the new
                        // checks for the next opening, while mObjectNames stays unchanged until
                        // confirm.
                        b[which] = isChecked;
                    }
                });

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        String item = "";
                        String typeStr = "";
                        // Walks the eight entries in list order, so confirming the defaults gives
                        // "TG,TH" even though the initial field value is "TH,TG".
                        for (int i = 0; i < 8; i++) {
                            if (b[i]) {
                                item += arr[i] + ",";
                                if ("供水温度".equals(arr[i])) {
                                    typeStr += "TG,";
                                } else if ("回水温度".equals(arr[i])) {
                                    typeStr += "TH,";
                                } else if ("即时热量".equals(arr[i])) {
                                    typeStr += "EP,";
                                } else if ("累计用电量".equals(arr[i])) {
                                    typeStr += "KWH,";
                                } else if ("累计供热量".equals(arr[i])) {
                                    typeStr += "GJ,";
                                } else if ("累计燃气量".equals(arr[i])) {
                                    typeStr += "XQ,";
                                } else if ("累计用水量".equals(arr[i])) {
                                    typeStr += "XS,";
                                } else if ("典型室温".equals(arr[i])) {
                                    typeStr += "CT,";
                                }
                            }
                        }
                        // Trims the trailing comma. With nothing checked, both strings stay empty
                        // and the request goes out with an empty parameter list.
                        if (item.length() > 0) {
                            item = item.substring(0, item.length() - 1);
                        }
                        if (typeStr.length() > 0) {
                            typeStr = typeStr.substring(0, typeStr.length() - 1);
                        }
                        tvType.setText(item);
                        mObjectNames = typeStr;
                        routineStatisticalTrend();

                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();
    }

    /**
     * Comma-separated parameter codes sent as the third request argument; selectType rewrites it
     * on confirm.
     */
    private String mObjectNames = "TH,TG";//所选参数，多个用逗号分隔

    private void setData1() {
    }

    /**
     * Formats point labels with up to two decimals and no trailing zeros: 23.456 becomes "23.46",
     * and 23.0 becomes "23".
     */
    private class MyValueFormatter implements ValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("#.##");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                        ViewPortHandler viewPortHandler) {
            return mFormat.format(value) + "";
        }
    }

    /**
     * Uses the same two-decimal "#.##" pattern for axis labels: 12.5 becomes "12.5".
     */
    private class MyYAxisValueFormatter1 implements YAxisValueFormatter {
        private DecimalFormat mFormat;

        public MyYAxisValueFormatter1() {
            mFormat = new DecimalFormat("#.##");
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            return mFormat.format(value) + "";
        }
    }


    /**
     * Rounds axis labels to whole numbers with "###": 67.3 becomes "67".
     */
    private class MyYAxisValueFormatter implements YAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyYAxisValueFormatter() {
            mFormat = new DecimalFormat("###");
        }

        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            return mFormat.format(value) + "";
        }
    }
}
