/*
 * Gives the directory for saved pictures from the local preferences and writes a bitmap there as
 * JPEG. Write failures are reported as false, not thrown.
 */
package com.nornenix.future;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the app saves pictures for the user (the photo location of the settings), and saving one.
 */
public class ImageFileUtils {

    public static String getImageDir() {
        return LocalPrefs.getPhotoSaveLocation();
    }

    /** Writes the bitmap as a JPEG; false when it could not be written. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 90 on the 0–100 scale. compress reports its own failure as false, and
            // try-with-resources closes the file either way.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // Also covers a path whose directory does not exist.
            return false;
        }
    }
}
