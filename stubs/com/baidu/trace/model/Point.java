package com.baidu.trace.model;

/**
 * Stand-in for the Baidu Trace SDK's Point: a track point and its time in seconds.
 */
public class Point {
    private LatLng location;
    private long locTime;
    private CoordType coordType = CoordType.bd09ll;

    public Point() {
    }

    public Point(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public long getLocTime() {
        return locTime;
    }

    public void setLocTime(long locTime) {
        this.locTime = locTime;
    }

    public CoordType getCoordType() {
        return coordType;
    }
}
