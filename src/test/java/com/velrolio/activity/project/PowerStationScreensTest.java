/*
 * Checks under Robolectric a station's overview screen, which loads the station's figures and
 * sends each button to its own screen. It also checks the route screen, which marks two points on
 * the map stub and draws a route between them. The overview test reads launches one at a time
 * through opened, which clicks a button and takes the next recorded start.
 */
package com.velrolio.activity.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.velrolio.AppTestBase;
import com.velrolio.activity.R;
import com.velrolio.activity.my.OverviewAlarmActivity;
import com.velrolio.activity.my.OverviewDeviceListActivity;
import com.velrolio.activity.my.OverviewStatisticsActivity;
import com.velrolio.activity.my.OverviewStatisticsSingleActivity;
import com.velrolio.activity.my.WebviewActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A station's overview and the route to it.
 */
public class PowerStationScreensTest extends AppTestBase {

    /**
     * getNextStartedActivity removes the launch it returns, so each call sees only what its own
     * click started.
     */
    private static Intent opened(PowerStationActivity activity, int buttonId) {
        click(activity.findViewById(buttonId));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void overviewFiguresAndWhereEachButtonLeads() throws Exception {
        login("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerStationActivity.class).putExtra("id", "1");
        PowerStationActivity activity = Robolectric.buildActivity(PowerStationActivity.class, intent).setup().get();
        TextView electricity = (TextView) activity.findViewById(R.id.tv_item1);
        // The lambda is true once the figures have loaded and the first item reads 15230kWh. The
        // title and the fifth item are checked after that.
        waitFor(() -> "15230kWh".equals(electricity.getText().toString()));
        assertEquals("东湖换热站", activity.getTitle().toString());
        assertEquals("20.5℃", ((TextView) activity.findViewById(R.id.tv_item5)).getText().toString());

        View introduction = activity.findViewById(R.id.tv_introduction);
        // Each click on the introduction row flips the text between shown and gone.
        click(activity.findViewById(R.id.ll_introduction));
        assertEquals(View.VISIBLE, introduction.getVisibility());
        assertEquals("东湖换热站始建于2015年，负责东湖片区供暖。", ((TextView) introduction).getText().toString());
        click(activity.findViewById(R.id.ll_introduction));
        assertEquals(View.GONE, introduction.getVisibility());

        // Buttons and categories pair by index, from ll_item1 with KWH through ll_item5 with CT.
        // Each one opens the single-measure screen for station 1 with its category.
        int[] items = {R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4, R.id.ll_item5};
        String[] categories = {"KWH", "GJ", "XQ", "XS", "CT"};
        for (int i = 0; i < items.length; i++) {
            Intent single = opened(activity, items[i]);
            assertEquals(OverviewStatisticsSingleActivity.class.getName(), single.getComponent().getClassName());
            assertEquals(categories[i], single.getStringExtra("category"));
            assertEquals("1", single.getStringExtra("id"));
        }
        assertEquals(RunAnaliseActivity.class.getName(), opened(activity, R.id.tv_scan).getComponent().getClassName());
        assertEquals(OverviewStatisticsActivity.class.getName(), opened(activity, R.id.tv_analyse).getComponent().getClassName());
        assertEquals(OverviewAlarmActivity.class.getName(), opened(activity, R.id.tv_police).getComponent().getClassName());
        assertEquals(OverviewDeviceListActivity.class.getName(), opened(activity, R.id.tv_manager).getComponent().getClassName());
        // The parameter page is a web view screen titled with the station's name and a fixed
        // suffix.
        Intent page = opened(activity, R.id.tv_yunxingcanshu);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("东湖换热站参数一览表", page.getStringExtra("title"));
        // tv_yuancheng answers with a toast.
        click(activity.findViewById(R.id.tv_yuancheng));
        assertEquals("正在开发中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routeScreenDrawsTheRouteBetweenTheTwoPoints() throws Exception {
        // The station is at 30.56, 114.37 and the own position at 30.50, 114.30. This screen runs
        // without a login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerStationMapActivity.class)
                .putExtra("lat", 30.56).putExtra("lng", 114.37).putExtra("mylat", 30.50).putExtra("mylng", 114.30);
        PowerStationMapActivity activity = Robolectric.buildActivity(PowerStationMapActivity.class, intent).setup().get();
        MapView map = (MapView) activity.findViewById(R.id.m_mapview);
        // The box spans the whole globe, so the stub returns every marker, in the order they were
        // added.
        LatLngBounds world = new LatLngBounds.Builder().include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build();
        waitFor(() -> map.getMap().getMarkersInBounds(world).size() == 2);
        List<Marker> ends = map.getMap().getMarkersInBounds(world);
        // The first marker is the own position and the second is the station.
        assertEquals(30.50, ends.get(0).getPosition().latitude, 1e-9);
        assertEquals(114.37, ends.get(1).getPosition().longitude, 1e-9);

        // The route runs east along latitude 30.50 to a corner at 114.37, then north to the
        // station. Latitude 30.53 lies midway up the north leg. The x halfway between the corner
        // and the start marker lies on the east leg. Both pixels must have the line's colour.
        Bitmap picture = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(picture));
        Point corner = map.getMap().getProjection().toScreenLocation(new LatLng(30.50, 114.37));
        Point halfway = map.getMap().getProjection().toScreenLocation(new LatLng(30.53, 114.37));
        assertEquals(0xFF1E88E5, picture.getPixel(halfway.x, halfway.y));
        assertEquals(0xFF1E88E5, picture.getPixel((corner.x + map.getMap().getProjection().toScreenLocation(ends.get(0).getPosition()).x) / 2, corner.y));
    }
}
