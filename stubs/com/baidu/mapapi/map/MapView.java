package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's MapView (the real one draws map tiles with a native engine):
 * a plain map area that draws the overlays of its BaiduMap (route lines and markers) for the
 * camera's centre and zoom.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControlsShown = true;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    /**
     * Empty, where the SDK's MapView pauses its map rendering; onResume likewise does nothing.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A flat colour with an 80-pixel grid replaces the SDK's map tiles; then only Polyline and
        // Marker overlays are drawn, at toScreen points, and other overlay kinds are skipped.
        canvas.drawColor(0xFFE8EEF0);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFFD0D8DC);
        for (int x = 0; x < getWidth(); x += 80) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (int y = 0; y < getHeight(); y += 80) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Polyline) {
                drawLine(canvas, (Polyline) overlay);
            } else if (overlay instanceof Marker) {
                drawMarker(canvas, (Marker) overlay);
            }
        }
    }

    private void drawLine(Canvas canvas, Polyline line) {
        Path path = new Path();
        for (int i = 0; i < line.points.size(); i++) {
            float[] xy = map.toScreen(line.points.get(i));
            if (i == 0) {
                path.moveTo(xy[0], xy[1]);
            } else {
                path.lineTo(xy[0], xy[1]);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(line.width);
        paint.setColor(line.color);
        paint.setPathEffect(line.dotted ? new DashPathEffect(new float[]{line.width * 2, line.width}, 0) : null);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private void drawMarker(Canvas canvas, Marker marker) {
        if (marker.position == null) {
            return;
        }
        float[] xy = map.toScreen(marker.position);
        Drawable icon = marker.icon == null || marker.icon.resourceId == 0 ? null
                : getContext().getResources().getDrawable(marker.icon.resourceId);
        if (icon != null) {
            int half = 24;
            icon.setBounds((int) xy[0] - half, (int) xy[1] - half, (int) xy[0] + half, (int) xy[1] + half);
            icon.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(xy[0], xy[1], 16, paint);
        }
    }
}
