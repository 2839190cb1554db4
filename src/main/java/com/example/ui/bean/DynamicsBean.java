/*
 * Holds one image path and a removal flag as a mutable, serializable value; both fields are
 * public, so callers can use them directly or go through the getters and setters.
 */
package com.example.ui.bean;

import java.io.Serializable;

/**
 * 功能:动态实体
 */

public class DynamicsBean implements Serializable{
    //局部路径
    public String imgPath;
    //是否删除
    public boolean isRemove;

    public boolean isRemove() {
        return isRemove;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @Override
    public String toString() {
        // The text joins both fields in declaration order and quotes the path; a null imgPath
        // prints as null rather than failing.
        return "DynamicsBean{" +
                "imgPath='" + imgPath + '\'' +
                ", isRemove=" + isRemove +
                '}';
    }
}
