/*
 * Stopwatch screen for a run or a fast walk that counts seconds in a Handler loop and shows
 * minutes:seconds with an estimated kilocalorie total. initView picks the mode from the run_type
 * argument, initListener starts the loop by posting timerTask, and each tick posts itself again
 * one second later while running is true. The pause button removes the pending tick and flips
 * running; the end button posts a SportRecordEvent with the mode and calories, stops the timer and
 * leaves the screen.
 */
package com.nornenix.future.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.EventBusManager;
import com.nornenix.future.Logger;
import com.nornenix.future.R;
import com.nornenix.future.SportRecordEvent;

import java.util.List;

/**
 * 开始运动的Fragment
 */
public class SportTimeFragment extends BaseMvpFragment {


    @BindView(R.id.iv_anim)
    public ImageView mIvAnim;
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_time)
    public TextView mTime;
    @BindView(R.id.tv_kcal)
    public TextView mKcal;
    @BindView(R.id.tv_run_statue)
    public TextView mRunStatue;
    @BindView(R.id.iv_start_stop_statue)
    public ImageView mStartStopStatue;
    @BindView(R.id.iv_end_run)
    public ImageView mEndRun;

    public boolean isRun = false; // 是否为跑步计时，否则为快走计时
    public ObjectAnimator animator;

    public int seconds = 0; // 持续时间，到秒
    public int kcal; // 千卡热量
    public Handler handler;
    public double runRate = 0.155; // 跑步的千卡系数
    public double fastRate = 0.182; // 快走速度的千卡系数
    /**
     * Starts true, so the first post in initListener begins counting at once; pause and the time
     * limit clear it.
     */
    public boolean running = true; // 是否跑步中

    @Override
    public void initListener(View view) {
        // Bound to the looper of the thread calling initListener, so every tick runs there and can
        // update the views.
        handler = new Handler();
        handler.post(timerTask);

        mStartStopStatue.setOnClickListener(this::onViewClick);
        mEndRun.setOnClickListener(this::onViewClick);

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.view)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("run_type");
            // Any value other than goFast selects running mode.
            if (type.equals("goFast")) {
                isRun = false;
                mTitle.setText("快走计时");
            } else {
                isRun = true;
                mTitle.setText("跑步计时");
            }
        }
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_sport_time;
    }

    /**
     * Each tick shows the count before incrementing it, so the first tick displays 00:00 and the
     * time on screen trails the count used for calories by one second.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {

            if (running) {
                int hours = seconds / 3600 % 24;
                // The limit below stops the timer after 99:59, before minutes reach 100.
                int minute = seconds / 60 % 100;
                int second = seconds % 60;
                String time = String.format("%02d:%02d", minute, second);

                // Checked before display, so the last time shown is 99:59 (5999 seconds); the tick
                // at 6000 disables the button and posts no further tick.
                if (seconds > 99 * 60 + 59) {
                    running = false;
                    stopTimer();
                    // 暂停按钮变为播放 设置不可点击
                    mStartStopStatue.setImageResource(R.drawable.main_bg);
                    mStartStopStatue.setEnabled(false);
                    toast("已达到限制时长,请合理运动");
                    return;
                }

                Logger.log("SportTime", "time：" + time + "===hour:" + hours + "===minute:" + minute + "===seconds:" + seconds);

                mTime.setText(time);

                seconds++;

                if (isRun) {
                    // Calories are elapsed seconds times the mode's rate, truncated: after 60
                    // ticks a run gives (int)(0.155*60) = 9 and a fast walk (int)(0.182*60) = 10.
                    kcal = (int) (runRate * seconds);
                } else {
                    kcal = (int) (fastRate * seconds);
                }
                mKcal.setText(String.valueOf(kcal));
                handler.postDelayed(timerTask, 1000);
            }

        }
    };

    /**
     * Cancels the animator if one was set, and removes the pending tick only while running is
     * true, since a paused timer has none queued.
     */
    public void stopTimer() {
        if (animator != null) {
            animator.cancel();
        }
        if (running) {
            if (handler != null) {
                handler.removeCallbacks(timerTask);
            }
        }

    }

    /**
     * Removes the pending tick so the Handler stops calling into the fragment once it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        stopTimer();
        super.onDestroy();
    }


    @Override
    public void onViewClick(View v) {
        VdsAgent.lambdaOnClick(v);
        // Pausing removes the queued tick before clearing running; resuming queues a tick, and
        // because post is asynchronous running is already true when it runs.
        if (v == mStartStopStatue) {
            if (running) {
                mStartStopStatue.setImageResource(R.drawable.main_bg);
                mRunStatue.setText("继续");

                handler.removeCallbacks(timerTask);
                running = false;
            } else {
                mStartStopStatue.setImageResource(R.drawable.swich_open);
                mRunStatue.setText("暂停");
                handler.post(timerTask);
                running = true;
            }
        } else if (v == mEndRun) {
            // Posted before stopTimer and popBack, carrying the calories from the last tick.
            EventBusManager.getDefault().post(new SportRecordEvent(isRun, kcal));
            stopTimer();

            popBack();
        }
    }
}
