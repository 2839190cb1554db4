package com.nornenix.future;

/**
 * The granted / denied answer of a PermissionRequest, under the name the movement screen uses.
 */
public interface PermissionListener extends PermissionResultCallback {
}
