/*
 * Immutable pair of totals set once in the constructor: totalTime in whole seconds as an int and
 * totalKcal as a double, which the getters only read back.
 */
package com.nornenix.future;

/**
 * The totals of all recorded sport (the movement screens' records): seconds and kcal.

 */
public class SportsSummary {
    private final int totalTime;
    private final double totalKcal;

    public SportsSummary(int totalTime, double totalKcal) {
        this.totalTime = totalTime;
        this.totalKcal = totalKcal;
    }

    /** All recorded seconds. */
    public int getTotalTime() {
        return totalTime;
    }

    public double getTotalKcal() {
        return totalKcal;
    }
}
