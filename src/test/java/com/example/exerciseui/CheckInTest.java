package com.example.exerciseui;

import static com.example.exerciseui.ExerciseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.exerciseui.fragment.SportsCheckInFragment;
import com.example.libmarketui.model.SportModel;
import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.NutritionSummary;
import com.nornenix.future.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    private static SportsCheckInFragment openRope(StepCleanMainActivity main) {
        tapTab(main, "运动").getView().findViewById(R.id.ll_skipping_rope).performClick();
        idle();
        return (SportsCheckInFragment) current(main);
    }

    private static NutritionSummary today(StepCleanMainActivity main) {
        List<NutritionSummary> all = SportModel.getInstance(main).getAllRecords();
        return all.get(all.size() - 1);
    }

    private static void setGoal(StepCleanMainActivity main, SportsCheckInFragment rope, int tab, String value) {
        rope.getView().findViewById(R.id.img_target).performClick();
        idle();
        View picker = current(main).getView();
        row((RecyclerView) picker.findViewById(R.id.rv_sport_record_tab), tab).performClick();
        picker.findViewById(R.id.img_custom).performClick();
        idle();
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SportTargetDialog")).getView();
        ((EditText) dialog.findViewById(R.id.et_sport_target)).setText(value);
        dialog.findViewById(R.id.tv_notarize).performClick();
        picker.findViewById(R.id.ll_bottom_btn).performClick();
        idle();
    }

    @Test
    public void aRopeGoalOfOneMinuteCompletesAndIsRecorded() {
        StepCleanMainActivity main = openMain();
        SportsCheckInFragment rope = openRope(main);
        setGoal(main, rope, 1, "1");
        assertEquals(rope, current(main));
        assertEquals("00:01:00", text(rope.getView(), R.id.tv_target_result));

        rope.getView().findViewById(R.id.img_sport_state).performClick();
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        DialogFragment complete = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TargetCompleteDialog");
        assertNotNull(complete.getDialog());
        complete.getView().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(60, today(main).getRopeSkippingTime());
        assertEquals(60 * 0.116, today(main).getKcal(), 1e-9);

        rope = openRope(main);
        assertEquals("00:01:00", text(rope.getView(), R.id.tv_accumulative_total_time));
    }

    @Test
    public void aTimeGoalSetAfterASmallKcalGoalRunsItsFullTime() {
        StepCleanMainActivity main = openMain();
        SportsCheckInFragment rope = openRope(main);
        setGoal(main, rope, 2, "1");
        setGoal(main, rope, 1, "1");
        rope.getView().findViewById(R.id.img_sport_state).performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TargetCompleteDialog"));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("TargetCompleteDialog"));
    }

    @Test
    public void holdingEndUnderTwoMinutesAsksOnTheMainThreadAndQuits() {
        StepCleanMainActivity main = openMain();
        SportsCheckInFragment rope = openRope(main);
        rope.getView().findViewById(R.id.img_sport_state).performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        View end = rope.getView().findViewById(R.id.long_click_view);
        end.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, rope.getView().findViewById(R.id.tv_long_end_tips).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Fragment quit = main.getSupportFragmentManager().findFragmentByTag("QuitDialog");
        assertEquals("运动时间满两分钟会为您记录噢", text(quit.getView(), R.id.tv_quit_tip));
        assertEquals(View.GONE, rope.getView().findViewById(R.id.tv_long_end_tips).getVisibility());
        quit.getView().findViewById(R.id.tv_quit).performClick();
        idle();
        assertEquals("运动", main.getSupportFragmentManager().findFragmentById(com.face.base.R.id.container).getTag());
    }
}
