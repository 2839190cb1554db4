/*
 * Single user-id field, public and null until setUserUuid runs.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

/**
 * @description: token校验请求入参
 */
public class LoginUserRequest extends BaseEntity {

    public String userUuid;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
