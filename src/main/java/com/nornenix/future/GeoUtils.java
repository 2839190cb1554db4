/*
 * Treats latitude and longitude as plane coordinates so a marker can be stepped along a line and
 * turned to face its heading. A line between two points is taken as a slope and an intercept;
 * getStepSize and bearing both build on getSlope.
 */
package com.nornenix.future;

import com.baidu.mapapi.model.LatLng;

/**
 * Plane geometry on map points (latitude as y, longitude as x) for moving the position marker.
 */
public class GeoUtils {
    /** Latitude step of one marker move. */
    private static final double STEP = 0.0001;

    /** The slope of the line between two points; Double.MAX_VALUE for a north-south line. */
    public static double getSlope(LatLng from, LatLng to) {
        if (to.longitude == from.longitude) {
            // Double.MAX_VALUE stands in for the infinite slope, so callers must test for it
            // before using the slope in arithmetic.
            return Double.MAX_VALUE;
        }
        return (to.latitude - from.latitude) / (to.longitude - from.longitude);
    }

    /** Where the line with this slope through the point crosses longitude 0. */
    public static double getIntercept(double slope, LatLng point) {
        return point.latitude - slope * point.longitude;
    }

    /** The latitude step along a line of this slope for one move; never 0. */
    public static double getStepSize(double slope) {
        // The formula below gives 0 for a flat line. For MAX_VALUE, slope*slope overflows to
        // infinity and the formula also gives 0. Both cases fall back to the full step.
        if (slope == Double.MAX_VALUE || slope == 0) {
            return STEP;
        }
        // Scales the step by |sin| of the line's angle. For slope 1: 0.0001*1/sqrt(2) ≈ 0.0000707.
        return Math.abs((STEP * slope) / Math.sqrt(1 + slope * slope));
    }

    /** The marker rotation, in degrees, for a move from one point to the next. */
    public static double bearing(LatLng from, LatLng to) {
        double slope = getSlope(from, to);
        if (slope == Double.MAX_VALUE) {
            return to.latitude > from.latitude ? 0 : 180;
        }
        // Adds 180 when the move runs against the slope's direction. Slope 1 heading north-east:
        // the product is positive, so the result is 45-90 = -45. Heading south-west: the product
        // is negative, so the result is 45+180-90 = 135.
        double delta = (to.latitude - from.latitude) * slope < 0 ? 180 : 0;
        return 180 * (Math.atan(slope) / Math.PI) + delta - 90;
    }

    public static boolean isZeroCoordinate(double latitude, double longitude) {
        // Anything within 0.000001 degrees of 0 on both axes counts as zero.
        return Math.abs(latitude) < 0.000001 && Math.abs(longitude) < 0.000001;
    }
}
