/*
 * Coin claim request with app name and user id, plus an integer multiplier and a free-text reason.
 * Both multiple and reason stay at their defaults, 0 and null, until set.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

/**
 * description: 领取金币（多个）
 */
public class DoubleCoinRequest extends BaseEntity {
    public String appname;
    public String userUuid;

    public int multiple;  //multiple是翻倍的比例【整数】
    public String reason; //reason 是reward的原因 【string】

    public String getAppname() {
        return appname;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getReason() {
        return reason;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * Example: 2 asks for double. No range check is done here, so 0 or a negative value is stored
     * as given.
     */
    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
