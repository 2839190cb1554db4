/*
 * Folds the four control-point coordinates of an easing curve into one int hash, in a fixed order.
 */
package com.nornenix.future;

public final class CurveUtils {

    private CurveUtils() {
    }

    /**
     * A hash of a cubic easing curve's two control points; equal curves give equal hashes.
     */
    public static int hash(float x1, float y1, float x2, float y2) {
        int result = 17;
        // floatToIntBits hashes exact bit patterns, so 0.0f and -0.0f give different hashes while
        // every NaN gives the same one.
        result = 31 * result + Float.floatToIntBits(x1);
        result = 31 * result + Float.floatToIntBits(y1);
        result = 31 * result + Float.floatToIntBits(x2);
        result = 31 * result + Float.floatToIntBits(y2);
        return result;
    }
}
