/*
 * A subclass that adds nothing: it passes the config and session straight to the libmarketui
 * step-count DAO's constructor.
 */
package com.nornenix.future.bean.db;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The step-count DAO under the name the models use: see com.example.libmarketui.bean.StepCountBeanDao.
 */
public class StepCountBeanDao extends com.example.libmarketui.bean.StepCountBeanDao {

    public StepCountBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
}
