/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: turns positions
 * into points of the map view (a plain equirectangular view of the map's centre and zoom).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng position) {
        double scale = map.pixelsPerDegree();
        LatLng centre = map.centre();
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (position.longitude - centre.longitude) * scale),
                (int) Math.round(map.view.getHeight() / 2.0 - (position.latitude - centre.latitude) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = map.pixelsPerDegree();
        LatLng centre = map.centre();
        return new LatLng(centre.latitude - (point.y - map.view.getHeight() / 2.0) / scale,
                centre.longitude + (point.x - map.view.getWidth() / 2.0) / scale);
    }
}
