package com.baidu.trace;

/**
 * Stand-in for the Baidu Trace SDK's Trace: the service and entity (device) a track belongs to.
 */
public class Trace {
    private final long serviceId;
    private final String entityName;
    private boolean needObjectStorage;

    public Trace(long serviceId, String entityName, boolean needObjectStorage) {
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.needObjectStorage = needObjectStorage;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getEntityName() {
        return entityName;
    }

    public boolean isNeedObjectStorage() {
        return needObjectStorage;
    }

    public void setNeedObjectStorage(boolean needObjectStorage) {
        this.needObjectStorage = needObjectStorage;
    }
}
