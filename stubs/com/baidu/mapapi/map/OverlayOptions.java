package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's OverlayOptions: what BaiduMap.addOverlay builds an overlay from.
 */
public abstract class OverlayOptions {
    abstract Overlay build();
}
