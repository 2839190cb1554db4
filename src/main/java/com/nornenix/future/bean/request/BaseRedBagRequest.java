/*
 * Two-field request of app name and user id. Both are public and start null, so callers must set
 * both through the setters or the fields before use.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

/**
 * description: 新人礼包的入参， 领取 和查询都是一样的
 */
public class BaseRedBagRequest extends BaseEntity {
    public String appname;
    public String userUuid;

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
