/*
 * Small numeric helpers: rounding an int up to a power of two and limiting a float to a range.
 */
package com.nornenix.future;

public class MathUtils {

    /**
     * Returns the smallest power of two that is not below value; 1 for values below 2.
     */
    public static int nextPowerOfTwo(int value) {
        // For 5, highestOneBit(4) is 4, shifted to 8; for 8, highestOneBit(7) is 4, also giving 8;
        // above 2^30 the shift overflows to a negative int.
        return value < 2 ? 1 : Integer.highestOneBit(value - 1) << 1;
    }

    /**
     * Returns value limited to the range [min, max].
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
