package com.nornenix.future;

/**
 * One day of step-screen health data (the date is the day's midnight millis): weight and the
 * calories and nutrients eaten.
 */
public class NutritionData {
    private Long id;
    private long date;
    private float weight;
    private double totalCalories;
    private double carbWaterAmount;
    private double proteinAmount;
    private double fatAmount;

    public NutritionData() {
    }

    public NutritionData(Long id, long date, float weight, double totalCalories, double carbWaterAmount, double proteinAmount, double fatAmount) {
        this.id = id;
        this.date = date;
        this.weight = weight;
        this.totalCalories = totalCalories;
        this.carbWaterAmount = carbWaterAmount;
        this.proteinAmount = proteinAmount;
        this.fatAmount = fatAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public double getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(double totalCalories) {
        this.totalCalories = totalCalories;
    }

    public double getCarbWaterAmount() {
        return carbWaterAmount;
    }

    public void setCarbWaterAmount(double carbWaterAmount) {
        this.carbWaterAmount = carbWaterAmount;
    }

    public double getProteinAmount() {
        return proteinAmount;
    }

    public void setProteinAmount(double proteinAmount) {
        this.proteinAmount = proteinAmount;
    }

    public double getFatAmount() {
        return fatAmount;
    }

    public void setFatAmount(double fatAmount) {
        this.fatAmount = fatAmount;
    }
}
