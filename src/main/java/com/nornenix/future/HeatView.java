/*
 * Lets a screen receive the results of the sports presenter. Every method has an empty default
 * body, so a screen overrides only what it shows, and the presenter can call any callback on any
 * screen without effect where it is not overridden.
 */
package com.nornenix.future;

import com.example.exerciseui.bean.SportMedalBean;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;

import java.util.List;

/**
 * The view of SportsPresenter3, under the names the presenter calls. A screen overrides what it
 * shows; the rest does nothing.
 */
public interface HeatView {

    /** Today's summary. */
    default void sportsDataRespond(NutritionSummary summary) {
    }

    /** The workouts of the queried period. */
    default void showMovementData(List<MovementDataBean> list) {
    }

    /** The queried period has no workouts. */
    default void showEmpty() {
    }

    /**
     * The staple food group for the intake calculator.
     */
    default void showStapleFoods(List<StapleFoodBean> list) {
    }

    /**
     * The vegetable group for the intake calculator.
     */
    default void showVegetables(List<VegetablesBean> list) {
    }

    /**
     * The protein group for the intake calculator.
     */
    default void showProteins(List<ProteinBean> list) {
    }

    /**
     * The medals earned.
     */
    default void showMedals(SportMedalBean medalBean) {
    }

    /**
     * A failure message; ignored unless the screen overrides it.
     */
    default void showError(String message) {
    }
}
