/*
 * Holds one target step count, given at construction and exposed both as a public field and
 * through getmTargetNumber.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

/**
 * 改变目标步数
 * */
public class EventChangeStepTarget extends BaseEntity {
    public int mTargetNumber;

    public EventChangeStepTarget(int mTargetNumber){
        this.mTargetNumber = mTargetNumber;
    }

    public int getmTargetNumber() {
        return mTargetNumber;
    }
}
