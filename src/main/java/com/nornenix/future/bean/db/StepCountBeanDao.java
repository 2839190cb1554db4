package com.nornenix.future.bean.db;

import com.nornenix.future.DaoSession2;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The step-count DAO under the name the models use: see com.example.libmarketui.bean.StepCountBeanDao.
 */
public class StepCountBeanDao extends com.example.libmarketui.bean.StepCountBeanDao {

    public StepCountBeanDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }
}
