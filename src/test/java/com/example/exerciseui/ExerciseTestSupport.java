package com.example.exerciseui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.ui.activity.StepCleanMainActivity;
import com.face.base.framework.BaseMvpFragment;
import com.nornenix.future.MyApplication;
import com.nornenix.future.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Opens the main screen and reaches the exercise screens the way the user does. */
public final class ExerciseTestSupport {

    private ExerciseTestSupport() {
    }

    /** The app after the user has agreed to the terms, on its main screen. */
    public static StepCleanMainActivity openMain() {
        ((MyApplication) RuntimeEnvironment.getApplication()).initialize();
        StepCleanMainActivity main = Robolectric.buildActivity(StepCleanMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps the main screen's tab with this title and returns the screen it shows. */
    public static Fragment tapTab(StepCleanMainActivity main, String title) {
        ViewGroup row = main.findViewById(R.id.ll_tabs);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (title.contentEquals(((TextView) row.getChildAt(i)).getText())) {
                row.getChildAt(i).performClick();
            }
        }
        idle();
        return current(main);
    }

    /** Opens a screen from the shown one, as its own buttons do. */
    public static <F extends BaseMvpFragment> F push(StepCleanMainActivity main, F next) {
        main.switchFragment((BaseMvpFragment) current(main), next);
        idle();
        return next;
    }

    public static Fragment current(StepCleanMainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown = f;
            }
        }
        return shown;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static void seconds(int n) {
        ShadowLooper.idleMainLooper(n, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** A GPS fix at this place, now. */
    public static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis() + SystemClock.uptimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Lays the list out so its rows exist, and returns row i. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
