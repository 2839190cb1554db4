package com.baidu.trace.model;

/**
 * Stand-in for the Baidu Trace SDK's TraceLocation: a real-time fix (status 0 when there is one)
 * with its coordinate type and time ("yyyy-MM-dd HH:mm:ss").
 */
public class TraceLocation {
    private int status;
    private String message;
    private double latitude;
    private double longitude;
    private CoordType coordType = CoordType.bd09ll;
    private String time;

    public TraceLocation(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public TraceLocation(double latitude, double longitude, CoordType coordType, String time) {
        this(0, "成功");
        this.latitude = latitude;
        this.longitude = longitude;
        this.coordType = coordType;
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public CoordType getCoordType() {
        return coordType;
    }

    public String getTime() {
        return time;
    }
}
