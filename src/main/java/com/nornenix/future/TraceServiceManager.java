package com.nornenix.future;

/**
 * The SessionTracker, under the name the movement screen starts and stops it by.
 */
public class TraceServiceManager extends SessionTracker {
}
