package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

/**
 * title: 显示新手引导
 */
public class showNewGuideEvent extends BaseEntity {
}
