/*
 * Exercises the statistics home of MainActivity, the school and campus picker, the trend screen
 * each figure opens and the older overview home. The statistics checks read four pairs of figures
 * from the home view, compare them as one joined string, and re-check them after a school, campus
 * or date range is chosen and the search icon clicked. Trend screens are built from the intent the
 * click on a figure started, then their chart data and axis labels are read. The old home's two
 * ViewPager pages are turned into one string of rows each, so a whole table compares in one wait.
 */
package com.velrolio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.velrolio.AppTestBase;
import com.velrolio.activity.home.SchoolListActivity;
import com.velrolio.activity.home.StatisticsListActivity;
import com.velrolio.widget.pulltorefreshlv.PullRefreshRecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The campus statistics home, its trends, the school picker and the old home.
 */
public class CampusHomeTest extends AppTestBase {
    /**
     * Built afresh before each test, after a login as user 1.
     */
    private MainActivity main;

    @Before
    public void open() {
        login("1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Chooses the tab, then returns the view of the first fragment of the given class; an
     * AssertionError naming the tab's title follows if none is there.
     */
    private View tab(String title, Class<?> type) {
        chooseTab(main, title);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Joins the four figure pairs as "a/b c/d e/f g/h", for example "6/60 27.00/324.00
     * 240.00/1800.00 7/96", so a single equals check covers all eight texts.
     */
    private static String figures(View home) {
        return text(home, R.id.tv_money1_1) + "/" + text(home, R.id.tv_money1_2) + " " + text(home, R.id.tv_money2_1) + "/" + text(home, R.id.tv_money2_2)
                + " " + text(home, R.id.tv_money3_1) + "/" + text(home, R.id.tv_money3_2) + " " + text(home, R.id.tv_money4_1) + "/" + text(home, R.id.tv_money4_2);
    }

    @Test
    public void figuresForAllAndForASchoolAndCampus() throws Exception {
        View home = tab("统计", MainHomeFragment.class);
        waitFor(() -> figures(home).equals("6/60 27.00/324.00 240.00/1800.00 7/96"));

        // The campus picker refuses to open before a school is chosen and toasts 请选择学校 instead.
        click(home.findViewById(R.id.tv_xiaoqu));
        assertEquals("请选择学校", ShadowToast.getTextOfLatestToast());

        click(home.findViewById(R.id.tv_xuexiao));
        // Choosing a school opens a second list for its campuses; picking one finishes both lists
        // and fills both fields on the home.
        SchoolListActivity schools = chooseSchool(main, 1);
        assertEquals("江城理工学院", text(home, R.id.tv_xuexiao));
        SchoolListActivity campuses = chooseSchool(schools, 1);
        assertEquals("南校区", text(home, R.id.tv_xiaoqu));
        assertTrue(campuses.isFinishing());
        assertTrue(schools.isFinishing());

        // The figures only change once the search is clicked.
        click(home.findViewById(R.id.iv_search));
        waitFor(() -> figures(home).equals("1/15 0.00/78.75 50.00/470.00 1/24"));
    }

    @Test
    public void aDateRangeAndTheReversedOne() throws Exception {
        View home = tab("统计", MainHomeFragment.class);
        waitFor(() -> text(home, R.id.tv_money1_2).equals("60"));
        // Setting the end first lets the start then be set to the same day; equal start and end
        // are accepted.
        pickDate(home.findViewById(R.id.tv_end), 2026, 12, 16);
        pickDate(home.findViewById(R.id.tv_start), 2026, 12, 16);
        assertEquals("2026-12-16", text(home, R.id.tv_start));
        pickDate(home.findViewById(R.id.tv_start), 2026, 12, 10);
        click(home.findViewById(R.id.iv_search));
        // The week from 2026-12-10 to 2026-12-16 narrows every pair, for example orders from 7/96
        // to 7/23.
        waitFor(() -> figures(home).equals("6/13 27.00/56.25 240.00/490.00 7/23"));

        // An end before the start is refused with a toast, and the end field keeps its old date.
        pickDate(home.findViewById(R.id.tv_end), 2026, 12, 9);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12-16", text(home, R.id.tv_end));
    }

    @Test
    public void eachFigureOpensItsTrend() throws Exception {
        View home = tab("统计", MainHomeFragment.class);
        // The four layouts, titles, totals and units pair by index.
        int[] layouts = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4};
        String[] titles = {"注册概况", "消费记录", "押金", "订单"};
        String[] totals = {"6/60", "27.00/324.00", "240.00/1800.00", "7/96"};
        String[] units = {"人", "元", "元", "单"};
        for (int i = 0; i < layouts.length; i++) {
            click(home.findViewById(layouts[i]));
            // Each click starts one trend activity, which is built from the intent main just
            // started.
            StatisticsListActivity trend = Robolectric.buildActivity(StatisticsListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertEquals(titles[i], trend.getTitle().toString());
            View root = trend.findViewById(android.R.id.content);
            // The chart's data arrives after setup, so it is waited for before reading.
            waitFor(() -> ((LineChart) trend.findViewById(R.id.chart1)).getData() != null);
            // The trend repeats the same pair of totals the home showed for that figure.
            assertEquals(totals[i], text(root, R.id.tv_money1_1) + "/" + text(root, R.id.tv_money1_2));
            LineChart chart = (LineChart) trend.findViewById(R.id.chart1);
            ChartData<?> points = chart.getData();
            assertEquals(Arrays.asList("12-10", "12-11", "12-12", "12-13", "12-14", "12-15", "12-16"), points.getXVals());
            // The left axis formats a value with the figure's unit, for example 5 as 5人 for
            // registrations.
            assertEquals("5" + units[i], chart.getAxisLeft().getValueFormatter().getFormattedValue(5f, chart.getAxisLeft()));
            if (i == 3) {
                // For orders, the seven daily points from 12-10 to 12-16 are checked one by one.
                float[] orders = {1, 2, 2, 2, 2, 7, 7};
                for (int day = 0; day < 7; day++) {
                    assertEquals(orders[day], points.getDataSets().get(0).getEntryForIndex(day).getVal(), 0);
                }
                // The trend screen accepts an equal start and end as the home does.
                pickDate(trend.findViewById(R.id.tv_end), 2026, 12, 16);
                pickDate(trend.findViewById(R.id.tv_start), 2026, 12, 16);
                assertEquals("2026-12-16", text(root, R.id.tv_start));
            }
        }
    }

    @Test
    public void oldHomeFourPeriodsForTwoServices() throws Exception {
        View old = tab("概况", MainHomeOldFragment.class);
        ViewPager pages = (ViewPager) old.findViewById(R.id.vp_content);
        // Each row reads period, order count, amount payable and average; the average is payable
        // over count, for example 46.50 / 11 = 4.227, shown as 4.23.
        waitFor(() -> rows(pages, 0).equals("今天 1 5.25 5.25|昨天 2 6.00 3.00|本周 6 22.50 3.75|本月 11 46.50 4.23"));
        // layout2 moves the pager to page 1 and marks its tab selected.
        click(old.findViewById(R.id.layout2));
        assertEquals(1, pages.getCurrentItem());
        assertTrue(old.findViewById(R.id.tv2).isSelected());
        // The second page's month row gives 39.75 / 10 = 3.975, shown as 3.98.
        waitFor(() -> rows(pages, 1).equals("今天 3 15.00 5.00|昨天 1 3.75 3.75|本周 6 22.50 3.75|本月 10 39.75 3.98"));
    }

    /** The rows a page of the old home shows, as text. */
    private String rows(ViewPager pages, int page) {
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(page);
        // An empty string while the page has no view keeps the enclosing wait going instead of
        // failing.
        if (fragment.getView() == null) return "";
        RecyclerView list = ((PullRefreshRecyclerView) fragment.getView().findViewById(R.id.mListView)).getListView();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row gets its own holder of view type 0, bound by hand so rows off screen are
            // read as well.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            View row = holder.itemView;
            rows.append(i > 0 ? "|" : "").append(text(row, R.id.tv_time)).append(' ').append(text(row, R.id.tv_order_number))
                    .append(' ').append(text(row, R.id.tv_payable)).append(' ').append(text(row, R.id.tv_average));
        }
        return rows.toString();
    }
}
