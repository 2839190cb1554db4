/*
 * Step-count notification payload with the current step count, a message, an on/off flag and a
 * target step count. Only setTargetStep fills the target step count.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

/*
    步数通知
 */
public class StepCountNotityBean extends BaseEntity {
    public int targetStep;
    public int stepCount;   ///目前步数
    public String message;
    public boolean onOff;


    /**
     * Leaves targetStep at 0, so callers that need it must call setTargetStep afterwards.
     */
    public StepCountNotityBean(int stepCount, String message, boolean onOff) {
        this.stepCount = stepCount;
        this.message = message;
        this.onOff = onOff;
    }

    public String getMessage() {
        return message;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    /**
     * Leaves every field at its default: both counts 0, message null and onOff false.
     */
    public StepCountNotityBean() {
    }
}
