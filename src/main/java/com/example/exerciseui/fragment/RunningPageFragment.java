/*
 * Pre-workout page for running (type 1) or brisk walking (type 2), chosen by the sportType
 * argument. It shows the stored total time for that sport and refreshes it on resume and whenever
 * the fragment is shown again. The target button opens SettingTargetFragment. Its choice, or a
 * press of GO, leads to startCountdown, which shows LottieAnimFragment and, when the countdown
 * ends, calls RunningActivity.startActivity with or without a target. Both screens are shown
 * through the host's switchFragment.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.activity.RunningActivity;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.LocalPrefs;

import java.util.List;

/**
 * The page before a run or a brisk walk: the total time so far, the target picker and GO. A
 * target chosen in the picker (its start button) or GO plays the countdown, then the workout
 * starts, with the target when one was chosen.
 */
public class RunningPageFragment extends BaseMvpFragment {
    public static final int TYPE_RUN = 1;
    public static final int TYPE_STEP_ON_IT = 2;

    private int sportType = TYPE_RUN;
    private TextView totalTimeText;

    public static RunningPageFragment newInstance(int sportType) {
        Bundle args = new Bundle();
        args.putInt("sportType", sportType);
        RunningPageFragment fragment = new RunningPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_running_page;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initView(View view) {
        // A missing bundle or key falls back to running. Any value other than TYPE_RUN is labelled
        // and totalled as brisk walking.
        sportType = getArguments() == null ? TYPE_RUN : getArguments().getInt("sportType", TYPE_RUN);
        ((TextView) view.findViewById(R.id.tv_running_page_title)).setText(sportType == TYPE_RUN ? "跑步" : "快走");
        totalTimeText = view.findViewById(R.id.tv_running_page_total);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> popBack());
        view.findViewById(R.id.tv_running_page_target).setOnClickListener(v -> {
            SettingTargetFragment picker = SettingTargetFragment.newInstance(sportType);
            picker.setTargetListener((targetValue, tabIndex) -> startCountdown(targetValue, tabIndex));
            show(picker);
        });
        // GO passes a target value of 0, which startCountdown treats as no target.
        view.findViewById(R.id.tv_running_page_go).setOnClickListener(v -> startCountdown(0, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        showTotalTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showTotalTime();
        }
    }

    private void showTotalTime() {
        // The stored totals are in seconds and the text shows whole minutes, so 150 seconds shows
        // 2.
        int seconds = sportType == TYPE_RUN ? LocalPrefs.getRunningAllTime() : LocalPrefs.getBriskWalkingAllTime();
        totalTimeText.setText(String.format("累计%s %d分钟", sportType == TYPE_RUN ? "跑步" : "快走", seconds / 60));
    }

    /** Plays the countdown, then starts the workout; a target value of 0 means no target. */
    private void startCountdown(final double targetValue, final int targetType) {
        LottieAnimFragment countdown = LottieAnimFragment.newInstance();
        countdown.setCountdownListener(() -> {
            // The picker's tab index is passed on as the target type only in this branch.
            if (targetValue > 0) {
                RunningActivity.startActivity(getActivity(), targetValue, targetType, sportType);
            } else {
                RunningActivity.startActivity(getActivity(), sportType);
            }
        });
        show(countdown);
    }

    private void show(BaseMvpFragment next) {
        // With any other host nothing is shown, so neither the picker nor the countdown appears.
        if (getActivity() instanceof BaseMvpActivity) {
            ((BaseMvpActivity) getActivity()).switchFragment(this, next);
        }
    }
}
