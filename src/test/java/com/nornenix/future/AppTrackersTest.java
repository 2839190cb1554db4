/*
 * Checks the app's event tracking through what it logs under the EventTracker tag, reading each
 * entry as one message string. One case drives a real activity lifecycle after initialize. Another
 * calls the interval bucketing directly. The last resumes one of the app's screens on a fresh
 * AppOpenTracker whose pause times are pushed back past 30 seconds.
 */
package com.nornenix.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTrackersTest {

    /**
     * Collects only the message text of each EventTracker entry, in logged order.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void initializedAppTracksOpensAndIntervals() {
        ((MyApplication) RuntimeEnvironment.getApplication()).initialize();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        List<String> opened = events();
        // The first open of an initialized app logs an open for the all style and an interval
        // event in the 首次 bucket.
        assertTrue(opened.toString(), opened.contains("app_open -1 [style, all]"));
        assertTrue(opened.toString(), opened.contains("app_interval -1 [all, 首次]"));

        // Coming back within 30 seconds of leaving is not a new visit.
        screen.pause().resume();
        assertEquals(opened, events());
    }

    @Test
    public void intervalsAreBucketedByWholeDays() {
        long hour = 60L * 60 * 1000;
        // Zero elapsed time gets 首次 and anything under 24 h gets 0-24h. After that whole days
        // count, so 36 h is 1.5 days and falls to 1天. 14 days lands in 8-14天, 20 in 15-30天, and
        // exactly 30 already in 30天~.
        assertEquals("首次", AppIntervalTracker.formatIntervalLabel(0));
        assertEquals("0-24h", AppIntervalTracker.formatIntervalLabel(23 * hour));
        assertEquals("1天", AppIntervalTracker.formatIntervalLabel(36 * hour));
        assertEquals("2天", AppIntervalTracker.formatIntervalLabel(2 * 24 * hour));
        assertEquals("7天", AppIntervalTracker.formatIntervalLabel(7 * 24 * hour));
        assertEquals("8-14天", AppIntervalTracker.formatIntervalLabel(14 * 24 * hour));
        assertEquals("15-30天", AppIntervalTracker.formatIntervalLabel(20 * 24 * hour));
        assertEquals("30天~", AppIntervalTracker.formatIntervalLabel(30 * 24 * hour));
    }

    /** One of the app's own screens (its class is in the app's package). */
    public static class AppScreen extends Activity {
    }

    @Test
    public void resumingAfter31SecondsAwayRecordsAnOpenInBothScopes() {
        Activity screen = Robolectric.buildActivity(AppScreen.class).setup().get();
        AppOpenTracker tracker = new AppOpenTracker();
        // Both pause times are set 31 s back, just past the 30-second window, so the resume counts
        // as a new visit. The log is cleared so only this resume's events are counted.
        tracker.lastPauseTime = tracker.lastPauseTimeExceptOuterAd = System.currentTimeMillis() - 31000L;
        ShadowLog.clear();

        tracker.onActivityResumed(screen);

        List<String> events = events();
        String user = AppConfig.isNewUser() ? "app_new_open" : "app_exist_open";
        // Each open is logged in both the all and the app scope, once as a plain open and once as
        // a new- or existing-user open chosen by AppConfig.isNewUser.
        for (String style : new String[]{"all", "app"}) {
            assertTrue(events.toString(), events.contains("app_open -1 [style, " + style + "]"));
            assertTrue(events.toString(), events.contains(user + " -1 [style, " + style + "]"));
        }
        // Six events in all: the four checked above plus two more from this resume.
        assertEquals(events.toString(), 6, events.size());
    }
}
