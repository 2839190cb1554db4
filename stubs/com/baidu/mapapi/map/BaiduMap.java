package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's BaiduMap: keeps the camera status and the overlays its MapView
 * draws, projects points for the camera, and snapshots the view into a Bitmap.
 */
public class BaiduMap {

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        invalidate();
    }

    /** The stand-in has no animation: the camera is set at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlay.map = this;
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        invalidate();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.map = null;
        }
        overlays.clear();
        invalidate();
    }

    /** Null until the camera has a status and the view has a size, as before the map is loaded. */
    public Projection getProjection() {
        return status == null || status.target == null || view.getWidth() == 0 ? null : new Projection(this);
    }

    /** Draws the map view into a Bitmap and hands it over on the main thread. */
    public void snapshot(final SnapshotReadyCallback callback) {
        // Draws this view's own rendering, the grid and overlays, not the map imagery the SDK's
        // snapshot gives; a zero-sized view yields a 1x1 bitmap.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int width = Math.max(1, view.getWidth());
                int height = Math.max(1, view.getHeight());
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                callback.onSnapshotReady(bitmap);
            }
        });
    }

    void invalidate() {
        view.invalidate();
    }

    /** Pixels per degree at the camera's zoom (256-pixel tiles, 2^zoom tiles round the world). */
    private double scale() {
        // Linear in degrees on both axes, unlike the SDK's Mercator-based projection; with no
        // status, zoom 12 is used.
        return 256 * Math.pow(2, status == null ? 12 : status.zoom) / 360.0;
    }

    float[] toScreen(LatLng latLng) {
        LatLng centre = status == null || status.target == null ? latLng : status.target;
        double scale = scale();
        float x = (float) (view.getWidth() / 2.0 + (latLng.longitude - centre.longitude) * scale);
        float y = (float) (view.getHeight() / 2.0 - (latLng.latitude - centre.latitude) * scale);
        return new float[]{x, y};
    }
}
