/*
 * Drives the motion home tab of the main screen under Robolectric and checks what each entry
 * opens. It also starts MotionActivity runs directly through an intent. Most tests open the main
 * screen, tap a view in the tab's layout, flush the main looper with idle, then inspect the
 * current fragment or the intent the activity started. Workout results are read back from the
 * DaoManager session and from SportDataStore, so the storing test depends on records written
 * earlier in that same test. Dialogs are looked up by tag string, which must match the tag each
 * dialog is shown with.
 */
package com.example.ui;

import static com.example.exerciseui.ExerciseTestSupport.current;
import static com.example.exerciseui.ExerciseTestSupport.idle;
import static com.example.exerciseui.ExerciseTestSupport.openMain;
import static com.example.exerciseui.ExerciseTestSupport.row;
import static com.example.exerciseui.ExerciseTestSupport.tapTab;
import static com.example.exerciseui.ExerciseTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sqlBean.sqlList.MotionRecord;
import com.example.ui.activity.MotionActivity;
import com.example.ui.activity.PlayVideoActivity;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.dialog.MotionTimeTipDialog;
import com.example.ui.fragment.MotionFragment;
import com.example.ui.fragment.PermissionTipsFragment;
import com.example.ui.fragment.SportGuidFragment;
import com.example.ui.fragment.StepBmiFragment;
import com.example.ui.fragment.StepWeightDiaryFragment;
import com.nornenix.future.DaoManager;
import com.nornenix.future.MyApplication;
import com.nornenix.future.NutritionData;
import com.nornenix.future.R;
import com.nornenix.future.SportDataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The motion home tab and what it opens: countdown and workout, guides, data pages, videos. */
@RunWith(RobolectricTestRunner.class)
public class MotionTest {

    /**
     * Taps the tab with this label and returns the root view of the fragment tapTab hands back, so
     * lookups by id run inside that tab.
     */
    private static View home(StepCleanMainActivity main) {
        return tapTab(main, "运动首页").getView();
    }

    /**
     * setup drives the activity through create, start and resume, and the idle call after it lets
     * work posted during those steps run before the caller inspects the activity. The caller owns
     * the returned controller and must pause, stop and destroy it.
     */
    private static ActivityController<MotionActivity> workout(Intent intent) {
        ActivityController<MotionActivity> run = Robolectric.buildActivity(MotionActivity.class, intent).setup();
        idle();
        return run;
    }

    /**
     * The component is set by class name inside the package string given here, and sportType is
     * the only extra; the test compares it against the sportType the countdown puts in its own
     * intent.
     */
    private static Intent workoutOf(int sportType) {
        Intent intent = new Intent();
        intent.setClassName("com.nornenix.future", MotionActivity.class.getName());
        return intent.putExtra("sportType", sportType);
    }

    /**
     * Gathers the MotionRecords of every stored NutritionData row and skips rows whose list is
     * null, so a count covers all days in the table rather than only the current one.
     */
    private static List<MotionRecord> todaysWorkouts() {
        List<MotionRecord> all = new ArrayList<>();
        for (NutritionData day : DaoManager.getInstance().getDaoSession().getCleanStepBeanDao().loadAll()) {
            if (day.getMotionRecords() != null) {
                all.addAll(day.getMotionRecords());
            }
        }
        return all;
    }

    @Test
    public void aMotionPlaysTheCountdownThenStartsItsWorkout() throws InterruptedException {
        StepCleanMainActivity main = openMain();
        RecyclerView motions = home(main).findViewById(R.id.rv_motion_list);
        assertEquals("快走", text(row(motions, 1), R.id.tv_motion_name));
        // Row 1 is the entry named 快走. Clicking it starts the countdown rather than the workout.
        row(motions, 1).performClick();
        idle();
        // The countdown's animation is read off the main thread; it then plays for three seconds.
        LottieAnimationView countdown = current(main).getView().findViewById(R.id.lottie_countdown);
        // Polls at most 100 times with 50 ms sleeps, about five seconds, and idles after each
        // sleep so the loaded composition can be delivered. The loop ends early once a composition
        // is set.
        for (int i = 0; i < 100 && countdown.getComposition() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // Advancing the main looper clock by five seconds covers the three-second countdown, after
        // which the workout activity has been started.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MotionActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries 1 for row 1, the same value workoutOf would put in sportType.
        assertEquals(1, started.getIntExtra("sportType", -1));
        // The home fragment stays current behind the started activity.
        assertEquals(MotionFragment.class, current(main).getClass());
        // Brisk walking is the timer's "goFast".
        ActivityController<MotionActivity> walk = workout(started);
        // A freshly started timer is not yet running, and its title carries the 快走 label for sport
        // type 1.
        assertFalse(walk.get().timer.isRun);
        assertEquals("快走计时", walk.get().timer.mTitle.getText().toString());
        // Ending the lifecycle here keeps this activity and its timer from running on into later
        // steps.
        walk.pause().stop().destroy();
    }

    @Test
    public void aFinishedWorkoutIsStoredAndCountsItsDayOnce() {
        ((MyApplication) RuntimeEnvironment.getApplication()).initialize();
        // A type 0 run is started without the countdown. The application was initialised just
        // above because this test does not go through openMain.
        ActivityController<MotionActivity> controller = workout(workoutOf(0));
        MotionActivity run = controller.get();
        // Sixty seconds of looper time become the 60 stored seconds checked below.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        run.findViewById(R.id.iv_end_run).performClick();
        idle();
        // Ending the run finishes the activity and writes one record. The day counter for type 0
        // becomes 1, and the record holds 60 seconds and 9 kcal.
        assertTrue(run.isFinishing());
        assertEquals(1, SportDataStore.getSportRecord(0));
        assertEquals(1, todaysWorkouts().size());
        assertEquals(60, todaysWorkouts().get(0).getSeconds());
        assertEquals(9, todaysWorkouts().get(0).getKcal(), 0);
        controller.pause().stop().destroy();

        // A second run the same day, ended from back: continue keeps it going, end finishes it.
        controller = workout(workoutOf(0));
        MotionActivity again = controller.get();
        // Back during a running workout shows the MotionTimeTipDialog instead of leaving.
        again.onBackPressed();
        idle();
        DialogFragment tip = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("MotionTimeTipDialog");
        // Continue dismisses the tip and the run keeps going, so the activity is not finishing and
        // the tag no longer resolves.
        tip.getDialog().findViewById(R.id.tv_continue_sports).performClick();
        idle();
        assertFalse(again.isFinishing());
        assertNull(again.getSupportFragmentManager().findFragmentByTag("MotionTimeTipDialog"));
        // A second back shows a new tip. It is looked up again by tag because the earlier instance
        // was removed.
        again.onBackPressed();
        idle();
        tip = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("MotionTimeTipDialog");
        assertEquals("结束运动", text(tip.getDialog().getWindow().getDecorView(), R.id.tv_end_movement));
        tip.getDialog().findViewById(R.id.tv_end_movement).performClick();
        idle();
        assertTrue(again.isFinishing());
        // The day counter stays at 1 after a second run on the same day, while a second
        // MotionRecord is added. Records count runs and the counter counts days.
        assertEquals(1, SportDataStore.getSportRecord(0));
        assertEquals(2, todaysWorkouts().size());
        controller.pause().stop().destroy();
    }

    @Test
    public void theGuideAndDataEntriesOpenTheirPages() {
        StepCleanMainActivity main = openMain();
        // The running-posture entry opens a guide whose list has three steps. Row 1 is the second
        // step, so its number label reads 2.
        home(main).findViewById(R.id.ll_running_posture).performClick();
        idle();
        View guide = current(main).getView();
        assertEquals("跑步姿势", text(guide, R.id.tv_type_name));
        RecyclerView steps = guide.findViewById(R.id.rv_detail);
        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals("摆臂自然", text(row(steps, 1), R.id.tv_step_title));
        assertEquals("2", text(row(steps, 1), R.id.tv_step_number));
        // The guide's own back button returns to MotionFragment without going through the
        // activity's back handling.
        guide.findViewById(R.id.iv_back).performClick();
        idle();
        assertEquals(MotionFragment.class, current(main).getClass());

        current(main).getView().findViewById(R.id.img_weight_diary).performClick();
        idle();
        assertEquals(StepWeightDiaryFragment.class, current(main).getClass());
        // Back from the weight diary returns to the motion home, so the next lookup finds the
        // physical-data entry in the current view.
        main.onBackPressed();
        idle();
        current(main).getView().findViewById(R.id.img_physical_data).performClick();
        idle();
        assertEquals(StepBmiFragment.class, current(main).getClass());
    }

    @Test
    public void aTipShownWithoutAListenerClosesOnEitherButton() {
        StepCleanMainActivity main = openMain();
        // Each pass shows a new tip with no listener set, so either button must dismiss it on its
        // own. The null lookup proves the dialog was removed.
        for (int button : new int[]{R.id.tv_continue_sports, R.id.tv_end_movement}) {
            MotionTimeTipDialog.newInstance().show(main.getSupportFragmentManager(), "MotionTimeTipDialog");
            idle();
            DialogFragment tip = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MotionTimeTipDialog");
            tip.getDialog().findViewById(button).performClick();
            idle();
            assertNull(main.getSupportFragmentManager().findFragmentByTag("MotionTimeTipDialog"));
        }
    }

    @Test
    public void aVideoTileStartsThePlayerWithItsUrl() {
        StepCleanMainActivity main = openMain();
        home(main).findViewById(R.id.img_video_item2).performClick();
        // The tile starts the player at once, so no idle is needed before reading the started
        // intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), started.getComponent().getClassName());
        String url = "http://res.videohost.example/sportmv/b.mp4";
        assertEquals(url, started.getStringExtra("url"));

        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, started).setup().get();
        // Building the player from the started intent hands the url to its VideoView and starts
        // playback during setup.
        assertEquals(url, shadowOf(player.videoView).getVideoURIString());
        assertTrue(player.videoView.isPlaying());
    }

    @Test
    public void permissionTipsDismissAndReportTheChoice() {
        StepCleanMainActivity main = openMain();
        final List<String> choices = new ArrayList<>();
        PermissionTipsFragment.Listener listener = new PermissionTipsFragment.Listener() {
            @Override
            public void onConfirm() {
                choices.add("ok");
            }

            @Override
            public void onCancel() {
                choices.add("cancel");
            }
        };
        // Each pass shows the tips through the static show helper with the same listener. After a
        // click the dialog must be gone and the listener called once, which gives ok then cancel
        // in button order.
        for (int button : new int[]{R.id.btn_ok, R.id.btn_cancel}) {
            PermissionTipsFragment.show(main.getSupportFragmentManager(), listener);
            idle();
            DialogFragment tips = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionTipsFragment");
            tips.getDialog().findViewById(button).performClick();
            idle();
            assertNull(main.getSupportFragmentManager().findFragmentByTag("PermissionTipsFragment"));
        }
        assertEquals("[ok, cancel]", choices.toString());
    }
}
