/*
 * Mutable record of one day's sport and diet figures: overall exercise time and kcal, per-sport
 * times for running, hiking, rope skipping and swimming, the day's movement entries and foods,
 * whether a medal was earned, and the energy and nutrients eaten. Nothing here derives one figure
 * from another, so totalTime, the per-sport times and the lists are kept consistent only by
 * whoever fills them. The all-fields constructor takes eighteen arguments in field order; several
 * neighbours share a type, so swapping two ints or two doubles still compiles.
 */
package com.nornenix.future;

import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;

import java.util.List;

/**
 * One day of sports and diet (the date is the day's midnight millis): exercise time and kcal in
 * all and per sport, the movement entries, the day's foods and the energy and nutrients eaten.
 */
public class NutritionSummary {
    /**
     * Boxed, so null means no id has been assigned.
     */
    private Long id;
    /**
     * Epoch millis at midnight of the day.
     */
    private long date;
    /**
     * Stored next to date, not computed from it; its numbering is whatever the caller puts in.
     */
    private int weekDay;
    /**
     * May be null; lists are kept by reference, here and in the setters.
     */
    private List<StapleFoodBean> stapleFoods;
    private List<VegetablesBean> vegetables;
    private List<ProteinBean> proteins;
    /**
     * Overall exercise time; it is not summed here from the four per-sport times.
     */
    private int totalTime;
    /**
     * Kilocalories burned by exercise, separate from totalEnergy, which is eaten.
     */
    private double kcal;
    /**
     * The day's movement entries; may be null.
     */
    private List<MovementDataBean> movementData;
    /**
     * The first of four per-sport times, kept separately from totalTime.
     */
    private int runTime;
    private int hikingTime;
    private int ropeSkippingTime;
    private int swimmingTime;
    /**
     * False by default, so a new record counts as no medal earned.
     */
    private boolean medalAcquired;
    /**
     * Energy eaten that day, as opposed to kcal burned.
     */
    private double totalEnergy;
    /**
     * Amounts eaten, as given; no conversion is done here.
     */
    private double carbWater;
    private double protein;
    private double fat;

    public NutritionSummary() {
    }

    /**
     * Arguments follow field order: runTime to swimmingTime are four adjacent ints, and
     * totalEnergy to fat four adjacent doubles, so check positions when calling.
     */
    public NutritionSummary(Long id, long date, int weekDay, List<StapleFoodBean> stapleFoods, List<VegetablesBean> vegetables, List<ProteinBean> proteins, int totalTime, double kcal, List<MovementDataBean> movementData, int runTime, int hikingTime, int ropeSkippingTime, int swimmingTime, boolean medalAcquired, double totalEnergy, double carbWater, double protein, double fat) {
        this.id = id;
        this.date = date;
        this.weekDay = weekDay;
        this.stapleFoods = stapleFoods;
        this.vegetables = vegetables;
        this.proteins = proteins;
        this.totalTime = totalTime;
        this.kcal = kcal;
        this.movementData = movementData;
        this.runTime = runTime;
        this.hikingTime = hikingTime;
        this.ropeSkippingTime = ropeSkippingTime;
        this.swimmingTime = swimmingTime;
        this.medalAcquired = medalAcquired;
        this.totalEnergy = totalEnergy;
        this.carbWater = carbWater;
        this.protein = protein;
        this.fat = fat;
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

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show in this record.
     */
    public List<StapleFoodBean> getStapleFoods() {
        return stapleFoods;
    }

    public void setStapleFoods(List<StapleFoodBean> stapleFoods) {
        this.stapleFoods = stapleFoods;
    }

    public List<VegetablesBean> getVegetables() {
        return vegetables;
    }

    public void setVegetables(List<VegetablesBean> vegetables) {
        this.vegetables = vegetables;
    }

    public List<ProteinBean> getProteins() {
        return proteins;
    }

    public void setProteins(List<ProteinBean> proteins) {
        this.proteins = proteins;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<MovementDataBean> getMovementData() {
        return movementData;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setMovementData(List<MovementDataBean> movementData) {
        this.movementData = movementData;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public int getHikingTime() {
        return hikingTime;
    }

    public void setHikingTime(int hikingTime) {
        this.hikingTime = hikingTime;
    }

    public int getRopeSkippingTime() {
        return ropeSkippingTime;
    }

    public void setRopeSkippingTime(int ropeSkippingTime) {
        this.ropeSkippingTime = ropeSkippingTime;
    }

    public int getSwimmingTime() {
        return swimmingTime;
    }

    public void setSwimmingTime(int swimmingTime) {
        this.swimmingTime = swimmingTime;
    }

    public boolean isMedalAcquired() {
        return medalAcquired;
    }

    public void setMedalAcquired(boolean medalAcquired) {
        this.medalAcquired = medalAcquired;
    }

    public double getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(double totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public double getCarbWater() {
        return carbWater;
    }

    public void setCarbWater(double carbWater) {
        this.carbWater = carbWater;
    }

    public double getProtein() {
        return protein;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public double getFat() {
        return fat;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }
}
