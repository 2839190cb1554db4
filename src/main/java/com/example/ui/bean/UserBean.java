/*
 * Holds a user id and user name as public String fields with getters and setters; the class is
 * serializable and does no validation.
 */
package com.example.ui.bean;

import java.io.Serializable;

/**
 * 功能:用户信息
 */

public class UserBean implements Serializable {
    public String userId;
    public String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
