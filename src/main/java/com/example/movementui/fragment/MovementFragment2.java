/*
 * Shows one sport's daily tracking screen. The sport index from the arguments picks a title, an
 * explanation text and a per-second kcal rate. The presenter loads today's record and the chart
 * data, which come back through showTodayRecord and showChartData. For sports 3 to 5, the start
 * icon toggles a timer in this fragment: a Handler reposts timerRunnable every second. For sports
 * 0 to 2, the start icon opens Movement3Activity with the target minutes instead. Setting a target
 * resets the counter and lets the timer stop itself at the target, and destroying the view saves
 * the counted seconds and kcal through the presenter.
 */
package com.example.movementui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.movementui.activity.Movement3Activity;
import com.example.movementui.dialog.SettingTargetSportTimeDialog;
import com.example.movementui.event.TrackEvent;
import com.example.movementui.presenter.Movement2Presenter;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.nornenix.future.DateAxisFormatter;
import com.nornenix.future.ExplainPopupWindow;
import com.nornenix.future.Movement2View;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MovementFragment2 extends BaseMvpFragment implements Movement2View {

    private Movement2Presenter presenter;
    private TextView kcalText;
    private TextView timeText;
    private TextView targetTimeText;
    private BarChart barChart;
    private TextView noTargetText;
    private TextView startSportNameText;
    private TextView dietTitleText;
    private ImageView backButton;
    private ImageView startSportIcon;
    private LinearLayout targetLayout;
    private ImageView targetIcon;
    /**
     * Index 0 is shown while the timer is idle (showStartState) and index 1 while it runs
     * (showPauseState).
     */
    private int[] startIcons = {R.drawable.icon_start_sport, R.drawable.icon_spory_stop};
    /**
     * Indexed by mSportType, like descriptions and kcalPerSecond, so a sport type outside 0 to 5
     * throws ArrayIndexOutOfBoundsException in initView.
     */
    private String[] names = {"跑步", "骑行", "快走", "跳绳", "羽毛球", "乒乓球"};
    private String[] descriptions = {"跑步是有氧呼吸运动的一种，坚持跑步能加强新陈代谢，延迟骨骼的退行性改变，预防老年性骨与关节病的发生，从而延缓衰老。跑步可以使胃肠蠕动力增强，提高了消化和吸收能力。每天坚持跑步还可促进睡眠质量。",
            "单车运动无疑是健康减肥的好途径，在骑行过程中，骑行对减肥有两方面的作用，一方面是直接消耗大量的热量、氧化脂肪、减轻体重；另一方面是提升身体代谢消耗，增加日常能量的消耗，同样可以达到减轻体重的目的。",
            "快走可以锻炼肺活量，提高呼吸肌功能，促进心血管系统的活力，可以促进脂肪的燃烧，增加血糖的代谢。对于动脉硬化、高血脂、糖尿病等疾病都有改善作用。同时还可以强筋健骨、提高机体运动功效、预防骨质疏松、健脑益智。",
            "跳绳是一项全身性有氧运动,消耗大量热量,燃烧脂肪,可减掉全身各部位脂肪,对心脏功能也有良好的促进作用，可以让血液获得更多的氧气，使心血管保持健康。并且能够缓解情绪，提高记忆力。",
            "长期打羽毛球能提高人的视觉灵敏度和眼睛的反应能力。对于普通的羽毛球爱好者，尤其过度使用眼睛的人来说，如果能坚持打羽毛球，视觉敏感度将会明显提高。并且能够对身体起到调整和平衡的作用，促进新陈代谢，对预防心血管病，强身健体非常有益。",
            "打乒乓球可以锻炼人的视力，还可以锻炼人的手和脚的协调能力以及大脑的反应速度，有利于提高人的注意力。这种运动大人小孩儿老人都可以玩，打乒乓球可以提高全民的身体素质，提升人与人之间的关系。"};
    /**
     * Only the target dialog callback sets this to true, and nothing shown here sets it back to
     * false.
     */
    private boolean mTargetSet = false;
    /**
     * Target states, indexed 0 to 2 across targetStateIcons, targetStateNames and targetStateColors.
     * 0 is not set, 1 is not completed and 2 is completed.
     */
    private int[] targetStateIcons = {R.drawable.icon_target_no_setting, R.drawable.icon_complete_target_on, R.drawable.icon_complete_records};
    private String[] targetStateNames = {"(未设置)", "(未完成)", "(已完成)"};
    private String[] targetStateColors = {"#999999", "#FF8888", "#46D2A1"};
    private ImageView explainIcon;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int mSportType = 0;
    private Handler handler;
    private int mTargetMinutes = 0;
    /**
     * The target check compares mTargetMinutes times this value with the elapsed seconds, so a
     * 5-minute target ends at 300.
     */
    private int minuteSeconds = 60;
    private boolean mStopped = true;
    /**
     * Seconds shown by the running timer; it resets to 0 when a target is set or reached.
     */
    private int mCurrentSeconds = 0;
    /**
     * mTickNumber and mTick count the same seconds as mCurrentSeconds but are never reset, so
     * saveRecord gets every second the timer ran during this view's life.
     */
    private int mTickNumber = 0;
    private int mTick = 0;

    /**
     * Rates are multiplied by elapsed seconds; for example, 600 seconds of sport 0 gives 600 ×
     * 0.115 = 69.00 kcal.
     */
    private double[] kcalPerSecond = {0.115, 0.113, 0.08, 0.115, 0.09, 0.06};

    /**
     * The type is stored under the key that initView reads back.
     */
    public static MovementFragment2 newInstance(int movementType) {
        Bundle args = new Bundle();
        args.putInt("MovementSportType", movementType);
        MovementFragment2 movementFragment2 = new MovementFragment2();
        movementFragment2.setArguments(args);

        return movementFragment2;
    }


    @Override
    public void onDestroyView() {
        // Saving comes before super.onDestroyView, while the counters and presenter are still set.
        saveRecord();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Saves mTick as the duration and mTickNumber times the sport's rate as kcal; for example, 120
     * ticks of sport 3 give 13.8. It then removes any pending tick so the timer cannot run after
     * the view is gone.
     */
    public void saveRecord() {
        double kcal = mTickNumber * kcalPerSecond[mSportType];
        presenter.saveSportRecord(mTick, kcal, mSportType);
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Ticks once per second while mStopped is false. Each run shows the current count and then
     * either stops at the target or counts one more second and reposts itself.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Splits the counter into hours, minutes and seconds; 3725 seconds shows as 01:02:05,
            // and hours wrap after 24.
            int hour = mCurrentSeconds / 3600 % 24;
            int minute = mCurrentSeconds % 3600 / 60;
            int second = mCurrentSeconds % 60;
            String strTime = String.format("%02d:%02d:%02d", hour, minute, second);
            timeText.setText(strTime);
            // 目标时长(分钟)达到后停止计时，否则每秒计时一次
            if (mTargetSet && mCurrentSeconds == mTargetMinutes * minuteSeconds) {
                showStartState();
                mCurrentSeconds = 0;
                showTargetState(2);
            } else {
                // Reposting before updating the kcal text keeps the one-second chain going. The
                // kcal is taken from mCurrentSeconds, so 30 seconds of sport 2 shows 2.40, and the
                // value restarts after a reset.
                mCurrentSeconds++;
                mTickNumber++;
                mTick++;
                handler.postDelayed(this, 1000);
                double kcal = mCurrentSeconds * kcalPerSecond[mSportType];
                kcalText.setText(String.format("%.2f", kcal));
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrackEvent(TrackEvent event) {
        // Events are ignored while the fragment is not visible. A target-reached event shows state 2
        // and any other event shows state 1.
        if (!isVisible()) {
            return;
        }
        // A null event changes nothing.
        if (event != null) {
            if (event.isTargetReached()) {
                showTargetState(2);
            } else {
                showTargetState(1);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_movement2;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // initView and initBarChart call the presenter, so they depend on this assignment having
        // run first.
        presenter = new Movement2Presenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard hides, focus moves back to the fragment's root view.
                        if (!isPopup) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }

    @Override
    public void onBackPressed() {
        // Pops this fragment's back stack if it has entries; otherwise it finishes the host
        // activity unless it is already finishing.
        if (getBackStackEntryCount() > 0) {
            popBack();
        } else {
            final Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void initView(View view) {
        dietTitleText = view.findViewById(R.id.tv_diet_title);
        barChart = view.findViewById(R.id.bar_chart);
        targetLayout = view.findViewById(R.id.ll_target_layout);
        startSportNameText = view.findViewById(R.id.tv_start_sport_name);
        startSportIcon = view.findViewById(R.id.img_start_sport);
        targetTimeText = view.findViewById(R.id.tv_target_time);
        timeText = view.findViewById(R.id.tv_time);
        kcalText = view.findViewById(R.id.tv_kcal);
        targetIcon = view.findViewById(R.id.img_icon_target);
        noTargetText = view.findViewById(R.id.tv_target_no_setting);

        // Without arguments, mSportType stays 0 and the title is left as the layout sets it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSportType = bundle.getInt("MovementSportType");
            dietTitleText.setText(names[mSportType]);
        }
        // The results arrive later through showTodayRecord and showChartData.
        presenter.loadTodayRecord(mSportType);
        presenter.loadChartData(mSportType);
        backButton = view.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        explainIcon = view.findViewById(R.id.img_explain);
        explainIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindow popupWindow = new ExplainPopupWindow(getContext(),descriptions[mSportType]);

                // Measures the popup content against the display size so that getMeasuredWidth has
                // a value before the popup is shown.
                popupWindow.getContentView().measure(toMeasureSpec(getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth()),
                        toMeasureSpec(getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight()));
// 计算XOff
                int xOffInPixels = -(popupWindow.getContentView().getMeasuredWidth() / 2) - 2 * explainIcon.getWidth();
// 并且设置对齐方式
                PopupWindowCompat.showAsDropDown(popupWindow, explainIcon, xOffInPixels, 0, Gravity.START);
            }
        });
        targetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingTargetSportTimeDialog settingTargetSportTimeDialog = SettingTargetSportTimeDialog.create();
                settingTargetSportTimeDialog.show(getActivity().getSupportFragmentManager(), "SettingTargetSportTimeDialog");
                settingTargetSportTimeDialog.setListener(new SettingTargetSportTimeDialog.TargetTimeListener() {
                    @Override
                    public void onTargetTimeSet(int minutes) {
                        mTargetSet = true;
                        mTargetMinutes = minutes;
                        targetTimeText.setText(minutes + "");
                        showStartState();
                        mCurrentSeconds = 0;
                        showTargetState(1);
                        timeText.setText("00:00:00");
                        kcalText.setText("0");
                    }
                });
            }
        });
        // Created here, so showStartState and showPauseState can only run after initView.
        handler = new Handler();
        startSportIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sports 0 to 2 are timed in Movement3Activity, which receives the current target
                // minutes (0 if none is set).
                if (mSportType == 0 || mSportType == 1 || mSportType == 2) {
                    Movement3Activity.launch(getContext(), mSportType, mTargetMinutes);
                } else {
                    // mStopped true means the timer is idle. Toggling it keeps a single runnable
                    // chain posted, since a second post would count two seconds per second.
                    if (mStopped) {
                        showPauseState();
                        showTargetState(1);
                    } else {
                        showStartState();
                    }
                }
            }
        });
        // Needs the presenter for the x-axis labels, so it runs after the presenter is assigned.
        initBarChart(barChart);
        // The target stays at state 0 until the dialog, the timer or a TrackEvent changes it.
        showTargetState(0);
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void showTodayRecord(int time, double kcal) {
        // Uses the same formatting as the timer but does not touch mCurrentSeconds, so starting
        // the timer restarts the display from the counter's own value.
        int hour = time / 3600 % 24;
        int minute = time % 3600 / 60;
        int second = time % 60;
        String strTime = String.format("%02d:%02d:%02d", hour, minute, second);
        timeText.setText(strTime);
        kcalText.setText(String.format("%.2f", kcal));
    }

    private void initBarChart(BarChart mChart) {
        mChart.getDescription().setEnabled(false);
        // Bar values are hidden anyway by setDrawValues(false) in showChartData, so this limit
        // only matters if that changes.
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new DateAxisFormatter(presenter.getXAxisLabels()));
        xAxis.setAxisLineColor(Color.parseColor("#26D2D3DF"));
        xAxis.setTextColor(Color.parseColor("#FFFFFF"));

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Forces exactly 10 evenly spaced labels from 0 upward, at steps no finer than 1.
        leftAxis.setLabelCount(10, true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextSize(11f);
        leftAxis.setTextColor(Color.parseColor("#FFFFFF"));
        leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        leftAxis.setGridColor(Color.parseColor("#4DD2D3DF"));

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        mChart.animateX(1500);
        mChart.getLegend().setEnabled(false);
    }


    private void showStartState() {
        startSportNameText.setText("开始");
        startSportIcon.setImageResource(startIcons[0]);
        // Removing the callback stops the chain; showPauseState posts the runnable again to resume
        // it.
        handler.removeCallbacks(timerRunnable);
        mStopped = true;
    }

    private void showPauseState() {
        startSportNameText.setText("暂停");
        startSportIcon.setImageResource(startIcons[1]);
        // The first run happens on the next loop pass and shows the current count before it
        // increments.
        handler.post(timerRunnable);
        mStopped = false;
    }

    @Override
    public void showChartData(ArrayList<BarEntry> values, int... color) {
        // When no colors are passed, the data set keeps the chart library's default color.
        BarDataSet dataSet = new BarDataSet(values, "data_set");
        dataSet.setDrawValues(false);
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        if (color != null && color.length > 0) {
            dataSet.setColors(color);
        }

        BarData data = new BarData(dataSets);
        data.setBarWidth(0.45f);
        data.setDrawValues(false);
        // Each call replaces the previous data, and invalidate redraws the chart with it.
        barChart.setData(data);
        barChart.invalidate();

    }

    @Override
    public void showError(String msg) {

    }


    private void showTargetState(int index) {
        // Returns early if called before initView has bound the views.
        if (targetIcon == null || noTargetText == null) {
            return;
        }
        targetIcon.setImageResource(targetStateIcons[index]);
        noTargetText.setText(targetStateNames[index]);
        noTargetText.setTextColor(Color.parseColor(targetStateColors[index]));
    }

    private static int toMeasureSpec(int size) {
        // A WRAP_CONTENT size (-2) maps to UNSPECIFIED and any other size to EXACTLY; display
        // sizes are positive, so they measure as EXACTLY.
        int mode = size == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.UNSPECIFIED
                : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode);
    }
}
