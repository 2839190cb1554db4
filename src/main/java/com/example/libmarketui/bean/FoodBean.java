/*
 * Plain holder filled through the nine-argument constructor, which sets every field except
 * intakeValue. Only intakeValue has a setter, so everything else stays fixed once built. Nothing
 * here combines intakeValue with the per-unit figures; any totals are worked out by callers.
 */
package com.example.libmarketui.bean;

/**
 * A food of the calorie calculator: its name, its tab (0 staple, 1 vegetables, 2 protein), the
 * index of its picture in that tab's icon table, what one unit of it holds (kcal and grams of
 * carbohydrate, protein and fat), the weight-estimation tips joined by "、", and how many units
 * were eaten today.
 */
public class FoodBean {
    private String name;
    private int type;
    private int resIndex;
    private String unit;
    private double calorie;
    private double carbWater;
    private double protein;
    private double fat;
    private String tips;
    /**
     * Starts at 0 on both constructors and counts units eaten, not grams or kcal.
     */
    private int intakeValue;

    /**
     * Leaves numbers at 0 and strings null. With no setters apart from intakeValue, such an
     * instance cannot be filled in afterwards.
     */
    public FoodBean() {
    }

    public FoodBean(String name, int type, int resIndex, String unit, double calorie, double carbWater,
                    double protein, double fat, String tips) {
        this.name = name;
        this.type = type;
        this.resIndex = resIndex;
        this.unit = unit;
        this.calorie = calorie;
        this.carbWater = carbWater;
        this.protein = protein;
        this.fat = fat;
        this.tips = tips;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getResIndex() {
        return resIndex;
    }

    public String getUnit() {
        return unit;
    }

    public double getCalorie() {
        return calorie;
    }

    public double getCarbWater() {
        return carbWater;
    }

    public double getProtein() {
        return protein;
    }

    public double getFat() {
        return fat;
    }

    public String getTips() {
        return tips;
    }

    public int getIntakeValue() {
        return intakeValue;
    }

    public void setIntakeValue(int intakeValue) {
        this.intakeValue = intakeValue;
    }
}
