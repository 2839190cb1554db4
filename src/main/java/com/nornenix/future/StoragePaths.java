/*
 * Holds a static root path, resolved once when the class loads, to the absolute path of the shared
 * public DCIM folder.
 */
package com.nornenix.future;

import android.os.Environment;

/**
 * Where the app keeps the files it saves for the user.
 */
public class StoragePaths {
    public static String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
}
