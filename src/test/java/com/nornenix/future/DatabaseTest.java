/*
 * Checks that entities written through the shared DAO session come back intact from the database.
 * It also checks that the sport, check-in and step-count models keep one row per day and find rows
 * by date. setUp grants privacy consent and initializes the application before each case. It also
 * resets StepCountModel's static instance, so getInstance builds a new model in that case. Dates
 * are local midnights, and DAY steps whole days back from today.
 */
package com.nornenix.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.model.SportModel;
import com.example.libmarketui.model.SportsCheckInModel;
import com.nornenix.future.bean.db.DaoSession;
import com.nornenix.future.bean.db.StepCountBean;
import com.nornenix.future.mvp.model.StepCountModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86 400 000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private MyApplication app;

    @Before
    public void setUp() {
        PrivacyHelper.setAgreed();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        app.initialize();
        // Clearing the static singleton makes the next getInstance build a fresh model for this
        // case's activity instead of reusing one from an earlier case.
        StepCountModel.instance = null;
    }

    private static long today() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    @Test
    public void sessionsUnderBothNamesAreTheOneDatabase() {
        // Both accessors must hand out the same DaoSession object, so writes through either one
        // are seen by the other.
        assertSame(DaoManager.getInstance().getDaoSession(), app.getDaoSession());
    }

    @Test
    public void summaryWithListsIsSavedAndReadBack() {
        StapleFoodBean rice = new StapleFoodBean();
        rice.setIntakeValue(150);
        MovementDataBean run = new MovementDataBean();
        run.setSportType(1);
        run.setKm(3.5);
        run.setMonth(5);
        NutritionSummary summary = new NutritionSummary();
        summary.setDate(today());
        summary.setStapleFoods(Arrays.asList(rice));
        summary.setMovementData(Arrays.asList(run));
        summary.setMedalAcquired(true);
        summary.setKcal(210.5);
        // NutritionSummary rows are stored and loaded through the DAO named getRunningBeanDao.
        app.getDaoSession().getRunningBeanDao().insert(summary);
        // detachAll clears the DAO's cache of loaded entities, so load builds a new object from
        // the stored row instead of returning summary itself. Without it the list checks would
        // pass trivially.
        app.getDaoSession().getRunningBeanDao().detachAll();

        NutritionSummary read = app.getDaoSession().getRunningBeanDao().load(summary.getId());
        assertEquals(150, read.getStapleFoods().get(0).getIntakeValue());
        assertEquals(3.5, read.getMovementData().get(0).getKm(), 0);
        assertEquals(5, read.getMovementData().get(0).getMonth());
        // Vegetables were never set and come back as null rather than as an empty list.
        assertNull(read.getVegetables());
        assertTrue(read.isMedalAcquired());
        assertEquals(210.5, read.getKcal(), 0);
    }

    @Test
    public void otherEntitiesAreSavedAndReadBack() {
        DaoSession session = app.getDaoSession();
        MovementBean movement = new MovementBean(null, today(), 2, 600, 45.5);
        // NutritionData rows go through getCleanStepBeanDao.
        NutritionData nutrition = new NutritionData(null, today(), 61.5f, 1800, 200, 70, 50);
        HealthyDietBean diet = new HealthyDietBean(null, today());
        session.getMovementBeanDao().insert(movement);
        session.getCleanStepBeanDao().insert(nutrition);
        session.getHealthyDietBeanDao().insert(diet);
        session.getMovementBeanDao().detachAll();
        session.getCleanStepBeanDao().detachAll();
        session.getHealthyDietBeanDao().detachAll();

        assertEquals(45.5, session.getMovementBeanDao().load(movement.getId()).getKcal(), 0);
        assertEquals(61.5f, session.getCleanStepBeanDao().load(nutrition.getId()).getWeight(), 0);
        assertEquals(today(), session.getHealthyDietBeanDao().load(diet.getId()).getDate());
    }

    @Test
    public void checkInModelKeepsOneRecordPerDay() {
        SportsCheckInModel model = SportsCheckInModel.getInstance(app);
        CheckInRecord record = new CheckInRecord();
        record.setDate(today());
        record.setSteps(3000);
        model.saveRecord(record);
        CheckInRecord stored = model.getRecord(today());
        stored.setSteps(4500);
        // Saving the changed record for the same day updates the stored row: the count stays 1 and
        // the steps read 4500.
        model.saveRecord(stored);

        assertEquals(1, app.getDaoSession().getSportsCheckInBeanDao().count());
        assertEquals(4500, model.getRecord(today()).getSteps());
        // A day with nothing saved reports no record.
        assertFalse(model.hasRecord(today() - DAY));
    }

    @Test
    public void stepCountModelUpdatesTodaysRow() {
        StepCountModel model = StepCountModel.getInstance(Robolectric.buildActivity(Activity.class).get());
        // getCurrentDate gives the string key the row is saved and queried under. 2000.01.01 below
        // is simply a date with no row.
        String date = model.getCurrentDate();
        StepCountBean first = new StepCountBean();
        first.setDate(date);
        first.setCount(100);
        model.saveOrUpdateStepCount(first);

        StepCountBean second = model.queryStepCount(date);
        second.setCount(2500);
        model.saveOrUpdateStepCount(second);
        // Clearing the cache makes the count and the query below read the stored row.
        app.getDaoSession().getStepCountBeanDao().detachAll();

        assertEquals(1, app.getDaoSession().getStepCountBeanDao().count());
        assertEquals(2500, model.queryStepCount(date).getCount());
        assertTrue(model.hasStepCount(date));
        assertFalse(model.hasStepCount("2000.01.01"));
    }

    @Test
    public void sportModelFindsRecordsByDay() {
        SportModel model = SportModel.getInstance(app);
        for (long day : new long[]{today() - 10 * DAY, today() - 3 * DAY, today()}) {
            NutritionSummary summary = new NutritionSummary();
            summary.setDate(day);
            // totalTime holds how many days back each record is (10, 3 and 0), so each row can be
            // told apart when read back.
            summary.setTotalTime((int) ((today() - day) / DAY));
            model.saveRecord(summary);
        }

        assertTrue(model.hasRecord(today() - 3 * DAY));
        assertFalse(model.hasRecord(today() - DAY));
        assertEquals(10, model.getRecord(today() - 10 * DAY).getTotalTime());
        // The week holds the records from 3 days back and from today but not the one from 10 days
        // back, oldest first.
        List<NutritionSummary> week = model.getWeekRecords();
        assertEquals(2, week.size());
        assertEquals(today() - 3 * DAY, week.get(0).getDate());
        assertEquals(3, model.getAllRecords().size());
    }

    @Test
    public void dataSurvivesReopeningTheDatabase() {
        CheckInRecord record = new CheckInRecord();
        record.setDate(today());
        record.setDistance(2.5);
        SportsCheckInModel.getInstance(app).saveRecord(record);
        // Closing the database and running DaoManager.init again reopens it, so the distance read
        // afterwards comes through the reopened database.
        app.getDaoSession().getDatabase().close();

        DaoManager.getInstance().init(app);
        assertEquals(2.5, SportsCheckInModel.getInstance(app).getRecord(today()).getDistance(), 0);
    }
}
