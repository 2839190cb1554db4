/*
 * Display contract for a sports screen: the caller pushes lists of sports, records and habits, a
 * summary profile, a text message, or the empty state.
 */
package com.nornenix.future;

import com.example.movementui.bean.HabitBean;
import com.example.movementui.bean.SportsListBean;
import com.example.movementui.bean.SportsRecordBean;

import java.util.List;

public interface SportsView extends BaseView {
    void showSportsList(List<SportsListBean> sportsListBeans);
    void showSportsRecords(List<SportsRecordBean> sportsRecordBeans);
    void showHabits(List<HabitBean> habitBeans);
    void showProfile(SportsSummary profile);
    void showMessage(String message);
    void showEmpty();
}
