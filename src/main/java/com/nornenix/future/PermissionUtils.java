/*
 * Thin wrappers: one checks a permission against the context from AppContext, and the other
 * forwards a request to a support fragment.
 */
package com.nornenix.future;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Permission checks on the application context and requests through a fragment.
 */
public class PermissionUtils {

    public static boolean lacksPermission(String permission) {
        // True means not granted; AppContext must be set up before this is called.
        return ContextCompat.checkSelfPermission(AppContext.getContext(), permission) != PackageManager.PERMISSION_GRANTED;
    }

    /** The answer comes to the fragment's onRequestPermissionsResult with this request code. */
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        // The array order is the order in which the results come back.
        fragment.requestPermissions(permissions, requestCode);
    }
}
