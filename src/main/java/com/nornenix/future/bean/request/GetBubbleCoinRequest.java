/*
 * Bubble coin claim request naming a user, an app, which bubble to claim and a multiplier. It
 * extends no base class, and every field is public with a getter and setter.
 */
package com.nornenix.future.bean.request;

/**
 * @description: 领取气泡金币请求
 */
public class GetBubbleCoinRequest {

    public String userUuid;
    public String appname;
    public int bubbleId;
    public int multiple;

    public String getAppname() {
        return appname;
    }

    public int getBubbleId() {
        return bubbleId;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    /**
     * Left at 0 if never set, and stored as given with no range check.
     */
    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
