package com.nornenix.future;

/**
 * The LocationCache, under the name MapController reads it by.
 */
public class DefaultLocation extends LocationCache {
}
