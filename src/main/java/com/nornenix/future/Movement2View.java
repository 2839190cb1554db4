/*
 * Callbacks a presenter uses to push today's time and kcal, the recent bar chart entries with
 * their colours, or an error message to the screen.
 */
package com.nornenix.future;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * The per-sport page as its presenter sees it: today's record and the bars of the recent days.
 */
public interface Movement2View extends MvpView {
    void showTodayRecord(int time, double kcal);

    void showChartData(ArrayList<BarEntry> values, int... colors);

    void showError(String msg);
}
