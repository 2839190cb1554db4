/*
 * Turntable draw request carrying a user, an app and a flag for a privileged extra draw. It
 * extends BaseRequest, and its only constructor sets all three.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseRequest;

/**
 * title: 大转盘抽奖入参
 */
public class LuckRequest extends BaseRequest {
    public String userUuid;
    public String appname;
    public int isPrerogative;  // 是否用特权再抽一次， 1：是  2:否

    /**
     * Example: new LuckRequest(uuid, app, 2) asks for an ordinary draw without the privilege.
     */
    public LuckRequest(String userUuid, String appname, int isPrerogative) {
        this.userUuid = userUuid;
        this.appname = appname;
        this.isPrerogative = isPrerogative;
    }

    public String getAppname() {
        return appname;
    }

    public int getIsPrerogative() {
        return isPrerogative;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * Any int is stored unchanged. Nothing here restricts the value to 1 or 2.
     */
    public void setIsPrerogative(int isPrerogative) {
        this.isPrerogative = isPrerogative;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
