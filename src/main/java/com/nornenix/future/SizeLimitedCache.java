/*
 * Cache subclass whose maximum size defaults to 5·1024·1024 = 5,242,880, returned by getMaxSize.
 */
package com.nornenix.future;

public class SizeLimitedCache extends AbstractCache {
    public int maxSize = 5 * 1024 * 1024;

    public int getMaxSize() {
        return maxSize;
    }
}
