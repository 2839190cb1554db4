/*
 * Robolectric tests of the movement screens: the per-sport page with its target dialog and local
 * timer, and the GPS workout activity fed with location fixes. They also cover the ending dialogs,
 * the location permission path, and the home's sport and habit lists. setUp initialises the
 * application and grants location and foreground-service permissions before every test, and tests
 * of the no-location path deny location again. Stored results are read back through today() and
 * the drawn track through route(). The workout activity is rebuilt from the intent the page fired,
 * so the same extras reach Movement3Activity.
 */
package com.example.movementui;

import static com.example.exerciseui.ExerciseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.example.exerciseui.ExerciseApplicationModel;
import com.example.movementui.activity.Movement3Activity;
import com.example.movementui.fragment.MovementFragment;
import com.example.movementui.fragment.MovementFragment2;
import com.example.movementui.sqlbean.MovementBeanDao;
import com.example.ui.activity.StepCleanMainActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.nornenix.future.MapController;
import com.nornenix.future.MovementBean;
import com.nornenix.future.MyApplication;
import com.nornenix.future.R;
import com.nornenix.future.SportDateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MovementTest {
    /**
     * Fine, coarse and background location. All three are granted for every test in setUp and
     * denied again by the tests that need them missing.
     */
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ((MyApplication) app).initialize();
        shadowOf(app).grantPermissions(LOCATION);
        shadowOf(app).grantPermissions("android.permission.FOREGROUND_SERVICE");
    }

    /**
     * Looks up today's record for one sport: the date must equal SportDateUtils.dayStart(0) and
     * the sport type must match. greenDAO's unique() returns null when no row matches and throws
     * when several do, so each test expects at most one record per sport and day.
     */
    private static MovementBean today(int sportType) {
        return SportDateUtils.dao().queryBuilder().where(MovementBeanDao.Properties.Date.eq(SportDateUtils.dayStart(0)),
                MovementBeanDao.Properties.SportType.eq(sportType)).unique();
    }

    /** Opens the GPS workout from the per-sport page's start button, as the user does. */
    private static ActivityController<Movement3Activity> startWorkout(StepCleanMainActivity main, int sportType) {
        // The page is pushed onto the main activity and its start button clicked. The activity it
        // asks for is only recorded by the shadow, so it is built here from that same intent,
        // extras included.
        MovementFragment2 page = push(main, MovementFragment2.newInstance(sportType));
        page.getView().findViewById(R.id.img_start_sport).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Movement3Activity.class.getName(), intent.getComponent().getClassName());
        ActivityController<Movement3Activity> controller = Robolectric.buildActivity(Movement3Activity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Only ACTION_DOWN is sent and the press is never released; the two seconds then let the hold
     * on the end view last long enough to end the workout.
     */
    private static void holdEnd(Movement3Activity run) {
        run.findViewById(R.id.long_click_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        seconds(2);
    }

    /**
     * Collects the points of the map's polyline as "lat,lng" strings. Each later Polyline clears
     * the list, so only the last one counts, and a point drawn twice is kept once. For example,
     * (39.9,116.4), (39.9,116.4), (39.901,116.4) give ["39.9,116.4", "39.901,116.4"].
     */
    private static List<String> route() {
        List<String> places = new ArrayList<>();
        for (Overlay overlay : MapController.getInstance().getBaiduMap().getOverlays()) {
            if (overlay instanceof Polyline) {
                places.clear();
                for (LatLng point : ((Polyline) overlay).getPoints()) {
                    // Doubles print in their shortest form, so 39.90000 becomes "39.9" in the key.
                    if (!places.contains(point.latitude + "," + point.longitude)) {
                        places.add(point.latitude + "," + point.longitude);
                    }
                }
            }
        }
        return places;
    }

    @Test
    public void aOneMinuteTargetOnTheLocalTimerIsCompletedAndRecorded() {
        StepCleanMainActivity main = openMain();
        MovementFragment2 page = push(main, MovementFragment2.newInstance(3));
        View view = page.getView();
        // Sport type 3's page starts with no target set.
        assertEquals("跳绳", text(view, R.id.tv_diet_title));
        assertEquals("(未设置)", text(view, R.id.tv_target_no_setting));

        view.findViewById(R.id.ll_target_layout).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SettingTargetSportTimeDialog");
        ((EditText) dialog.getView().findViewById(R.id.et_target_time)).setText("0");
        dialog.getView().findViewById(R.id.tv_notarize).performClick();
        idle();
        assertEquals("请输入正确目标时间", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        ((EditText) dialog.getView().findViewById(R.id.et_target_time)).setText("1");
        dialog.getView().findViewById(R.id.tv_notarize).performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertEquals("(未完成)", text(view, R.id.tv_target_no_setting));

        view.findViewById(R.id.img_start_sport).performClick();
        // Five seconds past the target: the timer stops at one minute and the label shows the
        // target completed.
        seconds(65);
        assertEquals("(已完成)", text(view, R.id.tv_target_no_setting));
        assertEquals("00:01:00", text(view, R.id.tv_time));
        // 6.90 kcal for 60 seconds, which is 0.115 kcal per second for this sport.
        assertEquals("6.90", text(view, R.id.tv_kcal));

        // Leaving the page records the minute; the page opened again shows it, in its chart too.
        view.findViewById(R.id.iv_back).performClick();
        idle();
        // The stored record holds the 60 seconds and 6.9 kcal, not the 65 seconds that passed.
        assertEquals(60, today(3).getSeconds());
        assertEquals(6.9, today(3).getKcal(), 1e-9);
        view = push(main, MovementFragment2.newInstance(3)).getView();
        assertEquals("00:01:00", text(view, R.id.tv_time));
        BarChart chart = view.findViewById(R.id.bar_chart);
        // In the reopened page's bar chart, the entry at index 6 has the value 1, the minute
        // recorded today.
        assertEquals(1f, chart.getData().getDataSets().get(0).getEntryForIndex(6).getY(), 1e-6);
    }

    @Test
    public void aCyclingWorkoutFedFixesDrawsItsTrackAndIsRecorded() {
        StepCleanMainActivity main = openMain();
        // The first fix is set before the workout screen opens, and it becomes the first point of
        // the route checked below.
        fix(39.90000, 116.40000);
        ActivityController<Movement3Activity> controller = startWorkout(main, 1);
        Movement3Activity run = controller.get();
        // With location granted, ll_gps_layout is gone; the no-location test below sees it
        // visible.
        assertEquals(View.GONE, run.findViewById(R.id.ll_gps_layout).getVisibility());
        run.findViewById(R.id.img_sport_state).performClick();
        seconds(10);
        fix(39.90100, 116.40000);
        seconds(10);
        // Away and back: the track goes on.
        controller.pause().stop();
        // Restart, start and resume bring the same activity instance back, as when the user
        // returns to it.
        controller.restart().start().resume();
        fix(39.90200, 116.40100);
        seconds(10);
        // The three fixes give three distinct points, printed in their shortest decimal form.
        assertEquals("[39.9,116.4, 39.901,116.4, 39.902,116.401]", route().toString());

        // 10 + 10 + 10 + 100 = 130 seconds of workout, plus two more during the hold. That is
        // enough for the track dialog rather than the too-short one.
        seconds(100);
        holdEnd(run);
        DialogFragment track = (DialogFragment) run.getSupportFragmentManager().findFragmentByTag("TrackDialog");
        assertNotNull(track);
        track.getView().findViewById(R.id.tv_end_movement).performClick();
        idle();
        // Ending from the track dialog finishes the activity, and the controller then takes it
        // through destroy before the record is read.
        assertTrue(run.isFinishing());
        controller.pause().stop().destroy();
        MovementBean record = today(1);
        assertTrue(record.getSeconds() >= 120);
        // Cycling is charged 0.113 kcal per second, so 130 seconds give 14.69 kcal.
        assertEquals(record.getSeconds() * 0.113, record.getKcal(), 1e-9);
    }

    @Test
    public void aShortWorkoutWithoutLocationEndsWithoutStartingTheTrace() {
        // With location denied, the GPS layout is shown and the trace must not start.
        shadowOf(app).denyPermissions(LOCATION);
        ActivityController<Movement3Activity> controller = startWorkout(openMain(), 2);
        Movement3Activity run = controller.get();
        assertEquals(View.VISIBLE, run.findViewById(R.id.ll_gps_layout).getVisibility());
        run.findViewById(R.id.img_sport_state).performClick();
        // 30 seconds is too short, so the end hold brings up InsufficientExerciseTimeDialog and no
        // TrackDialog.
        seconds(30);
        holdEnd(run);
        DialogFragment dialog = (DialogFragment) run.getSupportFragmentManager().findFragmentByTag("InsufficientExerciseTimeDialog");
        assertNull(run.getSupportFragmentManager().findFragmentByTag("TrackDialog"));
        dialog.getView().findViewById(R.id.tv_end_movement).performClick();
        idle();
        assertTrue(run.isFinishing());
        // Ending this way leaves the application model's trace flag false.
        assertFalse(ExerciseApplicationModel.getInstance(app).isTraceStarted);
        controller.pause().stop().destroy();
    }

    @Test
    public void locationGrantedFromTheStartupRequestStartsTheScreenOnce() {
        shadowOf(app).denyPermissions(LOCATION);
        ActivityController<Movement3Activity> controller = startWorkout(openMain(), 0);
        Movement3Activity run = controller.get();
        // The user allows location in the screen's first request; the screen then comes back.
        controller.pause();
        shadowOf(app).grantPermissions(LOCATION);
        run.onRequestPermissionsResult(shadowOf(run).getLastRequestedPermission().requestCode,
                new String[]{LOCATION[0]}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        idle();
        assertEquals(View.GONE, run.findViewById(R.id.ll_gps_layout).getVisibility());
        // Counts receivers whose classes are nested in Movement3Activity. Exactly one means
        // resuming after the grant did not register a second one.
        int receivers = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver().getClass().getEnclosingClass() == Movement3Activity.class) {
                receivers++;
            }
        }
        assertEquals(1, receivers);
        controller.pause().stop().destroy();
    }

    @Test
    public void aSportTappedOnTheHomeOpensItsPageAndItsRecordShowsOnReturn() {
        StepCleanMainActivity main = openMain();
        // The tab starts empty: the no-record image is shown, with zero days and "--" for the
        // first date.
        View home = tapTab(main, "运动项目").getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_no_record).getVisibility());
        assertEquals("0", text(home, R.id.tv_sport_day));
        assertEquals("--", text(home, R.id.tv_first_sport_date));
        RecyclerView sports = home.findViewById(R.id.rv_sports_list);
        // Six sports are listed, and row 4 opens the page titled "羽毛球".
        assertEquals(6, sports.getAdapter().getItemCount());
        row(sports, 4).performClick();
        idle();
        View page = current(main).getView();
        assertEquals(MovementFragment2.class, current(main).getClass());
        assertEquals("羽毛球", text(page, R.id.tv_diet_title));

        page.findViewById(R.id.img_start_sport).performClick();
        // Two minutes on the local timer, saved on leaving the page.
        seconds(120);
        page.findViewById(R.id.iv_back).performClick();
        idle();
        assertEquals(MovementFragment.class, current(main).getClass());
        assertEquals(View.GONE, home.findViewById(R.id.img_no_record).getVisibility());
        RecyclerView records = home.findViewById(R.id.rv_sport_record_list);
        assertEquals("累计1天", text(row(records, 0), R.id.tv_movement_record_day));
        // 120 seconds show as "2" in the total-time field.
        assertEquals("2", text(home, R.id.tv_all_time));
        // Calories are seconds times 0.09 at two decimals, so 120 seconds give "10.80".
        assertEquals(String.format("%.2f", today(4).getSeconds() * 0.09), text(home, R.id.tv_all_kcal));
        assertEquals("1", text(home, R.id.tv_sport_day));
        // The first sport date is today, in yyyy-MM-dd by the test machine's clock.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                text(home, R.id.tv_first_sport_date));
    }

    @Test
    public void aCompletedHabitStaysCompletedAfterReload() {
        StepCleanMainActivity main = openMain();
        RecyclerView habits = tapTab(main, "运动项目").getView().findViewById(R.id.rv_habit_list);
        assertEquals("打卡", text(row(habits, 1), R.id.tv_movement_habit_state));
        // Tapping habit row 1 checks it in, and a second tap keeps "已完成" rather than toggling
        // back.
        row(habits, 1).performClick();
        idle();
        assertEquals("已完成", text(row(habits, 1), R.id.tv_movement_habit_state));
        // Tapping it again changes nothing.
        row(habits, 1).performClick();
        idle();
        assertEquals("已完成", text(row(habits, 1), R.id.tv_movement_habit_state));

        // Switching to "设置" and back gives a reloaded list, where row 1 keeps its state and row 0,
        // never tapped, is unchanged.
        tapTab(main, "设置");
        habits = tapTab(main, "运动项目").getView().findViewById(R.id.rv_habit_list);
        assertEquals("已完成", text(row(habits, 1), R.id.tv_movement_habit_state));
        assertEquals("打卡", text(row(habits, 0), R.id.tv_movement_habit_state));
    }

    @Test
    public void aGpsWorkoutReachingItsTargetEndsAndMarksTheTargetCompleted() {
        StepCleanMainActivity main = openMain();
        MovementFragment2 page = push(main, MovementFragment2.newInstance(0));
        page.getView().findViewById(R.id.ll_target_layout).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SettingTargetSportTimeDialog");
        // Confirming the dialog without typing sets a target of 1, as the intent extra
        // "TargetTime" shows.
        dialog.getView().findViewById(R.id.tv_notarize).performClick();
        idle();
        page.getView().findViewById(R.id.img_start_sport).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("TargetTime", 0));
        // The started activity is built from the fired intent, so the target reaches the workout
        // screen.
        ActivityController<Movement3Activity> controller = Robolectric.buildActivity(Movement3Activity.class, intent).setup();
        idle();
        Movement3Activity run = controller.get();
        run.findViewById(R.id.img_sport_state).performClick();
        // 65 seconds pass the one-minute target: the timer stops at 00:01:00 and the TrackDialog
        // appears without holding the end view.
        seconds(65);
        // At the target the timer stops and the track is shown; ending tells the sport's page.
        assertEquals("00:01:00", text(run.getWindow().getDecorView(), R.id.tv_time));
        DialogFragment track = (DialogFragment) run.getSupportFragmentManager().findFragmentByTag("TrackDialog");
        track.getView().findViewById(R.id.tv_end_movement).performClick();
        idle();
        assertTrue(run.isFinishing());
        // The sport's page, still on the main activity, now shows its target as completed.
        assertEquals("(已完成)", text(page.getView(), R.id.tv_target_no_setting));
    }
}
