/*
 * Holds one finished workout as a plain value. CleanStepPresenter.saveMotionRecord builds it, and
 * loadRecordData sums its distance, seconds and kcal per day or month. The no-argument constructor
 * leaves every field zero, which loadRecordData counts as type 0.
 */
package com.example.sqlBean.sqlList;

/**
 * One finished motion workout of a day: its type (0 run, 1 brisk walk, 2 cycling), distance in km,
 * duration in seconds and kcal burned. Kept inside the day's NutritionData record as JSON.
 */
public class MotionRecord {
    /**
     * Compared with the record screen's item index to pick out one motion's workouts.
     */
    private int type;
    private double distance;
    private int seconds;
    private double kcal;

    public MotionRecord() {
    }

    public MotionRecord(int type, double distance, int seconds, double kcal) {
        this.type = type;
        this.distance = distance;
        this.seconds = seconds;
        this.kcal = kcal;
    }

    public int getType() {
        return type;
    }

    public double getDistance() {
        return distance;
    }

    public int getSeconds() {
        return seconds;
    }

    public double getKcal() {
        return kcal;
    }
}
