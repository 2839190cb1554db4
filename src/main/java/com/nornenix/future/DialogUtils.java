/*
 * Groups static dialog helpers of the record screens; the class cannot be instantiated, and its
 * cancel handler ignores the listener it receives.
 */
package com.nornenix.future;

import com.example.ui.dialog.DateBottomDialog;

/**
 * Dialog helpers of the record screens.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * A date wheel closed without a pick: the dialog dismisses itself and the screen keeps its
     * period, so there is nothing more to do.
     */
    public static void handleCancel(DateBottomDialog.DateSelectListener listener) {
    }
}
