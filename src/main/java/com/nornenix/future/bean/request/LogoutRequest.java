/*
 * Names both a user id and a device code, each public and null until its setter runs.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

/**
 * @description: 登出请求入参
 */
public class LogoutRequest extends BaseEntity {
    public String userUuid;
    public String deviceCode;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
