/*
 * Plain mutable record of one sport's totals for one day, with an empty constructor plus setters
 * and an all-fields constructor.
 */
package com.nornenix.future;

/**
 * One day of one sport on the movement screens (the date is the day's midnight millis): seconds
 * and kcal.
 */
public class MovementBean {
    /**
     * Boxed, so it can be null when no id is set yet.
     */
    private Long id;
    /**
     * Epoch millis at the day's midnight, so two records of the same day compare equal on this
     * field.
     */
    private long date;
    private int sportType;
    /**
     * Whole seconds of exercise.
     */
    private int seconds;
    /**
     * Kilocalories burned, possibly fractional.
     */
    private double kcal;

    public MovementBean() {
    }

    public MovementBean(Long id, long date, int sportType, int seconds, double kcal) {
        this.id = id;
        this.date = date;
        this.sportType = sportType;
        this.seconds = seconds;
        this.kcal = kcal;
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

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }
}
