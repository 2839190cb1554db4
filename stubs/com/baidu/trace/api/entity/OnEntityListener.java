package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

/**
 * Stand-in for the Baidu Trace SDK's OnEntityListener: receives real-time fixes.
 */
public abstract class OnEntityListener {
    public void onReceiveLocation(TraceLocation location) {
    }
}
