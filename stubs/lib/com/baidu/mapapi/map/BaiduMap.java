/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the map of a
 * MapView. It keeps the overlays, the info window, the map status (centre and zoom, or a box to
 * fit) and my position, and calls the listeners: a tap on a marker's icon reaches the marker
 * listener, any other tap the map click listener.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final MapView view;
    final List<Overlay> overlays = new ArrayList<>();
    InfoWindow infoWindow;
    MyLocationData myLocation;
    boolean myLocationEnabled;
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private LatLngBounds fit;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).position)) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.addView(window.view, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.bounds != null) {
            fit = update.bounds;
            target = update.bounds.getCenter();
        } else {
            if (update.target != null) {
                target = update.target;
            }
            if (update.zoom != null) {
                zoom = update.zoom;
                fit = null;
            }
        }
        view.requestLayout();
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    LatLng centre() {
        return target;
    }

    /**
     * 256 pixels for the world at zoom 0, doubling with each level; a box to fit takes the largest
     * zoom (3 to 19) at which it fills at most 80% of the view.
     */
    double pixelsPerDegree() {
        float z = zoom;
        if (fit != null && view.getWidth() > 0) {
            double spanLat = fit.northeast.latitude - fit.southwest.latitude;
            double spanLng = fit.northeast.longitude - fit.southwest.longitude;
            for (z = 19; z > 3; z--) {
                double scale = 256 * Math.pow(2, z) / 360;
                if (spanLng * scale <= view.getWidth() * 0.8 && spanLat * scale <= view.getHeight() * 0.8) {
                    break;
                }
            }
        }
        return 256 * Math.pow(2, z) / 360;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        view.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        view.invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMapType(int type) {
    }

    /**
     * A tap at a point of the view: the topmost marker whose icon holds it, else the map.
     */
    void tap(int x, int y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i) instanceof Marker) {
                Marker marker = (Marker) overlays.get(i);
                if (view.iconBounds(marker).contains(x, y)) {
                    if (markerClickListener != null) {
                        markerClickListener.onMarkerClick(marker);
                    }
                    return;
                }
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point(x, y)));
        }
    }
}
