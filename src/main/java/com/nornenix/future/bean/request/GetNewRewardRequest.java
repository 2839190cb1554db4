/*
 * Two-field request of app name and user id, both null until filled through their setters.
 */
package com.nornenix.future.bean.request;

public class GetNewRewardRequest {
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
