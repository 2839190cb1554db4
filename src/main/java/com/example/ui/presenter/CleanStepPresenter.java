/*
 * Turns each screen's request into reads and writes of one day's record. today() finds or makes
 * the record for the local midnight, the save methods change it, and insertOrReplace writes it
 * back whole. Range loads query the records between two midnights. Every result or error goes
 * through post, which checks for a view only when the message runs on the main thread. The store
 * is opened lazily on first use, so no set-up call is needed before saving.
 */
package com.example.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.sqlBean.CleanStepBeanDao;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.sqlBean.sqlList.MotionRecord;
import com.face.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.nornenix.future.DaoManager;
import com.nornenix.future.HealthyDataListener;
import com.nornenix.future.NutritionData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The presenter of the motion home, intake calculator, weight diary and sport record screens. Each
 * day is one NutritionData record in the database (keyed by the day's midnight millis) holding the
 * weight, the food eaten and its totals, and the motion workouts. Reads and writes run at once;
 * results are posted to the main thread, so they reach the view after its current step (a screen
 * may ask before all its views are bound).
 */
public class CleanStepPresenter extends BasePresenter<HealthyDataListener> {

    /**
     * Bound to the main looper, so posts from any thread reach the view on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Filled on first use by dao(); go through dao() rather than reading this field.
     */
    private CleanStepBeanDao dao;

    public CleanStepPresenter(Context context) {
        super(context);
    }

    /** Opens the day store and sends today's record. */
    public void init() {
        // Any runtime failure in the store becomes a showMessage call instead of an exception in
        // the caller.
        try {
            final NutritionData day = today();
            post(view -> view.onNutritionDataLoaded(day));
        } catch (RuntimeException e) {
            postMessage(e);
        }
    }

    /** The prepare step, as the weight diary calls it: see init(). */
    public void start() {
        init();
    }

    /** The prepare step, as the sport record screen calls it: see init(). */
    public void initData() {
        init();
    }

    /**
     * Sends the intake calculator's three food lists with today's amounts (the default foods on a
     * new day), then today's record.
     */
    public void loadData() {
        try {
            final NutritionData day = today();
            // A null list means the day has never stored foods, so fresh default lists are sent.
            // They are not written until updateData is called.
            final List<ItemStapleFoodBean> stapleFoods = day.getStapleFoods() != null ? day.getStapleFoods() : defaultStapleFoods();
            final List<ItemVegetablesBean> vegetables = day.getVegetables() != null ? day.getVegetables() : defaultVegetables();
            final List<ItemProteinBean> proteins = day.getProteins() != null ? day.getProteins() : defaultProteins();
            // All four callbacks run in one main-thread message, so the view gets the food lists
            // before the record.
            post(view -> {
                view.onStapleFoodsLoaded(stapleFoods);
                view.onVegetablesLoaded(vegetables);
                view.onProteinsLoaded(proteins);
                view.onNutritionDataLoaded(day);
            });
        } catch (RuntimeException e) {
            postMessage(e);
        }
    }

    /** Stores today's weight in kg and sends today's record. */
    public void saveWeight(float weight) {
        try {
            final NutritionData day = today();
            // Only the weight changes. Foods, totals and workouts already on the loaded record are
            // kept, because the record is written back whole.
            day.setWeight(weight);
            dao().insertOrReplace(day);
            post(view -> view.onNutritionDataLoaded(day));
        } catch (RuntimeException e) {
            postMessage(e);
        }
    }

    /** Sends the weights recorded in that month (1-12), in date order, labelled "M/d". */
    public void loadWeightList(int year, int month) {
        try {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time, so start is the month's first midnight, matching the
            // day keys from today(). Month 12 rolls over into month 1 of the next year after the
            // add.
            calendar.clear();
            calendar.set(year, month - 1, 1);
            long start = calendar.getTimeInMillis();
            calendar.add(Calendar.MONTH, 1);
            // Half-open range, start <= date < next month's start; Weight > 0 leaves out days with
            // no weight stored.
            List<NutritionData> days = dao().queryBuilder()
                    .where(CleanStepBeanDao.Properties.Date.ge(start), CleanStepBeanDao.Properties.Date.lt(calendar.getTimeInMillis()),
                            CleanStepBeanDao.Properties.Weight.gt(0))
                    .orderAsc(CleanStepBeanDao.Properties.Date).list();
            // Labels carry no zero padding, so month 3 day 9 becomes "3/9".
            SimpleDateFormat format = new SimpleDateFormat("M/d", Locale.CHINA);
            final List<Float> weights = new ArrayList<>();
            final List<String> dates = new ArrayList<>();
            for (NutritionData day : days) {
                weights.add(day.getWeight());
                dates.add(format.format(new Date(day.getDate())));
            }
            // The two lists run in parallel: weights.get(i) belongs to dates.get(i).
            post(view -> view.onWeightListLoaded(weights, dates));
        } catch (RuntimeException e) {
            postMessage(e);
        }
    }

    /** Stores today's calorie and nutrient totals with the amounts of each food. */
    public void updateData(double totalCalories, double carbWaterAmount, double proteinAmount, double fatAmount,
                           List<ItemStapleFoodBean> stapleFoods, List<ItemVegetablesBean> vegetables, List<ItemProteinBean> proteins) {
        try {
            // Overwrites all totals and the three lists together, so the caller must pass the full
            // current state; weight and workouts on the record stay as they were.
            NutritionData day = today();
            day.setTotalCalories(totalCalories);
            day.setCarbWaterAmount(carbWaterAmount);
            day.setProteinAmount(proteinAmount);
            day.setFatAmount(fatAmount);
            day.setStapleFoods(stapleFoods);
            day.setVegetables(vegetables);
            day.setProteins(proteins);
            // Nothing is sent back on success; only a failure reaches the view.
            dao().insertOrReplace(day);
        } catch (RuntimeException e) {
            postMessage(e);
        }
    }

    /** Adds a finished workout (type 0 run, 1 brisk walk, 2 cycling) to today's record. */
    public void saveMotionRecord(int type, double distance, int seconds, double kcal) {
        try {
            NutritionData day = today();
            // A day with no workouts gets a new list. The record is then written whole, keeping
            // its foods and weight.
            List<MotionRecord> records = day.getMotionRecords() != null ? day.getMotionRecords() : new ArrayList<MotionRecord>();
            records.add(new MotionRecord(type, distance, seconds, kcal));
            // Setting the list back covers the new-list case, where the record had none.
            day.setMotionRecords(records);
            dao().insertOrReplace(day);
        } catch (RuntimeException e) {
            postMessage(e);
        }
    }

    /**
     * Sends one motion's workouts over a period: tab 0 this week (Monday to Sunday), tab 1 that month
     * (1-12) and tab 2 that year (0 for either means the current one). The chart has one bar per day
     * (per month on the year tab) with workouts, in minutes when timeMode is set and in km
     * otherwise; the totals are distance in km, seconds and kcal. weekClick, set only by the week
     * tab's own click, asks for the same week as any other week load.
     */
    public void loadRecordData(int itemIndex, int tabIndex, boolean timeMode, boolean weekClick, int month, int year) {
        try {
            // The current year and month are read before clear() wipes the fields; month is
            // converted to 1-12 here.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            calendar.clear();
            int field;
            if (tabIndex == 0) {
                Calendar now = Calendar.getInstance(Locale.CHINA);
                // Today's midnight; the day-of-week step then moves it back to Monday.
                calendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                // Days since Monday: Monday 0 .. Sunday 6.
                calendar.add(Calendar.DAY_OF_MONTH, -((now.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                // Worked example: on a Wednesday DAY_OF_WEEK is 4, and (4+5)%7 = 2, so the start
                // moves back two days; on a Sunday 1 gives 6. Adding one WEEK_OF_YEAR then puts
                // the end seven days after the start.
                field = Calendar.WEEK_OF_YEAR;
            } else if (tabIndex == 1) {
                // A year or month of zero or less means the current one; for example, month 0 on
                // the month tab shows this month.
                calendar.set(year > 0 ? year : currentYear, (month > 0 ? month : currentMonth) - 1, 1);
                field = Calendar.MONTH;
            } else {
                // The year tab ignores month and starts at the first of January.
                calendar.set(year > 0 ? year : currentYear, Calendar.JANUARY, 1);
                field = Calendar.YEAR;
            }
            long start = calendar.getTimeInMillis();
            // The end is one field after start, so every range is half-open.
            calendar.add(field, 1);
            List<NutritionData> days = dao().queryBuilder()
                    .where(CleanStepBeanDao.Properties.Date.ge(start), CleanStepBeanDao.Properties.Date.lt(calendar.getTimeInMillis()))
                    .orderAsc(CleanStepBeanDao.Properties.Date).list();

            // On the year tab the labels are months, so all days of one month share a bucket and
            // the chart has at most twelve bars.
            SimpleDateFormat format = new SimpleDateFormat(tabIndex == 2 ? "M月" : "M/d", Locale.CHINA);
            // LinkedHashMap keeps labels in first-seen order, which is date order because the
            // query sorts ascending.
            Map<String, double[]> buckets = new LinkedHashMap<>();
            double totalDistance = 0;
            int totalSeconds = 0;
            double totalKcal = 0;
            for (NutritionData day : days) {
                // Days without workouts add neither a bar nor anything to the totals.
                if (day.getMotionRecords() == null) {
                    continue;
                }
                for (MotionRecord record : day.getMotionRecords()) {
                    if (record.getType() != itemIndex) {
                        continue;
                    }
                    // A label is made only for matching workouts, so days with only other motions
                    // get no bar.
                    String label = format.format(new Date(day.getDate()));
                    double[] bucket = buckets.get(label);
                    if (bucket == null) {
                        // Slot 0 sums km; slot 1 sums seconds.
                        bucket = new double[2];
                        buckets.put(label, bucket);
                    }
                    bucket[0] += record.getDistance();
                    bucket[1] += record.getSeconds();
                    totalDistance += record.getDistance();
                    totalSeconds += record.getSeconds();
                    totalKcal += record.getKcal();
                }
            }
            final List<BarEntry> entries = new ArrayList<>();
            final List<String> labels = new ArrayList<>(buckets.keySet());
            for (double[] bucket : buckets.values()) {
                // The bar's x value is the bucket's position, not the day, so gaps between days do
                // not show. In timeMode, 1800 s gives a 30-minute bar.
                entries.add(new BarEntry(entries.size(), (float) (timeMode ? bucket[1] / 60 : bucket[0])));
            }
            // Copied to final locals so the lambda can capture them.
            final double distance = totalDistance;
            final int seconds = totalSeconds;
            final double kcal = totalKcal;
            post(view -> view.showRecordData(distance, seconds, entries, labels, kcal));
        } catch (RuntimeException e) {
            postMessage(e);
        }
    }

    /**
     * Looks up the DAO once and reuses it for every later call.
     */
    private CleanStepBeanDao dao() {
        if (dao == null) {
            dao = DaoManager.getInstance().getDaoSession().getCleanStepBeanDao();
        }
        return dao;
    }

    /** Today's record, or a new unsaved one for today. */
    private NutritionData today() {
        Calendar calendar = Calendar.getInstance();
        // Zeroing the time gives the local midnight that keys the day, the same key that the range
        // queries compare against.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long date = calendar.getTimeInMillis();
        // limit(1) takes the first match if more than one record carries this key.
        List<NutritionData> found = dao().queryBuilder().where(CleanStepBeanDao.Properties.Date.eq(date)).limit(1).list();
        if (!found.isEmpty()) {
            return found.get(0);
        }
        // The new record is stored only when a save method calls insertOrReplace; init and
        // loadData never write it.
        NutritionData day = new NutritionData();
        day.setDate(date);
        return day;
    }

    private interface ViewCall {
        void run(HealthyDataListener view);
    }

    /** Runs the call on the main thread, if a view is still attached then. */
    private void post(final ViewCall call) {
        // The view is fetched when the message runs, not when it is posted, so a view detached in
        // between gets nothing.
        handler.post(() -> {
            HealthyDataListener view = getView();
            if (view != null) {
                call.run(view);
            }
        });
    }

    private void postMessage(final RuntimeException e) {
        // String.valueOf turns a null message into the text "null" rather than failing.
        post(view -> view.showMessage(String.valueOf(e.getMessage())));
    }

    /** The intake calculator's staple foods; values per 100 g, pictures as in its icon table. */
    private static List<ItemStapleFoodBean> defaultStapleFoods() {
        // Each call makes a new mutable list, so changes made by the calculator never reach
        // another call's list.
        return new ArrayList<>(Arrays.asList(
                new ItemStapleFoodBean("米饭", 0, 116, 25.9, 2.6, 0.3, "一小碗约150克、一拳头大小约100克"),
                new ItemStapleFoodBean("馒头", 1, 223, 47.0, 7.0, 1.1, "一个约100克、手掌大小"),
                new ItemStapleFoodBean("全麦面包", 5, 246, 41.3, 13.0, 3.4, "一片约35克"),
                new ItemStapleFoodBean("红薯", 6, 86, 20.1, 1.6, 0.1, "一个中等约200克、拳头大小约100克")));
    }

    /** The intake calculator's vegetables; values per 100 g. */
    private static List<ItemVegetablesBean> defaultVegetables() {
        return new ArrayList<>(Arrays.asList(
                new ItemVegetablesBean("西兰花", 0, 34, 6.6, 2.8, 0.4, "一朵约30克、一盘约200克"),
                new ItemVegetablesBean("菠菜", 1, 23, 3.6, 2.9, 0.4, "一把约100克"),
                new ItemVegetablesBean("黄瓜", 2, 15, 3.6, 0.7, 0.1, "一根约200克"),
                new ItemVegetablesBean("番茄", 3, 18, 3.9, 0.9, 0.2, "一个中等约150克")));
    }

    /** The intake calculator's meat, egg and milk foods; values per 100 g. */
    private static List<ItemProteinBean> defaultProteins() {
        return new ArrayList<>(Arrays.asList(
                new ItemProteinBean("鸡蛋", 0, 143, 0.7, 12.6, 9.5, "一个约50克"),
                new ItemProteinBean("鸡胸肉", 2, 133, 0.0, 24.6, 3.0, "一块手掌大小约100克"),
                new ItemProteinBean("牛肉", 3, 125, 0.0, 20.0, 4.2, "一块手掌大小约100克"),
                new ItemProteinBean("牛奶", 1, 54, 3.4, 3.0, 3.2, "一盒约250毫升、一杯约200毫升")));
    }
}
