/*
 * A greenDAO session that builds one DAO per entity table from shared configs and the database. It
 * clones each config, gives the clone an identity scope of the requested type, builds the DAO on
 * that clone, then registers the DAO by entity class. The public fields and getters expose the
 * same six DAOs. The registrations are what AbstractDaoSession's getAllDaos and generic entity
 * methods use, so an unregistered DAO would be skipped by them, for example by account deletion,
 * which calls deleteAll on every registered DAO.
 */
package com.nornenix.future.bean.db;

import com.example.libmarketui.bean.HealthyDietBeanDao;
import com.example.libmarketui.bean.RunningBeanDao;
import com.example.libmarketui.bean.SportsCheckInBeanDao;
import com.example.libmarketui.bean.StepCountBeanDao;
import com.example.movementui.sqlbean.MovementBeanDao;
import com.example.sqlBean.CleanStepBeanDao;
import com.nornenix.future.CheckInRecord;
import com.nornenix.future.HealthyDietBean;
import com.nornenix.future.MovementBean;
import com.nornenix.future.NutritionData;
import com.nornenix.future.NutritionSummary;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own clone and is assigned exactly once, in the constructor.
     */
    public final DaoConfig healthyDietConfig;
    public final DaoConfig runningConfig;
    public final DaoConfig sportsCheckInConfig;
    public final DaoConfig stepCountConfig;
    public final DaoConfig movementConfig;
    public final DaoConfig cleanStepConfig;

    /**
     * Built in the constructor from the configs above: one DAO object per table for the life of
     * this session.
     */
    public final HealthyDietBeanDao healthyDietDao;
    public final RunningBeanDao runningDao;
    public final SportsCheckInBeanDao sportsCheckInDao;
    public final StepCountBeanDao stepCountDao;
    public final MovementBeanDao movementDao;
    public final CleanStepBeanDao cleanStepDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);


        // The shared config is cloned so this session's identity scope does not touch it. A class
        // missing from the map throws.
        healthyDietConfig = daoConfigMap.get(HealthyDietBeanDao.class).clone();
        // With IdentityScopeType.Session, the scope caches loaded entities by key, so loading the
        // same row twice in this session gives the same object; with None, nothing is cached.
        healthyDietConfig.initIdentityScope(type);

        runningConfig = daoConfigMap.get(RunningBeanDao.class).clone();
        runningConfig.initIdentityScope(type);

        sportsCheckInConfig = daoConfigMap.get(SportsCheckInBeanDao.class).clone();
        sportsCheckInConfig.initIdentityScope(type);

        stepCountConfig = daoConfigMap.get(StepCountBeanDao.class).clone();
        stepCountConfig.initIdentityScope(type);

        movementConfig = daoConfigMap.get(MovementBeanDao.class).clone();
        movementConfig.initIdentityScope(type);

        cleanStepConfig = daoConfigMap.get(CleanStepBeanDao.class).clone();
        cleanStepConfig.initIdentityScope(type);

        // DAOs are built from the cloned configs and this session, after every config is ready.
        healthyDietDao = new HealthyDietBeanDao(healthyDietConfig, this);
        runningDao = new RunningBeanDao(runningConfig, this);
        sportsCheckInDao = new SportsCheckInBeanDao(sportsCheckInConfig, this);
        stepCountDao = new StepCountBeanDao(stepCountConfig, this);
        movementDao = new MovementBeanDao(movementConfig, this);
        cleanStepDao = new CleanStepBeanDao(cleanStepConfig, this);


        // registerDao maps each entity class to a DAO for the session's generic entity operations.
        // Each class maps to the DAO listed beside it.
        registerDao(HealthyDietBean.class, healthyDietDao);
        registerDao(NutritionSummary.class, runningDao);
        registerDao(CheckInRecord.class, sportsCheckInDao);
        registerDao(StepCountBean.class, stepCountDao);
        registerDao(MovementBean.class, movementDao);
        registerDao(NutritionData.class, cleanStepDao);
    }

    /**
     * The getters return the same instances as the public fields; no DAO is created after the
     * constructor.
     */
    public RunningBeanDao getRunningBeanDao() {
        return runningDao;
    }

    public SportsCheckInBeanDao getSportsCheckInBeanDao() {
        return sportsCheckInDao;
    }

    public HealthyDietBeanDao getHealthyDietBeanDao() {
        return healthyDietDao;
    }

    public StepCountBeanDao getStepCountBeanDao() {
        return stepCountDao;
    }

    public MovementBeanDao getMovementBeanDao() {
        return movementDao;
    }

    public CleanStepBeanDao getCleanStepBeanDao() {
        return cleanStepDao;
    }
}
