/*
 * Reads the package name through AppContext, which must already be initialized.
 */
package com.nornenix.future;

/**
 * Facts about the installed app.
 */
public class AppInfo {

    public static String getPackageName() {
        return AppContext.getContext().getPackageName();
    }
}
