/*
 * Runs one workout screen. initData reads the motion index, makes a presenter with no view and
 * puts a SportTimeFragment into the container. Back shows a confirm dialog whose end choice clicks
 * the timer's end button. The timer then sends a SportRecordEvent, and onSportRecord reads the
 * timer's seconds, saves the workout and closes the screen. The timer field must be set before
 * back is pressed or the event arrives.
 */
package com.example.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.components.BaseMvpActivity;
import com.example.ui.dialog.MotionTimeTipDialog;
import com.example.ui.presenter.CleanStepPresenter;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.R;
import com.nornenix.future.SportDataStore;
import com.nornenix.future.SportRecordEvent;
import com.nornenix.future.mvp.view.fragment.SportTimeFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The motion workout chosen on the motion home (0 跑步, 1 快走, 2 骑行): the sport timer counts time
 * and kcal; back offers to continue or end. When the timer ends, the workout is stored in today's
 * record, the day counts for that motion (once a day) and the screen closes.
 */
public class MotionActivity extends BaseMvpActivity {

    /** The timer's "run_type" for each motion; the timer counts brisk walking for "goFast" only. */
    private static final String[] RUN_TYPES = {"run", "goFast", "cycling"};

    /**
     * Read from the Intent on each initData. It is stored as the workout type exactly as given,
     * while only the run_type lookup below is clamped.
     */
    public int sportType;
    public SportTimeFragment timer;
    /** Only stores the workout; no screen listens to it here, so it stays without a view. */
    private CleanStepPresenter presenter;

    /**
     * Starts the screen for one motion; sportType should be 0, 1 or 2 so that it matches both
     * RUN_TYPES and the MotionRecord types.
     */
    public static void startActivity(Context context, int sportType) {
        Intent intent = new Intent(context, MotionActivity.class);
        intent.putExtra("sportType", sportType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_motion;
    }

    @Override
    public void bindPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initData() {
        sportType = getIntent().getIntExtra("sportType", 0);
        presenter = new CleanStepPresenter(this);
        // After a recreation the fragment manager has already restored the timer into the
        // container, so it is reused instead of a second one being added.
        timer = (SportTimeFragment) getSupportFragmentManager().findFragmentById(com.face.base.R.id.container);
        if (timer == null) {
            timer = new SportTimeFragment();
            Bundle args = new Bundle();
            // An index outside 0..2 falls back to "run"; for example, sportType 5 gives "run".
            args.putString("run_type", RUN_TYPES[sportType >= 0 && sportType < RUN_TYPES.length ? sportType : 0]);
            timer.setArguments(args);
            // commitNow adds the timer at once, so timer and its end button exist before back can
            // be pressed or the event can arrive.
            getSupportFragmentManager().beginTransaction().add(com.face.base.R.id.container, timer).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        // Back pressed again while the dialog is up does nothing, so only one dialog shows. Back
        // never calls super, so it never closes the screen directly.
        if (getSupportFragmentManager().findFragmentByTag("MotionTimeTipDialog") != null) {
            return;
        }
        MotionTimeTipDialog dialog = MotionTimeTipDialog.newInstance();
        dialog.setTipText("运动还未结束，确定要结束本次运动吗？");
        dialog.setListener(new MotionTimeTipDialog.TipActionListener() {
            @Override
            public void onContinueMovement() {
            }

            @Override
            public void onEndMovement() {
                // Ends the way the timer's own end button does, so the workout is recorded.
                timer.mEndRun.performClick();
            }
        });
        dialog.show(getSupportFragmentManager(), "MotionTimeTipDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSportRecord(SportRecordEvent event) {
        // Distance is stored as 0 km; seconds come from the timer and kcal from the event.
        presenter.saveMotionRecord(sportType, 0, timer.seconds, event.kcal);
        SportDataStore.recordSportDay(sportType);
        finish();
    }
}
