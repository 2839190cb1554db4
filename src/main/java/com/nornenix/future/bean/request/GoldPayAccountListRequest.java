/*
 * App name and user id, both required by the only constructor and exposed as public fields.
 */
package com.nornenix.future.bean.request;

public class GoldPayAccountListRequest {
    public String appname;
    public String userUuid;

    public GoldPayAccountListRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }
}
