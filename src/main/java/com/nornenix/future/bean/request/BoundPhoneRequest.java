/*
 * Binding request carrying a user id, an app name and a verification code. The code is a boxed
 * Integer, so it is null when unset rather than 0.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

/**
 * title: 通过手机号验证码，去绑定手机号
 */
public class BoundPhoneRequest extends BaseEntity {
    public String userUuid;    //用户id
    public String appname;     //app名字
    public Integer code;      //验证码

    public String getAppname() {
        return appname;
    }

    public Integer getCode() {
        return code;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * Takes an Integer, so a code typed as "0123" and parsed to a number becomes 123.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
