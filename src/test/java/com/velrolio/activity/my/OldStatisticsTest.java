/*
 * Exercises the station trend screens that draw MPAndroidChart charts. Each is opened for station
 * "1" with an optional category extra, and its chart data is compared with the daily readings that
 * StandInServer holds for that station. Charts fill in asynchronously, so every test first waits
 * until getData() is non-null and then checks data set labels, x values and single entries. The
 * daily helper rounds readings to two decimals so that float comparisons line up, and LAST_WEEK is
 * the default seven-label x axis shared by two tests.
 */
package com.velrolio.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonArray;
import com.velrolio.AppTestBase;
import com.velrolio.activity.R;
import com.velrolio.standin.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The native-chart trend screens of a station.
 */
public class OldStatisticsTest extends AppTestBase {
    /**
     * The seven x labels a screen shows before any range is chosen.
     */
    private static final List<String> LAST_WEEK = Arrays.asList("2026-12-10", "2026-12-11", "2026-12-12", "2026-12-13", "2026-12-14", "2026-12-15", "2026-12-16");

    @Before
    public void loggedIn() {
        login("1");
    }

    private static <T extends Activity> T open(Class<T> screen, String category) {
        // Every screen here is opened for station id "1"; category stays null for the
        // multi-parameter screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", "1").putExtra("category", category);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ChartData<?> data(Activity activity, int chartId) {
        // Returns null until the screen's asynchronous load has set the data, which is why every
        // caller waits on it first.
        return ((Chart<?>) activity.findViewById(chartId)).getData();
    }

    private static List<String> labels(ChartData<?> data) {
        List<String> labels = new ArrayList<>();
        // Collects the data set labels in chart order, to check which series a screen draws.
        for (IDataSet<?> set : data.getDataSets()) labels.add(set.getLabel());
        return labels;
    }

    /** The station's daily reading of a code, as the stand-in rounds it. */
    private static float daily(String code, int day) {
        JsonArray values = StandInServer.find("stations", "id", "1").getAsJsonObject("daily").getAsJsonArray(code);
        // Formatting with Locale.US keeps the decimal separator a dot whatever the default locale,
        // and the value is then parsed back, so 41.236 becomes 41.24.
        return Float.parseFloat(String.format(Locale.US, "%.2f", values.get(day).getAsDouble()));
    }

    @Test
    public void multiParameterChartTabsRangeAndChoice() throws Exception {
        OverviewStatisticsOldActivity activity = open(OverviewStatisticsOldActivity.class, null);
        waitFor(() -> data(activity, R.id.chart1) != null);
        ChartData<?> first = data(activity, R.id.chart1);
        assertEquals(Arrays.asList("供水温度", "回水温度"), labels(first));
        assertEquals(LAST_WEEK, first.getXVals());
        // Index 39 of the daily series is the reading paired with the first default x label, and
        // data set 0 is the one labelled 供水温度.
        assertEquals(daily("TG", 39), first.getDataSets().get(0).getEntryForIndex(0).getVal(), 1e-4);

        // tv_type2 switches the chart to two monthly x labels.
        click(activity.findViewById(R.id.tv_type2));
        waitFor(() -> data(activity, R.id.chart1).getXVals().equals(Arrays.asList("2026-11", "2026-12")));

        // Back to daily points with a picked three-day range: the x axis must list exactly those
        // three days, and entry 0 of data set 1 equals daily index 4, the range's first day.
        click(activity.findViewById(R.id.tv_type1));
        pickDate(activity.findViewById(R.id.tv_start), 2026, 11, 5);
        pickDate(activity.findViewById(R.id.tv_end), 2026, 11, 7);
        click(activity.findViewById(R.id.tv_search));
        waitFor(() -> data(activity, R.id.chart1).getXVals().equals(Arrays.asList("2026-11-05", "2026-11-06", "2026-11-07")));
        assertEquals(daily("TH", 4), data(activity, R.id.chart1).getDataSets().get(1).getEntryForIndex(0).getVal(), 1e-4);

        click(activity.findViewById(R.id.tv_type));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        // Each performItemClick toggles one entry of the multi-choice list; after clicks on
        // positions 1 and 3 and the positive button, both the field and the chart must show 供水温度
        // and 累计用电量, comma-joined in the field.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        items.performItemClick(items.getAdapter().getView(3, null, items), 3, 3);
        click(choice.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("供水温度,累计用电量", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        waitFor(() -> labels(data(activity, R.id.chart1)).equals(Arrays.asList("供水温度", "累计用电量")));
        // The newly chosen second series follows the same three-day range, so its first entry is
        // KWH's daily index 4.
        assertEquals(daily("KWH", 4), data(activity, R.id.chart1).getDataSets().get(1).getEntryForIndex(0).getVal(), 1e-4);
    }

    @Test
    public void rowsChartShowsTheMarkerOnATouch() throws Exception {
        OverviewStatisticsOld1Activity activity = open(OverviewStatisticsOld1Activity.class, null);
        Chart<?> chart = (Chart<?>) activity.findViewById(R.id.chart1);
        waitFor(() -> chart.getData() != null);
        assertEquals(Arrays.asList("供水温度", "回水温度"), labels(chart.getData()));
        assertEquals(LAST_WEEK, chart.getData().getXVals());

        long now = SystemClock.uptimeMillis();
        // A down and an up at x 0, halfway down the chart, tap the leftmost point, so the
        // highlight must fall on x index 0.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 0, chart.getHeight() / 2f, 0));
        assertEquals(0, chart.getHighlighted().getXIndex());
        // The marker shows the touched entry formatted with the pattern #.##, so 41.20 appears as
        // "41.2" and 41.00 as "41".
        String shown = ((TextView) chart.getMarkerView().findViewById(R.id.tvContent)).getText().toString();
        float touched = chart.getData().getDataSets().get(chart.getHighlighted().getDataSetIndex()).getEntryForIndex(0).getVal();
        assertEquals(new java.text.DecimalFormat("#.##").format(touched), shown);
    }

    @Test
    public void singleCategoryLineAndBars() throws Exception {
        OverviewStatisticsSingleOldActivity activity = open(OverviewStatisticsSingleOldActivity.class, "KWH");
        // The KWH category sets the title; chart1 must carry a single 累计用电量 series and chart2 a
        // single 每日耗量 series.
        assertEquals("累计用电量", activity.getTitle().toString());
        // Only chart2 is waited on; chart1 is then read as well.
        waitFor(() -> data(activity, R.id.chart2) != null);
        assertEquals(Arrays.asList("累计用电量"), labels(data(activity, R.id.chart1)));
        assertEquals(Arrays.asList("每日耗量"), labels(data(activity, R.id.chart2)));
        // Bar 6, the last of seven, must equal KWH's daily index 45, the last of the seven
        // readings that run from index 39.
        assertEquals(daily("KWH", 45), data(activity, R.id.chart2).getDataSets().get(0).getEntryForIndex(6).getVal(), 1e-4);
    }

    @Test
    public void cumulativeLine() throws Exception {
        OverviewStatisticsSingleOld1Activity activity = open(OverviewStatisticsSingleOld1Activity.class, "GJ");
        assertEquals("累计供热量", activity.getTitle().toString());
        waitFor(() -> data(activity, R.id.chart1) != null);
        float total = 0;
        // Sums the seven daily values at indexes 39 through 45; the cumulative line's last point
        // must match within 0.05, which leaves room for seven separate two-decimal roundings.
        for (int day = 39; day < 46; day++) total += daily("GJ", day);
        IDataSet<?> line = data(activity, R.id.chart1).getDataSets().get(0);
        assertEquals(7, line.getEntryCount());
        assertEquals(total, line.getEntryForIndex(6).getVal(), 0.05);
    }

    @Test
    public void startAfterEndIsRefused() throws Exception {
        OverviewStatisticsOldActivity activity = open(OverviewStatisticsOldActivity.class, null);
        // The end is picked first and a later start second, so the screen must refuse the start
        // with a toast and leave its field empty.
        pickDate(activity.findViewById(R.id.tv_end), 2026, 11, 5);
        pickDate(activity.findViewById(R.id.tv_start), 2026, 11, 6);
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) activity.findViewById(R.id.tv_start)).getText().toString().isEmpty());
    }
}
