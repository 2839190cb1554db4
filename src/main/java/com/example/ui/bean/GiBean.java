/*
 * Describes one food entry: an int image index, a name, a benefit text and an int kilocalorie
 * figure. Every field is public and also reachable through a plain getter and setter. No method
 * checks or links the fields, and the class is serializable so whole entries can be written with
 * standard Java serialization.
 */
package com.example.ui.bean;

import java.io.Serializable;

/**
 * 功能:低GI列表
 */

public class GiBean implements Serializable {

    /**
     * The index is an int, not a path, so what it selects depends entirely on the code that reads
     * it.
     */
    public int imgResIndex; //美食图片
    public String foodName; //食物名称
    public String beneficial;//益处
    /**
     * No unit or range is enforced; any int, including zero or a negative, is stored as given.
     */
    public int kilocalorieIntake;

    public String getBeneficial() {
        return beneficial;
    }

    public String getFoodName() {
        return foodName;
    }

    public int getImgResIndex() {
        return imgResIndex;
    }

    public int getKilocalorieIntake() {
        return kilocalorieIntake;
    }

    public void setBeneficial(String beneficial) {
        this.beneficial = beneficial;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setImgResIndex(int imgResIndex) {
        this.imgResIndex = imgResIndex;
    }

    public void setKilocalorieIntake(int kilocalorieIntake) {
        this.kilocalorieIntake = kilocalorieIntake;
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order, with the two String fields wrapped in single
        // quotes.
        return "LowCalorieBean{" +
                "imgResIndex=" + imgResIndex +
                ", foodName='" + foodName + '\'' +
                ", beneficial='" + beneficial + '\'' +
                ", kilocalorieIntake=" + kilocalorieIntake +
                '}';
    }
}
