package com.baidu.trace.model;

/**
 * Stand-in for the Baidu Trace SDK's CoordType.
 */
public enum CoordType {
    wgs84, gcj02, bd09ll
}
