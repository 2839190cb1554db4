/*
 * Declares the callbacks through which loaded health data reaches a screen, one per kind of
 * result, plus showMessage for failures. None has a default body, so an implementing screen must
 * supply every callback, even for data it does not display.
 */
package com.nornenix.future;

import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * The view of CleanStepPresenter: the screens that show the day's record, the weight chart, the
 * motion record chart and the intake calculator's foods. Results arrive on the main thread.
 */
public interface HealthyDataListener extends MvpView {

    /** A message for the user, e.g. a failed database step. */
    void showMessage(String message);

    /** Today's record: weight, calories and nutrients eaten. */
    void onNutritionDataLoaded(NutritionData data);

    /**
     * One motion's totals over a period (distance in km, seconds, kcal) and its chart: one bar per
     * recorded day or month, in minutes or km, with the date labels.
     */
    void showRecordData(double totalDistance, int totalSeconds, List<BarEntry> entries, List<String> xAxisLabels, double caloriesBurned);

    /** A month's recorded weights in date order, with their date labels. */
    void onWeightListLoaded(List<Float> weights, List<String> dates);

    /**
     * The intake calculator's staple food group, as stored rows.
     */
    void onStapleFoodsLoaded(List<ItemStapleFoodBean> stapleFoods);

    /**
     * The intake calculator's protein group, as stored rows.
     */
    void onProteinsLoaded(List<ItemProteinBean> proteins);

    /**
     * The intake calculator's vegetable group, as stored rows.
     */
    void onVegetablesLoaded(List<ItemVegetablesBean> vegetables);
}
