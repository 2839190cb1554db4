/*
 * Reads and writes one CheckInRecord per day through the sports check-in DAO of whatever session
 * DaoManager holds, behind one shared instance. hasRecord is only a null check on getRecord, and
 * saveRecord replaces the stored row when the record carries its key.
 */
package com.example.libmarketui.model;

import android.content.Context;

import com.example.libmarketui.bean.SportsCheckInBeanDao;
import com.nornenix.future.CheckInRecord;
import com.nornenix.future.DaoManager;

/**
 * The sports check-ins, one per day, keyed by the day's midnight millis.
 */
public class SportsCheckInModel {
    private static SportsCheckInModel instance;

    /** The DAO of the session that is open now. */
    private static SportsCheckInBeanDao dao() {
        return DaoManager.getInstance().getDaoSession().getSportsCheckInBeanDao();
    }

    public static synchronized SportsCheckInModel getInstance(Context context) {
        if (instance == null) {
            instance = new SportsCheckInModel();
        }
        return instance;
    }

    public boolean hasRecord(long day) {
        return getRecord(day) != null;
    }

    public CheckInRecord getRecord(long day) {
        // greenDAO's unique() returns null when no row has this date and throws when more than one
        // does, so each day must be stored only once.
        return dao().queryBuilder().where(SportsCheckInBeanDao.Properties.Date.eq(day)).unique();
    }

    /** Inserts a new day, or replaces the stored one it was read from. */
    public void saveRecord(CheckInRecord record) {
        dao().insertOrReplace(record);
    }
}
