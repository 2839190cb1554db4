/*
 * Static checks that read the app's package data through AppContext, so AppContext.init must run
 * before either one is called.
 */
package com.nornenix.future;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Date;

/**
 * Facts about this installation of the app.
 */
public class AppConfig {
    public static final String TAG = "Future";

    public static boolean isDebug() {
        // Reads only the FLAG_DEBUGGABLE bit of the installed app's flags; any nonzero result
        // means debuggable.
        return (AppContext.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** A user is new on the day the app was first installed. */
    public static boolean isNewUser() {
        Context context = AppContext.getContext();
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Only the first install time is compared with today, so a user stays new until the
            // date changes. A failed package lookup counts as not new.
            return DateUtils.isToday(new Date(installed));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
