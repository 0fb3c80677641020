/*
 * Puts marker overlays on a Baidu map, fits the map view around them, and turns a tap on one of
 * them into a listener callback. setData stores the options list, and addToMap adds each option to
 * the map and keeps the returned overlay in mOverlays. The order of mOverlays gives the position
 * that onMarkerClick passes to the listener. zoomToSpan and onMarkerClick both read mOverlays, so
 * neither has anything to work with until addToMap has run.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.velrolio.listener.ICustomListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图站点标注：添加标注、缩放到全部标注；点击标注时回调 ICustomListener（type 0，标注，序号）
 */
public class LiOverlayManager implements BaiduMap.OnMarkerClickListener {
    private BaiduMap mBaiduMap;
    private ICustomListener mListener;
    private List<OverlayOptions> mOptions = new ArrayList<>();
    /**
     * Overlays in the order addToMap added them. A second addToMap call appends another batch, so
     * positions keep counting on from the earlier batch.
     */
    private List<Overlay> mOverlays = new ArrayList<>();

    public LiOverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setCustomListener(ICustomListener listener) {
        mListener = listener;
    }

    public void setData(List<OverlayOptions> options) {
        mOptions = options;
    }

    public void addToMap() {
        for (OverlayOptions options : mOptions) {
            mOverlays.add(mBaiduMap.addOverlay(options));
        }
    }

    /**
     * 缩放地图，使所有标注都在视野内
     */
    public void zoomToSpan() {
        // With nothing added yet there are no points to fit, so the map status is left unchanged.
        if (mOverlays.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : mOverlays) {
            // Only markers have a single position to include; other overlay types are skipped.
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            }
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The position is the marker's index in mOverlays. For example, with three markers added,
        // a tap on the third gives 2. A marker this manager did not add gives -1 and returns
        // false, which leaves the tap for the map to handle.
        int position = mOverlays.indexOf(marker);
        if (position < 0 || mListener == null) {
            return false;
        }
        mListener.onCustomListener(0, marker, position);
        return true;
    }
}
