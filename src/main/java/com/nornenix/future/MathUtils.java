package com.nornenix.future;

public class MathUtils {

    /**
     * Returns the smallest power of two that is not below value; 1 for values below 2.
     */
    public static int nextPowerOfTwo(int value) {
        return value < 2 ? 1 : Integer.highestOneBit(value - 1) << 1;
    }
}
