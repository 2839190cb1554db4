package com.nornenix.future;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the user accepted the user agreement and privacy policy. It is read before
 * the app is initialised, so it keeps its own preferences file.
 */
public class PrivacyHelper {
    private static final String KEY_AGREED = "privacy_agreed";

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    public static boolean isPrivacyAgreed() {
        return prefs().getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed() {
        prefs().edit().putBoolean(KEY_AGREED, true).apply();
    }

    public static void revokeAgreement() {
        prefs().edit().putBoolean(KEY_AGREED, false).apply();
    }
}
