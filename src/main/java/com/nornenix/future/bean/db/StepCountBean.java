/*
 * A plain mutable record of one day's steps, registered with the step-count DAO in DaoSession. The
 * empty constructor followed by the setters reaches the same state as the all-field constructor.
 */
package com.nornenix.future.bean.db;

/**
 * One day of step counting: the date (yyyy.MM.dd), steps, weight and calories.
 */
public class StepCountBean {
    /**
     * Boxed so that it can be null while the record has no key yet.
     */
    private Long id;
    /**
     * The fixed-width yyyy.MM.dd form makes string order match day order, so dates can be compared
     * or sorted as text.
     */
    private String date;
    private int count;
    private float weight;
    /**
     * runningCalories and briskWalkingCalories are stored beside this total; nothing in this class
     * keeps them adding up to it.
     */
    private int totalCalories;
    private int runningCalories;
    private int briskWalkingCalories;

    public StepCountBean() {
    }

    /**
     * The arguments follow field order with id first; pass a null id for a record that is not
     * stored yet.
     */
    public StepCountBean(Long id, String date, int count, float weight, int totalCalories, int runningCalories, int briskWalkingCalories) {
        this.id = id;
        this.date = date;
        this.count = count;
        this.weight = weight;
        this.totalCalories = totalCalories;
        this.runningCalories = runningCalories;
        this.briskWalkingCalories = briskWalkingCalories;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getRunningCalories() {
        return runningCalories;
    }

    public void setRunningCalories(int runningCalories) {
        this.runningCalories = runningCalories;
    }

    public int getBriskWalkingCalories() {
        return briskWalkingCalories;
    }

    public void setBriskWalkingCalories(int briskWalkingCalories) {
        this.briskWalkingCalories = briskWalkingCalories;
    }
}
