/*
 * Reads and updates one sport's rows in the movement table, where a row is found by its day and
 * its sport type. The view gets results only while it is attached; saving works without a view.
 */
package com.example.movementui.presenter;

import android.content.Context;
import android.graphics.Color;

import com.example.movementui.sqlbean.MovementBeanDao;
import com.face.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.nornenix.future.MovementBean;
import com.nornenix.future.Movement2View;
import com.nornenix.future.SportDateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One sport's records: today's seconds and kcal, the minutes of the last seven days for the chart
 * (x = 0 for six days ago .. 6 for today, labelled "MM-dd"), and adding a workout to today's record.
 */
public class Movement2Presenter extends BasePresenter<Movement2View> {
    public static final int CHART_DAYS = 7;

    private final List<String> labels = new ArrayList<>();

    public Movement2Presenter(Context context) {
        super(context);
        // The labels are built once here, so they keep the days that were current when the
        // presenter was created.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        // Counting down puts the label for dayStart(6) first, which matches x = 0 in
        // loadChartData.
        for (int i = CHART_DAYS - 1; i >= 0; i--) {
            labels.add(format.format(SportDateUtils.dayStart(i)));
        }
    }

    private static MovementBean find(long day, int sportType) {
        // unique() throws if two rows share a date and type, so saveSportRecord updates the row it
        // finds instead of adding another.
        return SportDateUtils.dao().queryBuilder().where(MovementBeanDao.Properties.Date.eq(day),
                MovementBeanDao.Properties.SportType.eq(sportType)).unique();
    }

    public void loadTodayRecord(int sportType) {
        MovementBean today = find(SportDateUtils.dayStart(0), sportType);
        if (getView() != null) {
            getView().showTodayRecord(today == null ? 0 : today.getSeconds(), today == null ? 0 : today.getKcal());
        }
    }

    public List<String> getXAxisLabels() {
        return labels;
    }

    public void loadChartData(int sportType) {
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < CHART_DAYS; i++) {
            MovementBean day = find(SportDateUtils.dayStart(CHART_DAYS - 1 - i), sportType);
            // A day with 90 s shows as 1.5 min; a day without a row shows as 0.
            values.add(new BarEntry(i, day == null ? 0 : day.getSeconds() / 60f));
        }
        if (getView() != null) {
            getView().showChartData(values, Color.parseColor("#46D2A1"));
        }
    }

    /** Adds a workout's seconds and kcal to today's record of the sport; nothing for no time. */
    public void saveSportRecord(int seconds, double kcal, int sportType) {
        if (seconds <= 0) {
            return;
        }
        long day = SportDateUtils.dayStart(0);
        MovementBean record = find(day, sportType);
        if (record == null) {
            // A null id makes insertOrReplace insert a new row, and the DAO then writes the new id
            // back into the bean.
            record = new MovementBean(null, day, sportType, 0, 0);
        }
        record.setSeconds(record.getSeconds() + seconds);
        record.setKcal(record.getKcal() + kcal);
        SportDateUtils.dao().insertOrReplace(record);
    }

    /**
     * Does the same as saveSportRecord.
     */
    public void saveRecord(int seconds, double kcal, int sportType) {
        saveSportRecord(seconds, kcal, sportType);
    }
}
