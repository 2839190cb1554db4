/*
 * Reads and writes one step record per date string through the DaoSession taken from
 * MyApplication, shared as a lazily built singleton. Each data method first checks the session and
 * its input, and does nothing, returns null or returns false when either is missing.
 * saveOrUpdateStepCount looks up the record's date and then updates or inserts. Because each
 * method is synchronized on the one instance, no other of its methods can run between that lookup
 * and the write.
 */
package com.nornenix.future.mvp.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.nornenix.future.DateFormatter;
import com.nornenix.future.MyApplication;
import com.nornenix.future.bean.db.DaoSession;
import com.nornenix.future.bean.db.StepCountBean;
import com.nornenix.future.bean.db.StepCountBeanDao;

import java.util.Date;

public class StepCountModel {
    public static StepCountModel instance;
    public DaoSession daoSession;

    /**
     * Only an Activity context whose Application is MyApplication yields a session. Otherwise
     * every read and write on this instance becomes a no-op.
     */
    public StepCountModel(Context context) {
        if ((context instanceof Activity) && this.daoSession == null) {
            Application application = ((Activity) context).getApplication();
            if (application instanceof MyApplication) {
                this.daoSession = ((MyApplication) application).getDaoSession();
            }
        }
    }

    /**
     * The first caller's context is the one kept: later calls ignore their argument. If that first
     * context was not an Activity, the shared instance never gets a session.
     */
    public static StepCountModel getInstance(Context context) {
        if (instance == null) {
            synchronized (StepCountModel.class) {
                if (instance == null) {
                    instance = new StepCountModel(context);
                }
            }
        }

        return instance;
    }

    /**
     * A bean with an empty date counts as new, because hasStepCount returns false for it, so it is
     * inserted rather than updated.
     */
    public synchronized void saveOrUpdateStepCount(StepCountBean stepCountBean) {
        if (daoSession != null && stepCountBean != null) {
            if (hasStepCount(stepCountBean.getDate())) {
                updateStepCount(stepCountBean);
            } else {
                daoSession.getStepCountBeanDao().insert(stepCountBean);
            }
        }
    }

    /**
     * Returns null for an empty date, for a missing session, or when no row has that date.
     */
    public synchronized StepCountBean queryStepCount(String date) {
        if (daoSession != null && !TextUtils.isEmpty(date)) {
            return daoSession.getStepCountBeanDao().queryBuilder().
                    where(StepCountBeanDao.Properties.Date.eq(date)).build().unique();
        }

        return null;
    }

    public synchronized void updateStepCount(StepCountBean stepCountBean) {
        if (daoSession != null && stepCountBean != null) {
            daoSession.getStepCountBeanDao().update(stepCountBean);
        }
    }

    /**
     * Formats today's date as yyyy.MM.dd, the form the presenter uses as each record's date key.
     */
    public synchronized String getCurrentDate() {
        return DateFormatter.format(new Date(), "yyyy.MM.dd");
    }

    public synchronized boolean hasStepCount(String date) {
        if (daoSession == null || TextUtils.isEmpty(date)) {
            return false;
        }

        return daoSession.getStepCountBeanDao().queryBuilder().
                where(StepCountBeanDao.Properties.Date.eq(date)).build().unique() != null;
    }
}
