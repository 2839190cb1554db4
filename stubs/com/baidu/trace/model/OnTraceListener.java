package com.baidu.trace.model;

/**
 * Stand-in for the Baidu Trace SDK's OnTraceListener: results of the trace service calls.
 */
public interface OnTraceListener {
    void onBindServiceCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageNo, PushMessage message);

    void onInitBOSCallback(int status, String message);
}
