/*
 * Reads and writes NutritionSummary day records through RunningBeanDao, using one shared instance.
 * Every method fetches the DAO from the open session on each call, so no DAO reference is kept
 * between calls.
 */
package com.example.libmarketui.model;

import android.content.Context;

import com.example.libmarketui.bean.RunningBeanDao;
import com.nornenix.future.DaoManager;
import com.nornenix.future.NutritionSummary;

import java.util.Calendar;
import java.util.List;

/**
 * The day summaries of sports and diet, one per day, keyed by the day's midnight millis.
 */
public class SportModel {
    private static SportModel instance;

    /** The DAO of the session that is open now. */
    private static RunningBeanDao dao() {
        return DaoManager.getInstance().getDaoSession().getRunningBeanDao();
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized SportModel getInstance(Context context) {
        if (instance == null) {
            instance = new SportModel();
        }
        return instance;
    }

    public boolean hasRecord(long day) {
        return getRecord(day) != null;
    }

    public NutritionSummary getRecord(long day) {
        // unique returns null when no row has that date and throws if more than one does, so day
        // must be the exact stored millis of a single record.
        return dao().queryBuilder().where(RunningBeanDao.Properties.Date.eq(day)).unique();
    }

    /** Inserts a new day, or replaces the stored one it was read from. */
    public void saveRecord(NutritionSummary record) {
        dao().insertOrReplace(record);
    }

    /** The days of the last seven, today included, that have a record, oldest first. */
    public List<NutritionSummary> getWeekRecords() {
        // For example, run at any time on the 10th, start becomes the 4th at 00:00 local time, so
        // rows dated the 4th through the 10th are returned. Later dates would match too, since no
        // upper bound is set.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.DAY_OF_MONTH, -6);
        return dao().queryBuilder().where(RunningBeanDao.Properties.Date.ge(start.getTimeInMillis()))
                .orderAsc(RunningBeanDao.Properties.Date).list();
    }

    public List<NutritionSummary> getAllRecords() {
        return dao().queryBuilder().orderAsc(RunningBeanDao.Properties.Date).list();
    }
}
