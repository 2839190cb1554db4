/*
 * The screen side of the step-count MVP pair, which receives one day's record to show.
 */
package com.nornenix.future;

import com.nornenix.future.bean.db.StepCountBean;

/**
 * A screen that shows one day's step record.
 */
public interface StepCountView extends MvpView {

    void showStepCount(StepCountBean stepCountBean);
}
