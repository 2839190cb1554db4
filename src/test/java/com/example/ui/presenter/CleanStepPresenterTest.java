/*
 * Checks the presenter's sport record figures by storing day rows of motion records directly
 * through the DAO, asking the presenter for one tab and period, and reading back what it hands to
 * showRecordData. The test class is itself the attached view. showRecordData flattens the totals
 * and bars into one string kept in result, and showMessage fails the test on any reported message.
 * load idles the main looper after each request, so results the presenter posts back are in result
 * before it is read.
 */
package com.example.ui.presenter;

import static org.junit.Assert.assertEquals;

import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.sqlBean.sqlList.MotionRecord;
import com.github.mikephil.charting.data.BarEntry;
import com.nornenix.future.DaoManager;
import com.nornenix.future.HealthyDataListener;
import com.nornenix.future.MyApplication;
import com.nornenix.future.NutritionData;
import com.nornenix.future.PrivacyHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The sport record figures: one motion's workouts summed per day (per month on the year tab). */
@RunWith(RobolectricTestRunner.class)
public class CleanStepPresenterTest implements HealthyDataListener {
    private CleanStepPresenter presenter;
    private String result;

    @Before
    public void setUp() {
        PrivacyHelper.setAgreed();
        ((MyApplication) RuntimeEnvironment.getApplication()).initialize();
        presenter = new CleanStepPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(this);
    }

    private static void store(Calendar day, MotionRecord... records) {
        // Each row is stamped at local midnight of its day. Only its motion records matter here,
        // so the other NutritionData values are zero.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        NutritionData data = new NutritionData(null, day.getTimeInMillis(), 0, 0, 0, 0, 0);
        data.setMotionRecords(Arrays.asList(records));
        DaoManager.getInstance().getDaoSession().getCleanStepBeanDao().insert(data);
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time and fields, so the result is midnight of the given date.
        // The month is taken 1-based and shifted to Calendar's 0-based month.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private String load(int tab, boolean minutes, int month, int year) {
        // Only records whose first value matches the 0 passed here are summed: the week test's (1,
        // 9, 900, 90) record is left out of every total.
        presenter.loadRecordData(0, tab, minutes, false, month, year);
        ShadowLooper.idleMainLooper();
        return result;
    }

    @Test
    public void theWeekSumsThisWeeksRunsPerDay() {
        Calendar monday = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so (dow + 5) % 7 is the number of days
        // since Monday. Monday 2 gives 0 and Sunday 1 gives 6, and the calendar steps back to this
        // week's Monday.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        // weekBefore is the Sunday just before this Monday, so its record must fall outside the
        // week.
        Calendar weekBefore = (Calendar) monday.clone();
        weekBefore.add(Calendar.DAY_OF_MONTH, -1);
        store(monday, new MotionRecord(0, 2, 600, 100), new MotionRecord(1, 9, 900, 90), new MotionRecord(0, 1, 300, 50));
        store(sunday, new MotionRecord(0, 3, 900, 150));
        store(weekBefore, new MotionRecord(0, 7, 700, 70));

        String mon = (monday.get(Calendar.MONTH) + 1) + "/" + monday.get(Calendar.DAY_OF_MONTH);
        String sun = (sunday.get(Calendar.MONTH) + 1) + "/" + sunday.get(Calendar.DAY_OF_MONTH);
        // This week's type-0 records sum to 2+1+3 = 6 km, 600+300+900 = 1800 s and 100+50+150 =
        // 300 kcal. With minutes on, Monday's 600+300 s and Sunday's 900 s each show as 15.0
        // minutes, and only the two days with records get bars.
        assertEquals("6.0 km 1800 s 300.0 kcal [" + mon + "=15.0, " + sun + "=15.0]", load(0, true, 0, 0));
        // With minutes off the bars show distance: Monday 2+1 = 3.0 km and Sunday 3.0 km, while
        // the totals stay the same.
        assertEquals("6.0 km 1800 s 300.0 kcal [" + mon + "=3.0, " + sun + "=3.0]", load(0, false, 0, 0));
    }

    @Test
    public void theMonthAndYearTabsReadThePickedPeriod() {
        store(date(2020, 2, 3), new MotionRecord(0, 2, 600, 100));
        store(date(2020, 2, 29), new MotionRecord(0, 3, 1200, 150));
        store(date(2020, 3, 1), new MotionRecord(0, 4, 1800, 200));
        store(date(2021, 2, 1), new MotionRecord(0, 5, 60, 10));

        // The month tab for February 2020 takes the 3rd and the leap day 29th but not 1 March.
        // That gives 5 km, 1800 s, 250 kcal and bars of 600 s = 10 and 1200 s = 20 minutes.
        assertEquals("5.0 km 1800 s 250.0 kcal [2/3=10.0, 2/29=20.0]", load(1, true, 2, 2020));
        // The year tab sums 2020 per month in km: February 2+3 = 5.0 and March 4.0, with totals of
        // 9 km, 3600 s and 450 kcal. The 2021 row lies outside the year.
        assertEquals("9.0 km 3600 s 450.0 kcal [2月=5.0, 3月=4.0]", load(2, false, 0, 2020));
    }

    @Override
    public void showRecordData(double totalDistance, int totalSeconds, List<BarEntry> entries, List<String> xAxisLabels, double caloriesBurned) {
        StringBuilder bars = new StringBuilder();
        for (int i = 0; i < entries.size(); i++) {
            // Bars are written as label=value pairs joined by commas, each label taken at the same
            // index as its entry.
            bars.append(i == 0 ? "" : ", ").append(xAxisLabels.get(i)).append("=").append(entries.get(i).getY());
        }
        result = totalDistance + " km " + totalSeconds + " s " + caloriesBurned + " kcal [" + bars + "]";
    }

    @Override
    public void showMessage(String message) {
        // Any message from the presenter counts as a failure, so an error path cannot pass
        // silently.
        throw new AssertionError(message);
    }

    @Override
    public void onNutritionDataLoaded(NutritionData data) {
    }

    @Override
    public void onWeightListLoaded(List<Float> weights, List<String> dates) {
    }

    @Override
    public void onStapleFoodsLoaded(List<ItemStapleFoodBean> stapleFoods) {
    }

    @Override
    public void onProteinsLoaded(List<ItemProteinBean> proteins) {
    }

    @Override
    public void onVegetablesLoaded(List<ItemVegetablesBean> vegetables) {
    }
}
