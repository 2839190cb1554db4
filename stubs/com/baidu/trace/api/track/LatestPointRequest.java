package com.baidu.trace.api.track;

/**
 * Stand-in for the Baidu Trace SDK's LatestPointRequest: the latest point of one entity.
 */
public class LatestPointRequest {
    private final int tag;
    private final long serviceId;
    private final String entityName;

    public LatestPointRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public int getTag() {
        return tag;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }
}
