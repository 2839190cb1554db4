/*
 * Builds the movement home from every stored sport record and from per-day habit flags in the
 * "movement_habits" preferences. loadData scans all records once, summing seconds per sport type
 * and collecting distinct dates per type. It then hands the view the sports grid, today's habits,
 * either the recorded sports or the empty state, and the totals, and ends with onLoadComplete.
 * completeHabit only writes a flag and shows the habits again.
 */
package com.example.movementui.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.movementui.bean.HabitBean;
import com.example.movementui.bean.SportsListBean;
import com.example.movementui.bean.SportsRecordBean;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.MovementBean;
import com.nornenix.future.SportDateUtils;
import com.nornenix.future.SportsSummary;
import com.nornenix.future.SportsView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The movement home: the six sports (type 0..5, in grid order) with their recorded seconds, today's
 * habits and which are completed (kept per day), the sports recorded with their number of days
 * (or nothing), and the totals of all records.
 */
public class MovementPresenter extends BasePresenter<SportsView> {
    /**
     * The index of each name is its sport type, as stored in the records, and also its image
     * index.
     */
    public static final String[] SPORTS = {"跑步", "骑行", "快走", "跳绳", "羽毛球", "乒乓球"};
    public static final String[] HABITS = {"早起", "喝水", "吃早餐", "早睡"};

    public MovementPresenter(Context context) {
        super(context);
    }

    private SharedPreferences habitPrefs() {
        return getContext().getSharedPreferences("movement_habits", Context.MODE_PRIVATE);
    }

    private static String habitKey(int id) {
        // Including today's day start gives each day its own keys, so every habit reads as not
        // completed on a new day.
        return "habit_" + SportDateUtils.dayStart(0) + "_" + id;
    }

    /** Today's habits, each a new bean in a new list. */
    private List<HabitBean> loadHabits() {
        List<HabitBean> habits = new ArrayList<>();
        for (int i = 0; i < HABITS.length; i++) {
            HabitBean habit = new HabitBean();
            habit.setId(i);
            habit.type = i;
            habit.setName(HABITS[i]);
            habit.setResIndex(i);
            // A key that was never written reads as false.
            habit.setCompletion(habitPrefs().getBoolean(habitKey(i), false));
            habits.add(habit);
        }
        return habits;
    }

    public void loadData() {
        SportsView view = getView();
        // Nothing is loaded while no view is attached.
        if (view == null) {
            return;
        }
        int[] seconds = new int[SPORTS.length];
        List<Set<Long>> days = new ArrayList<>();
        for (int i = 0; i < SPORTS.length; i++) {
            days.add(new HashSet<Long>());
        }
        int totalTime = 0;
        double totalKcal = 0;
        for (MovementBean record : SportDateUtils.getRecords()) {
            totalTime += record.getSeconds();
            totalKcal += record.getKcal();
            // A type outside 0..5 still counts in the totals but in no sport.
            if (record.getSportType() >= 0 && record.getSportType() < SPORTS.length) {
                seconds[record.getSportType()] += record.getSeconds();
                // A set is used so that two records of one sport on the same date count as one
                // day.
                days.get(record.getSportType()).add(record.getDate());
            }
        }

        List<SportsListBean> sports = new ArrayList<>();
        List<SportsRecordBean> records = new ArrayList<>();
        for (int type = 0; type < SPORTS.length; type++) {
            SportsListBean sport = new SportsListBean();
            sport.setId(type);
            sport.type = type;
            sport.setName(SPORTS[type]);
            sport.setImgResIndex(type);
            sport.setTime(seconds[type]);
            sports.add(sport);
            if (!days.get(type).isEmpty()) {
                SportsRecordBean record = new SportsRecordBean();
                record.setId(type);
                record.setType(type);
                record.setName(SPORTS[type]);
                record.setImgResIndex(type);
                record.setDay(days.get(type).size());
                records.add(record);
            }
        }
        view.showSportsList(sports);
        view.showHabits(loadHabits());
        // The empty state is shown only when no sport type has any record.
        if (records.isEmpty()) {
            view.showEmpty();
        } else {
            view.showSportsRecords(records);
        }
        view.showProfile(new SportsSummary(totalTime, totalKcal));
        view.onLoadComplete();
    }

    /** Marks today's habit at this grid position completed, and shows the habits again. */
    public void completeHabit(int position) {
        // The position is used as the habit id; apply updates the preferences in memory at once,
        // so loadHabits below already reads true.
        habitPrefs().edit().putBoolean(habitKey(position), true).apply();
        if (getView() != null) {
            getView().showHabits(loadHabits());
        }
    }
}
