/*
 * Robolectric tests of the records tab. A run stored through SportsPresenter3.recordTrack must
 * appear under the week, month and year tabs, the month date picker must return the wheels'
 * values, and SportsPresenter must pass each saved check-in to its view. Each test opens the main
 * activity through the shared support helpers and acts through the presenters or by clicking
 * views. It calls idle() before asserting on what the screens show.
 */
package com.example.exerciseui;

import static com.example.exerciseui.ExerciseTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.exerciseui.dialog.DateDialog;
import com.example.exerciseui.presenter.SportsPresenter;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.model.SportModel;
import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.CheckInRecord;
import com.nornenix.future.HeatView;
import com.nornenix.future.NutritionSummary;
import com.nornenix.future.R;
import com.nornenix.future.SportsCheckInView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SportRecordTest {

    @Test
    public void aRecordedRunIsListedInTheWeekTab() {
        StepCleanMainActivity main = openMain();
        // The HeatView is an empty anonymous implementation, since only the stored record is
        // checked here, not what the view is told.
        SportsPresenter3 workout = new SportsPresenter3(main);
        workout.attachView(new HeatView() {
        });
        // The 600 becomes "10分00秒" below (600 / 60 = 10 minutes, 0 seconds), and the 1.5 becomes
        // "1.50km" with two decimals.
        workout.recordTrack(1, 600, 90, 1.5, "");
        idle();

        Fragment records = tapTab(main, "记录");
        View root = records.getView();
        // The header date is today's, formatted with the pattern "MM月dd日", so the check follows
        // the test machine's clock.
        assertEquals(new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date()),
                text(root, R.id.tv_today_date_data));
        // Row 1 of the tab strip selects the week view, and row 3 below selects the year view.
        row((RecyclerView) root.findViewById(R.id.rv_sport_record_tab), 1).performClick();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_week_layout).getVisibility());
        RecyclerView list = root.findViewById(R.id.rv_sport_data);
        assertEquals(View.VISIBLE, list.getVisibility());
        // With a record present, the empty-data image is hidden and the list is shown.
        assertEquals(View.GONE, root.findViewById(R.id.img_record_null_data).getVisibility());
        assertEquals("跑步", text(row(list, 0), R.id.tv_record_sport_name));
        assertEquals("1.50km  10分00秒", text(row(list, 0), R.id.tv_record_detail));

        // This year's tab lists it too.
        row((RecyclerView) root.findViewById(R.id.rv_sport_record_tab), 3).performClick();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_year_layout).getVisibility());
        assertEquals("跑步", text(row(list, 0), R.id.tv_record_sport_name));
    }

    @Test
    public void aStoredDayWithoutMovementsLeavesTheRunListedInWeekMonthAndYear() {
        StepCleanMainActivity main = openMain();
        NutritionSummary yesterday = new NutritionSummary();
        // 24 * 3600 * 1000L is 86,400,000 ms, one day back; the L keeps the product in long
        // arithmetic.
        yesterday.setDate(System.currentTimeMillis() - 24 * 3600 * 1000L);
        // A stored day with no movements sits beside today's run, and the run must still be
        // listed.
        SportModel.getInstance(main).saveRecord(yesterday);
        SportsPresenter3 workout = new SportsPresenter3(main);
        workout.attachView(new HeatView() {
        });
        workout.recordTrack(1, 600, 90, 1.5, "");
        idle();

        View root = tapTab(main, "记录").getView();
        RecyclerView list = root.findViewById(R.id.rv_sport_data);
        // Tabs 1, 2 and 3 are week, month and year; the same list view is checked after each
        // switch.
        for (int tab = 1; tab <= 3; tab++) {
            row((RecyclerView) root.findViewById(R.id.rv_sport_record_tab), tab).performClick();
            idle();
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals("跑步", text(row(list, 0), R.id.tv_record_sport_name));
        }
    }

    @Test
    public void theDatePickerReturnsTheWheelsAndFollowsFebruaryOfALeapYear() {
        StepCleanMainActivity main = openMain();
        View root = tapTab(main, "记录").getView();
        // Tab 2 shows the month view, whose edit icon opens the picker stored under the tag
        // "DateDialog".
        row((RecyclerView) root.findViewById(R.id.rv_sport_record_tab), 2).performClick();
        root.findViewById(R.id.img_month_edit).performClick();
        idle();
        DateDialog picker = (DateDialog) main.getSupportFragmentManager().findFragmentByTag("DateDialog");
        final List<int[]> picked = new ArrayList<>();
        // The listener is set after the dialog is shown, so this test's callback receives the
        // confirmed date.
        picker.setListener(new DateDialog.DateSelectedListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDateSet(int year, int month, int day) {
                picked.add(new int[]{year, month, day});
            }
        });
        // Rounds the current year down to a multiple of four, so a year of 4n + 3 becomes 4n. The
        // 29-day check below depends on that year being a leap year.
        int leapYear = Calendar.getInstance().get(Calendar.YEAR) / 4 * 4;
        picker.scrollYear(leapYear);
        // Months are numbered from 1 here: scrolling to 2 selects February, and onDateSet reports
        // 2 for it.
        picker.scrollMonth(2);
        idle();
        // The day wheel follows the chosen year and month, so it holds 29 entries.
        assertEquals(29, picker.dayAdapter.getItemCount());
        picker.scrollDay(29);
        idle();
        picker.getView().findViewById(R.id.tv_date_determine).performClick();
        assertEquals(leapYear + "/2/29", picked.get(0)[0] + "/" + picked.get(0)[1] + "/" + picked.get(0)[2]);
    }

    @Test
    public void theCheckInPresenterSavesTodaysRecordAndShowsIt() {
        StepCleanMainActivity main = openMain();
        final List<CheckInRecord> shown = new ArrayList<>();
        SportsPresenter presenter = new SportsPresenter(main);
        presenter.attachView(new SportsCheckInView() {
            @Override
            public void showCheckIn(CheckInRecord record) {
                shown.add(record);
            }
        });
        // This record is saved before any update, so it carries the presenter's starting values,
        // which give a first-mode duration of 1800.
        presenter.saveSports();
        idle();
        // With first argument 1, the 600 ends up as the second-mode duration of the next save and
        // the 1000 as its step count.
        presenter.updateSports(1, 600, 70, 1000, 0.8);
        presenter.saveSports();
        idle();
        assertEquals(1800, shown.get(0).getFirstModeDuration());
        assertEquals(600, shown.get(1).getSecondModeDuration());
        assertEquals(1000, shown.get(1).getSteps());
        // Both saves fall on today, so the two records shown carry the same date.
        assertEquals(shown.get(0).getDate(), shown.get(1).getDate());
    }
}
