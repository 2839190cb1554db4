/*
 * Holds a static hook that takes a date-selected listener; its body performs no action.
 */
package com.nornenix.future;

import com.example.exerciseui.dialog.DateDialog;

public final class DateDialogUtil {
    public static void handleDateSelected(DateDialog.DateSelectedListener selectedListener) {
    }
}
