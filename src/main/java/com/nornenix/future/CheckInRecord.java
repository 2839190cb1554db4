/*
 * A plain data holder for one day's check-in. It has a no-argument constructor, a full constructor
 * taking the fields in declaration order, and a getter and setter per field. Nothing here
 * validates or derives any value.
 */
package com.nornenix.future;

/**
 * One day of sports check-in (the date is the day's midnight millis): steps, distance, and the
 * duration and calories of each of the three modes.
 */
public class CheckInRecord {
    /**
     * Boxed so it can be null. The no-argument constructor leaves it null, and only the full
     * constructor and setId assign it.
     */
    private Long id;
    /**
     * Stored exactly as given; nothing here rounds it to midnight, so the caller must supply the
     * day's start.
     */
    private long date;
    /**
     * Not checked against date; the caller keeps the two consistent.
     */
    private int weekDay;
    private int steps;
    /**
     * The only fractional measure; its unit is whatever the caller stores.
     */
    private double distance;
    /**
     * Each of the three modes keeps its duration and its calories as separate ints, and the record
     * stores no totals. For example, a day's total calories is firstModeCalories +
     * secondModeCalories + thirdModeCalories.
     */
    private int firstModeDuration;
    private int secondModeDuration;
    private int thirdModeDuration;
    private int firstModeCalories;
    private int secondModeCalories;
    private int thirdModeCalories;

    public CheckInRecord() {
    }

    /**
     * Arguments follow field order. Because many of them are adjacent ints, swapping two durations
     * or two calorie counts still compiles.
     */
    public CheckInRecord(Long id, long date, int weekDay, int steps, double distance, int firstModeDuration, int secondModeDuration, int thirdModeDuration, int firstModeCalories, int secondModeCalories, int thirdModeCalories) {
        this.id = id;
        this.date = date;
        this.weekDay = weekDay;
        this.steps = steps;
        this.distance = distance;
        this.firstModeDuration = firstModeDuration;
        this.secondModeDuration = secondModeDuration;
        this.thirdModeDuration = thirdModeDuration;
        this.firstModeCalories = firstModeCalories;
        this.secondModeCalories = secondModeCalories;
        this.thirdModeCalories = thirdModeCalories;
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

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getFirstModeDuration() {
        return firstModeDuration;
    }

    public void setFirstModeDuration(int firstModeDuration) {
        this.firstModeDuration = firstModeDuration;
    }

    public int getSecondModeDuration() {
        return secondModeDuration;
    }

    public void setSecondModeDuration(int secondModeDuration) {
        this.secondModeDuration = secondModeDuration;
    }

    public int getThirdModeDuration() {
        return thirdModeDuration;
    }

    public void setThirdModeDuration(int thirdModeDuration) {
        this.thirdModeDuration = thirdModeDuration;
    }

    public int getFirstModeCalories() {
        return firstModeCalories;
    }

    public void setFirstModeCalories(int firstModeCalories) {
        this.firstModeCalories = firstModeCalories;
    }

    public int getSecondModeCalories() {
        return secondModeCalories;
    }

    public void setSecondModeCalories(int secondModeCalories) {
        this.secondModeCalories = secondModeCalories;
    }

    public int getThirdModeCalories() {
        return thirdModeCalories;
    }

    public void setThirdModeCalories(int thirdModeCalories) {
        this.thirdModeCalories = thirdModeCalories;
    }
}
