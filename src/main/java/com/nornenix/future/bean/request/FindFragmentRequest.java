/*
 * Request of user id and app name that extends BaseRequest rather than BaseEntity. Its only
 * constructor takes both values, and setters can replace them later.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseRequest;

public class FindFragmentRequest extends BaseRequest {
    public String userUuid;
    public String appname;

    /**
     * Order is userUuid first, then appname. Swapping the two strings still compiles.
     */
    public FindFragmentRequest(String userUuid, String appname) {
        this.userUuid = userUuid;
        this.appname = appname;
    }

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
