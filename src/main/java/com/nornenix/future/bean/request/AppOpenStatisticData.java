/*
 * Device identifiers plus an is_new marker, used as the data part of AppOpenStatisticRequest.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

public class AppOpenStatisticData extends BaseEntity {
    public String imei;
    public String androidid;
    public String mac;
    public int is_new;  // 首次安装打开， 标记 1
}
