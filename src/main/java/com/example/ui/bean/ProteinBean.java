/*
 * Describes one food entry like the other food lists but adds an int protein amount alongside the
 * image index, name, benefit text and kilocalories. All fields are public with plain getters and
 * setters, none are validated, and the class is serializable.
 */
package com.example.ui.bean;

import java.io.Serializable;

/**
 * 功能:低蛋白列表
 */

public class ProteinBean implements Serializable {
    public int imgResIndex; //美食图片
    public String foodName; //食物名称
    public String beneficial;//益处
    /**
     * Held independently of protein; nothing ties the two figures together or checks their sign.
     */
    public int kilocalorieIntake;
    /**
     * An int, so a fractional amount cannot be stored; any value is kept as given.
     */
    public int protein; //蛋白含量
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

    public int getProtein() {
        return protein;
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

    public void setProtein(int protein) {
        this.protein = protein;
    }

    @Override
    public String toString() {
        // All five fields appear in declaration order, the two String fields in single quotes.
        return "ProteinBean{" +
                "imgResIndex=" + imgResIndex +
                ", foodName='" + foodName + '\'' +
                ", beneficial='" + beneficial + '\'' +
                ", kilocalorieIntake=" + kilocalorieIntake +
                ", protein=" + protein +
                '}';
    }
}
