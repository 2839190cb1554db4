package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's PolylineOptions. The points are copied when the line is added.
 */
public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int width = 5;
    private int color = 0xFF0000FF;
    private boolean dotted;

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        this.dotted = dotted;
        return this;
    }

    /**
     * The type is ignored in this stub, unlike the SDK, which keeps it to choose how a dotted line
     * is drawn.
     */
    public PolylineOptions dottedLineType(PolylineDottedLineType type) {
        return this;
    }

    public PolylineOptions points(List<LatLng> points) {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("BDMapSDKException: points count can not less than 2");
        }
        this.points = points;
        return this;
    }

    @Override
    Overlay build() {
        Polyline line = new Polyline();
        line.points = new ArrayList<>(points);
        line.width = width;
        line.color = color;
        line.dotted = dotted;
        return line;
    }
}
