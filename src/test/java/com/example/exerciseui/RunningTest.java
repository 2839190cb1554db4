package com.example.exerciseui;

import static com.example.exerciseui.ExerciseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.example.exerciseui.activity.RunningActivity;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.TrajectoryResultDialog;
import com.example.exerciseui.fragment.RunningPageFragment;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.model.SportModel;
import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.HeatView;
import com.nornenix.future.LocalPrefs;
import com.nornenix.future.MyApplication;
import com.nornenix.future.NutritionSummary;
import com.nornenix.future.PermissionGroups;
import com.nornenix.future.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunningTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ((MyApplication) app).initialize();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.FOREGROUND_SERVICE",
                "android.permission.ACCESS_BACKGROUND_LOCATION");
        LocalPrefs.savePhotoSaveLocation(app.getFilesDir() + "/pictures");
        SportsPresenter3 medals = new SportsPresenter3(app);
        medals.attachView(new HeatView() {
        });
        medals.initMedals();
    }

    private static RunningActivity start(int sportType) {
        return launch(sportType).get();
    }

    private static ActivityController<RunningActivity> launch(int sportType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RunningActivity.class);
        intent.putExtra("sportType", sportType);
        ActivityController<RunningActivity> controller = Robolectric.buildActivity(RunningActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The route picture is written on an I/O thread, so this waits in real time. */
    private static void waitUntilFinishing(RunningActivity run) {
        for (int i = 0; i < 100 && !run.isFinishing(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Pauses, then holds the end button until it fills. */
    private static void holdEnd(RunningActivity run) {
        run.findViewById(R.id.img_sport_state_suspend).performClick();
        View end = run.findViewById(R.id.img_long_onclick_end);
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        seconds(2);
    }

    private static NutritionSummary today(Context context) {
        List<NutritionSummary> all = SportModel.getInstance(context).getAllRecords();
        return all.get(all.size() - 1);
    }

    @Test
    public void theChosenTargetStartsTheWorkout() {
        StepCleanMainActivity main = openMain();
        RunningPageFragment page = push(main, RunningPageFragment.newInstance(RunningPageFragment.TYPE_RUN));
        page.getView().findViewById(R.id.tv_running_page_target).performClick();
        idle();
        View picker = current(main).getView();
        RecyclerView tabs = picker.findViewById(R.id.rv_sport_record_tab);
        row(tabs, 1).performClick();
        picker.findViewById(R.id.img_custom).performClick();
        idle();
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SportTargetDialog")).getView();
        ((EditText) dialog.findViewById(R.id.et_sport_target)).setText("45");
        dialog.findViewById(R.id.tv_notarize).performClick();
        idle();
        assertEquals("00:45:00", text(picker, R.id.tv_target_value));
        // Away to another tab and back: the value on screen is still the one submitted.
        row(tabs, 0).performClick();
        row(tabs, 1).performClick();
        assertEquals("00:45:00", text(picker, R.id.tv_target_value));

        picker.findViewById(R.id.ll_bottom_btn).performClick();
        idle();
        // The countdown's animation is read off the main thread; it then plays for three seconds.
        LottieAnimationView countdown = current(main).getView().findViewById(R.id.lottie_countdown);
        for (int i = 0; i < 100 && countdown.getComposition() == null; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        seconds(5);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RunningActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(45 * 60, started.getDoubleExtra("targetValue", 0), 1e-9);
        assertEquals(1, started.getIntExtra("targetType", -1));
        assertEquals(RunningPageFragment.TYPE_RUN, started.getIntExtra("sportType", -1));
        assertEquals(RunningPageFragment.class, current(main).getClass());
    }

    @Test
    public void aRunOverALoopOfFixesDrawsItsRouteAndRecordsItsLength() throws InterruptedException {
        LatLng[] loop = {new LatLng(39.9, 116.4), new LatLng(39.901, 116.4), new LatLng(39.901, 116.401),
                new LatLng(39.9, 116.401)};
        fix(loop[0].latitude, loop[0].longitude);
        RunningActivity run = start(1);
        double km = 0;
        for (int i = 1; i < loop.length; i++) {
            seconds(10);
            fix(loop[i].latitude, loop[i].longitude);
            km += DistanceUtil.getDistance(loop[i - 1], loop[i]) / 1000;
            seconds(10);
            if (i == 2) {
                // The east-west move ends with the marker on the new point.
                LatLng marker = run.mapManager.positionMarker.getPosition();
                assertEquals(loop[2].latitude + "," + loop[2].longitude, marker.latitude + "," + marker.longitude);
            }
        }
        seconds(100);

        Polyline route = null;
        for (Overlay overlay : run.mapManager.getBaiduMap().getOverlays()) {
            if (overlay instanceof Polyline) {
                route = (Polyline) overlay;
            }
        }
        assertNotNull(route);
        // The trace reports its latest point every 10 s; the route goes through the four fixes.
        java.util.Set<String> places = new java.util.LinkedHashSet<>();
        for (LatLng point : route.getPoints()) {
            places.add(point.latitude + "," + point.longitude);
        }
        assertEquals("[39.9,116.4, 39.901,116.4, 39.901,116.401, 39.9,116.401]", places.toString());
        // The distance is the route's length, not the line from its start to its end.
        assertEquals(String.format("%.2f", km), text(run.getWindow().getDecorView(), R.id.tv_km));
        assertEquals(String.format("%.2fkcal", run.elapsedSeconds * 0.15), text(run.getWindow().getDecorView(), R.id.tv_today_kcal));
        // Pace: seconds per km as minutes and seconds, e.g. 129 s over 0.23 km is 9'21".
        long pace = Math.round(run.elapsedSeconds / km);
        assertEquals(String.format("%d'%02d\"", pace / 60, pace % 60), text(run.getWindow().getDecorView(), R.id.tv_today_speed_allocation));

        holdEnd(run);
        DialogFragment result = (DialogFragment) run.getSupportFragmentManager().findFragmentByTag("TrackDialog");
        assertEquals("2min", text(result.getView(), R.id.tv_time));
        assertEquals(String.format("%.2fkm", km), text(result.getView(), R.id.tv_kilometre));
        // A fix after the stop changes neither what is shown nor what is stored.
        fix(39.91, 116.401);
        seconds(10);
        result.getView().findViewById(R.id.img_trajectory_result_close).performClick();
        idle();
        waitUntilFinishing(run);
        assertTrue(run.isFinishing());

        NutritionSummary day = today(run);
        assertEquals(run.tickCount, day.getRunTime());
        MovementDataBean entry = day.getMovementData().get(0);
        assertEquals(km, entry.getKm(), 1e-9);
        assertTrue(new File(entry.getImagePath()).isFile());
        assertEquals(run.tickCount, LocalPrefs.getRunningAllTime());
    }

    @Test
    public void closingTheResultWritesThePictureOnTheIoScheduler() {
        RunningActivity run = start(1);
        seconds(121);
        holdEnd(run);
        TrajectoryResultDialog result = (TrajectoryResultDialog) run.getSupportFragmentManager().findFragmentByTag("TrackDialog");
        List<Runnable> io = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io::add));
        try {
            result.getView().findViewById(R.id.img_trajectory_result_close).performClick();
            idle();
            // After its turn on the main thread, the work handed to the I/O scheduler alone writes the file.
            for (int i = 0; i < io.size(); i++) {
                io.get(i).run();
            }
            assertNotNull(result.savedPath);
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        idle();
        assertTrue(run.isFinishing());
    }

    @Test
    public void theRouteIsFollowedAgainAfterLeavingTheScreen() {
        shadowOf(app).denyPermissions(PermissionGroups.Location.PERMISSIONS);
        LatLng[] route = {new LatLng(39.9, 116.4), new LatLng(39.901, 116.4), new LatLng(39.902, 116.4)};
        fix(route[0].latitude, route[0].longitude);
        ActivityController<RunningActivity> controller = launch(1);
        seconds(10);
        // Location turned on in the system settings while away: the trace starts on the return.
        shadowOf(app).grantPermissions(PermissionGroups.Location.PERMISSIONS);
        controller.pause().stop().restart().start().resume();
        seconds(10);
        fix(route[1].latitude, route[1].longitude);
        seconds(10);
        // Home and back: the location loop runs again.
        controller.pause().stop().restart().start().resume();
        fix(route[2].latitude, route[2].longitude);
        seconds(10);
        double km = (DistanceUtil.getDistance(route[0], route[1]) + DistanceUtil.getDistance(route[1], route[2])) / 1000;
        assertEquals(String.format("%.2f", km), text(controller.get().getWindow().getDecorView(), R.id.tv_km));
    }

    @Test
    public void quittingARunWithoutLocationStartsNoTrace() {
        shadowOf(app).denyPermissions(PermissionGroups.Location.PERMISSIONS);
        List<Trace> started = new ArrayList<>();
        ExerciseApplicationModel.getInstance(app).traceClient = new LBSTraceClient(app) {
            @Override
            public void startTrace(Trace trace, OnTraceListener listener) {
                started.add(trace);
                super.startTrace(trace, listener);
            }
        };
        RunningActivity run = start(2);
        seconds(60);
        holdEnd(run);
        new QuitDialogView(run).quit();
        assertTrue(run.isFinishing());
        assertTrue(started.isEmpty());
    }

    @Test
    public void theRecordsTabShowsTheRunWithItsPicture() {
        RunningActivity run = start(1);
        seconds(121);
        holdEnd(run);
        ((DialogFragment) run.getSupportFragmentManager().findFragmentByTag("TrackDialog")).getView()
                .findViewById(R.id.img_trajectory_result_close).performClick();
        waitUntilFinishing(run);

        View record = row((RecyclerView) tapTab(openMain(), "记录").getView().findViewById(R.id.rv_sport_data), 0);
        assertEquals("跑步", text(record, R.id.tv_record_sport_name));
        ImageView picture = record.findViewById(R.id.img_record_track);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
    }

    @Test
    public void quittingUnderTwoMinutesRecordsNothing() {
        RunningActivity run = start(2);
        seconds(60);
        holdEnd(run);
        QuitDialogView quit = new QuitDialogView(run);
        assertEquals("运动时间满两分钟会为您记录噢", quit.tip());
        quit.quit();
        assertTrue(run.isFinishing());
        NutritionSummary day = today(run);
        assertEquals(0, day.getHikingTime());
        assertTrue(day.getMovementData().isEmpty());
        assertEquals(0, LocalPrefs.getBriskWalkingAllTime());
    }

    @Test
    public void twentyMinutesInADayEarnTheNextMedalOnce() {
        NutritionSummary day = new NutritionSummary();
        day.setDate(todayMillis());
        day.setTotalTime(1080);
        SportModel.getInstance(app).saveRecord(day);

        RunningActivity run = start(1);
        seconds(118);
        holdEnd(run);
        // 1080 + 119 s: no medal yet, and under two minutes of this run the screen offers to quit.
        new QuitDialogView(run).quit();
        assertEquals(0, LocalPrefs.getSportMedalBean().getMedalNumber());

        run = start(1);
        seconds(121);
        holdEnd(run);
        DialogFragment result = (DialogFragment) run.getSupportFragmentManager().findFragmentByTag("TrackDialog");
        assertEquals(View.VISIBLE, result.getView().findViewById(R.id.ll_bottom_layout).getVisibility());
        assertEquals("D1", text(result.getView(), R.id.tv_medal_name));
        result.getView().findViewById(R.id.img_trajectory_result_close).performClick();
        waitUntilFinishing(run);
        SportMedalBean medals = LocalPrefs.getSportMedalBean();
        assertEquals(1, medals.getMedalNumber());
        assertTrue(medals.getMedalBeanList().get(0).isAcquire());

        run = start(1);
        seconds(130);
        holdEnd(run);
        result = (DialogFragment) run.getSupportFragmentManager().findFragmentByTag("TrackDialog");
        assertEquals(View.GONE, result.getView().findViewById(R.id.ll_bottom_layout).getVisibility());
        assertEquals(1, LocalPrefs.getSportMedalBean().getMedalNumber());
        assertFalse(LocalPrefs.getSportMedalBean().getMedalBeanList().get(1).isAcquire());
    }

    private static long todayMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The QuitDialog the workout shows. */
    private static class QuitDialogView {
        final View view;

        QuitDialogView(RunningActivity run) {
            view = ((DialogFragment) run.getSupportFragmentManager().findFragmentByTag("QuitDialog")).getView();
        }

        String tip() {
            return text(view, R.id.tv_quit_tip);
        }

        void quit() {
            view.findViewById(R.id.tv_quit).performClick();
            idle();
        }
    }
}
