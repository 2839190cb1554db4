/*
 * Behavior report body with user and app identity, device data, an event_type code and an os
 * value. Every field is public and has a setter. os has no getter, so only the public field
 * exposes it.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

public class BehaviorRequest extends BaseEntity {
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
    // 1--app启动 2--app关闭 3--调起3方app 4--第三方回调 5--app删除
    public int event_type;
    /**
     * Starts at 1, and setOs replaces it.
     */
    public int os = 1;
    public String oaid;

    public String getAndroidId() {
        return androidId;
    }

    public String getAppname() {
        return appname;
    }

    public int getEvent_type() {
        return event_type;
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

    /**
     * Accepts any int, and nothing here limits it to the codes 1 to 5.
     */
    public void setEvent_type(int event_type) {
        this.event_type = event_type;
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

    public void setOs(int os) {
        this.os = os;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
