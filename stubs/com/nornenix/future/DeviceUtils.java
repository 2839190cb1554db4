/*
 * Stand-in for MPAndroidChart's Utils.getSDKInt under the app's own name (com.nornenix.future).
 */
package com.nornenix.future;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The Android API level the app runs on. */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
