/*
 * Sends log records to Android's Log class, picking the Log method from a numeric level; INSTANCE
 * is a shared logger.
 */
package com.nornenix.future;

import android.util.Log;

public class AndroidLogger extends AbstractLogger {

    public static final AndroidLogger INSTANCE = new AndroidLogger();

    @Override
    public void log(int level, Thread thread, long stamp, String name, String msg, Throwable thr) {
        // Levels are matched as single values: 1 verbose, 2 debug, 4 info, 8 warn, and both 16 and
        // 32 go to error. Any other value, including a combination of bits, logs nothing.
        switch (level) {
        case 1:
                Log.v(name, msg, thr);
            break;
        case 4:
                Log.i(name, msg, thr);
            break;
        case 2:
                Log.d(name, msg, thr);
            break;
        case 16:
            Log.e(name, msg, thr);
            break;
        case 32:
            Log.e(name, msg, thr);
            break;
        case 8:
            Log.w(name, msg, thr);
            break;
        }
    }
}
