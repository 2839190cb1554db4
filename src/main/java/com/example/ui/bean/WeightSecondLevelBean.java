/*
 * Holds an int image index and an int image type as a serializable value; nothing checks the type
 * against the index.
 */
package com.example.ui.bean;

import java.io.Serializable;

public class WeightSecondLevelBean implements Serializable{
    //图片
    public int imgResIndex;
    //图片类型
    public int imgType;

    public int getImgResIndex() {
        return imgResIndex;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }
}
