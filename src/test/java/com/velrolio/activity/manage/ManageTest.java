/*
 * Tests the service-location screens and feedback handling for user 1. ManageBathActivity lists
 * the projects for the type in its "type" extra. A project opens ManageBathSubActivity with its
 * "idSub", and a location opens ManageBathDetailActivity. Edits made there are saved, then checked
 * both in StandInServer's records and by reopening the chain of screens. Feedback runs from the
 * list to the detail to the handling screen; the handling reaches the detail through an activity
 * result and the list through a pull-to-refresh.
 */
package com.velrolio.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrolio.AppTestBase;
import com.velrolio.activity.R;
import com.velrolio.standin.StandInServer;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Service locations and feedback handling.
 */
public class ManageTest extends AppTestBase {

    @Before
    public void loggedIn() {
        login("1");
    }

    /**
     * The inner ListView holds the adapter, while pull returns its wrapper, which is the view that
     * receives refresh gestures.
     */
    private static ListView list(Activity activity) {
        return ((PullRefreshListView) activity.findViewById(R.id.mListView)).getListView();
    }

    private static PullRefreshListView pull(Activity activity) {
        return (PullRefreshListView) activity.findViewById(R.id.mListView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Only the "type" extra is set, and it decides both the screen's title and which projects
     * load.
     */
    private static ManageBathActivity projects(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageBathActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ManageBathActivity.class, intent).setup().get();
    }

    /** The bath locations of 江城理工学院 南校区, opened from the projects. */
    private ManageBathSubActivity locations() throws Exception {
        ManageBathActivity projects = projects("bath");
        // Five entries means the projects plus the extra entry. Clicking position 0 with a null
        // view opens the first project, whose idSub is 11.
        waitFor(() -> list(projects).getAdapter().getCount() == 5);
        list(projects).performItemClick(null, 0, 0);
        Intent intent = shadowOf(projects).getNextStartedActivity();
        assertEquals("11", intent.getStringExtra("idSub"));
        return Robolectric.buildActivity(ManageBathSubActivity.class, intent).setup().get();
    }

    private ManageBathDetailActivity detail(ManageBathSubActivity locations, int position) throws Exception {
        // Waits for more than position+1 entries so that the row at position is already loaded;
        // for position 1 the count must reach 3.
        waitFor(() -> list(locations).getAdapter().getCount() > position + 1);
        list(locations).performItemClick(null, position, position);
        ManageBathDetailActivity detail = Robolectric.buildActivity(ManageBathDetailActivity.class, shadowOf(locations).getNextStartedActivity()).setup().get();
        // The uuid field fills only when the location's details arrive, so a non-empty value marks
        // the form as loaded.
        waitFor(() -> !text(detail, R.id.tv_uuid).isEmpty());
        return detail;
    }

    @Test
    public void projectsForTwoServiceTypes() throws Exception {
        ManageBathActivity bath = projects("bath");
        assertEquals("洗浴管理", bath.getTitle().toString());
        waitFor(() -> list(bath).getAdapter().getCount() == 5);
        assertEquals("江城理工学院 南校区", text(row(list(bath), 0), R.id.tv_name));
        // The project row joins its location count and its authorisation state in a single text.
        assertEquals("位置数：28  已授权", text(row(list(bath), 0), R.id.tv_params));
        ManageBathActivity hotwater = projects("hotwater");
        assertEquals("生活热水管理", hotwater.getTitle().toString());
        waitFor(() -> list(hotwater).getAdapter().getCount() == 5);
    }

    @Test
    public void aProjectsLocationsAndTheNextPage() throws Exception {
        ManageBathSubActivity locations = locations();
        ListView rows = list(locations);
        // The first page shows 20 locations. Selecting row 20 loads two more, so the 22nd location
        // sits at position 21.
        waitFor(() -> rows.getAdapter().getCount() == 21);
        assertEquals("南校区1号楼浴室01", text(row(rows, 0), R.id.tv_name));
        rows.setSelection(20);
        waitFor(() -> rows.getAdapter().getCount() == 23);
        assertEquals("南校区1号楼浴室22", text(row(rows, 21), R.id.tv_name));
    }

    @Test
    public void aLocationsFormFilledAndAnEditReadBack() throws Exception {
        ManageBathDetailActivity detail = detail(locations(), 1);
        assertEquals("南校区2号楼浴室02", text(detail, R.id.tv_name));
        assertEquals("江城理工学院　南校区", text(detail, R.id.tv_school));
        assertTrue(detail.findViewById(R.id.tv_sex2).isSelected());
        assertEquals("07:00", text(detail, R.id.tv_start));
        assertEquals("22:30", text(detail, R.id.tv_end));
        assertTrue(detail.findViewById(R.id.tv_isopen2).isSelected());

        ((TextView) detail.findViewById(R.id.tv_name)).setText("南校区2号楼浴室02（新）");
        ((TextView) detail.findViewById(R.id.tv_block_no)).setText("5号楼");
        click(detail.findViewById(R.id.tv_start));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 6:30 and confirming writes "06:30": the hour is zero-padded to two digits.
        picker.updateTime(6, 30);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("06:30", text(detail, R.id.tv_start));
        click(detail.findViewById(R.id.tv_isopen3));
        // The tv_isopen3 choice is saved as status "2".
        click(detail.findViewById(R.id.tv_submit));
        waitForToast("保存成功");

        // The record is found by its new name. office_hours joins start and end with a dash and
        // keeps the unchanged end of 22:30.
        JsonObject saved = StandInServer.find("locations", "name", "南校区2号楼浴室02（新）");
        assertEquals("06:30-22:30", saved.get("office_hours").getAsString());
        assertEquals("2", saved.get("status").getAsString());
        assertEquals("5号楼", saved.get("building").getAsString());
        // A fresh chain of screens from the projects list re-reads the saved location, so the form
        // shows the edit as stored rather than as held by the old screen.
        ManageBathDetailActivity again = detail(locations(), 1);
        assertEquals("南校区2号楼浴室02（新）", text(again, R.id.tv_name));
        assertEquals("06:30", text(again, R.id.tv_start));
        assertTrue(again.findViewById(R.id.tv_isopen3).isSelected());
    }

    private FeedbackListActivity feedbacks() throws Exception {
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        // The first page: 20 feedback rows plus the extra entry.
        waitFor(() -> list(list).getAdapter().getCount() == 21);
        return list;
    }

    @Test
    public void feedbackListAndNextPage() throws Exception {
        FeedbackListActivity feedbacks = feedbacks();
        ListView rows = list(feedbacks);
        // newest first by date: the 12-07 feedback added last comes after those of 12-08 to 12-15
        assertEquals("学生15  2026-12-15 09:14", text(row(rows, 0), R.id.tv_name));
        assertEquals("学生22  2026-12-07 09:21", text(row(rows, 8), R.id.tv_name));
        assertEquals("刷卡后设备没有反应", text(row(rows, 8), R.id.tv_params));
        assertEquals("已处理", text(row(rows, 8), R.id.tv_status));
        // The second page adds two rows, so the list holds 22 feedbacks in all.
        rows.setSelection(20);
        waitFor(() -> rows.getAdapter().getCount() == 23);
    }

    @Test
    public void aFeedbacksDetailAndItsHandling() throws Exception {
        FeedbackListActivity feedbacks = feedbacks();
        // Row 10 starts unhandled, and its detail shows an empty result.
        assertEquals("未处理", text(row(list(feedbacks), 10), R.id.tv_status));
        list(feedbacks).performItemClick(null, 10, 10);
        FeedbackDetailActivity detail = Robolectric.buildActivity(FeedbackDetailActivity.class, shadowOf(feedbacks).getNextStartedActivity()).setup().get();
        assertEquals("反馈详情", detail.getTitle().toString());
        // The detail loads asynchronously; its content text appearing marks the load as done.
        waitFor(() -> "热水温度不稳定".equals(text(detail, R.id.tv_content)));
        assertEquals("学生21", text(detail, R.id.tv_people));
        assertEquals("江城理工学院南校区", text(detail, R.id.tv_school));
        assertEquals("", text(detail, R.id.tv_result));

        click(detail.findViewById(R.id.tv_submit));
        Intent handling = shadowOf(detail).getNextStartedActivity();
        FeedbackManageActivity handle = Robolectric.buildActivity(FeedbackManageActivity.class, handling).setup().get();
        ((TextView) handle.findViewById(R.id.tv_content)).setText("已更换出水阀");
        click(handle.findViewById(R.id.tv_submit));
        // Saving finishes the handling screen and shows the success toast.
        waitFor(handle::isFinishing);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        // the detail that comes back shows the handling
        shadowOf(detail).receiveResult(handling, shadowOf(handle).getResultCode(), shadowOf(handle).getResultIntent());
        waitFor(() -> "已更换出水阀".equals(text(detail, R.id.tv_result)));
        // The handler's name and a non-empty handling time arrive together with the result.
        assertEquals("张伟", text(detail, R.id.tv_people_do));
        assertFalse(text(detail, R.id.tv_do_time).isEmpty());

        // After a pull refreshes the list, row 10 reads as handled, and the server record with id
        // 21 holds the result text.
        pullToRefresh(pull(feedbacks));
        waitFor(() -> "已处理".equals(text(row(list(feedbacks), 10), R.id.tv_status)));
        assertEquals("已更换出水阀", StandInServer.find("feedbacks", "id", "21").get("result").getAsString());
    }
}
