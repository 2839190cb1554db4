/*
 * Pairs a user id with a user name as a serializable value object; both fields are public Strings
 * with matching getters and setters, and neither is checked for null or empty.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class LikeListBean implements Serializable {
    public String user_id;
    public String user_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public String toString() {
        return "LikeListBean{" +
                "user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                '}';
    }
}
