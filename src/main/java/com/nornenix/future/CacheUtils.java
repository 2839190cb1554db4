/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. A null or missing directory counts as zero bytes and is skipped when clearing.
 * formatSize turns the byte total into a short label.
 */
package com.nornenix.future;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders (internal and external) and their clearing.
 */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Children are emptied first because File.delete fails on a non-empty directory. The
            // two cache roots themselves are kept.
            child.delete();
        }
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) {
            // Below 1024 the raw count is shown, for example "512B".
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or GB is reached. For example, 1536000
        // bytes is 1500 KB, then 1.46 MB, shown as "1.46MB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
