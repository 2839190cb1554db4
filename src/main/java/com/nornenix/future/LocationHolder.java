package com.nornenix.future;

/**
 * The LocationCache, under the name the movement screen writes it by.
 */
public class LocationHolder extends LocationCache {
}
