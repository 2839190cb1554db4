/*
 * One static helper that shows a short toast with the application context.
 */
package com.nornenix.future;

import android.widget.Toast;

/**
 * Short toasts shown with the application context.
 */
public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
