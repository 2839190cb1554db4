/*
 * Holds one session's values as plain fields, each with a getter and setter and no checks.
 * RunningBeanDao stores whole lists of these as one string in its MOVEMENT_DATA column.
 */
package com.example.libmarketui.bean;

/**
 * One recorded sports session: its type, distance, seconds, track image and day (month is 1-based).
 */
public class MovementDataBean {
    private int sportType;
    private double km;
    private int time;
    private String imagePath;
    /**
     * date and the separate year, month and day are set independently, and nothing here keeps them
     * in agreement, so callers set each on its own.
     */
    private long date;
    private int year;
    private int month;
    private int day;

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public double getKm() {
        return km;
    }

    public void setKm(double km) {
        this.km = km;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
