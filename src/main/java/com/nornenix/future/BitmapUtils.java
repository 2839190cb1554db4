/*
 * Frees bitmaps, and writes a bitmap to a PNG file on a new background thread. The outcome is
 * reported on the activity's UI thread through SaveCallback. recycle skips null and
 * already-recycled bitmaps, and recycleAll applies it to each argument. saveBitmapToFile creates
 * the target directory if needed and picks a unique file name. It then compresses the bitmap,
 * optionally asks MediaUtils to scan the file, and calls exactly one of onSaved, onError or
 * onDirectoryFailed.
 */
package com.nornenix.future;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * 回收bitmap
     *
     * @param bitmap 待回收的bitmap
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        System.gc();
    }

    public static void recycleAll(Bitmap... bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            recycle(bitmap);
        }
    }

    public static void saveBitmapToFile(final Activity activity,
                                        final String directoryPath,
                                        final String fileNamePrefix,
                                        final Bitmap bitmap,
                                        final boolean isNotifyAlbumSave,
                                        final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File folder = new File(directoryPath);
                // Goes ahead when the path already is a directory or mkdirs creates it. A path
                // that exists as a plain file fails both checks and reports onDirectoryFailed.
                if ((folder.exists() && folder.isDirectory()) || folder.mkdirs()) {
                    try {
                        // createTempFile puts a generated unique part between the prefix and
                        // ".png", so repeated saves do not overwrite each other. A prefix shorter
                        // than three characters throws IllegalArgumentException rather than
                        // IOException.
                        final File file = File.createTempFile(fileNamePrefix, ".png", folder);
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            // PNG is lossless, so compress ignores the quality value of 100.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        }
                        if (isNotifyAlbumSave) {
                            MediaUtils.scanFile(activity, file);
                        }
                        // The try-with-resources block has closed the stream before onSaved is
                        // posted, and the callbacks run on the UI thread, so they may touch views.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSaved(file);
                            }
                        });
                    } catch (final IOException e) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDirectoryFailed();
                        }
                    });
                }
            }
        }).start();
    }
}
