/*
 * Exercises the data tab of MainActivity and the order screens it leads to, reading the figures
 * the views and list rows show. Each test logs in as user 1, opens the tab, then switches between
 * the running, orders and overview categories (tv_type2, tv_type3) and between the "bath" and
 * "hotwater" service types (layout2) by clicking the tab's top view. A page is looked up among the
 * data fragment's child fragments by class and by its "type" argument, and only once its view
 * exists, so each lookup follows the click that creates that page. List rows are read by binding a
 * fresh view holder rather than through the views on screen.
 */
package com.velrolio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.data.MainDataOrderTab1Fragment;
import com.velrolio.activity.data.MainDataOverviewTab1Fragment;
import com.velrolio.activity.data.MainDataRunningTab1Fragment;
import com.velrolio.activity.data.OrderDetailActivity;
import com.velrolio.activity.my.MyOrderActivity;
import com.velrolio.widget.pulltorefreshlv.PullRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The data tab's pages, an order's detail and my orders.
 */
public class CampusDataTest extends AppTestBase {
    /**
     * Set up in open before each test, so every test starts from a newly built activity.
     */
    private MainActivity main;
    /**
     * The MainDataFragment hosting the category pages; stays null if choosing the tab added none.
     */
    private MainDataFragment data;

    @Before
    public void open() {
        login("1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseTab(main, "数据");
        // Scans every fragment and keeps the last MainDataFragment it meets.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainDataFragment) data = (MainDataFragment) fragment;
        }
    }

    /** The page of a kind for a service type, once it has shown. */
    private static View page(FragmentManager manager, Class<?> kind, String type) {
        // Returns the first match. Every fragment of the given kind must carry arguments holding
        // "type", since getArguments is dereferenced without a check.
        for (Fragment fragment : manager.getFragments()) {
            // A page whose view is still null counts as not shown, so callers never get a fragment
            // that exists but has not been laid out.
            if (kind.isInstance(fragment) && type.equals(fragment.getArguments().getString("type")) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        // Null tells the waiting overload below that the page has not shown yet.
        return null;
    }

    private View page(Class<?> kind, String type) throws Exception {
        // The lambda's result is not kept, so the page is looked up a second time once the wait
        // ends.
        waitFor(() -> page(data.getChildFragmentManager(), kind, type) != null);
        return page(data.getChildFragmentManager(), kind, type);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(View page) {
        // The RecyclerView sits inside the pull-to-refresh wrapper with id mListView, so it is
        // fetched through getListView.
        return ((PullRefreshRecyclerView) page.findViewById(R.id.mListView)).getListView();
    }

    /** The texts of a row of a list. */
    private static View row(RecyclerView list, int position) {
        // Builds a holder of view type 0 and binds it by hand, so a row can be read at any
        // position, even one not laid out on screen.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void threeCategoriesForTwoServiceTypes() throws Exception {
        View running = page(MainDataRunningTab1Fragment.class, "bath");
        // The count is waited for rather than asserted, since the page's view exists before its
        // figures arrive.
        waitFor(() -> "18".equals(text(running, R.id.tv_count)));
        assertEquals("78.75", text(running, R.id.tv_sum));
        RecyclerView months = rows(running);
        assertEquals(2, months.getAdapter().getItemCount());
        // Two month rows; the first is 2026-11 with 10 orders and 46.50 payable.
        assertEquals("2026-11", text(row(months, 0), R.id.tv_time));
        assertEquals("10", text(row(months, 0), R.id.tv_order_number));
        assertEquals("46.50", text(row(months, 0), R.id.tv_payable));

        // a school chosen on 统计 stays there: the hot water page, not shown yet, takes no school
        chooseTab(main, "统计");
        // Picks school 1 on the statistics tab, to check that the choice does not carry into the
        // data tab's pages.
        click(main.findViewById(R.id.tv_xuexiao));
        chooseSchool(main, 1);
        chooseTab(main, "数据");
        View top = data.getView();
        // layout2 switches the running category to hot water.
        click(top.findViewById(R.id.layout2));
        View hotwater = page(MainDataRunningTab1Fragment.class, "hotwater");
        waitFor(() -> "18".equals(text(hotwater, R.id.tv_count)));
        assertEquals("", text(hotwater, R.id.tv_xuexiao));

        // Switching to the orders category opens the bath page even though hot water was the last
        // type chosen on the running category.
        click(top.findViewById(R.id.tv_type2));
        View orders = page(MainDataOrderTab1Fragment.class, "bath");
        waitFor(() -> "30".equals(text(orders, R.id.tv_order_all)));
        click(top.findViewById(R.id.layout2));
        View hotwaterOrders = page(MainDataOrderTab1Fragment.class, "hotwater");
        // The hot water orders page fills its first 20 rows; its newest order is checked below.
        waitFor(() -> rows(hotwaterOrders).getAdapter().getItemCount() == 20);
        assertEquals("VD202612040117", text(row(rows(hotwaterOrders), 0), R.id.tv_no));

        click(top.findViewById(R.id.tv_type3));
        View overview = page(MainDataOverviewTab1Fragment.class, "bath");
        // The overview category shows a single card row.
        waitFor(() -> rows(overview).getAdapter().getItemCount() == 1);
    }

    @Test
    public void ordersByStatusCountsAndNextPage() throws Exception {
        click(data.getView().findViewById(R.id.tv_type2));
        View orders = page(MainDataOrderTab1Fragment.class, "bath");
        RecyclerView list = rows(orders);
        // The first page holds 20 of the 30 orders.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        waitFor(() -> "30".equals(text(orders, R.id.tv_order_all)));
        // The status counts add up to the total: 6 unpaid + 18 done + 6 cancelled = 30.
        assertEquals("6 18 6", text(orders, R.id.tv_order_unpay) + " " + text(orders, R.id.tv_order_done) + " " + text(orders, R.id.tv_order_cancel));
        assertEquals("VD202611290116", text(row(list, 0), R.id.tv_no));

        // Scrolling to the last row of the first page leads to the next page loading, bringing the
        // list to all 30 orders.
        list.smoothScrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 30);

        // Filtering by cancelled leaves exactly the 6 cancelled orders, the last of which still
        // reads 已取消.
        click(orders.findViewById(R.id.ll_order_cancel));
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("VD202611150104", text(row(list, 0), R.id.tv_no));
        assertEquals("已取消", text(row(list, 5), R.id.tv_status));
    }

    @Test
    public void aSchoolAndDatesNarrowTheOrders() throws Exception {
        click(data.getView().findViewById(R.id.tv_type2));
        View orders = page(MainDataOrderTab1Fragment.class, "bath");
        waitFor(() -> "30".equals(text(orders, R.id.tv_order_all)));
        // The school picker opens from the orders page itself, and the chosen school's name shows
        // back on it.
        click(orders.findViewById(R.id.tv_xuexiao));
        chooseSchool(main, 1);
        assertEquals("江城理工学院", text(orders, R.id.tv_xuexiao));
        pickDate(orders.findViewById(R.id.tv_start), 2026, 11, 20);
        pickDate(orders.findViewById(R.id.tv_end), 2026, 12, 16);
        // Only the search click applies the school and the 2026-11-20 to 2026-12-16 range,
        // narrowing 30 orders to 20, 12 of them done.
        click(orders.findViewById(R.id.iv_search));
        waitFor(() -> "20".equals(text(orders, R.id.tv_order_all)));
        assertEquals("12", text(orders, R.id.tv_order_done));
        assertEquals("VD202612050108", text(row(rows(orders), 1), R.id.tv_no));
    }

    @Test
    public void anOrdersDetail() throws Exception {
        click(data.getView().findViewById(R.id.tv_type2));
        View orders = page(MainDataOrderTab1Fragment.class, "bath");
        RecyclerView list = rows(orders);
        // Waits until row 0 is actually laid out, since a click needs the on-screen view rather
        // than a hand-bound holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent carries the order's id, 1116, whose digits end the order number
        // VD202611290116 shown in the detail.
        assertEquals("1116", intent.getStringExtra("orderId"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        View root = detail.findViewById(android.R.id.content);
        waitFor(() -> text(root, R.id.tv_no).equals("订单号:VD202611290116"));
        assertEquals("已完成", text(root, R.id.tv_status));
        assertEquals("已支付", text(root, R.id.tv_pay_status));
        assertEquals("7.50元", text(root, R.id.tv_total));
        assertEquals("2026-11-29 16:32-2026-11-29 16:49", text(root, R.id.tv_time_slot));
        // The slot from 16:32 to 16:49 gives the 17 minutes used; the billed time shown is 16
        // minutes.
        assertEquals("00:17:00", text(root, R.id.tv_use_times));
        assertEquals("00:16:00", text(root, R.id.tv_jifei_times));
        assertEquals("浴室3号", text(root, R.id.tv_bath));
        assertEquals("江城理工学院-南校区", text(root, R.id.tv_school));
    }

    @Test
    public void overviewCardShowsOnce() throws Exception {
        click(data.getView().findViewById(R.id.tv_type3));
        View overview = page(MainDataOverviewTab1Fragment.class, "bath");
        RecyclerView card = rows(overview);
        waitFor(() -> card.getAdapter().getItemCount() == 1);
        // Thirty further waits that pass at once let any later loads run, so a card added twice
        // would show as a second row.
        for (int i = 0; i < 30; i++) waitFor(() -> true);
        assertEquals(1, card.getAdapter().getItemCount());
        View values = row(card, 0);
        // Each expected figure pairs by index with the view id in the array below.
        String[] expected = {"2157.00", "180.00", "1800.00", "58.50", "20.25", "2100.00", "180.00", "64.00", "60"};
        int[] ids = {R.id.tv_money1, R.id.tv_money2, R.id.tv_money3, R.id.tv_money1_1, R.id.tv_money1_2, R.id.tv_money2_1, R.id.tv_money2_2, R.id.tv_money3_1, R.id.tv_money4_1};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(values, ids[i]));
        }
    }

    @Test
    public void myOrdersTwoTabs() throws Exception {
        // MyOrderActivity hosts the same order page in its own fragment manager, so pages are
        // looked up there instead of in the data fragment.
        FragmentActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        View bath = waitForPage(orders, "bath");
        waitFor(() -> rows(bath).getAdapter().getItemCount() == 20);
        click(orders.findViewById(R.id.layout2));
        View hotwater = waitForPage(orders, "hotwater");
        waitFor(() -> rows(hotwater).getAdapter().getItemCount() == 20);
        assertEquals("VD202612040117", text(row(rows(hotwater), 0), R.id.tv_no));
    }

    /**
     * Like page(Class, String) above, but searches the host activity's own fragment manager for an
     * orders page.
     */
    private static View waitForPage(FragmentActivity host, String type) throws Exception {
        waitFor(() -> page(host.getSupportFragmentManager(), MainDataOrderTab1Fragment.class, type) != null);
        return page(host.getSupportFragmentManager(), MainDataOrderTab1Fragment.class, type);
    }
}
