/*
 * Loads two string arrays from calendar resources into static fields. Later calls return early
 * once trunkStrings is set.
 */
package com.nornenix.future;

import android.content.Context;

import com.haibin.calendarview.R;

public final class StringArrayCache {

    public static String[] trunkStrings;

    public static String[] branchStrings;

    public static void initStrings(Context context) {
        // Only trunkStrings is checked, because both arrays are assigned together just below.
        if (trunkStrings != null) {
            return;
        }

        trunkStrings = context.getResources().getStringArray(R.array.trunk_string_array);
        branchStrings = context.getResources().getStringArray(R.array.branch_string_array);
    }
}
