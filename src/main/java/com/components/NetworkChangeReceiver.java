/*
 * Broadcast receiver that reports each broadcast it gets to the analytics agent. It then shows a
 * short toast when the device has no active network, or when the active one is not available.
 */
package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nornenix.future.ToastUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            ToastUtil.show("当前无网络连接，请检查网络设置", Toast.LENGTH_SHORT);
        }
    }
}
