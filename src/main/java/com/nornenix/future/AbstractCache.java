package com.nornenix.future;

/**
 * Base of the cache settings (SizeLimitedCache).
 */
public abstract class AbstractCache {
}
