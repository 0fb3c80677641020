/*
 * Shows power stations as markers on a map, with a scrolling notice bar and an area picker above
 * it. Loading runs as a chain of posts: onResume calls arealist, which saves the first area id
 * under "areaid" and calls noticeOrWeather. That call fills the notice bar and then calls
 * stationMap, whose stations go to updateUI to draw markers and start location updates. Tapping a
 * marker opens an info window with links to the station page or to gotoDH for navigation. Picking
 * an area rewrites "areaid" and reruns the chain from noticeOrWeather.
 */
package com.velrolio.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.LiOverlayManager;
import com.velrolio.R;
import com.velrolio.activity.project.PowerStationActivity;
import com.velrolio.activity.project.PowerStationMapActivity;
import com.velrolio.adapter.NoticeAdapter;
import com.velrolio.base.BaseApp;
import com.velrolio.base.BaseFragment;
import com.velrolio.entity.AreaListEntity;
import com.velrolio.entity.HeadIndexEntity;
import com.velrolio.entity.HomeNoticeListEntity;
import com.velrolio.entity.WeatherEntity;
import com.velrolio.hprose.HttpLoader;
import com.velrolio.hprose.ResultData;
import com.velrolio.listener.ICustomListener;
import com.velrolio.url.UrlEnergyinfoApi;
import com.velrolio.utils.MyToast;
import com.velrolio.utils.PreferencesUtils;
import com.velrolio.utils.StringUtils;
import com.velrolio.widget.NoticeView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MainPowerHomeFragment extends BaseFragment {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_location)
    ImageView imgLoaction;
    @BindView(R.id.layout_search_area)
    LinearLayout layoutSearchArea;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    private List<String> mList;
    private ArrayList<AreaListEntity> mListArea;
    private ArrayList<HeadIndexEntity> mListIndex;
    private ArrayList<HomeNoticeListEntity> mListNotice;
    private NoticeView mNotice;
    //百度地图相关
    private MapView m_MapView = null;
    private BaiduMap m_BaiduMap = null;
    private MyLocationConfiguration.LocationMode m_CurrentMode;
    /**
     * Last location fix, written by MyLocationListenner and read by setMap and gotoDH; being
     * static it outlives this fragment, and it is 0.0 until the first fix arrives.
     */
    private static double LAT;
    private static double LNG;
    protected static final int REQUEST_ACCESS_COARSE_LOCATION_PERMISSION = 101;
    private View viewCache = null;
    private View popupInfo = null;
    /**
     * Index into mListIndex of the last clicked marker, taken from the marker's extra bundle; -1
     * until a marker is clicked.
     */
    private int m_nPositionTemp = -1;
    /**
     * Called by the LiOverlayManager built in updateUI when a marker is tapped, with the Marker as
     * target; its extra bundle was filled in updateUI with the station under "data" and its list
     * index under "position".
     */
    private ICustomListener listener = new ICustomListener() {
        @Override
        public void onCustomListener(int type, final Object target, int position) {
            Marker marker= (Marker) target;
            final HeadIndexEntity entity= (HeadIndexEntity) marker.getExtraInfo().getSerializable("data");
            m_nPositionTemp=marker.getExtraInfo().getInt("position");
            //在这里处理自定义的点击事件
            viewCache = getActivity().getLayoutInflater().inflate(R.layout.custom_loaction_view, null);
            popupInfo = viewCache.findViewById(R.id.pupinfo);
            TextView mName = (TextView) viewCache.findViewById(R.id.tv_name);
            TextView mDetail = (TextView) viewCache.findViewById(R.id.pup_detail);
            TextView mGoto = (TextView) viewCache.findViewById(R.id.pup_goto);
            mName.setText(entity.getStation_name());
            mDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_BaiduMap.hideInfoWindow();
                    Intent intent = new Intent(getActivity(), PowerStationActivity.class);
                    intent.putExtra("id", entity.getId());
                    startActivity(intent);
                }
            });
            mGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_BaiduMap.hideInfoWindow();
                    gotoDH(entity);
                }
            });
            //放到地图上
            double lat;
            // Fixed fallback coordinates are used when the station's coordinate prints as an empty
            // string.
            if (StringUtils.isEmpty("" + entity.getLat())) {
                lat = 31.334850104419214;
            } else {
                lat = entity.getLat();
            }
            double lng;
            if (StringUtils.isEmpty("" + entity.getLng())) {
                lng = 118.41371246578436;
            } else {
                lng = entity.getLng();
            }
            LatLng pt = new LatLng(lat, lng);
            // The window is anchored at the station's point and shifted by -47 on the y axis;
            // showing it replaces any window already open.
            InfoWindow mInfoWindow = new InfoWindow(viewCache, pt, -47);
            m_BaiduMap.showInfoWindow(mInfoWindow);
        }
    };

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.activity_power_main_home, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * initData runs first so that the lists exist and are empty when onResume checks them, which
     * is what starts the first load.
     */
    @Override
    protected void initialize(View root, @Nullable Bundle savedInstanceState) {
        initData();
        initView(root);
    }

    private void initView(View root) {
        mNotice = (NoticeView) root.findViewById(R.id.view_notice);
        m_MapView = (MapView) root.findViewById(R.id.mapView);
        m_BaiduMap = m_MapView.getMap();
    }

    /**
     * Recenters on the last fix in LAT and LNG; before any fix has arrived this animates to (0.0,
     * 0.0).
     */
    private void setMap() {
        LatLng ll = new LatLng(LAT, LNG);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        m_BaiduMap.animateMapStatus(u);
    }


    private void initData() {
        mList = new ArrayList<>();
        mListArea = new ArrayList<>();
        mListIndex = new ArrayList<>();
        mListNotice = new ArrayList<>();
    }

    @OnClick({R.id.layout_search_area, R.id.btn_search, R.id.img_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_search_area:
                selectSchool();
                break;
            case R.id.btn_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.img_location:
                setMap();
                break;
        }
    }

    /**
     * Replaces mListArea with the server's list for this login. If at least one area comes back,
     * the first one's id becomes the saved "areaid" and the chain goes on. An empty list or an
     * error stops here with mListArea empty, so the next onResume tries again.
     */
    private void arealist() {
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "arealist", AreaListEntity.class, "list", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if (mResult.getSuccess().equals("1")) {
                    List<AreaListEntity> list = mResult.getDataList();
                    mListArea.clear();
                    mListArea.addAll(list);
                    if (!StringUtils.isEmpty(mListArea)) {
                        String areaId = mListArea.get(0).getId();
                        PreferencesUtils.putString(getActivity(), "areaid", areaId);
                        noticeOrWeather();
                    }
                }
            }

            @Override
            public void onError(Exception error) {

            }
        }, loginID);
    }

    /**
     * Fills mListNotice in one of two ways, chosen by getIs_annoucement. When it is 1, the
     * server's announcements are used. Otherwise a single entry is built whose title joins the
     * weather fields, e.g. city "A", type "B", low "3", high "9" give "AB3~9" followed by the wind
     * fields. A fixed text is used when the weather or its city is empty. The notice view is
     * stopped, given a new adapter and restarted, and stationMap is called.
     */
    private void noticeOrWeather() {
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        PreferencesUtils.getString(getActivity(), "areaid", "");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "noticeOrWeather", HeadIndexEntity.class, "list", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if (mResult.getSuccess().equals("1")) {
                    if (mResult.getIs_annoucement() == 1) {
                        List<HomeNoticeListEntity> list1 = mResult.getDataListNotice();
                        // With an empty announcement list the notice bar keeps its old content;
                        // the stations still load.
                        if (StringUtils.isEmpty(list1)) {
                            stationMap();
                            return;
                        }
                        mListNotice.clear();
                        mListNotice.addAll(list1);
                    } else {
                        HomeNoticeListEntity entity = new HomeNoticeListEntity();
                        WeatherEntity weatherEntity = (WeatherEntity) mResult.getWeather();
                        if (weatherEntity != null) {
                            if (StringUtils.isEmpty(weatherEntity.getCity())) {
                                entity.setTitle("暂无数据");
                            } else {
                                entity.setTitle(weatherEntity.getCity() + weatherEntity.getType() + weatherEntity.getLow_t() + "~" + weatherEntity.getHigh_t() + weatherEntity.getWind() + weatherEntity.getWind_leve());
                            }
                        } else {
                            entity.setTitle("暂无数据");
                        }
                        entity.setUrl("");
                        mListNotice.clear();
                        mListNotice.add(entity);
                    }
                    stationMap();
                    mNotice.stop();
                    NoticeAdapter adapter = new NoticeAdapter((MainActivity) getActivity(), mListNotice);
                    mNotice.setAdapter(adapter);
                    mNotice.start();
                }
            }

            @Override
            public void onError(Exception error) {

            }
        }, loginID);
    }

    /**
     * Posts with the saved "areaid", where "" is what selectSchool stores for an all-areas pick.
     * On success the station list is replaced and redrawn. A failure whose message contains the
     * fixed marker text is shown as a toast and redrawn with no stations, which clears the
     * markers. Other failures and errors leave the map as it was.
     */
    private void stationMap() {
        String loginID = PreferencesUtils.getString(getActivity(), "loginID");
        String areaid = PreferencesUtils.getString(getActivity(), "areaid", "");
        BaseApp.httpLoader.post(UrlEnergyinfoApi.BASE, "stationMap", HeadIndexEntity.class, "list", getActivity(), false, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(ResultData mResult) {
                if (mResult.getSuccess().equals("1")) {
                    List<HeadIndexEntity> list = mResult.getDataList();
                    mListIndex.clear();
                    mListIndex.addAll(list);
                    updateUI();
                } else if (!StringUtils.isEmpty(mResult.getMsg()) && mResult.getMsg().contains("为空")) {
                    MyToast.showToast(mResult.getMsg());
                    mListIndex.clear();
                    updateUI();
                }
            }

            @Override
            public void onError(Exception error) {

            }
        }, loginID, areaid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries only the missing step. With no areas the whole chain restarts. With areas but no
        // stations, e.g. after a failed station post, only noticeOrWeather and stationMap run
        // again.
        if (StringUtils.isEmpty(mListArea)) {
            arealist();
        } else if (StringUtils.isEmpty(mListIndex)) {
            noticeOrWeather();
        }
    }

    /**
     * Each call registers a new MyLocationListenner with the app's location client, starting the
     * client first if it isn't running. It then rebuilds all markers.
     */
    private void updateUI() {
        if (((BaseApp) getActivity().getApplication()).isStartedLocationClient()) {
            ((BaseApp) getActivity().getApplication()).requestLocationClient(new MyLocationListenner());
        } else {
            ((BaseApp) getActivity().getApplication()).startLocationClient(new MyLocationListenner());
        }
        //---------------------------地图
        Bitmap markerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_coordinate2);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(markerBitmap);
        //准备地图上覆盖物的数据，跳过没有坐标的电站
        List<OverlayOptions> list = new ArrayList<>();
        // A station whose latitude or longitude is exactly 0.0 gets no marker. Its bundle
        // "position" is still its index in mListIndex, e.g. stations [A(0,0), B, C] give two
        // markers with positions 1 and 2.
        for (int i = 0; i < mListIndex.size(); i++) {
            double lat = mListIndex.get(i).getLat();
            double lng = mListIndex.get(i).getLng();
            if (0.0 == lat || lng == 0.0) {
                continue;
            }
            LatLng latLng = new LatLng(lat, lng);
            //MarkerOptions中的icon参数也就是图标选项，因为MarkerOptions是OverlayOptions的子类，扩展了该属性
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mListIndex.get(i));
            bundle.putInt("position", i);
            OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(markerIcon).extraInfo(bundle);
            list.add(overlayOptions);
        }
        // Clearing first removes the previous markers, so a reload after an area change doesn't
        // stack old and new ones.
        m_BaiduMap.clear();
        LiOverlayManager overlayManager = new LiOverlayManager(m_BaiduMap);
        overlayManager.setCustomListener(listener);
        overlayManager.setData(list);
        // The overlay manager is the marker click listener, and it forwards taps to listener
        // through setCustomListener.
        m_BaiduMap.setOnMarkerClickListener(overlayManager);
        overlayManager.addToMap();
        overlayManager.zoomToSpan();
        //只有一个覆盖物时放大到固定级别
        m_BaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The check counts stations in mListIndex, including any skipped for lacking
                // coordinates, not markers drawn.
                if (mListIndex.size() == 1) {
                    MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16);
                    m_BaiduMap.setMapStatus(msu);
                }
            }
        });

        m_BaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //点击地图的时候，要隐藏之前的infowindow
                m_BaiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                //点击地图的时候，要隐藏之前的infowindow
                m_BaiduMap.hideInfoWindow();
                return false;
            }
        });
    }

    /**
     * Looks for navigation apps by package name in a fixed order and uses the first one found. The
     * Baidu Map app gets a driving-direction intent URI, then com.autonavi.minimap a navi URI,
     * then Google Maps a navigation URI. With none installed, PowerStationMapActivity opens with
     * the station's coordinates and the last fix from LAT and LNG. A URISyntaxException from
     * Intent.getIntent leaves the user where they were.
     */
    private void gotoDH(HeadIndexEntity entity) {
        LatLng latLng = new LatLng(entity.getLat(), entity.getLng());
        if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {//传入指定应用包名
            try {
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        //终点
                        "destination=latlng:" + latLng.latitude + "," + latLng.longitude + "|name:" + entity.getStation_name() +
                        "&mode=driving&" +          //导航路线方式
                        "region=济南市" +
                        "&src=掌上能源#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
            }
        } else if (isAvilible(getActivity(), "com.autonavi.minimap")) {//传入指定应用包名
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=示例应用&poiname=" + entity.getStation_name() + "&lat=" + latLng.latitude + "&lon=" + latLng.longitude + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (isAvilible(getActivity(), "com.google.android.apps.maps")) {
            try {
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(getActivity(), PowerStationMapActivity.class);
            intent.putExtra("lat", latLng.latitude);
            intent.putExtra("lng", latLng.longitude);
            intent.putExtra("mylat", LAT);
            intent.putExtra("mylng", LNG);
            startActivity(intent);
            m_BaiduMap.hideInfoWindow();
        }
    }

    /**
     * 检查是否安装了指定包名的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Every installed package name is copied before the lookup, so each call scans the
            // full package list.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * The dialog's item index i serves both arr and mListArea, which lines up because arr is built
     * from mListArea in the same order.
     */
    private void selectSchool() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mListArea.size(); i++) {
            list.add(mListArea.get(i).getArea_name());
        }
        arr = list.toArray(new String[list.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择");
        builder.setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvSearch.setText(arr[i]);
                // An empty name, or one containing the fixed marker text, saves "areaid" as "",
                // which stationMap then posts.
                if (StringUtils.isEmpty(arr[i]) || arr[i].contains("全部")) {
                    PreferencesUtils.putString(getActivity(), "areaid", "");
                } else {
                    PreferencesUtils.putString(getActivity(), "areaid", mListArea.get(i).getId());
                }
                PreferencesUtils.putString(getActivity(), "areaName", mListArea.get(i).getArea_name());
                noticeOrWeather();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Holds the names last shown by selectSchool; its click handler reads from it.
     */
    private String[] arr = new String[]{};

    @Override
    public void onDestroy() {
        super.onDestroy();
        m_MapView.onDestroy();
        // 关闭定位图层
        m_BaiduMap.setMyLocationEnabled(false);
        // A null m_MapView is the signal MyLocationListenner checks, so fixes that arrive after
        // destruction are dropped.
        m_MapView = null;
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || m_MapView == null)
                return;
            // Storing into the static fields updates what setMap and gotoDH use next.
            LAT = location.getLatitude();
            LNG = location.getLongitude();
            // 开启地图定位图层
            m_BaiduMap.setMyLocationEnabled(true);
            //设置为普通地图
            m_BaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            m_CurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
            m_BaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(m_CurrentMode, false, null));
            // The location layer is drawn with a fixed accuracy of 40, not the fix's own accuracy.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(40)
                    .latitude(LAT)
                    .longitude(LNG).build();
            m_BaiduMap.setMyLocationData(locData);
        }
    }
}
