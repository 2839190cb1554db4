/*
 * Its fields are final and public, so the event can't change after it is posted. isRun false means
 * the brisk walk.
 */
package com.nornenix.future;

/**
 * Posted when a timed run or brisk walk ends: which one it was and the kcal it burned.
 */
public class SportRecordEvent {
    public final boolean isRun;
    public final int kcal;

    public SportRecordEvent(boolean isRun, int kcal) {
        this.isRun = isRun;
        this.kcal = kcal;
    }
}
