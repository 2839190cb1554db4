/*
 * Callback interface whose single method receives two int values together.
 */
package com.nornenix.future;

/**
 * 提供两个参数的回调
 */
public interface IntPairCallback {

    void onDimensionsChanged(int first, int second);

}
