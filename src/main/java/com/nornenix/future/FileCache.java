/*
 * Declares a disk cache addressed by resource key: a lookup returns a file, writing goes through a
 * Writer callback, and delete removes an entry.
 */
package com.nornenix.future;

import java.io.File;

/**
 * The image loader's disk cache: a file per key (Glide's DiskCache).
 */
public interface FileCache {

    /**
     * Writes an entry's data into the file the cache gives it.
     */
    interface Writer {
        /**
         * Returns true if the file was written and may be kept.
         */
        boolean write(File file);
    }

    /**
     * The cached file for the key, or null when there is none.
     */
    File getCacheFile(ResourceKey key);

    void put(ResourceKey key, Writer writer);

    void delete(ResourceKey key);
}
