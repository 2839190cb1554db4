/*
 * Single-field request holding the app name, which stays null until setAppname runs.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

/**
 * description 检查App更新
 */
public class AppUpdateRequest extends BaseEntity {
    public String appname;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
