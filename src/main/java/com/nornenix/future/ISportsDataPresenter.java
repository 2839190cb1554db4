package com.nornenix.future;

/**
 * The presenter of the sports day summaries (SportsPresenter3).
 */
public interface ISportsDataPresenter {
}
