package com.nornenix.future;

/**
 * The presenter of the daily check-in records (SportsPresenter).
 */
public interface ISportsPresenter {
}
