/*
 * Takes the database session from MyApplication when built from an Activity. For any other
 * Context, or for another Application type, daoSession stays null.
 */
package com.nornenix.future.mvp.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nornenix.future.MyApplication;
import com.nornenix.future.bean.db.DaoSession;

public class HealthyDietModel {
    public DaoSession daoSession;

    public HealthyDietModel(Context context) {
        // In a new object the field is still null, so only the Activity test decides here.
        if ((context instanceof Activity) && this.daoSession == null) {
            Application application = ((Activity) context).getApplication();
            if (application instanceof MyApplication) {
                this.daoSession = ((MyApplication) application).getDaoSession();
            }
        }
    }

}
