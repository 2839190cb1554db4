/*
 * Wraps the newly bound phone number as a String. It can be set through the constructor or
 * setNewNum and read through getNewNum or the public field.
 */
package com.nornenix.future.bean.event;

import com.face.base.framework.BaseEntity;

/**
 * title: 修改成功【绑定手机号】，更新UI
 */
public class UpdateBindPhoneEvent extends BaseEntity {
    public String newNum;   //新的手机号码

    public UpdateBindPhoneEvent(String newNum) {
        this.newNum = newNum;
    }

    public String getNewNum() {
        return newNum;
    }

    public void setNewNum(String newNum) {
        this.newNum = newNum;
    }
}
