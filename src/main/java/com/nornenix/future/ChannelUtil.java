/*
 * Reads the CHANNEL entry of the app's manifest meta-data, falling back to an empty string
 * whenever the lookup comes up short.
 */
package com.nornenix.future;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel this build was made for, from the manifest's CHANNEL meta-data.
 */
public class ChannelUtil {

    public static String getChannel() {
        try {
            ApplicationInfo info = AppContext.getContext().getPackageManager().getApplicationInfo(
                    AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data block, a missing key, or a CHANNEL value that isn't stored as a
            // String all give the empty default.
            return info.metaData == null ? "" : info.metaData.getString("CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
