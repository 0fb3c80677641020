/*
 * Tests station "1"'s alarm list and device screens: paging alarms, listing devices, editing a
 * device's name, type, parameters and photos, adding a device, and viewing a stored photo. Each
 * test builds its screens directly. It reads the intent the previous screen recorded and builds
 * the next screen from it. A save is confirmed by the screen finishing, by a toast and by the
 * record StandInServer keeps. Edits and additions are checked again through a freshly opened
 * device list, so the list and the detail screen must agree on the same stored data.
 */
package com.velrolio.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrolio.AppTestBase;
import com.velrolio.activity.R;
import com.velrolio.entity.OverviewAlarmEntity;
import com.velrolio.standin.StandInServer;
import com.velrolio.widget.PhotoDetailActivity;
import com.velrolio.widget.pulltorefreshlv.PullRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A station's alarms and devices.
 */
public class StationDevicesTest extends AppTestBase {

    @Before
    public void loggedIn() {
        login("1");
        // Storage and camera permissions are granted before each test, ahead of the photo steps
        // that use them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static <T extends Activity> T open(Class<T> screen, String stationId) {
        // stationId goes into the id extra; every test here passes "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", stationId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView list(Activity activity) {
        return ((PullRefreshListView) activity.findViewById(R.id.mListView)).getListView();
    }

    private static TextView text(View view, int id) {
        // Searches within the given row or content view rather than the activity, because adapter
        // rows are separate views.
        return (TextView) view.findViewById(id);
    }

    /** The device list of station 1, loaded; a row's detail screen opened from it. */
    private DeviceDetailActivity openDevice(int row) throws Exception {
        OverviewDeviceListActivity devices = open(OverviewDeviceListActivity.class, "1");
        // More than one row means the device rows have arrived, and row contents can be read
        // safely.
        waitFor(() -> list(devices).getAdapter().getCount() > 1);
        // getView builds a fresh view for the row, so the click runs that row's own tv_detail
        // handler, which records a start of DeviceDetailActivity.
        click(list(devices).getAdapter().getView(row, null, list(devices)).findViewById(R.id.tv_detail));
        Intent detail = shadowOf(devices).getNextStartedActivity();
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup().get();
        waitFor(() -> true);
        return activity;
    }

    @Test
    public void alarmsLoadTheNextPage() throws Exception {
        OverviewAlarmActivity activity = open(OverviewAlarmActivity.class, "1");
        ListView rows = list(activity);
        // The first page holds 11 rows, newest alarm first (the 13th occurrence); selecting row 10
        // must load the rest, giving 14 rows with the 1st occurrence at position 12.
        waitFor(() -> rows.getAdapter().getCount() == 11);
        assertEquals("回水压力偏低（第13次）", ((OverviewAlarmEntity) rows.getItemAtPosition(0)).getAlert_name());
        rows.setSelection(10);
        waitFor(() -> rows.getAdapter().getCount() == 14);
        assertEquals("回水压力偏低（第1次）", ((OverviewAlarmEntity) rows.getItemAtPosition(12)).getAlert_name());
    }

    @Test
    public void deviceListAndDetail() throws Exception {
        OverviewDeviceListActivity devices = open(OverviewDeviceListActivity.class, "1");
        ListView rows = list(devices);
        // Station "1" lists 4 rows; row 0's params line joins brand and power with two spaces.
        waitFor(() -> rows.getAdapter().getCount() == 4);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("1号循环泵", text(first, R.id.tv_name).getText().toString());
        assertEquals("品牌：格兰富  功率：15kW", text(first, R.id.tv_params).getText().toString());

        // Clicking the row itself, not only its tv_detail button, must also open the detail
        // screen.
        rows.performItemClick(first, 0, 0);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(devices).getNextStartedActivity()).setup().get();
        waitFor(() -> true);
        assertEquals("1号循环泵", text(detail.findViewById(android.R.id.content), R.id.tv_name).getText().toString());
        assertEquals("循环泵", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_content)).getAdapter().getCount());

        ((TextView) detail.findViewById(R.id.tv_name)).setText("");
        // With the name cleared, submitting must be refused with a toast.
        click(detail.findViewById(R.id.tv_submit));
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editSavedShowsInTheList() throws Exception {
        DeviceDetailActivity detail = openDevice(0);
        // the type list has arrived and the device keeps its own type
        waitFor(() -> {
            click(detail.findViewById(R.id.ll_type));
            AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
            types.dismiss();
            return types.getListView().getCount() == 4;
        });
        assertEquals("循环泵", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());

        ((TextView) detail.findViewById(R.id.tv_name)).setText("1号循环泵（变频）");
        click(detail.findViewById(R.id.ll_type));
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 is 换热器; picking it updates tv_type at once, and after saving, the record's
        // equipment_type_id must be "2".
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        assertEquals("换热器", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());

        ListView params = (ListView) detail.findViewById(R.id.lv_content);
        // tv_add appends a third parameter row at position 2, which is filled in here; deleting
        // row 0 then removes brand, leaving power and the new entry.
        click(detail.findViewById(R.id.tv_add));
        View row = params.getAdapter().getView(2, null, params);
        text(row, R.id.et_name).setText("扬程");
        text(row, R.id.et_content).setText("32m");
        click(params.getAdapter().getView(0, null, params).findViewById(R.id.tv_delete));

        GridView photos = (GridView) detail.findViewById(R.id.gv_photo);
        // For this device, clicking iv_photo in cell 0 starts an image selection for a result,
        // whereas for device "2" below the same click opens the viewer.
        click(photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_photo));
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pump.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        assertEquals(2, photos.getAdapter().getCount());

        click(detail.findViewById(R.id.tv_submit));
        waitFor(detail::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = StandInServer.find("devices", "id", "1");
        assertEquals("2", saved.get("equipment_type_id").getAsString());
        // else_params is stored as a JSON object mapping names to values: brand is gone and 扬程
        // follows 功率.
        assertEquals("{\"功率\":\"15kW\",\"扬程\":\"32m\"}", saved.get("else_params").toString());
        assertEquals(1, saved.getAsJsonArray("imgs").size());

        OverviewDeviceListActivity devices = open(OverviewDeviceListActivity.class, "1");
        waitFor(() -> list(devices).getAdapter().getCount() == 4);
        View first = list(devices).getAdapter().getView(0, null, list(devices));
        assertEquals("1号循环泵（变频）", text(first, R.id.tv_name).getText().toString());
        // In the reopened list, tv_status must show the new type and the params line the edited
        // parameters.
        assertEquals("换热器", text(first, R.id.tv_status).getText().toString());
        assertEquals("功率：15kW  扬程：32m", text(first, R.id.tv_params).getText().toString());
    }

    @Test
    public void addsADevice() throws Exception {
        OverviewDeviceListActivity devices = open(OverviewDeviceListActivity.class, "1");
        // clickRight1 must open the detail screen for a new device; its type field fills with 循环泵
        // once the types load, and only a name is entered before saving.
        clickRight1(devices);
        DeviceDetailActivity create = Robolectric.buildActivity(DeviceDetailActivity.class, shadowOf(devices).getNextStartedActivity()).setup().get();
        waitFor(() -> "循环泵".equals(((TextView) create.findViewById(R.id.tv_type)).getText().toString()));
        ((TextView) create.findViewById(R.id.tv_name)).setText("2号补水泵");
        click(create.findViewById(R.id.tv_submit));
        waitFor(create::isFinishing);

        OverviewDeviceListActivity again = open(OverviewDeviceListActivity.class, "1");
        // The added device raises the row count from 4 to 5 and must appear at position 3.
        waitFor(() -> list(again).getAdapter().getCount() == 5);
        assertEquals("2号补水泵", text(list(again).getAdapter().getView(3, null, list(again)), R.id.tv_name).getText().toString());
    }

    @Test
    public void viewsAPhotoAndKeepsItOnSave() throws Exception {
        DeviceDetailActivity detail = openDevice(1);
        GridView photos = (GridView) detail.findViewById(R.id.gv_photo);
        // Device "2" has one stored photo and its grid shows 2 cells, so cell 0 is that photo and
        // clicking it starts the viewer rather than a selection.
        assertEquals(2, photos.getAdapter().getCount());
        click(photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_photo));
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), view.getComponent().getClassName());
        // The viewer receives the stored paths as a serializable list extra; with a single photo
        // its title reads "1/1".
        assertEquals(Arrays.asList("/data/upload/2/seed.png"), view.getSerializableExtra("list"));
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, view).setup().get();
        assertEquals("1/1", viewer.getTitle().toString());
        ImageView shown = (ImageView) ((ViewGroup) viewer.findViewById(R.id.vp_photo)).getChildAt(0);
        // The viewer loads its first page's image asynchronously, and a non-null drawable shows
        // the stored path was loaded.
        waitFor(() -> shown.getDrawable() != null);

        click(detail.findViewById(R.id.tv_submit));
        waitFor(detail::isFinishing);
        // Saving without changes must keep the existing stored path as the first entry of imgs.
        assertEquals("/data/upload/2/seed.png", StandInServer.find("devices", "id", "2").getAsJsonArray("imgs").get(0).getAsString());
    }
}
