package com.baidu.trace.model;

/**
 * Stand-in for the Baidu Trace SDK's LocationMode.
 */
public enum LocationMode {
    High_Accuracy, Battery_Saving, Device_Sensors
}
