/*
 * Carries only a user id, public and null until setUserUuid is called.
 */
package com.nornenix.future.bean.request;

import com.face.base.framework.BaseEntity;

public class GetUserRequest extends BaseEntity {
    public String userUuid;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
