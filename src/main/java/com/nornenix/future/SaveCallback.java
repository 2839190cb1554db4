/*
 * Three outcomes: the saved file, the IOException that stopped the save, or a directory failure
 * with no exception attached.
 */
package com.nornenix.future;

import java.io.File;
import java.io.IOException;

/**
 * The outcome of BitmapUtils.saveBitmapToFile, posted to the UI thread: exactly one of these.
 */
public interface SaveCallback {
    void onSaved(File file);

    void onError(IOException e);

    void onDirectoryFailed();
}
