/*
 * Mutable record of one day's health data: stored totals for weight, calories and three nutrients,
 * plus four lists of the foods and workouts behind them. The short constructor leaves every list
 * null, so readers must check for null before iterating. The long one keeps the given lists by
 * reference, so later changes to them show through here. Nothing in this class sums the lists into
 * the totals, so keeping the two in step is up to whoever fills the record.
 */
package com.nornenix.future;

import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.sqlBean.sqlList.MotionRecord;

import java.util.List;

/**
 * One day of step-screen health data (the date is the day's midnight millis): weight, the
 * calories and nutrients eaten, the intake calculator's foods and the motion workouts done.
 */
public class NutritionData {
    /**
     * Boxed, so null means no id has been assigned.
     */
    private Long id;
    /**
     * Epoch millis at midnight of the day.
     */
    private long date;
    private float weight;
    /**
     * A stored figure, not computed here from the food lists.
     */
    private double totalCalories;
    /**
     * Stored as given, like proteinAmount and fatAmount; no conversion or check is done.
     */
    private double carbWaterAmount;
    private double proteinAmount;
    private double fatAmount;
    /**
     * Null unless given to the long constructor or set through setStapleFoods; the same holds for
     * the three lists below.
     */
    private List<ItemStapleFoodBean> stapleFoods;
    private List<ItemVegetablesBean> vegetables;
    private List<ItemProteinBean> proteins;
    /**
     * The day's workouts; may be null.
     */
    private List<MotionRecord> motionRecords;

    public NutritionData() {
    }

    public NutritionData(Long id, long date, float weight, double totalCalories, double carbWaterAmount, double proteinAmount, double fatAmount) {
        // Delegates with null for all four lists, so only the scalar figures are set.
        this(id, date, weight, totalCalories, carbWaterAmount, proteinAmount, fatAmount, null, null, null, null);
    }

    /**
     * The lists are stored without copying: the caller and this record then share them.
     */
    public NutritionData(Long id, long date, float weight, double totalCalories, double carbWaterAmount, double proteinAmount, double fatAmount,
            List<ItemStapleFoodBean> stapleFoods, List<ItemVegetablesBean> vegetables, List<ItemProteinBean> proteins, List<MotionRecord> motionRecords) {
        this.id = id;
        this.date = date;
        this.weight = weight;
        this.totalCalories = totalCalories;
        this.carbWaterAmount = carbWaterAmount;
        this.proteinAmount = proteinAmount;
        this.fatAmount = fatAmount;
        this.stapleFoods = stapleFoods;
        this.vegetables = vegetables;
        this.proteins = proteins;
        this.motionRecords = motionRecords;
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

    /**
     * Returns the stored list itself, so a caller that changes it changes this record.
     */
    public List<ItemStapleFoodBean> getStapleFoods() {
        return stapleFoods;
    }

    /**
     * Keeps the caller's list, not a copy; null is accepted.
     */
    public void setStapleFoods(List<ItemStapleFoodBean> stapleFoods) {
        this.stapleFoods = stapleFoods;
    }

    public List<ItemVegetablesBean> getVegetables() {
        return vegetables;
    }

    public void setVegetables(List<ItemVegetablesBean> vegetables) {
        this.vegetables = vegetables;
    }

    public List<ItemProteinBean> getProteins() {
        return proteins;
    }

    public void setProteins(List<ItemProteinBean> proteins) {
        this.proteins = proteins;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<MotionRecord> getMotionRecords() {
        return motionRecords;
    }

    public void setMotionRecords(List<MotionRecord> motionRecords) {
        this.motionRecords = motionRecords;
    }
}
