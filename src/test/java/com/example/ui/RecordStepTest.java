/*
 * Checks the sport record tab of the main screen, whose bar chart and totals are built from
 * NutritionData rows inserted straight into the DAO before the tab is opened. bars reads the chart
 * back as label=value strings, and barSpacing measures it by drawing to a bitmap, which needs the
 * native graphics mode declared on the class. The range tabs, unit switches and sport picker each
 * reload the chart, and the tests check that values, labels and zoom follow. The last two tests
 * cover the ImageSelectorDialog callbacks and a CircleModel that keeps published posts across a
 * new instance.
 */
package com.example.ui;

import static com.example.exerciseui.ExerciseTestSupport.idle;
import static com.example.exerciseui.ExerciseTestSupport.row;
import static com.example.exerciseui.ExerciseTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.exerciseui.ExerciseTestSupport;
import com.example.libmarketui.R;
import com.example.sqlBean.sqlList.MotionRecord;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.bean.DynamicsBean;
import com.example.ui.dialog.DateBottomDialog;
import com.example.ui.dialog.ImageSelectorDialog;
import com.example.ui.fragment.RecordStepFragment;
import com.example.ui.model.CircleModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.nornenix.future.DaoManager;
import com.nornenix.future.NutritionData;
import com.nornenix.future.PrivacyHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The sport record tab, the picture source dialog and the circle feed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordStepTest {
    /**
     * Opened anew in setUp after PrivacyHelper.setAgreed, so every test starts on the main screen.
     */
    private StepCleanMainActivity main;

    @Before
    public void setUp() {
        PrivacyHelper.setAgreed();
        main = ExerciseTestSupport.openMain();
    }

    /** Stores these workouts as the record of the day `offset` days after this week's Monday. */
    private static String workouts(int offset, MotionRecord... records) {
        // Sets the time of day to midnight. The six-field set leaves milliseconds untouched, hence
        // the separate MILLISECOND line.
        Calendar day = Calendar.getInstance(Locale.CHINA);
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Calendar numbers Sunday 1 and Monday 2, so (dayOfWeek + 5) % 7 gives the days since
        // Monday. Monday gives 0, Wednesday (4) gives 2 and Sunday (1) gives 6, so adding offset
        // minus that lands on this week's Monday plus offset.
        day.add(Calendar.DAY_OF_MONTH, offset - (day.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        NutritionData data = new NutritionData();
        data.setDate(day.getTimeInMillis());
        data.setMotionRecords(new ArrayList<>(Arrays.asList(records)));
        DaoManager.getInstance().getDaoSession().getCleanStepBeanDao().insert(data);
        // Returns the day as M/d, the form the chart's x labels are compared against.
        return new SimpleDateFormat("M/d", Locale.CHINA).format(new Date(day.getTimeInMillis()));
    }

    private RecordStepFragment open() {
        return (RecordStepFragment) ExerciseTestSupport.tapTab(main, "运动记录");
    }

    /**
     * Reads the first data set only and joins each x label with its y value. A chart with no data
     * yields an empty string.
     */
    private static String bars(RecordStepFragment screen) {
        BarChart chart = screen.getView().findViewById(R.id.bar_chart);
        BarData data = chart.getData();
        StringBuilder bars = new StringBuilder();
        for (int i = 0; data != null && i < data.getDataSets().get(0).getEntryCount(); i++) {
            bars.append(chart.getXAxis().getFormattedLabel(i)).append('=')
                    .append(data.getDataSets().get(0).getEntryForIndex(i).getY()).append(' ');
        }
        return bars.toString().trim();
    }

    /**
     * Joins the distance, time and calorie totals with spaces, in that order.
     */
    private static String figures(RecordStepFragment screen) {
        View v = screen.getView();
        return text(v, R.id.tv_step_km_value) + " " + text(v, R.id.tv_motion_time) + " " + text(v, R.id.tv_cumulative_kcal);
    }

    @Test
    public void runsOfTwoDaysOfTheWeekAreTwoBarsAndTheUnitSwitchShowsKilometres() {
        String monday = workouts(0, new MotionRecord(0, 5, 1800, 300), new MotionRecord(0, 2, 600, 100),
                new MotionRecord(1, 4, 3600, 250));
        String tuesday = workouts(1, new MotionRecord(0, 3.5, 1200, 200));

        RecordStepFragment screen = open();
        assertEquals("本周", text(screen.getView(), R.id.tv_condition));
        // By default only type 0 runs appear, in minutes. Monday's 1800 + 600 seconds make 40 and
        // Tuesday's 1200 seconds make 20; the type 1 run is left out.
        assertEquals(monday + "=40.0 " + tuesday + "=20.0", bars(screen));
        // The totals cover the same type 0 runs: 5 + 2 + 3.5 = 10.5 distance, 3600 seconds = 60
        // minutes, and 300 + 100 + 200 = 600 kcal.
        assertEquals(String.format("%.2f 60分钟 %.2f", 10.5, 600.0), figures(screen));

        screen.getView().findViewById(R.id.tv_select_km).performClick();
        idle();
        assertEquals("单位：公里", text(screen.getView(), R.id.tv_data_unit));
        // In kilometres Monday is 5 + 2 = 7.0 and Tuesday is 3.5.
        assertEquals(monday + "=7.0 " + tuesday + "=3.5", bars(screen));

        // Opening the sport picker and choosing the second item switches to 快走. The kilometre unit
        // stays, so Monday shows the type 1 run's 4.0, and Tuesday, with no such run, has no bar.
        screen.getView().findViewById(R.id.ll_step_name).performClick();
        screen.getView().findViewById(R.id.tv_item2_br).performClick();
        idle();
        assertEquals("快走", text(screen.getView(), R.id.tv_sports_name));
        assertEquals(monday + "=4.0", bars(screen));
    }

    @Test
    public void aMonthOfEightDaysZoomsTheSameOnEveryReload() {
        Calendar first = Calendar.getInstance();
        int month = first.get(Calendar.MONTH);
        // Stores one type 0 run on each of days 1 to 8 of the current month, keeping the current
        // time of day.
        for (int d = 1; d <= 8; d++) {
            first.set(Calendar.DAY_OF_MONTH, d);
            NutritionData data = new NutritionData();
            data.setDate(first.getTimeInMillis());
            data.setMotionRecords(new ArrayList<>(Arrays.asList(new MotionRecord(0, d, 60 * d, d))));
            DaoManager.getInstance().getDaoSession().getCleanStepBeanDao().insert(data);
        }
        RecordStepFragment screen = open();
        RecyclerView tabs = screen.getView().findViewById(R.id.rv_tab);
        // Row 1 of the range tabs is the month view, labelled with the 1-based month.
        row(tabs, 1).performClick();
        idle();
        assertEquals((month + 1) + "月", text(screen.getView(), R.id.tv_condition));
        BarChart chart = screen.getView().findViewById(R.id.bar_chart);
        float barSpacing = barSpacing(chart);

        // Switching the unit twice reloads the chart twice. The entry count stays 8 and the bar
        // spacing matches the first draw within 0.01, so reloads do not stack zoom.
        screen.getView().findViewById(R.id.tv_select_km).performClick();
        screen.getView().findViewById(R.id.tv_select_time).performClick();
        idle();
        assertEquals(8, chart.getData().getEntryCount());
        assertEquals(barSpacing, barSpacing(chart), 0.01f);
    }

    @Test
    public void aYearPickedOnTheWheelShowsThatYearByMonth() {
        Calendar march = Calendar.getInstance();
        int lastYear = march.get(Calendar.YEAR) - 1;
        // Only last year has a record.
        march.set(lastYear, Calendar.MARCH, 9);
        NutritionData data = new NutritionData();
        data.setDate(march.getTimeInMillis());
        data.setMotionRecords(new ArrayList<>(Arrays.asList(new MotionRecord(0, 6, 2400, 350))));
        DaoManager.getInstance().getDaoSession().getCleanStepBeanDao().insert(data);
        RecordStepFragment screen = open();
        // Row 2 is the year tab, which starts on the current year and so has no bars.
        row((RecyclerView) screen.getView().findViewById(R.id.rv_tab), 2).performClick();
        idle();
        assertEquals("", bars(screen));

        screen.getView().findViewById(R.id.ll_condition).performClick();
        idle();
        // The year wheel is found by its own tag, which differs from the month picker's.
        DateBottomDialog wheel = (DateBottomDialog) main.getSupportFragmentManager().findFragmentByTag("DateBottomYearDialog");
        wheel.scrollYearTo(lastYear);
        idle();
        wheel.getDialog().findViewById(R.id.tv_select_date).performClick();
        idle();
        assertEquals(lastYear + "年", text(screen.getView(), R.id.tv_condition));
        // Picking last year labels bars by month. March holds 2400 seconds, which is 40 minutes.
        assertEquals("3月=40.0", bars(screen));
    }

    /** Draws the chart and gives the width between two neighbouring bars. */
    private static float barSpacing(BarChart chart) {
        // The chart only has a size and pixel positions after measure, layout and draw, so the
        // spacing is taken on a fixed 700 by 400 bitmap.
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 700, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(700, 400, Bitmap.Config.ARGB_8888)));
        return chart.getPixelX(1) - chart.getPixelX(0);
    }

    @Test
    public void eachPictureSourceButtonTellsTheListenerAndCloses() {
        final StringBuilder calls = new StringBuilder();
        int[] buttons = {R.id.tv_album_selection, R.id.tv_shot, R.id.tv_cancel};
        // Each button gets a new dialog and listener. The calls string must show each button's
        // callback once, in button order.
        for (int button : buttons) {
            ImageSelectorDialog dialog = ImageSelectorDialog.newInstance();
            dialog.setListener(new ImageSelectorDialog.ImageSelectorListener() {
                public void onAlbumSelected() {
                    calls.append("album ");
                }

                public void onShotSelected() {
                    calls.append("shot ");
                }

                public void cancel() {
                    calls.append("cancel");
                }
            });
            dialog.show(main.getSupportFragmentManager(), "ImageSelectorDialog");
            idle();
            dialog.getDialog().findViewById(button).performClick();
            idle();
            // Dismissal may still be in progress after the click, so a fragment that is being
            // removed also counts as closed.
            assertTrue(dialog.isRemoving() || !dialog.isAdded());
        }
        assertEquals("album shot cancel", calls.toString());
    }

    @Test
    public void aPublishedPostIsOnTopAndSurvivesANewModel() {
        // Clearing the singleton makes getInstance build a new model for this test.
        CircleModel.instance = null;
        CircleModel feed = CircleModel.getInstance(RuntimeEnvironment.getApplication());
        int samples = feed.beans.size();
        DynamicsBean picture = new DynamicsBean();
        picture.imgPath = "/sdcard/run.png";
        feed.publish("跑完五公里", Arrays.asList(picture));

        // A model built directly reloads what publish kept. The post comes first with its text and
        // picture path and type 2, and the sample posts follow in the same order.
        CircleModel restarted = new CircleModel(RuntimeEnvironment.getApplication());
        assertEquals(samples + 1, restarted.beans.size());
        assertEquals("跑完五公里", restarted.beans.get(0).getContent());
        assertEquals(Arrays.asList("/sdcard/run.png"), restarted.beans.get(0).getFiles());
        assertEquals(2, restarted.beans.get(0).getType());
        assertEquals(feed.beans.get(1).getContent(), restarted.beans.get(1).getContent());
    }
}
