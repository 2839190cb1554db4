package com.baidu.trace.model;

import com.baidu.trace.api.fence.FenceAlarmPushInfo;

/**
 * Stand-in for the Baidu Trace SDK's PushMessage: a server push, here a fence alarm.
 */
public class PushMessage {
    private final String message;
    private final FenceAlarmPushInfo fenceAlarmPushInfo;

    public PushMessage(String message, FenceAlarmPushInfo fenceAlarmPushInfo) {
        this.message = message;
        this.fenceAlarmPushInfo = fenceAlarmPushInfo;
    }

    public String getMessage() {
        return message;
    }

    public FenceAlarmPushInfo getFenceAlarmPushInfo() {
        return fenceAlarmPushInfo;
    }
}
