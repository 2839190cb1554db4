/*
 * Forwards log calls to Logger.d, at debug level.
 */
package com.nornenix.future;

/**
 * The debug log under the name the running screen calls.
 */
public class LogUtil {

    public static void log(String tag, String message) {
        Logger.d(tag, message);
    }
}
