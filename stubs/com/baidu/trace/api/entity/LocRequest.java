package com.baidu.trace.api.entity;

/**
 * Stand-in for the Baidu Trace SDK's LocRequest: a request for the device's real-time fix.
 */
public class LocRequest {
    private final long serviceId;

    public LocRequest(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getServiceId() {
        return serviceId;
    }
}
