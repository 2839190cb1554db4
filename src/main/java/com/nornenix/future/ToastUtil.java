package com.nornenix.future;

import android.widget.Toast;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void showToast(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
