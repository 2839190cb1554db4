/*
 * Quiz result request of app name, user id and a result string. The constructor sets all three,
 * and the setters can replace them afterwards.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

/**
 * title: 答题结果请求
 */
public class IdiomGameRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    public String result;

    /**
     * Takes appname first and userUuid second, the reverse of FindFragmentRequest. Swapping the
     * two strings compiles without error.
     */
    public IdiomGameRequest(String appname, String userUuid, String result) {
        this.appname = appname;
        this.userUuid = userUuid;
        this.result = result;
    }

    public String getAppname() {
        return appname;
    }

    public String getResult() {
        return result;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
