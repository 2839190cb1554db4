/*
 * FileCache implementation that keeps nothing: delete and put do nothing, and getCacheFile always
 * returns null, so every lookup misses.
 */
package com.nornenix.future;

import java.io.File;

public class NullFileCache implements FileCache {

    @Override
    public void delete(ResourceKey key) {

    }

    @Override
    public File getCacheFile(ResourceKey key) {
        return null;
    }

    @Override
    public void put(ResourceKey key, FileCache.Writer callback) {

    }
}
