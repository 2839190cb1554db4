/*
 * Stand-in for the GrowingIO analytics agent (com.growingio.android.sdk.autoburry.VdsAgent). Its
 * build plug-in inserts these calls beside the app's own clicks, toasts and page loads to record
 * them; no analytics service is reached here, so each hook does nothing.
 */
package com.growingio.android.sdk.autoburry;

public class VdsAgent {

    public static void onClick(Object listener, Object view) {
    }

    public static void lambdaOnClick(Object view) {
    }

    public static void onCheckedChanged(Object listener, Object button, boolean isChecked) {
    }

    public static void onSetViewVisibility(Object view, int visibility) {
    }

    public static void showToast(Object toast) {
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
    }

    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object result) {
    }

    public static void onNewIntent(Object activity, Object intent) {
    }

    public static void loadUrl(Object webView, String url) {
    }

    public static void onBroadcastReceiver(Object receiver, Object context, Object intent) {
    }

    public static void onNotify(Object notificationManager, int id, Object notification) {
    }
}
