/*
 * Static toast helpers that use the application context from AppContext; showToast does the same
 * as show with the short duration.
 */
package com.nornenix.future;

import android.widget.Toast;

/**
 * Short toasts from code that has no context of its own.
 */
public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration goes to Toast.makeText as is, such as Toast.LENGTH_LONG.
     */
    public static void show(String message, int duration) {
        Toast.makeText(AppContext.getContext(), message, duration).show();
    }

    public static void showToast(String message) {
        show(message);
    }
}
