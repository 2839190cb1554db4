/*
 * Marker type with no fields, extending BaseEntity, so only its type carries meaning.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

/**
 * title: 主界面事件，大转盘是否需要停止，App进入后台 专属
 */
public class EventPauseTurntable extends BaseEntity {

    public EventPauseTurntable() {
    }
}
