/*
 * Pairs a device code with the app name and holds no user id, so the request identifies the device
 * alone.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

public class LoginDeviceRequest extends BaseEntity {

    public String deviceCode;
    public String appname;

    public String getAppname() {
        return appname;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
