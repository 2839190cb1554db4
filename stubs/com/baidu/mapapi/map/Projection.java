package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's Projection: map points to view pixels for the current camera.
 */
public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        float[] xy = map.toScreen(latLng);
        return new Point(Math.round(xy[0]), Math.round(xy[1]));
    }
}
