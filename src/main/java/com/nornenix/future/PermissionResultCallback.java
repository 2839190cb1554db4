package com.nornenix.future;

import java.util.List;

/**
 * The granted / denied answer of PermissionRequest's builder shape. A caller overrides what it
 * uses. (Not generic, so the lists keep their type when PermissionCallback is used raw.)
 */
public interface PermissionResultCallback {

    /** Some or all permissions are granted; all tells whether every one asked for is. */
    default void onGranted(List<String> permissions, boolean all) {
    }

    /** Some permissions are refused; never tells whether the user chose not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
