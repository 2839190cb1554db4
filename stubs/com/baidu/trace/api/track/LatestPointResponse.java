package com.baidu.trace.api.track;

import com.baidu.trace.model.Point;

/**
 * Stand-in for the Baidu Trace SDK's LatestPointResponse: status 0 with the latest point, or an
 * error status with no point.
 */
public class LatestPointResponse {
    private final int tag;
    private final int status;
    private final String message;
    private final Point latestPoint;

    public LatestPointResponse(int tag, int status, String message, Point latestPoint) {
        this.tag = tag;
        this.status = status;
        this.message = message;
        this.latestPoint = latestPoint;
    }

    public int getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Point getLatestPoint() {
        return latestPoint;
    }
}
