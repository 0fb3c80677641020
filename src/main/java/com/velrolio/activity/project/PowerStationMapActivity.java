/*
 * Shows a map with a driving route between two points that arrive as intent extras. onCreate sets
 * up the toolbar, then initData initializes the map SDK and reads the coordinates before initView
 * finds the MapView and setMap configures it. Once the map reports it has loaded, the callback
 * places the location marker at the start point. It then starts a driving route search whose
 * listener draws the first returned route and zooms to fit it. The MapView and the route search
 * follow the activity through onPause, onResume and onDestroy.
 */
package com.velrolio.activity.project;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.velrolio.activity.R;
import com.velrolio.base.BaseActivity;

public class PowerStationMapActivity extends BaseActivity{

    private MapView m_MapView = null;
    private BaiduMap m_BaiduMap = null;
    //标志
    private BitmapDescriptor m_CurrentMarker;
    private MyLocationConfiguration.LocationMode m_CurrentMode;
    private RoutePlanSearch search;
    /**
     * m_latLng is the route destination, and m_MyLatlng is both the route start and the location
     * marker position. Both are set in initData before the map-loaded callback reads them.
     */
    private LatLng m_latLng, m_MyLatlng;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_map);
        ButterKnife.bind(this);

        setTitle("导航");
        setToolbarBackgroudColor(getResources().getColor(R.color.blue));
        setTitleTextColor(getResources().getColor(R.color.white));
        setNavigationIcon(R.mipmap.nav_icon_back2);
        setShadowEnableGone();
        // initData must run before initView: it initializes the SDK and sets both coordinates that
        // setMap's callback uses.
        initData();
        initView();
    }


    protected void initData() {
        SDKInitializer.initialize(getApplicationContext());
        // Each coordinate falls back to its own default when the extra is absent. Since both pairs
        // share the same defaults, an intent with no extras gives a route whose start and end are
        // the same point.
        double lat = getIntent().getDoubleExtra("lat", 36.67);
        double lng = getIntent().getDoubleExtra("lng", 116.98);
        m_latLng = new LatLng(lat, lng);
        double mylat = getIntent().getDoubleExtra("mylat", 36.67);
        double mylng = getIntent().getDoubleExtra("mylng", 116.98);
        m_MyLatlng = new LatLng(mylat, mylng);
    }

    protected void initView() {
        m_MapView = (MapView)findViewById(R.id.m_mapview);
        setMap();
    }
    private void setMap() {
        // 获取地图控制器    
        m_BaiduMap = m_MapView.getMap();
        //显示定位图层
        m_BaiduMap.setMyLocationEnabled(true);
        m_BaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Only the location data and the route search wait for the map to load. The location mode
        // and zoom set after this registration take effect immediately.
        m_BaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The accuracy is a fixed 40 and is not taken from a real location fix; the marker
                // simply sits at the start coordinates passed in.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(40)
                        .latitude(m_MyLatlng.latitude)
                        .longitude(m_MyLatlng.longitude).build();
                m_BaiduMap.setMyLocationData(locData);

                search = RoutePlanSearch.newInstance();
                // Only a driving search is ever requested, so only the driving callback does any
                // work; the other route types are left empty.
                OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
                    @Override
                    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

                    }

                    @Override
                    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

                    }

                    @Override
                    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

                    }

                    @Override
                    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                        // Any result other than NO_ERROR leaves the map without a route and shows
                        // the user nothing.
                        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                            //创建DrivingRouteOverly实例
                            DrivingRouteOverlay overlay = new DrivingRouteOverlay(m_BaiduMap);
                            //设置Marker覆盖物的点击监听
                            m_BaiduMap.setOnMarkerClickListener(overlay);
                            //设置路线为规划结果中的第一条路线
                            overlay.setData(drivingRouteResult.getRouteLines().get(0));
                            // addToMap draws the route, then zoomToSpan moves the camera so the
                            // whole route fits. Because the result arrives later, this replaces
                            // the zoom level 16 set in setMap.
                            overlay.addToMap();
                            overlay.zoomToSpan();
                        }
                    }

                    @Override
                    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

                    }

                    @Override
                    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

                    }
                };
                search.setOnGetRoutePlanResultListener(listener);


                // The start is the caller's own position and the end is the station position. The
                // result arrives asynchronously in onGetDrivingRouteResult.
                PlanNode stNode = PlanNode.withLocation(m_MyLatlng);
                PlanNode enNode = PlanNode.withLocation(m_latLng);
                search.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
            }
        });
        //设置定位模式
        m_CurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        //设置地图定位图标
        m_CurrentMarker = null;
        //设置地图定位模式
        m_BaiduMap.setMyLocationConfigeration(new MyLocationConfiguration( m_CurrentMode, false, m_CurrentMarker));
        //设置缩放比例
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
        // This is applied at once, before the map has loaded, and it is the zoom the user sees
        // until a route is drawn.
        m_BaiduMap.setMapStatus(msu);

    }

    @Override
    protected void onPause() {
        // The MapView gets the activity's pause and resume, as the map SDK requires.
        m_MapView.onPause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        m_MapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        // search is only created once the map has loaded
        if (search != null) {
            search.destroy();
        }
        if (m_BaiduMap != null) {
            // The location layer is turned off before the view is destroyed, and m_MapView is then
            // cleared so the destroyed view is no longer referenced.
            m_BaiduMap.setMyLocationEnabled(false);
            m_MapView.onDestroy();
            m_MapView = null;
        }
        super.onDestroy();

    }
   

}
