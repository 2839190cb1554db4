/*
 * Check-in screen for timed jump rope (type 0) or swimming (type 1). A Handler reposts timerTask
 * every second while the timer runs. Each tick either refreshes the display and advances the
 * counters, or, once a time or kcal goal picked in SettingTargetFragment is met, stops the timer,
 * adds the session to accumulatedValue, may grant the next medal and shows TargetCompleteDialog.
 * sportsDataRespond, a HeatView callback, loads the stored totals and medal state, and
 * onDestroyView reports the session through the presenter's recordSport. The state image toggles
 * the timer, and a long press on LongEndClickView opens QuitDialog.
 */
package com.example.exerciseui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.components.BaseMvpActivity;
import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.QuitDialog;
import com.example.exerciseui.dialog.TargetCompleteDialog;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.exerciseui.widget.LongEndClickView;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nornenix.future.Logger;
import com.nornenix.future.HeatView;
import com.nornenix.future.LocalPrefs;
import com.nornenix.future.NutritionSummary;

import java.util.List;

public class SportsCheckInFragment extends BaseMvpFragment implements HeatView {
    public TextView titleText;
    public ImageView targetImage;
    public TextView targetSettingText;
    public TextView progressPercentText;
    public TextView targetResultText;
    public ProgressBar progressBar;
    public TextView totalTimeText;
    public TextView consumeText;
    public TextView expendText;
    public LongEndClickView longClickView;
    public TextView longEndTipsText;
    public ImageView sportStateImage;
    public TextView timeText;
    /**
     * Set in addPresenters and used by initData, by the medal grant in timerTask and by
     * reportProgress.
     */
    public SportsPresenter3 presenter;

    /**
     * Indexed by sportType: 0 is rope and 1 is swimming, the same order as kcalPerUnit.
     */
    public String[] sportNames = {"跳绳打卡","游泳打卡"};
    /**
     * Label for the goal kind: index 0 for a time goal (type 1) and index 1 for a kcal goal (type
     * 2).
     */
    public String[] targetNames = {"目标时间","目标卡路里"};
    /**
     * Count compared with 1200 for the medal. It is set from getTotalTime in sportsDataRespond and
     * then raised by the new ticks at each completed goal.
     */
    public int accumulatedValue = 0;
    public Toast toast = null;

    /**
     * Created in initView on the main thread, so every tick runs there and may touch views.
     */
    public Handler handler;
    public int sportType;

    /**计数系列参数*/
    public int sessionCount = 0;
    /**
     * Seconds in the current goal. It is reset to 0 when a goal is chosen or met, and it is
     * compared with targetTime and targetKcal.
     */
    public int elapsed = 0;
    /**
     * Seconds of the whole session, never reset. It decides which message QuitDialog shows and
     * sets the kcal that reportProgress sends.
     */
    public int ticks = 0;
    /** The part of sessionCount already added to accumulatedValue by an earlier goal. */
    public int countedTicks = 0;

    /**target参数、*/
    public int targetType;
    /**
     * Time goal in seconds. The default, 86340, is restored whenever a kcal goal is chosen.
     */
    public int targetTime = 23 * 3600 + 59 * 60 + 00;//default 目标时间为23：59：00
    /**
     * Restored to this value whenever a time goal is chosen, so only one kind of goal is active at
     * a time.
     */
    public double targetKcal = 9999999;

    /**时间参数*/
    public int totalTime = 0;

    public  double kcalCounter = 0;

    public double[] kcalPerUnit = {0.116,0.1}; // kcal per second: jump rope, swimming

    /**运行状态参数*/
    public boolean stopped = true;
    /**
     * Stays false until a target is picked. Without a target the timer only counts, and
     * updateProgressDisplay leaves the bar alone.
     */
    public boolean goalSet = false;

    /**勋章参数*/
    public List<MedalBean> medalList;
    /**
     * Copy of the stored medal number while a medal is granted; after the grant it is one past the
     * new medal.
     */
    public int medalIndex = 0;
    public boolean medalEarned;

    /**
     * Each run either ends the goal or advances one second. It reposts itself only in the second
     * branch, so the removeCallbacks call in stopTimer ends the chain.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {

                // % 24 wraps the hour, so 90000 seconds shows as 01:00:00. For example, 3725
                // seconds shows 01:02:05.
                int elapsedTimeHour = elapsed / 3600 % 24;//时
                int elapsedTimeMinutes = elapsed % 3600 / 60;//分
                String timeFormat = String.format("%02d:%02d:%02d", elapsedTimeHour, elapsedTimeMinutes, elapsed % 60);
                timeText.setText(timeFormat);

                // Checked before this tick's increment. The time goal needs an exact match, so a
                // target set below the current elapsed is never hit. The kcal goal fires once
                // elapsed × rate reaches it; its default of 9999999 needs about 86 million seconds
                // of rope at 0.116.
                if ((goalSet) && (elapsed == targetTime)//目标时间到达
                        || (goalSet && elapsed * kcalPerUnit[sportType] >= targetKcal)) { //目标卡路里到达

                    // Cancels the pending tick so no further increments run once the goal is met,
                    // then restarts the per-goal count.
                    stopTimer();
                    elapsed = 0;
                    // Adds only the ticks since the last goal. For example, with sessionCount 900
                    // and countedTicks 300 it adds 600 and then marks all 900 as counted.
                    accumulatedValue += sessionCount - countedTicks;
                    countedTicks = sessionCount;

                    boolean medalGranted = false;

                    // 20 * 60 = 1200, compared with accumulatedValue, which showSummary loads from
                    // getAccumulatedSeconds. medalEarned limits this to one medal per loaded
                    // summary.
                    if (!medalEarned && (accumulatedValue >= 20 * 60)) { //本次打卡之前 未获得勋章 本次运动累计跳绳20分钟及以上
                        SportMedalBean medalBean = LocalPrefs.getSportMedalBean();
                        medalIndex = medalBean.getMedalNumber();
                        // medalNumber indexes the next unearned medal in the list, so at most 30
                        // medals are ever granted.
                        if (medalIndex < 30) {
                            medalList = medalBean.getMedalBeanList();
                            // Marks the medal at medalIndex, then writes the list and the new
                            // count back together, so the next grant targets the following medal.
                            medalList.get(medalIndex).setAcquire(true);
                            medalIndex++;
                            medalBean.setMedalBeanList(medalList);
                            medalBean.setMedalNumber(medalIndex);
                            LocalPrefs.saveSportMedalBean(medalBean);
                            presenter.saveTrack();
                            medalEarned = true;
                            medalGranted = true;
                        }
                    }

                    // The dialog is shown whether or not a medal was granted, and its completion
                    // callback pops this fragment.
                    TargetCompleteDialog targetCompleteDialog = TargetCompleteDialog.newInstance();
                    // medalIndex was already incremented, so minus one is the medal just granted.
                    // medalList is read only when it was loaded in this same tick.
                    if (medalGranted) targetCompleteDialog.setMedal(medalList.get(medalIndex - 1));
                    targetCompleteDialog.setListener(new TargetCompleteDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            popBack();
                        }
                    });

                    FragmentManager fragmentManager = getFragmentManager();
                    targetCompleteDialog.show(fragmentManager, "TargetCompleteDialog");
                    // VdsAgent receives the same dialog, manager and tag as the show call above.
                    VdsAgent.showDialogFragment(targetCompleteDialog, fragmentManager, "TargetCompleteDialog");


            } else {
                // Shows the values from before this tick's increments, then schedules the next
                // tick one second later.
                updateProgressDisplay();
                elapsed++;
                ticks++;
                sessionCount++;
                kcalCounter++;
                // totalTime continues from the stored total for this sport that sportsDataRespond
                // loaded.
                totalTime++;
                // The 1000 ms delay makes each tick one second, which the seconds-based counters
                // and the per-second kcal rates assume.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static SportsCheckInFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        // This key must match the one read in initView.
        bundle.putInt("SportsCheckInSportType3", type);
        SportsCheckInFragment fragment = new SportsCheckInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sports_checkin3;
    }

    @Override
    public void initData() {
        presenter.saveSports();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Assigning inside add keeps the field and the registered presenter the same object.
        presenters.add(presenter = new SportsPresenter3(getContext()));
    }

    @Override
    public void initView(View view) {
        // Looks up every view that the ticks and listeners touch; these fields stay null until
        // this runs.
        titleText = (TextView) view.findViewById(R.id.tv_title);
        targetImage = (ImageView) view.findViewById(R.id.img_target);
        targetSettingText = (TextView) view.findViewById(R.id.tv_target_setting);
        progressPercentText = (TextView) view.findViewById(R.id.tv_progress);
        targetResultText = (TextView) view.findViewById(R.id.tv_target_result);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_target);
        totalTimeText = (TextView) view.findViewById(R.id.tv_accumulative_total_time);
        consumeText = (TextView) view.findViewById(R.id.tv_consume);
        expendText = (TextView) view.findViewById(R.id.tv_expend);
        longClickView = (LongEndClickView) view.findViewById(R.id.long_click_view);
        longEndTipsText = (TextView) view.findViewById(R.id.tv_long_end_tips);
        sportStateImage = (ImageView) view.findViewById(R.id.img_sport_state);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        // Made before any listener is set, because startTimer and reportProgress post to it or
        // clear it.
        handler = new Handler();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 0 (rope) when absent. sportType indexes sportNames and kcalPerUnit, so
            // it must be 0 or 1.
            sportType = bundle.getInt("SportsCheckInSportType3", 0);
            // If no arguments are set, sportType stays 0 and the title keeps its layout text.
            titleText.setText(sportNames[sportType]);
        }

        targetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Uses the same 3 = rope, 4 = swim codes that reportProgress passes to
                // recordSport.
                int flag = sportType == 0 ? 3 : 4;
                SettingTargetFragment fragment = SettingTargetFragment.newInstance(true, sportNames[sportType], flag);
                fragment.setTargetListener(new SettingTargetFragment.TargetListener() {
                    @Override
                    public void onTargetSelected(double target, int type) {
                        // A new goal restarts elapsed and stops the timer, so the user must press
                        // start again. ticks and totalTime keep counting across goals.
                        elapsed = 0;
                        // goalSet stays true from the first pick on; later picks only change the
                        // goal.
                        goalSet = true;
                        targetType = type;
                        // Type 1 is a time goal in seconds. Type 2 is a kcal goal.
                        if (type == 1) {
                            // For example, a target of 5400 seconds shows 01:30:00. As in the
                            // timer, the hour wraps at 24.
                            int elapsedTimeHour = (int) target / 3600 % 24;
                            int elapsedTimeMinutes = (int) target % 3600 / 60;
                            String timeFormat = String.format("%02d:%02d:%02d", elapsedTimeHour, elapsedTimeMinutes, (int) target % 60);
                            targetResultText.setText(timeFormat);
                            // The cast drops any fraction, so 600.7 becomes a 600-second goal that
                            // elapsed can match exactly.
                            targetTime = (int) target;
                            targetKcal = 9999999;
                            targetSettingText.setText(targetNames[0]);
                        } else if (type == 2) {
                            // Resets any earlier time goal so only the kcal condition ends this
                            // goal before 23:59:00.
                            targetTime = 23 * 3600 + 59 * 60 + 00;
                            // For example, 50.5 shows 50.50kcal, while the bar's max below becomes
                            // 50.
                            targetResultText.setText(String.format("%.2fkcal", target));
                            targetKcal = target;
                            targetSettingText.setText(targetNames[1]);
                        }
                        // The bar's max is in the goal's own unit (seconds or kcal), which is why
                        // updateProgressDisplay sets raw seconds or kcal, not a percentage.
                        progressBar.setMax((int)target);
                        progressBar.setProgress(0);
                        stopTimer();
                    }
                });
                showFragment(fragment);
            }
        });


        sportStateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // stopped starts as true, so the first tap starts the timer and each later tap
                // flips it.
                if (stopped) {
                    startTimer();
                } else {
                    stopTimer();
                }
            }
        });
        longClickView.setMyClickListener(new LongEndClickView.OnLongEndClickListener() {
            @Override
            public void onPressStart() {
                // The tip is visible only while the long press is in progress. It is hidden again
                // on cancel or after the quit dialog opens.
                longEndTipsText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(longEndTipsText, View.VISIBLE);
            }

            @Override
            public void onPressCancel() {
                longEndTipsText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(longEndTipsText, View.GONE);
            }

            @Override
            public void onShortClick() {
                // A short tap does not end the session; it only shows the toast.
                showToast(getContext(), "正在计时中", Toast.LENGTH_SHORT);
            }

            @Override
            public void onLongEnd() {//运动结束
                // runOnUiThread below calls this object's run on the main thread, where the dialog
                // is shown and the tip view is hidden.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        QuitDialog quitDialog = QuitDialog.newInstance();
                        // 120 ticks at one tick per second is two minutes.
                        if (ticks >= 120) { //如果运动时间达到两分钟
                            quitDialog.setMessage("本次运动会保存在记录中！");
                        } else {
                            quitDialog.setMessage("运动时间满两分钟会为您记录噢");
                        }

                            FragmentManager fragmentManager = getFragmentManager();
                            quitDialog.show(fragmentManager,"QuitDialog");
                            VdsAgent.showDialogFragment(quitDialog, fragmentManager, "QuitDialog");

                        quitDialog.setListener(new QuitDialog.QuitListener() {
                            // onContinue leaves the timer as it was, and onQuit pops this
                            // fragment.
                            @Override
                            public void onContinue() {

                            }

                            @Override
                            public void onQuit() {
                                popBack();
                            }
                        });

                        longEndTipsText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(longEndTipsText, View.GONE);
                    }
                });

                getActivity().runOnUiThread(thread);
            }

            @Override
            public void onPressEnd() {

            }
        });
    }

    /**
     * Reuses one Toast, so repeated taps replace the text instead of queuing more toasts.
     */
    public void showToast(Context context, String title, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context, title, duration);
        } else {
            toast.setText(title);
            toast.setDuration(duration);
        }
        toast.show();
        VdsAgent.showToast(toast);
    }

    public final void startTimer() {


        // post runs the first tick at once. The toggle on stopped keeps a second chain from being
        // posted while one runs.
        handler.post(timerTask);
        stopped = false;
        sportStateImage.setImageResource(R.drawable.icon_sport_state_stop);
        // The long-press end control only works while the timer runs.
        longClickView.setEnabled(true);
    }

    public final void stopTimer() {

        // Removing the pending callback stops the chain before the next tick; a tick that is
        // already running still finishes.
        handler.removeCallbacks(timerTask);

        // stopped is what the state image's listener reads to decide whether the next tap starts
        // or stops the timer.
        stopped = true;
        sportStateImage.setImageResource(R.drawable.icon_sport_state_start);
        longClickView.setEnabled(false);
    }

    /**
     * Called from onDestroyView. It reports even when no tick ran (0 kcal) and then clears any
     * pending tick.
     */
    public void reportProgress() {
        // Uses ticks, which no goal resets, so the report covers the whole session. For example,
        // 600 ticks of rope gives 600 × 0.116 = 69.6 kcal.
        double costKcal = ticks * kcalPerUnit[sportType];

        if (sportType == 0) {
            // Codes 3 and 4 identify rope and swimming to the presenter. sessionCount is passed as
            // the count, together with the kcal computed from ticks.
            presenter.recordSport(3, sessionCount, costKcal);
        } else if (sportType == 1) {
            presenter.recordSport(4,sessionCount, costKcal);
        }

        // handler is created in initView and may be null if that never ran. Removing the callback
        // stops ticks from touching views after they are destroyed.
        if (handler != null) {
            handler.removeCallbacks(timerTask);
        }

    }

    @Override
    public void onDestroyView() {
        // The session is reported every time the view is torn down, whatever the tick count.
        reportProgress();
        super.onDestroyView();
    }

    public final void updateProgressDisplay() {
        // Without a goal, the bar and the percentage keep their last values; only the time and
        // kcal lines below update.
        if (goalSet) {
            if (targetType == 2) {
                // Uses elapsed, so the percentage covers only the current goal.
                double costKcal = elapsed * kcalPerUnit[sportType];
                // Integer truncation: 58 kcal of a 100 kcal goal shows 58%, and 99.9% shows 99%.
                int progress = (int) (costKcal / targetKcal * 100);
                Logger.log("SportsCheckInFragment -- "," 卡路里进度换算 progress(Kcal) = "+ progress + "  progressKcal = " + costKcal + " mTargetKcal " + targetKcal);
                // The bar takes whole kcal, matching the max set from the target, so 58.9 kcal
                // shows as 58.
                progressBar.setProgress((int)costKcal);
                progressPercentText.setText(String.format("(%d%%)", progress));
            } else if (targetType == 1) {
                // For example, 90 seconds of a 600-second goal gives 15%.
                int progress = (int)(elapsed * 1.0 / targetTime * 100);
                Logger.log("SportsCheckInFragment -- "," 时间进度换算 progress(Time) = "+ progress + " seconds = " + elapsed +" mTargetTime = " + targetTime);
                progressBar.setProgress(elapsed);
                progressPercentText.setText(String.format("(%d%%)", progress));
            }
        }

        updateTimeDisplay();

        // Uses elapsed, which resets with each new goal, unlike ticks in reportProgress.
        double costKcal = elapsed * kcalPerUnit[sportType];
        // Shown with two decimals; for example, 100 seconds of swimming at 0.1 shows 10.00kcal.
        consumeText.setText(String.format("%.2fkcal", costKcal));
        // 150 kcal counts as one cup, so 300 kcal shows ≈2.00. Below 150 the text keeps whatever
        // it already held.
        if (costKcal >= 150.0) {
            // For example, 1500 seconds of rope gives 174 kcal and shows ≈1.16.
            expendText.setText(String.format("消耗(≈%.2f杯奶茶)", costKcal / 150.0));
        }
    }

    public final void updateTimeDisplay() {
        // Same wrap as the timer: the hour is taken mod 24.
        int accumulativeHour = totalTime / 3600 % 24;
        int accumulativeMinutes = totalTime % 3600 / 60;
        String formatTime = String.format("%02d:%02d:%02d", accumulativeHour, accumulativeMinutes, totalTime % 60);
        totalTimeText.setText(formatTime);
    }

    public void showFragment(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        // If the host is not a BaseMvpActivity, nothing is shown.
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity mainActivity = (BaseMvpActivity)activity;
            mainActivity.switchFragment(this, fragment);
        }
    }

    @Override
    public  void sportsDataRespond(NutritionSummary record) {
        // With no record, the defaults stay: zero accumulated seconds and no medal earned.
        if (record == null) {
            return;
        }

        // accumulatedValue now holds the stored total, so a goal met later adds this session's
        // ticks on top of it before the 1200 check.
        accumulatedValue = record.getTotalTime();
        medalEarned = record.isMedalAcquired();
        // Only the time for the current sport is restored into totalTime.
        if (sportType == 0) {
            totalTime = record.getRopeSkippingTime();
        } else if (sportType == 1) {
            // Any sportType other than 0 or 1 leaves totalTime unchanged.
            totalTime = record.getSwimmingTime();
        }
        // Refreshes the total display at once instead of waiting for the next tick.
        updateTimeDisplay();
    }

    /**
     * The remaining HeatView callbacks are empty; this screen reacts only to sportsDataRespond.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showProteins(List<ProteinBean> proteins) {

    }

    @Override
    public void showMovementData(List<MovementDataBean> exerciseList) {

    }

    @Override
    public void showStapleFoods(List<StapleFoodBean> staples) {

    }

    @Override
    public void showVegetables(List<VegetablesBean> vegetables) {

    }

    public void onLoadComplete() {

    }

    public void onViewClick(View view) {

    }

    /**
     * Medal data from the presenter is ignored, because timerTask reads the medal state itself
     * from LocalPrefs.
     */
    @Override
    public void showMedals(SportMedalBean sportMedalBean) {

    }
}
