/*
 * Robolectric tests drive the map home screen, the station list tab and the search screen for a
 * logged-in user, then check views, markers and started intents. Each test waits for asynchronous
 * loads before it reads any counts. The tap helpers turn a marker's position, or a popup view's
 * bounds, into pixels relative to the map. They then send a synthetic down-up touch pair to the
 * MapView, so popups are exercised through real touch dispatch.
 */
package com.velrolio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.velrolio.AppTestBase;
import com.velrolio.activity.project.PowerStationActivity;
import com.velrolio.activity.project.PowerStationMapActivity;
import com.velrolio.widget.pulltorefreshlv.PullRefreshRecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The map home, the station list and search.
 */
public class StationsTest extends AppTestBase {
    /**
     * Spans every latitude and longitude, so asking the map for markers inside these bounds
     * returns all the markers it holds, whatever area is on screen.
     */
    private static final LatLngBounds WORLD = new LatLngBounds.Builder().include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build();

    private MainActivity main(String loginID) {
        login(loginID);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<Marker> markers(MainActivity main) {
        return ((MapView) main.findViewById(R.id.mapView)).getMap().getMarkersInBounds(WORLD);
    }

    /**
     * Returns the view of the first attached fragment of the tab's class. Throwing an
     * AssertionError that names the class makes a missing tab fail here, not as a
     * NullPointerException later.
     */
    private static View fragmentView(MainActivity main, Class<?> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + tab);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Opens the area picker and clicks entry index in the newest dialog. The row view is built
     * from the adapter because performItemClick takes a view, and index serves as both the
     * position and the id.
     */
    private static void pickArea(MainActivity main, int index) {
        click(main.findViewById(R.id.layout_search_area));
        ListView areas = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        areas.performItemClick(areas.getAdapter().getView(index, null, areas), index, index);
    }

    /** A finger's tap on the map at a point of the view. */
    private static void tap(MapView map, int x, int y) {
        // Both events share one down time, and the up comes 50 ms later. That is well under the
        // platform long-press timeout, so the map reads the pair as a tap.
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs what the touch posted, so the popup or the started activity
        // is in place when tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(MapView map, Marker marker) {
        // The projection maps the marker's position to pixels in the map view, and the tap lands 5
        // px above that point.
        Point p = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        tap(map, p.x, p.y - 5);
    }

    /** A tap at the centre of a view where the map draws it. */
    private static void tap(MapView map, View view) {
        Rect r = new Rect();
        // The drawing rect is in the view's own coordinates, but the touch goes to the map, so it
        // is offset into map coordinates. For example, a 40×20 button whose top-left sits at
        // (210,310) in the map is tapped at (230,320).
        view.getDrawingRect(r);
        map.offsetDescendantRectToMyCoords(view, r);
        tap(map, r.centerX(), r.centerY());
    }

    @Test
    public void mapShowsNoticesAndAMarkerPerPlacedStation() throws Exception {
        MainActivity main = main("1");
        waitFor(() -> markers(main).size() == 3);
        ViewFlipper notices = (ViewFlipper) main.findViewById(R.id.view_notice);
        assertEquals(2, notices.getChildCount());
        assertEquals("关于调整供暖参数的通知", text(notices.getChildAt(0), R.id.text_title));

        // Logging in as user 2 still gives three markers, but a different first notice, so notices
        // follow the login.
        MainActivity other = main("2");
        waitFor(() -> markers(other).size() == 3);
        assertEquals("武汉晴-2℃~8℃北风3级", text(((ViewFlipper) other.findViewById(R.id.view_notice)).getChildAt(0), R.id.text_title));
    }

    @Test
    public void markerPopupOpensTheStationOrTheRoute() throws Exception {
        MainActivity main = main("1");
        waitFor(() -> markers(main).size() == 3);
        MapView map = (MapView) main.findViewById(R.id.mapView);
        Marker marker = markers(main).get(0);
        tap(map, marker);
        assertEquals("东湖换热站", text(map, R.id.tv_name));
        // The window shows at its size, its bottom centre above the marker, inside the map.
        View window = (View) map.findViewById(R.id.pupinfo).getParent();
        Point p = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        assertTrue(window.getLeft() >= 0 && window.getTop() >= 0 && window.getRight() <= map.getWidth());
        // The centre may differ from the marker's x by 1 px because (left+right)/2 is integer
        // division. For example, left 101 and right 250 give 175.
        assertEquals(p.x, (window.getLeft() + window.getRight()) / 2, 1);
        assertEquals(p.y - 47, window.getBottom());
        tap(map, map.findViewById(R.id.pup_detail));
        Intent station = shadowOf(main).getNextStartedActivity();
        assertEquals(PowerStationActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("1", station.getStringExtra("id"));
        // Opening the station removes the popup, so the route case must tap the marker again to
        // reopen it.
        assertNull(map.findViewById(R.id.pup_detail));

        tap(map, marker);
        tap(map, map.findViewById(R.id.pup_goto));
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(PowerStationMapActivity.class.getName(), route.getComponent().getClassName());
        // The station's coordinates travel as lat/lng and the user's position as mylat/mylng,
        // compared as doubles within 1e-9.
        assertEquals(30.55, route.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(114.36, route.getDoubleExtra("lng", 0), 1e-9);
        assertEquals(39.915, route.getDoubleExtra("mylat", 0), 1e-9);
        assertEquals(116.404, route.getDoubleExtra("mylng", 0), 1e-9);
    }

    @Test
    public void anotherAreaReloadsTheMarkers() throws Exception {
        MainActivity main = main("1");
        waitFor(() -> markers(main).size() == 3);
        // Area index 1 leaves two markers, fewer than the three before, so a pick replaces the
        // shown markers. It also labels the home search bar with the area's name.
        pickArea(main, 1);
        waitFor(() -> markers(main).size() == 2);
        assertEquals("南湖片区", text(fragmentView(main, MainPowerHomeFragment.class), R.id.tv_search));
        pickArea(main, 2);
        waitFor(() -> markers(main).size() == 5);
    }

    @Test
    public void stationListCountsFiltersAndAreas() throws Exception {
        MainActivity main = main("1");
        chooseTab(main, "电站");
        View list = fragmentView(main, MainStationCenterFragment.class);
        RecyclerView rows = ((PullRefreshRecyclerView) list.findViewById(R.id.mListView)).getListView();
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("2", text(list, R.id.tv_tab1));
        assertEquals("1", text(list, R.id.tv_tab2));
        assertEquals("0", text(list, R.id.tv_tab3));

        // The counter tabs filter rows that are already loaded, so counts are asserted without
        // waiting: 1 row for the abnormal filter, 2 for the normal one.
        click(list.findViewById(R.id.ll_unnormal));
        assertEquals(1, rows.getAdapter().getItemCount());
        click(list.findViewById(R.id.ll_normal));
        assertEquals(2, rows.getAdapter().getItemCount());

        click(list.findViewById(R.id.layout_search_area));
        ListView areas = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        areas.performItemClick(areas.getAdapter().getView(1, null, areas), 1, 1);
        // The area reload is asynchronous, so the test waits for the third counter to become 1
        // before reading the rows and the other counters.
        waitFor(() -> "1".equals(text(list, R.id.tv_tab3)));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("1", text(list, R.id.tv_tab1));
        assertEquals("0", text(list, R.id.tv_tab2));

        // The holder for position 0 exists only after layout, so the click waits for it.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void searchAsYouTypeAndAnEmptyBox() throws Exception {
        login("1");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView box = (TextView) search.findViewById(R.id.tv_search);
        PullRefreshRecyclerView list = (PullRefreshRecyclerView) search.findViewById(R.id.mListView);
        RecyclerView rows = list.getListView();
        // two words typed before a reply: the second word's stations alone
        box.setText("东湖");
        box.setText("南湖");
        // Completing both pending requests only now checks that a reply to the earlier query
        // cannot overwrite the later query's two rows.
        finishCalls();
        assertEquals(2, rows.getAdapter().getItemCount());
        box.setText("东湖");
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        box.setText("南湖");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("6", shadowOf(search).getNextStartedActivity().getStringExtra("id"));

        // Clearing the box empties the list at once, and a pull-to-refresh on the empty query does
        // not leave the refresh spinner running.
        box.setText("");
        assertEquals(0, rows.getAdapter().getItemCount());
        pullToRefresh(list);
        assertFalse(list.isRefreshing());
    }
}
