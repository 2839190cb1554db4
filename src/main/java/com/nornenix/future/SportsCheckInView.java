/*
 * Its single callback, showCheckIn, receives the record to display.
 */
package com.nornenix.future;

/**
 * The view of SportsPresenter: shows today's check-in record.
 */
public interface SportsCheckInView {
    void showCheckIn(CheckInRecord record);
}
