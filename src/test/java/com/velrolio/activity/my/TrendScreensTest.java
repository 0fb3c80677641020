/*
 * Checks under Robolectric what the compound and single-measure trend screens post to their web
 * views, and how the date pickers refuse a start after the end. Every test runs logged in as user
 * 1. form rebuilds each expected body, signature included, and web reads what a web view last
 * posted.
 */
package com.velrolio.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.velrolio.AppTestBase;
import com.velrolio.ShadowPostingWebView;
import com.velrolio.activity.R;
import com.velrolio.utils.DemoUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The trend screens post their chart pages; the date range rule of their pickers.
 */
public class TrendScreensTest extends AppTestBase {

    @Before
    public void loggedIn() {
        login("1");
    }

    private static ShadowPostingWebView web(Activity activity, int webViewId) {
        return Shadow.extract(activity.findViewById(webViewId));
    }

    /**
     * Mirrors the posted fields in order: uid and station 1, the objects, a begin and an end of 0,
     * then the show type. The sign is the md5 of two parts joined: the md5 of the method name
     * followed by those values, and the md5 of the key. For compoundTrend with TH,TG and type 1,
     * the inner md5 takes "compoundTrend11TH,TG001".
     */
    private static String form(String method, String objectKey, String names, String showType) {
        String sign = DemoUtils.md5(DemoUtils.md5(method + "1" + "1" + names + "0" + "0" + showType) + DemoUtils.md5("YOUR_SIGN_KEY"));
        return "sign=" + sign + "&uid=1&stationid=1&" + objectKey + "=" + names + "&searchBegin=0&searchEnd=0&show_type=" + showType;
    }

    /**
     * Opens the compound trend screen for station 1, fully set up.
     */
    private OverviewStatisticsActivity trend() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverviewStatisticsActivity.class).putExtra("id", "1");
        return Robolectric.buildActivity(OverviewStatisticsActivity.class, intent).setup().get();
    }

    @Test
    public void trendPostsTheChosenObjectsAndPeriod() throws Exception {
        OverviewStatisticsActivity activity = trend();
        // Neither chart view is in the layout, because the charts arrive as a page posted into the
        // web view.
        assertNull(activity.findViewById(R.id.chart1));
        assertNull(activity.findViewById(R.id.chart2));
        ShadowPostingWebView page = web(activity, R.id.webview_content);
        assertEquals("http://station.example/askfor/dataanalysis/compoundtrend", page.getLastPostUrl());
        assertEquals(form("compoundTrend", "object_names", "TH,TG", "1"), page.getLastPostData());
        // The lambda opens and closes the object picker, and is true once the picker lists 8
        // objects, that is, once the list has loaded.
        waitFor(() -> {
            click(activity.findViewById(R.id.tv_type));
            AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
            list.dismiss();
            return list.getListView().getCount() == 8;
        });

        // the object list has arrived: TH and TG stay chosen
        click(activity.findViewById(R.id.tv_type2));
        assertTrue(activity.findViewById(R.id.tv_type2).isSelected());
        assertEquals(form("compoundTrend", "object_names", "TH,TG", "2"), page.getLastPostData());

        click(activity.findViewById(R.id.tv_type));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.getListView();
        // Items 0 and 3 are clicked and the choice is confirmed. TH and TG were chosen before, and
        // the label and the next post end with TH and KWH, still under show type 2.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        items.performItemClick(items.getAdapter().getView(3, null, items), 3, 3);
        click(choice.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("回水温度,累计用电量", ((TextView) activity.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(form("compoundTrend", "object_names", "TH,KWH", "2"), page.getLastPostData());
    }

    @Test
    public void singleMeasurePostsBothPagesUnderItsTitle() {
        // The single screen takes its title from the category and has no type row. Each of its two
        // web views posts the singular object_name key with show type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverviewStatisticsSingleActivity.class)
                .putExtra("id", "1").putExtra("category", "KWH");
        OverviewStatisticsSingleActivity activity = Robolectric.buildActivity(OverviewStatisticsSingleActivity.class, intent).setup().get();
        assertEquals("累计用电量", activity.getTitle().toString());
        assertNull(activity.findViewById(R.id.ll_type));
        assertNull(activity.findViewById(R.id.chart1));
        assertNull(activity.findViewById(R.id.chart2));
        assertEquals("http://energy.example/askfor/dataanalysis/cumulantTrend", web(activity, R.id.webview_content1).getLastPostUrl());
        assertEquals(form("cumulantTrend", "object_name", "KWH", "1"), web(activity, R.id.webview_content1).getLastPostData());
        assertEquals("http://energy.example/askfor/dataanalysis/dayDataTrend", web(activity, R.id.webview_content2).getLastPostUrl());
        assertEquals(form("dayDataTrend", "object_name", "KWH", "1"), web(activity, R.id.webview_content2).getLastPostData());
    }

    @Test
    public void startAfterEndIsRefusedAndThePickerCloses() throws Exception {
        OverviewStatisticsActivity activity = trend();
        TextView start = (TextView) activity.findViewById(R.id.tv_start);
        TextView end = (TextView) activity.findViewById(R.id.tv_end);
        // pickDate counts months from 1 here, so 2026, 1, 10 shows as 2026-01-10, and the picker
        // dialog is closed afterwards.
        pickDate(end, 2026, 1, 10);
        assertEquals("2026-01-10", end.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A start later than the end is refused with a toast, and the start field stays empty.
        pickDate(start, 2026, 2, 1);
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", start.getText().toString());

        // A start equal to the end is accepted, but an end one day earlier is refused and the end
        // keeps its old date.
        pickDate(start, 2026, 1, 10);
        assertEquals("2026-01-10", start.getText().toString());
        pickDate(end, 2026, 1, 9);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-01-10", end.getText().toString());
    }
}
