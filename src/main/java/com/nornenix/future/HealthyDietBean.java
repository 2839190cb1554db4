/*
 * Holds one plan day: a nullable Long id and the day's date in millis. The no-argument constructor
 * leaves id null and date 0.
 */
package com.nornenix.future;

/**
 * One day of the healthy-diet plan (the date is the day's midnight millis).
 */
public class HealthyDietBean {
    private Long id;
    private long date;

    public HealthyDietBean() {
    }

    public HealthyDietBean(Long id, long date) {
        this.id = id;
        this.date = date;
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
}
