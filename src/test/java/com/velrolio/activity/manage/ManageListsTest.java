/*
 * Tests the management tab's menu and the paged lists it opens, with user 1 logged in before each
 * test. The list screens load 20 rows per page, and their adapters report one entry more than the
 * rows loaded, so every awaited count is rows plus one. Scrolling to position 20 requests the next
 * page. Status tabs are found through their fragments' "type" argument; each such fragment appears
 * only once its tab is shown.
 */
package com.velrolio.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.MainActivity;
import com.velrolio.activity.MainManageFragment;
import com.velrolio.activity.R;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The management tab and its money, promotion and user lists.
 */
public class ManageListsTest extends AppTestBase {

    @Before
    public void loggedIn() {
        login("1");
    }

    private static ListView list(View root) {
        return ((PullRefreshListView) root.findViewById(R.id.mListView)).getListView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void everyRowOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseTab(main, "管理");
        // Stays null if no MainManageFragment is attached, in which case the first click fails. If
        // several fragments match, the last one's view is used.
        View menu = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainManageFragment) menu = fragment.getView();
        }
        // rows and screens are parallel arrays: item i opens screens[i]. The first four items all
        // open ManageBathActivity, each with the matching types entry as its "type" extra; the
        // other eight carry no type.
        int[] rows = {R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4, R.id.ll_item5, R.id.ll_item6,
                R.id.ll_item7, R.id.ll_item8, R.id.ll_item9, R.id.ll_item10, R.id.ll_item11, R.id.ll_item12};
        Class<?>[] screens = {ManageBathActivity.class, ManageBathActivity.class, ManageBathActivity.class, ManageBathActivity.class,
                FeedbackListActivity.class, ManageUserActivity.class, DepositRecordListActivity.class, BalanceRefundListActivity.class,
                DepositRefundListActivity.class, RechargeableCardListActivity.class, NoticeListActivity.class, ActivityListActivity.class};
        String[] types = {"bath", "hotwater", "washer", "drinkingwater"};
        for (int i = 0; i < rows.length; i++) {
            click(menu.findViewById(rows[i]));
            // getNextStartedActivity consumes the intent, so each pass of the loop reads only the
            // screen that its own click opened.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(i < 4 ? types[i] : null, opened.getStringExtra("type"));
        }
    }

    /** A list screen's first page of 20, then the next. */
    private void pages(Class<? extends Activity> screen, int total, String firstRow) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView rows = list(activity.findViewById(android.R.id.content));
        // 21 is the first page of 20 rows plus the adapter's extra entry.
        waitFor(() -> rows.getAdapter().getCount() == 21);
        assertEquals(firstRow, text(row(rows, 0), R.id.tv_name));
        // Selecting row 20 reaches the end of the first page, which loads the next. The awaited
        // count is min(total, 40)+1: 30 rows give 31, 22 give 23, and 60 give 41 because the
        // second page holds at most 20.
        rows.setSelection(20);
        waitFor(() -> rows.getAdapter().getCount() == Math.min(total, 40) + 1);
    }

    @Test
    public void eachListsFirstAndNextPage() throws Exception {
        pages(DepositRecordListActivity.class, 30, "学生59  13800001058");
        pages(RechargeableCardListActivity.class, 25, "VC2026000025");
        pages(NoticeListActivity.class, 22, "通知第22期：节假日安排");
        pages(ActivityListActivity.class, 23, "充值优惠活动23");
        pages(ManageUserActivity.class, 60, "学生1");
    }

    /** The page of a status in a tab host, once shown. */
    private static ListView page(FragmentActivity host, String type) throws Exception {
        waitFor(() -> pageView(host, type) != null);
        return list(pageView(host, type));
    }

    private static View pageView(FragmentActivity host, String type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            // Null entries in the fragment list are skipped. Every other fragment is expected to
            // carry arguments holding a "type".
            if (fragment != null && type.equals(fragment.getArguments().getString("type"))) return fragment.getView();
        }
        return null;
    }

    @Test
    public void withdrawalAndRefundTabsFilterByStatus() throws Exception {
        BalanceRefundListActivity withdrawals = Robolectric.buildActivity(BalanceRefundListActivity.class).setup().get();
        // Tab "0" is unfiltered: 14 rows plus the extra entry. The layout2 tab shows status "1",
        // and all 4 of its rows read as pending review.
        ListView all = page(withdrawals, "0");
        waitFor(() -> all.getAdapter().getCount() == 15);
        click(withdrawals.findViewById(R.id.layout2));
        ListView pending = page(withdrawals, "1");
        waitFor(() -> pending.getAdapter().getCount() == 5);
        for (int i = 0; i < 4; i++) assertEquals("待审核", text(row(pending, i), R.id.tv_status));

        DepositRefundListActivity refunds = Robolectric.buildActivity(DepositRefundListActivity.class).setup().get();
        // On the refund screen the fifth tab selects status "-1". All 5 of its rows read as
        // cancelled, and header label tv5 shows the same word.
        click(refunds.findViewById(R.id.layout5));
        ListView cancelled = page(refunds, "-1");
        waitFor(() -> cancelled.getAdapter().getCount() == 6);
        for (int i = 0; i < 5; i++) assertEquals("已取消", text(row(cancelled, i), R.id.tv_status));
        assertEquals("已取消", ((TextView) refunds.findViewById(R.id.tv5)).getText().toString());
    }
}
