/*
 * Holds one shared DaoSession: getInstance lazily creates the manager, init opens or creates
 * sqlDb.db and builds the session from it, and getDaoSession returns that session. init must run
 * first, or getDaoSession returns null.
 */
package com.nornenix.future;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.nornenix.future.bean.db.DaoSession;

public class DaoManager {

    public static DaoManager instance;

    public DaoSession daoSession;

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                // The second null check, made under the lock, stops two threads that both saw null
                // from each creating a manager.
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    //数据库初始化方法
    public void init(Context context) {
        //创建SQLiteOpenHelper的实例
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "sqlDb.db");
        //获取可写数据库
        SQLiteDatabase db = helper.getWritableDatabase();
        //获取Dao对象管理者
        DaoMaster mDaoMaster = new DaoMaster(db);
        daoSession = mDaoMaster.newSession();
    }

    //返回daoSession
    public DaoSession getDaoSession() {
        return daoSession;
    }
}
