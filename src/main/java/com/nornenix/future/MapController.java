/*
 * Singleton wrapper around a Baidu MapView that owns the map, the current-position marker, the
 * route polyline and the last camera status. Callers bind a MapView first, then move the camera
 * and marker through moveToLocation or updateMarker. Once a marker and a previous point exist,
 * each new point slides the marker from the last point along a straight line. It also converts
 * trace-service locations to map coordinates and restores the last known position. destroyMap
 * releases everything and resets the fields so a new view can be bound.
 */
package com.nornenix.future;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineDottedLineType;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.TraceLocation;
import com.example.exerciseui.ExerciseApplicationModel;

import java.util.List;

public class MapController {

    /**
     * One shared instance; its fields survive between screens until destroyMap resets them.
     */
    public static MapController INSTANCE = new MapController();

    public static MapController getInstance() {
        return INSTANCE;
    }

    /**
     * Set by moveToZoom and animateToZoom; moveToLocation reads null as "camera never positioned".
     */
    public MapStatus mapStatus = null;         // 地图状态

    public MapView getMapView() {
        return mapView;
    }

    public Marker positionMarker = null;       // 定位图标
    public MapView mapView = null;             // 地图视图
    public BaiduMap baiduMap = null;           // 百度map
    /**
     * Point the marker last ended on and the start of the next slide; while null, updateMarker
     * just places the marker.
     */
    public LatLng lastLatLng = null;           // 上一个点
    public Overlay routeOverlay = null;        // 路线覆盖物

    public void pauseMap() {
        if (null != mapView) {
            mapView.onPause();
        }
    }

    public void resumeMap() {
        if (null != mapView) {
            mapView.onResume();
        }
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    // 绑定视图
    public void bindMapView(MapView mapView) {
        // Must run before moveToZoom, addMarker, drawRoute or animateToZoom, which use baiduMap
        // without a null check.
        this.mapView = mapView;
        baiduMap = this.mapView.getMap();
        this.mapView.showZoomControls(false);
    }

    /**
     * 平滑移动
     */
    public void moveMarkerAlongPath(LatLng currentLatLng) {

        // Needs positionMarker and lastLatLng to be non-null, which updateMarker ensures before
        // calling; the marker is turned to face the new point.
        positionMarker.setPosition(lastLatLng);
        positionMarker.setRotate((float) GeoUtils.bearing(lastLatLng, currentLatLng));

        double slope = GeoUtils.getSlope(lastLatLng, currentLatLng);//其实应该是负, 与Y坐标运行轨迹相反
        // When moving south, latitude decreases by a positive step; otherwise the step is negated
        // so latitude increases. The loop stops once latitude passes the target's.
        boolean isReverse = lastLatLng.latitude > currentLatLng.latitude;
        LatLng moveToLatLng = null;
        double intercept = GeoUtils.getIntercept(slope, lastLatLng);
        double yMoveDistance = isReverse ? GeoUtils.getStepSize(slope) : -1 * GeoUtils.getStepSize(slope);
        // 切线滑动
        for (double j = lastLatLng.latitude; (j > currentLatLng.latitude) == isReverse; j -= yMoveDistance) {
            //将直角坐标系的距离 转化成 经纬度的距离
            if (slope != Double.MAX_VALUE) {
                // Longitude comes from the line latitude = slope × longitude + intercept, solved
                // for longitude at each step's latitude.
                moveToLatLng = new LatLng(j, (j - intercept) / slope);
            } else {
                // When slope is Double.MAX_VALUE, the longitude is held at the start point's.
                moveToLatLng = new LatLng(j, lastLatLng.longitude);
            }
            positionMarker.setPosition(moveToLatLng);
        }
        // Each move ends on the current point, which the next move starts from.
        positionMarker.setPosition(currentLatLng);
        lastLatLng = currentLatLng;
    }

    // 销毁
    public void destroyMap() {
        // Marker and route are removed and the map cleared before mapView.onDestroy(), while the
        // map they belong to still exists.
        lastLatLng = null;
        if (null != positionMarker) {
            positionMarker.remove();
            positionMarker = null;
        }
        if (null != routeOverlay) {
            routeOverlay.remove();
            routeOverlay = null;
        }
        if (null != baiduMap) {
            baiduMap.clear();
            baiduMap = null;
        }
        mapStatus = null;
        if (null != mapView) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    /**
     * 缩放至某一具体等级
     */
    public void moveToZoom(LatLng latLng, float zoom) {
        mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * 轨迹服务位置转换为百度位置
     */
    public static LatLng convertTraceLocation(TraceLocation traceLocation) {
        // Returns null for null input or for latitude and longitude both within 0.000001 of zero.
        if (traceLocation == null) {
            return null;
        }
        double latitude = traceLocation.getLatitude();
        double longitude = traceLocation.getLongitude();

        // 经纬度均为零时视为无效位置
        if (Math.abs(latitude - 0.0) < 0.000001 && Math.abs(longitude - 0.0) < 0.000001) {
            return null;
        }

        // 未纠偏的坐标需要转换坐标系
        LatLng lastLatLng = new LatLng(latitude, longitude);
        // Only WGS84 coordinates are converted from GPS to the map's system; any other type is
        // returned unchanged.
        if (CoordType.wgs84 == traceLocation.getCoordType()) {
            CoordinateConverter converter = new CoordinateConverter();
            converter.from(CoordinateConverter.CoordType.GPS);
            converter.coord(lastLatLng);
            lastLatLng = converter.convert();
        }
        return lastLatLng;
    }

    /**
     * Copies latitude and longitude as they are, with no coordinate conversion.
     */
    public static LatLng toBaiduLatLng(com.baidu.trace.model.LatLng sourceLatLng) {
        return new LatLng(sourceLatLng.latitude, sourceLatLng.longitude);
    }

    // 恢复到上一次定位的位置
    public void restoreLastLocation(ExerciseApplicationModel model) {
        // Prefers the in-memory DefaultLocation. Otherwise it parses the "last_location"
        // preference split on ';', with fields 1 and 2 as latitude and longitude; e.g.
        // "a;30.5;114.3" moves to (30.5, 114.3).
        if (!GeoUtils.isZeroCoordinate(DefaultLocation.latitude, DefaultLocation.longitude)) {
            moveToLocation(new LatLng(DefaultLocation.latitude, DefaultLocation.longitude), false);//移动到上次定位点
        } else {
            String lastLocation = model.preferences.getString("last_location", null);
            if (!TextUtils.isEmpty(lastLocation)) {
                String[] lastLocationArray = lastLocation.split(";");
                if (!GeoUtils.isZeroCoordinate(Double.parseDouble(lastLocationArray[1]), Double.parseDouble(lastLocationArray[2]))) {
                    moveToLocation(new LatLng(Double.parseDouble(lastLocationArray[1]), Double.parseDouble(lastLocationArray[2])), false);
                }
            }
        }
    }

    /**
     * 移动至某一个点
     */
    public void moveToLocation(LatLng latLng, boolean updateMarker) {
        if (baiduMap != null && latLng != null) {
            if (baiduMap.getProjection() != null) {
                Point point = baiduMap.getProjection().toScreenLocation(latLng);
                // The camera stays put only if the point is at least 200 px from the top, left and
                // right edges and 500 px from the bottom, and a camera status already exists;
                // otherwise it animates to zoom 19.
                if (point.y >= 200 && point.y <= ExerciseApplicationModel.SCREEN_HEIGHT - 500 && point.x >= 200 && point.x <= ExerciseApplicationModel.SCREEN_WIDTH - 200 && mapStatus != null) {
                    // 点仍在屏幕可视范围内时地图不移动
                } else {
                    animateToZoom(latLng, 19);
                }
            } else {
                // Without a projection, the camera is set without animation, and only if it has
                // never been positioned.
                if (mapStatus == null) {
                    moveToZoom(latLng, 19);
                }
            }
            if (updateMarker) {
                updateMarker(latLng);
            }
        }
    }

    /**
     * 添加一个覆盖物
     */
    public Marker addMarker(LatLng position, BitmapDescriptor bitmapDescriptor, Bundle extraInfo) {
        // Markers are drawn at z-index 9 and are draggable; extraInfo is attached only when
        // non-null.
        MarkerOptions markerOptions = new MarkerOptions().position(position).icon(bitmapDescriptor).zIndex(9).draggable(true);
        Marker marker = (Marker) (baiduMap.addOverlay(markerOptions));
        if (extraInfo != null) {
            marker.setExtraInfo(extraInfo);
        }
        return marker;
    }

    /**
     * 更新定位点覆盖物
     */
    public void updateMarker(LatLng currentLatLng) {
        // The first call only creates the marker, and the second places it and records lastLatLng.
        // Calls after that slide it.
        if (null == positionMarker) {
            positionMarker = addMarker(currentLatLng, MarkerIcons.POSITION, null);
        } else {
            if (lastLatLng != null) {
                //用来实现动画的移动
                moveMarkerAlongPath(currentLatLng);
            } else {
                lastLatLng = currentLatLng;
                positionMarker.setPosition(currentLatLng);
            }
        }
    }

    public void drawRoute(List<LatLng> points) {
        OverlayOptions polylineOption = new PolylineOptions()
                .width(10).color(Color.RED)
                .dottedLine(true).dottedLineType(PolylineDottedLineType.DOTTED_LINE_SQUARE)
                .points(points);
        // Each call replaces routeOverlay, so destroyMap's remove() reaches only the latest
        // polyline, before baiduMap.clear() clears the rest.
        routeOverlay = baiduMap.addOverlay(polylineOption);
    }

    /**
     * 平滑缩放至某一具体等级
     */
    public void animateToZoom(LatLng latLng, float zoom) {
        // Same status as moveToZoom, but animated rather than set at once.
        mapStatus = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus((mapStatus)));

    }
}
