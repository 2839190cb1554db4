package com.baidu.trace.api.track;

/**
 * Stand-in for the Baidu Trace SDK's OnTrackListener: receives the latest track point.
 */
public abstract class OnTrackListener {
    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
