/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain map view
 * with no tiles. It draws its map's lines, markers (their icons, or a red dot), my position (a
 * blue dot) and holds the info window above its position; taps go to the map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dot;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE8EEE0);
        dot = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing in this stub, whereas the SDK's MapView resumes its map rendering here and
     * pauses it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    Rect iconBounds(Marker marker) {
        Point p = map.getProjection().toScreenLocation(marker.position);
        if (marker.icon == null || marker.icon.bitmap == null) {
            return new Rect(p.x - dot * 2, p.y - dot * 2, p.x + dot * 2, p.y + dot * 2);
        }
        int w = marker.icon.bitmap.getWidth(), h = marker.icon.bitmap.getHeight();
        return new Rect(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
    }

    /**
     * Draws no tiles, only the flat background, then the lines, markers over them and the position
     * dot last. The SDK's view draws map tiles beneath its overlays.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    Point a = projection.toScreenLocation(line.points.get(i - 1));
                    Point b = projection.toScreenLocation(line.points.get(i));
                    canvas.drawLine(a.x, a.y, b.x, b.y, paint);
                }
            }
        }
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Rect bounds = iconBounds(marker);
                if (marker.icon == null || marker.icon.bitmap == null) {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(bounds.centerX(), bounds.centerY(), dot, paint);
                } else {
                    canvas.drawBitmap(marker.icon.bitmap, bounds.left, bounds.top, null);
                }
            }
        }
        if (map.myLocationEnabled && map.myLocation != null) {
            Point me = projection.toScreenLocation(new LatLng(map.myLocation.latitude, map.myLocation.longitude));
            paint.setColor(Color.BLUE);
            canvas.drawCircle(me.x, me.y, dot, paint);
        }
    }

    /**
     * The info window stands with its bottom centre above its position.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null) {
            View view = window.view;
            Point p = map.getProjection().toScreenLocation(window.position);
            int x = p.x - view.getMeasuredWidth() / 2, y = p.y + window.yOffset - view.getMeasuredHeight();
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }

    /**
     * Only a finger lift counts, as a tap. Unlike in the SDK, dragging and pinching neither pan
     * nor zoom the map.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap((int) event.getX(), (int) event.getY());
        }
        return true;
    }
}
