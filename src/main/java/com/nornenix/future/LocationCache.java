/*
 * Shares one position across screens through two static fields; any code may read or write them,
 * and nothing ties the two writes together.
 */
package com.nornenix.future;

/**
 * The last known position of the device (Baidu coordinates), written by the workout screens and
 * read when the map opens. DefaultLocation and LocationHolder are this same holder under the
 * names other code uses.
 */
public class LocationCache {
    /**
     * Stays 0,0 until first written, the same point LocationUtils reports as no fix.
     */
    public static double latitude = 0.0;
    public static double longitude = 0.0;
}
