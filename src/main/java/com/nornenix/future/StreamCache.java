/*
 * Holds only the nested StreamSource type, whose openStream may be called again and again for a
 * fresh stream and whose getCacheKey gives the path of the backing file.
 */
package com.nornenix.future;

import java.io.IOException;
import java.io.InputStream;

/**
 * The image loader's disk cache of downloaded streams.
 */
public interface StreamCache {

    /**
     * One cached entry: opens a new stream over its bytes on each call. Its cache key is the path of
     * the file that holds the bytes.
     */
    interface StreamSource {
        InputStream openStream() throws IOException;

        String getCacheKey();
    }
}
