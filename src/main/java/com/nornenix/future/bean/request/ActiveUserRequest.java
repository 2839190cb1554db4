/*
 * Request body with a user id, app version and name, a ua string, device identifiers, upb and
 * oaid. Every field is public and also has a getter and setter, so callers fill it field by field
 * after the default constructor. Unset string fields stay null.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

public class ActiveUserRequest extends BaseEntity {
    /**
     * userUuid 用户id
     * version 版本号
     * appname app名字
     * ua 设备信息（brand、model、osVersion、androidVersion）
     * mac
     * imei
     * androidId
     */
    public String userUuid;
    public String version;
    public String appname;
    public String ua;
    public String mac;
    public String imei;
    public String androidId;
    /**
     * Starts at 1, so a request built without calling setUpb reports 1.
     */
    public int upb = 1;
    /**
     * Stays null until setOaid is called, like the other string fields.
     */
    public String oaid;

    public String getAndroidId() {
        return androidId;
    }

    public String getAppname() {
        return appname;
    }

    public String getImei() {
        return imei;
    }

    public String getMac() {
        return mac;
    }

    public String getOaid() {
        return oaid;
    }

    public String getUa() {
        return ua;
    }

    public int getUpb() {
        return upb;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUpb(int upb) {
        this.upb = upb;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
