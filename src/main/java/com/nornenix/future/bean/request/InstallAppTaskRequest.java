/*
 * User id and app name for the trial-play task request, both null until their setters run.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

/**
 * description: 试玩赚金币 请求
 */
public class InstallAppTaskRequest extends BaseEntity {
    public String userUuid;
    public String appname;

    public String getAppname() {
        return appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
