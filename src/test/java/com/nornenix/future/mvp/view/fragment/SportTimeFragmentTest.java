/*
 * Runs the sport timer inside the main screen and checks its display as the main looper's clock
 * moves on. The checks cover elapsed time, calories, pausing, the time limit and the record event
 * posted when a run ends. Records subscribes to SportRecordEvent on EventBusManager's bus in setUp
 * and unsubscribes in tearDown, collecting what the timer posts. Timer time advances only through
 * idleFor, which moves the shadow looper's clock and runs the ticks that fall due.
 */
package com.nornenix.future.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.example.ui.activity.StepCleanMainActivity;
import com.face.base.framework.BaseMvpFragment;
import com.nornenix.future.EventBusManager;
import com.nornenix.future.MyApplication;
import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.SportRecordEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SportTimeFragmentTest {
    private StepCleanMainActivity main;
    private final Records records = new Records();

    public static class Records {
        public final List<SportRecordEvent> events = new ArrayList<>();

        @Subscribe
        public void onRecord(SportRecordEvent event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() {
        PrivacyHelper.setAgreed();
        ((MyApplication) RuntimeEnvironment.getApplication()).initialize();
        main = Robolectric.buildActivity(StepCleanMainActivity.class).setup().get();
        EventBusManager.getInstance().register(records);
    }

    @After
    public void tearDown() {
        EventBusManager.getInstance().unregister(records);
    }

    /** Opens the timer from the screen shown in the main screen's container. */
    private SportTimeFragment open(String runType) {
        SportTimeFragment timer = new SportTimeFragment();
        Bundle args = new Bundle();
        // run_type picks the mode: run and goFast give the two titles checked in the tests.
        args.putString("run_type", runType);
        timer.setArguments(args);
        // The current container fragment is handed over as the one being left, so ending the run
        // can bring that same fragment back.
        main.switchFragment(shown(), timer);
        ShadowLooper.idleMainLooper();
        return timer;
    }

    private BaseMvpFragment shown() {
        return (BaseMvpFragment) main.getSupportFragmentManager().findFragmentById(com.face.base.R.id.container);
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void runTicksPausesAndEndsWithItsKcal() {
        BaseMvpFragment opener = shown();
        SportTimeFragment timer = open("run");
        assertEquals("跑步计时", timer.mTitle.getText().toString());

        idleFor(61);
        assertEquals("01:00", timer.mTime.getText().toString());
        assertEquals("9", timer.mKcal.getText().toString()); // (int) (0.155 * 61)

        // mStartStopStatue toggles: this first click pauses, and 30 idle seconds must then leave
        // the time at 01:00.
        timer.mStartStopStatue.performClick();
        assertEquals("继续", timer.mRunStatue.getText().toString());
        idleFor(30);
        assertEquals("01:00", timer.mTime.getText().toString());

        // The second click resumes, and the shown time moves on from 01:00 to 01:01, so paused
        // time is not counted.
        timer.mStartStopStatue.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("01:01", timer.mTime.getText().toString());

        // The kcal on screen when the run is ended must equal the kcal carried by the posted
        // event.
        int kcal = Integer.parseInt(timer.mKcal.getText().toString());
        timer.mEndRun.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, records.events.size());
        assertEquals(true, records.events.get(0).isRun);
        assertEquals(kcal, records.events.get(0).kcal);
        // Ending the run returns the container to the fragment that opened the timer.
        assertSame(opener, shown());
    }

    @Test
    public void briskWalkStopsAtTheLimit() {
        SportTimeFragment timer = open("goFast");
        assertEquals("快走计时", timer.mTitle.getText().toString());
        // seconds is set directly to 5998, that is 99:58, one second under the 99:59 shown at the
        // limit; five idle seconds must stop the timer there rather than pass it.
        timer.seconds = 99 * 60 + 58;

        idleFor(5);
        assertEquals("99:59", timer.mTime.getText().toString());
        assertEquals("已达到限制时长,请合理运动", ShadowToast.getTextOfLatestToast());
        assertFalse(timer.running);
        assertFalse(timer.mStartStopStatue.isEnabled());
        // The kcal is compared through the same expression for 6000 seconds, one more than the
        // 99:59 shown, so floating rounding cannot make the two differ.
        assertEquals(String.valueOf((int) (0.182 * 6000)), timer.mKcal.getText().toString());
    }
}
