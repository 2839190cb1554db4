package com.example.sqlBean.sqlList;

/**
 * One food of the intake calculator: its name, picture index, what 100 g of it holds (kcal, carb
 * water, protein and fat) and how many 100 g units were eaten today. Kept inside the day's
 * NutritionData record as JSON.
 */
public abstract class ItemFoodBean {
    private String foodName;
    private int imgResIndex;
    private double kcal;
    private double carbWater;
    private double protein;
    private double fat;
    private int intakeValue;

    public ItemFoodBean() {
    }

    public ItemFoodBean(String foodName, int imgResIndex, double kcal, double carbWater, double protein, double fat) {
        this.foodName = foodName;
        this.imgResIndex = imgResIndex;
        this.kcal = kcal;
        this.carbWater = carbWater;
        this.protein = protein;
        this.fat = fat;
    }

    public String getFoodName() {
        return foodName;
    }

    public int getImgResIndex() {
        return imgResIndex;
    }

    public double getKcal() {
        return kcal;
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

    public int getIntakeValue() {
        return intakeValue;
    }

    public void setIntakeValue(int intakeValue) {
        this.intakeValue = intakeValue;
    }
}
