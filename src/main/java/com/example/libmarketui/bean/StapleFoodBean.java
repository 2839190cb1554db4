package com.example.libmarketui.bean;

/**
 * A food on the day's menu and how much of it was eaten.
 */
public class StapleFoodBean {
    private int intakeValue;

    public int getIntakeValue() {
        return intakeValue;
    }

    public void setIntakeValue(int intakeValue) {
        this.intakeValue = intakeValue;
    }
}
