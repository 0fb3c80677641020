package com.velrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.velrolio.activity.R;
import com.velrolio.activity.home.SchoolListActivity;
import com.velrolio.hprose.HproseHttpPost;

import com.velrolio.standin.StandInServer;
import com.velrolio.utils.PreferencesUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test runs against the stand-in backend with fresh seed data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startBackend() throws Exception {
        StandInServer.start();
    }

    /**
     * Lets the calls still on their way answer within this test, not in the next one's setup.
     */
    @After
    public void finishCalls() throws InterruptedException {
        for (int round = 0; round < 3; round++) {
            for (Thread call : Thread.getAllStackTraces().keySet()) {
                if (call instanceof HproseHttpPost) call.join(5000);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds (replies come back
     * on other threads).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A tap as a person makes it; the looper runs so the next tap isn't debounced.
     */
    public static void click(View view) {
        try {
            view.performClick();
        } finally {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Taps the toolbar's right-hand action, which must be showing.
     */
    public static void clickRight1(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(1);
        assertTrue("right action showing", item != null && item.isVisible());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the date picker of the field, sets the date and taps 确定 (month from 1).
     */
    public static void pickDate(View field, int year, int month, int day) {
        click(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        click(picker.findViewById(R.id.btnSubmit));
    }

    /**
     * The first view of the type in the tree.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A pull-down on the list, as the gesture ends: the refresh listener runs.
     */
    public static void pullToRefresh(SwipeRefreshLayout list) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        list.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tab of MainActivity's bar with this title, tapped.
     */
    public static void chooseTab(Activity main, String title) {
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ll_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                click(tabs.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Taps a row of the school list screen the click opened, and returns that screen. */
    public static SchoolListActivity chooseSchool(Activity from, int row) throws Exception {
        SchoolListActivity schools = Robolectric.buildActivity(SchoolListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ListView list = (ListView) schools.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("不限", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return schools;
    }

    public static void login(String loginID) {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "loginID", loginID);
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
    }
}
