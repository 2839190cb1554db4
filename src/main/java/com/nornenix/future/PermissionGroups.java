/*
 * Permission name strings grouped so that callers can request location or storage access as one
 * array.
 */
package com.nornenix.future;

/**
 * Permissions asked for together. PermissionConstants is this class under another name.
 */
public class PermissionGroups {

    public static class Location {
        public static final String FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
        public static final String COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
        /**
         * Fine comes before coarse; a request keeps this order when the array is added.
         */
        public static final String[] PERMISSIONS = {FINE_LOCATION, COARSE_LOCATION};
    }

    public static class Group {
        public static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
}
