/*
 * A static helper for closing streams.
 */
package com.nornenix.future;

import java.io.Closeable;
import java.io.IOException;

public final class Utils {

    private Utils() {
    }

    /**
     * Closes quietly; null is allowed.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed; a RuntimeException thrown by close still reaches the
            // caller.
            closeable.close();
        } catch (IOException e) {
            // Nothing is left to do with a stream that fails to close.
        }
    }
}
