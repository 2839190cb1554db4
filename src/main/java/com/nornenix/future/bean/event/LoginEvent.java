/*
 * Marker type with no fields, extending BaseEntity, so only its type carries meaning.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

/**
 * @description: 用户登录事件
 */
public class LoginEvent extends BaseEntity {
    public LoginEvent() {
    }
}
