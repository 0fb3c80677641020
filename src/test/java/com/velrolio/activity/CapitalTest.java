/*
 * Exercises the capital tab of MainActivity, the withdrawal form and the withdrawal history, as
 * user 1. Each test reads the balance and the list of withdrawals from the tab's view, with rows
 * read as amount and status by binding a fresh view holder. The withdrawal and history screens are
 * built from the intents the tab's clicks started, and their results are checked both on the tab
 * and in StandInServer's users table. One case removes the user from that table to drive a failing
 * refresh.
 */
package com.velrolio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.activity.capital.CapitalCashActivity;
import com.velrolio.activity.capital.CapitalHistoryActivity;
import com.velrolio.standin.StandInServer;
import com.velrolio.widget.pulltorefreshlv.PullRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The capital tab, a withdrawal and the withdrawal history.
 */
public class CapitalTest extends AppTestBase {
    private MainActivity main;
    /**
     * The root view of the MainCapitalFragment found after choosing the tab.
     */
    private View tab;

    @Before
    public void open() {
        login("1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseTab(main, "资产");
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainCapitalFragment) tab = fragment.getView();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(View root) {
        return ((PullRefreshRecyclerView) root.findViewById(R.id.mListView)).getListView();
    }

    /**
     * Binds a holder of view type 0 at the position and returns its amount and status joined by a
     * space, for example "340.00元 已取消".
     */
    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return text(holder.itemView, R.id.tv_money) + " " + text(holder.itemView, R.id.tv_status);
    }

    @Test
    public void balanceFirstPageAndTheNext() throws Exception {
        waitFor(() -> "3680.50".equals(text(tab, R.id.tv_sum)));
        RecyclerView list = rows(tab);
        // The first page holds 20 withdrawals.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("340.00元 已取消", row(list, 0));
        list.smoothScrollToPosition(19);
        TextView footer = (TextView) tab.findViewById(R.id.tvMsg);
        // Scrolling to the last row shows the footer with its loading text before the next page
        // arrives.
        waitFor(() -> footer.isShown() && "正在加载数据...".equals(footer.getText().toString()));
        // The next page adds 5 rows, 25 in all, after which the footer is hidden again.
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("100.00元 已到账", row(list, 24));
        assertFalse(footer.isShown());

        // a pull whose balance fails still ends
        StandInServer.table("users").remove(StandInServer.find("users", "id", "1"));
        PullRefreshRecyclerView pull = (PullRefreshRecyclerView) tab.findViewById(R.id.mListView);
        pullToRefresh(pull);
        waitForToast("用户不存在");
        // Even with the failed balance, the pull ends and the refreshing state clears.
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void aWithdrawalShowsInTheTab() throws Exception {
        waitFor(() -> rows(tab).getAdapter().getItemCount() == 20);
        click(tab.findViewById(R.id.tv_capital));
        CapitalCashActivity cash = Robolectric.buildActivity(CapitalCashActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView amount = (TextView) cash.findViewById(R.id.tv_sum);
        // The checks run in order: empty text, then text that is not a number such as ".", then a
        // negative amount, then an amount above the balance.
        click(cash.findViewById(R.id.tv_submit));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText(".");
        click(cash.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        amount.setText("-5");
        click(cash.findViewById(R.id.tv_submit));
        assertEquals("提现金额不能为负数", ShadowToast.getTextOfLatestToast());
        amount.setText("99999");
        click(cash.findViewById(R.id.tv_submit));
        // Only the too-large amount is refused by the server, so its toast is waited for rather
        // than read at once.
        waitForToast("可提现资金不足");

        amount.setText("680.50");
        click(cash.findViewById(R.id.tv_submit));
        waitFor(cash::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The balance drops by the amount withdrawn: 3680.50 - 680.50 = 3000.00.
        waitFor(() -> "3000.00".equals(text(tab, R.id.tv_sum)));
        waitFor(() -> row(rows(tab), 0).equals("680.50元 审核中"));
        // The new withdrawal heads the list while the count stays at 20, so the first page was
        // reloaded rather than a row added to it.
        assertEquals(20, rows(tab).getAdapter().getItemCount());
        // The server's stored balance matches the figure shown.
        assertEquals("3000.00", StandInServer.find("users", "id", "1").get("balance").getAsString());
    }

    @Test
    public void historyByStatusTabs() throws Exception {
        click(tab.findViewById(R.id.tv_right1));
        CapitalHistoryActivity history = Robolectric.buildActivity(CapitalHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = history.findViewById(android.R.id.content);
        // The history screen hides the withdraw button the tab shows.
        assertEquals(View.GONE, root.findViewById(R.id.tv_capital).getVisibility());
        RecyclerView list = rows(root);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("3680.50", text(root, R.id.tv_sum));
        int[] tabs = {R.id.tv_type2, R.id.tv_type3, R.id.tv_type4, R.id.tv_type5};
        // The four status counts, 5 + 10 + 5 + 5, add up to the 25 withdrawals of the full list.
        int[] counts = {5, 10, 5, 5};
        String[] names = {"审核中", "已到账", "已驳回", "已取消"};
        for (int i = 0; i < tabs.length; i++) {
            click(root.findViewById(tabs[i]));
            assertTrue(root.findViewById(tabs[i]).isSelected());
            int count = counts[i];
            String name = names[i];
            // The wait needs both the count and the first row's status, so a list still holding
            // the previous tab's rows does not pass.
            waitFor(() -> list.getAdapter().getItemCount() == count && row(list, 0).endsWith(name));
        }
    }
}
