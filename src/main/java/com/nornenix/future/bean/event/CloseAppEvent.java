/*
 * Marker type with no fields, extending BaseEntity, so only its type carries meaning.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

/**
 * @description: 关闭app
 */
public class CloseAppEvent extends BaseEntity {
    public CloseAppEvent() {
    }
}
