/*
 * Pairs an integer etype with one AppOpenStatisticData payload, both public and without accessors.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

public class AppOpenStatisticRequest extends BaseEntity {
    public int etype;  // etype 生命周期 标识
    public AppOpenStatisticData data;
}
