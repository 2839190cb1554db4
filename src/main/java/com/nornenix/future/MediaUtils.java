/*
 * Tells the system media scanner about one file so that galleries list it.
 */
package com.nornenix.future;

import android.app.Activity;
import android.media.MediaScannerConnection;

import java.io.File;

public final class MediaUtils {

    private MediaUtils() {
    }

    /**
     * Asks the media scanner to add the file, so a saved picture shows in the album.
     */
    public static void scanFile(Activity activity, File file) {
        // The application context outlives the activity; null MIME types let the scanner work out
        // the type, and the null callback asks for no report back.
        MediaScannerConnection.scanFile(activity.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null, null);
    }
}
