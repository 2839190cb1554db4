/*
 * Pairs an int image index with a motion name for one entry; it is serializable and defines no
 * toString, so logging it shows only the default object text.
 */
package com.example.ui.bean;

import java.io.Serializable;

/**
 * 功能:首页运动实体
 */

public class MotionBean implements Serializable{
    public int imgResIndex;
    public String motionName;

    public int getImgResIndex() {
        return imgResIndex;
    }

    public String getMotionName() {
        return motionName;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public void setMotionName(String motionName) {
        this.motionName = motionName;
    }
}
