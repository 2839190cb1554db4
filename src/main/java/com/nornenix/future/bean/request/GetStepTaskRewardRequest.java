/*
 * Identifies a user, an app and a target step count. All three are public with getters and
 * setters, and the step count defaults to 0.
 */
package com.nornenix.future.bean.request;

/**
 * description: 想要领取的 步数宝箱对应的步数
 */
public class GetStepTaskRewardRequest {
    public String userUuid;
    public String appname;
    public int targetStepNum;

    public String getAppname() {
        return appname;
    }

    public int getTargetStepNum() {
        return targetStepNum;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    /**
     * Stored as given. Nothing here ties it to the steps actually walked, so 0 or a negative value
     * is kept.
     */
    public void setTargetStepNum(int targetStepNum) {
        this.targetStepNum = targetStepNum;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
