/*
 * Runs the screen for a live running or brisk-walking session. A one-second timer advances the
 * clock, kcal, pace and target progress, while a periodic location query feeds corrected points
 * that extend the drawn route and the distance. initData reads the sport and optional target from
 * the intent, wires the bottom sheet and buttons, asks for permissions and starts the timer; the
 * trace, its gathering and the location loop start only once fine location is granted, there or on
 * a later resume. A met target or a long press on the end button takes a map snapshot, may grant
 * the next medal, records the track through the presenter, stops the trace and closes the screen.
 */
package com.example.exerciseui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.PushMessage;
import com.baidu.trace.model.TraceLocation;
import com.components.BaseMvpActivity;
import com.example.exerciseui.ExerciseApplicationModel;
import com.example.exerciseui.bean.MedalBean;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.QuitDialog;
import com.example.exerciseui.dialog.TrajectoryResultDialog;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.exerciseui.widget.RunningLongEndClickView;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.face.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.ContextHolder;
import com.nornenix.future.HeatView;
import com.nornenix.future.LocalPrefs;
import com.nornenix.future.LocationCache;
import com.nornenix.future.LogUtil;
import com.nornenix.future.MapController;
import com.nornenix.future.NutritionSummary;
import com.nornenix.future.PermissionCallback;
import com.nornenix.future.PermissionGroups;
import com.nornenix.future.PermissionRequest;
import com.nornenix.future.PermissionResultCallback;
import com.nornenix.future.SessionTracker;
import com.nornenix.future.TraceUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the HeatView for SportsPresenter3; its state is kept in public fields shared by the
 * timer runnable, the trace listeners, the button handlers and the result dialog.
 */
public class RunningActivity extends BaseMvpActivity implements HeatView {
    public BottomSheetBehavior sheetBehavior;
    public View bottomSheet;
    /**
     * Last known fine-location grant; it gates the trace start in startTimer, the
     * background-location request and the location-loop restart in onResume.
     */
    public boolean hasLocationPermission = false;
    /**
     * 地图工具
     */
    public MapController mapManager = null;
    /**
     * 轨迹服务
     */
    public ExerciseApplicationModel appModel = null;
    /**
     * 消息通知栏管理类
     */
    public NotificationManager notificationManager = null;
    /**
     * 轨迹服务监听器
     */
    public OnTraceListener traceListener = null;
    /**
     * 轨迹监听器(用于接收纠偏后实时位置回调)
     */
    public OnTrackListener trackListener = null;
    /**
     * Entity监听器(用于接收实时定位回调)
     */
    public OnEntityListener entityListener = null;
    /**
     * 消息处理
     */
    public UiMessageHandler handler = new UiMessageHandler();
    /**
     * Set once, from the first corrected point that passes all of trackListener's checks.
     */
    public LatLng startPoint;
    /**
     * 轨迹点集合
     */
    public List<LatLng> trackPoints = new ArrayList<>();
    /**
     * 实时定位任务
     */
    public PeriodicRunnable timerTask = null;
    public Handler uiHandler;
    /**
     * True while the periodic location task should re-post itself; startLoopTask sets it and
     * stopLocationUpdates clears it, so a task already queued exits on its next run.
     */
    public boolean running = true;
    /**
     * Id for the next fence-alarm notification; it is incremented after each use, so each alarm
     * gets a new id.
     */
    public int notifyCount = 0;
    /**
     * 打包回传时间间隔
     */
    public int packInterval = 30;
    public LinearLayout llStateLayout;
    public TextView tvTitle, tvKm, tvTargetSetting, tvProgress, tvTargetResult,
            tvKcal, tvSpeedAllocation, tvConsumption, tvTime;
    public ProgressBar pbTarget;
    public View vIndicator;
    public ImageView imgStart, imgSuspend;
    public RunningLongEndClickView btnLongEnd;
    /**
     * Indexed by targetType: 0 for kilometres, 1 for time, 2 for calories.
     */
    public String[] targetLabels = {"目标公里", "目标时间", "目标卡路里"};

    /*是否有目标*/
    public boolean hasTarget = false;
    /*计时器，计数*/
    public int tickCount = 0;
    /**
     * Seconds counted by timerRunnable; it drives the clock, kcal, pace and time target, and
     * pausing stops it without resetting it.
     */
    public int elapsedSeconds = 0;
    /**
     * Compared for equality with elapsedSeconds, and only when hasTarget is true; initData
     * replaces the default of 90 for every target type.
     */
    public int timeLimit = 90;
    /*目标类型*/
    public int targetType;
    /**
     * Seconds of this session; the end button needs at least 120 of them before a workout is
     * recorded, and the result dialog shows them.
     */
    public int duration = 0;
    /*传入的运动类型*/
    public int sportType = 0;
    /**
     * Route length in kilometres, summed from the distances between consecutive corrected points.
     */
    public double distanceKm = 0;
    /**
     * These large defaults are only compared under hasTarget, and initData overwrites the one that
     * matches the chosen target type.
     */
    public double targetDistance = 99999.0;
    public double targetKcal = 9.999999E06;
    /**
     * Kcal per second, indexed by sportType: 0 for type 0, 0.15 for running (type 1) and 0.08 for
     * brisk walking (type 2). Ten minutes of running gives 600 × 0.15 = 90 kcal. A sportType
     * outside 0 to 2 throws ArrayIndexOutOfBoundsException wherever kcal is computed.
     */
    public double[] kcalPerUnit = {0, 0.15, 0.08};

    /**
     * Stored medal list, loaded in captureSnapshot and indexed by the stored medal count.
     */
    public List<MedalBean> medals;

    public SportsPresenter3 presenter;
    /**
     * medalIndex is the stored count of acquired medals; accumulated holds the day's seconds from
     * the summary plus this session's ticks once it ends.
     */
    public int medalIndex = 0, accumulated = 0;

    /**
     * Starts a session with no target, because targetValue is then read as 0.
     */
    public static void startActivity(Context context, int sportType) {
        Intent intent = new Intent(context, RunningActivity.class);
        intent.putExtra("sportType", sportType);
        context.startActivity(intent);
    }

    /**
     * A positive targetValue sets a target in the unit chosen by targetType: kilometres for 0,
     * seconds for 1, kcal for 2.
     */
    public static void startActivity(Context context, double targetValue, int targetType, int sportType) {
        Intent intent = new Intent(context, RunningActivity.class);
        intent.putExtra("targetValue", targetValue);
        intent.putExtra("targetType", targetType);
        intent.putExtra("sportType", sportType);
        context.startActivity(intent);
    }

    /**
     * The back key is consumed on every key action, so back never leaves the screen; the end
     * button's dialogs are what call finish.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * Applies trace settings returned by another screen, one setting at a time and only when its
     * extra is present. Results that arrive before a trace client exists are ignored.
     * LocationMode.valueOf throws IllegalArgumentException for a name that is not a constant.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (appModel.traceClient == null) {
            return;
        }
        if (data.hasExtra("locationMode")) {
            LocationMode locationMode = LocationMode.valueOf(data.getStringExtra("locationMode"));
            appModel.traceClient.setLocationMode(locationMode);
        }
        if (data.hasExtra("isNeedObjectStorage")) {
            boolean isNeedObjectStorage = data.getBooleanExtra("isNeedObjectStorage", false);
            appModel.trace.setNeedObjectStorage(isNeedObjectStorage);
        }
        // If either extra is present, both values are set and a missing one takes its default. For
        // example, packInterval 60 alone gives setInterval(5, 60), and toggleTrace later runs the
        // location loop every 60 seconds.
        if (data.hasExtra("gatherInterval") || data.hasExtra("packInterval")) {
            int gatherInterval = data.getIntExtra("gatherInterval", 5);
            packInterval = data.getIntExtra("packInterval", 30);
            appModel.traceClient.setInterval(gatherInterval, packInterval);
        }
    }

    /**
     * Null-checked form for onDestroy, since uiHandler is only created in initData.
     */
    public void removeTimerSafely() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(timerRunnable);
        }
    }

    @Override
    public void onDestroy() {

        // The tick is removed first so that no queued tick touches the views after the activity is
        // destroyed.
        removeTimerSafely();
        super.onDestroy();
        mapManager.destroyMap();
        trackPoints.clear();
        // Dropping the list makes trackListener ignore any point that arrives later.
        trackPoints = null;
        // notificationManager is set only in startRecording, which also registers homeKeyReceiver,
        // so a non-null value shows that there is a receiver to unregister.
        if (notificationManager != null) unregisterReceiver(homeKeyReceiver);
        stopLocationUpdates();
        SessionTracker.stop();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapManager.pauseMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapManager.resumeMap();
        if (hasLocationPermission) {
            // requestBackgroundLocation itself returns at once below API 29 or when the permission
            // is already held.
            requestBackgroundLocation();
        }
        if (!hasLocationPermission) {
            hasLocationPermission = hasPermission(getBaseContext(), "android.permission.ACCESS_FINE_LOCATION"); // 重新检测权限
            if (hasLocationPermission) {
                startRecording();
                // startTimer could not start the trace without the permission, so it starts here.
                toggleTrace(true);
            }
        }
        // onStop ended the location loop; it runs again while the screen is back in front.
        if (hasLocationPermission && !running && trackListener != null) {
            // Runs every 10 seconds, the same period startRecording uses.
            startLoopTask(10);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hiding the screen stops the location loop and real-time location; onResume starts the
        // loop again.
        stopLocationUpdates();
    }

    public final void startTimer() {
        // Posts the first tick at once, and the runnable re-posts itself. Calling this again
        // without removeTimer in between would queue a second chain of ticks, which is why the
        // start and suspend buttons alternate.
        uiHandler.post(timerRunnable);
        // Without the permission, the trace is started later by the grant callback in initData or
        // by onResume.
        if (hasLocationPermission && !appModel.isTraceStarted) {
            toggleTrace(true);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_running;
    }

    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The hour wraps at 24; 3725 seconds shows as 01:02:05.
            int hour = (elapsedSeconds / 3600) % 24;
            int minute = (elapsedSeconds % 3600) / 60;
            int second = elapsedSeconds % 60;
            String formattedTime = String.format("%02d:%02d:%02d", hour, minute, second);
            tvTime.setText(formattedTime);
            /*如果满足下面三个条件之一，就停止计时*/
            if ((hasTarget && elapsedSeconds == timeLimit)
                    || (hasTarget && elapsedSeconds * kcalPerUnit[sportType] >= targetKcal)
                    || (hasTarget && distanceKm >= targetDistance)) {
                // When a target is reached, the tick stops without re-posting and the snapshot
                // dialog takes over.
                removeTimer();
                captureSnapshot();
                return;
            }
            // The target check runs before the increment, so a 600-second time target stops on the
            // tick that shows 00:10:00. All three counters then advance together.
            updateProgressView();
            elapsedSeconds++;
            duration++;
            tickCount++;
            refreshStats();
            uiHandler.postDelayed(this, 1000);
        }
    };

    /**
     * 截取当前轨迹图片
     */
    public final void captureSnapshot() {
        // The snapshot is taken asynchronously; everything below runs in its callback with the map
        // bitmap.
        mapManager.getBaiduMap().snapshot(snapshot -> {
            boolean canEarnMedal = false;
            // Adds this session's seconds to the day's total loaded by sportsDataRespond.
            accumulated += tickCount;
            // medalAwarded is loaded from the summary's isMedalAcquired and set true once a medal
            // is granted here, so a day earns one medal at most. A medal needs at least
            // 20 * 60 = 1200 seconds of accumulated time, counting earlier sessions plus this
            // one's ticks.
            if (!medalAwarded && accumulated >= 20 * 60) {
                SportMedalBean bean = LocalPrefs.getSportMedalBean();
                medalIndex = bean.getMedalNumber();
                // At most 30 medals are granted, and the stored count picks the next one. With a
                // count of 4, medal 4 is marked acquired and the count is saved as 5.
                if (medalIndex < 30) {
                    medals = bean.getMedalBeanList();
                    medals.get(medalIndex).setAcquire(true);
                    medalIndex++;
                    bean.setMedalBeanList(medals);
                    bean.setMedalNumber(medalIndex);
                    LocalPrefs.saveSportMedalBean(bean);
                    // The medal grant is persisted locally and also passed to the presenter.
                    presenter.saveTrack();
                    medalAwarded = true;
                    canEarnMedal = true;
                }
            }
            // Fixes still come in after the stop: the dialog and the record keep the distance at it.
            double stopKm = distanceKm;
            TrajectoryResultDialog dialog = new TrajectoryResultDialog();
            dialog.setTrackBitmap(snapshot);
            dialog.setKilometres(String.format("%.2f", stopKm));
            dialog.setDurationSeconds(duration);
            dialog.setSpeedAllocation(tvSpeedAllocation.getText().toString());
            if (canEarnMedal) {
                // medalIndex was incremented above, so index medalIndex − 1 is the medal granted
                // just now.
                dialog.setMedal(medals.get(medalIndex - 1));
            }
            dialog.show(getSupportFragmentManager(), "TrackDialog");
            dialog.setListener(imgPath -> {
                // "default" or an empty path means no image was saved; nothing is recorded then,
                // but the trace is still stopped and the screen closed.
                if (!TextUtils.equals(imgPath, "default") && !TextUtils.equals(imgPath, "")) {
                    // elapsedSeconds, duration and tickCount count the same seconds; none is reset
                    // during a workout.
                    double kcal = duration * kcalPerUnit[sportType];
                    presenter.recordTrack(sportType, tickCount, kcal, stopKm, imgPath);
                    // The time is added to the sport's own total; sportType 0 adds to neither.
                    if (sportType == 1) {
                        LocalPrefs.addRunningTime(tickCount);
                    } else if (sportType == 2) {
                        LocalPrefs.addBriskWalkingTime(tickCount);
                    }
                    LogUtil.log("RunningActivity-Dlog", "sportCompletion imgPath = " + imgPath);
                }
                toggleTrace(false);
                finish();
            });
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        bottomSheet = findViewById(R.id.bottom_sheet);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet starts expanded, matching
        // setMapPadding(340) at the end of this method.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // BottomSheetBehavior takes the peek height in pixels.
        sheetBehavior.setPeekHeight(400);
        llStateLayout = (LinearLayout) findViewById(R.id.ll_sport_state_layout);
        LinearLayout llBottomMinLayout = (LinearLayout) findViewById(R.id.ll_bottom_min_layout);
        ConstraintLayout clBottomMaxLayout = (ConstraintLayout) findViewById(R.id.cl_bottom_max_layout);
        tvTitle = (TextView) findViewById(R.id.tv_running_title);
        tvKm = (TextView) findViewById(R.id.tv_km);
        tvTargetSetting = (TextView) findViewById(R.id.tv_target_setting);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        tvTargetResult = (TextView) findViewById(R.id.tv_target_result);
        tvKcal = (TextView) findViewById(R.id.tv_today_kcal);
        tvSpeedAllocation = (TextView) findViewById(R.id.tv_today_speed_allocation);
        tvConsumption = (TextView) findViewById(R.id.tv_consumption_conversion);
        pbTarget = (ProgressBar) findViewById(R.id.pb_target);
        tvTime = (TextView) findViewById(R.id.tv_today_time);
        Intent intent = getIntent();
        if (intent != null) {
            sportType = intent.getIntExtra("sportType", 0);
            if (sportType == 1) {
                tvTitle.setText("跑步中");
            } else if (sportType == 2) {
                tvTitle.setText("快走中");
            }
            targetValue = intent.getDoubleExtra("targetValue", 0);
            // Any positive value counts as a target; zero or a missing extra leaves hasTarget
            // false and skips the block below.
            if (targetValue > 0) hasTarget = true;
            targetType = intent.getIntExtra("targetType", 0);
            if (hasTarget) {
                if (targetType == 0) {
                    timeLimit = 86340;// 持续24小时-1min
                    targetDistance = targetValue;
                    tvTargetSetting.setText(targetLabels[0]);
                    tvTargetResult.setText(String.format("%.2fkm", targetValue));
                } else if (targetType == 1) {
                    // The target seconds are formatted like the clock, so 1800 is shown as
                    // 00:30:00.
                    int hour = ((int) targetValue / 3600) % 24;
                    int minute = ((int) targetValue % 3600) / 60;
                    int second = ((int) targetValue) % 60;
                    String formattedTime = String.format("%02d:%02d:%02d", hour, minute, second);
                    tvTargetResult.setText(formattedTime);
                    timeLimit = (int) targetValue;
                    tvTargetSetting.setText(targetLabels[1]);
                } else if (targetType == 2) {
                    timeLimit = 86340;// 持续24小时-1min
                    tvTargetResult.setText(String.format("%.2fkcal", targetValue));
                    targetKcal = targetValue;
                    tvTargetSetting.setText(targetLabels[2]);
                }
            }
            pbTarget.setProgress(0);
            // The progress bar max is the target in its own unit, truncated: metres for type 0
            // (0.8 km becomes 800), seconds for type 1, kcal for type 2. With no target the max is 0.
            pbTarget.setMax((int) (targetType == 0 ? targetValue * 1000 : targetValue));
        }
        vIndicator = findViewById(R.id.v_indicator);
        // Toggles only between collapsed and expanded; a press during dragging or settling does
        // nothing.
        vIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        imgStart = (ImageView) findViewById(R.id.img_sport_state_start);
        btnLongEnd = (RunningLongEndClickView) findViewById(R.id.img_long_onclick_end);
        imgSuspend = (ImageView) findViewById(R.id.img_sport_state_suspend);
        // Pausing shows the state layout and stops the tick; the counters keep their values for
        // the next start.
        imgSuspend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBottomPanel();
                removeTimer();
            }
        });
        imgStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBottomPanel();
                startTimer();
            }
        });
        btnLongEnd.setMyClickListener(new RunningLongEndClickView.LongEndClickListener() {
            @Override
            public void onLongClickEnd() {
                btnLongEnd.resetProgress();
                // Under 120 seconds the user is asked first. Quitting stops the trace and closes
                // the screen without recording, and continuing changes nothing, so the timer stays
                // as it was.
                if (duration < 120) {
                    QuitDialog dialog = new QuitDialog();
                    dialog.setMessage("运动时间满两分钟会为您记录噢");
                    dialog.show(getSupportFragmentManager(), "QuitDialog");
                    dialog.setListener(new QuitDialog.QuitListener() {
                        @Override
                        public void onQuit() {
                            toggleTrace(false);
                            finish();
                        }

                        @Override
                        public void onContinue() {

                        }
                    });
                } else {
                    // At 120 seconds or more the session ends through the snapshot and result
                    // dialog.
                    captureSnapshot();
                }
            }

            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
            }

            @Override
            public void onProgressStart() {
            }

            @Override
            public void onProgressCancel() {
            }
        });
        // The map height follows the sheet: 700 dp when collapsed and 340 dp when expanded.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheetView, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        setMapPadding(700);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        setMapPadding(340);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View sheetView, float slideOffset) {

            }
        });
        appModel = ExerciseApplicationModel.getInstance(ContextHolder.getContext());
        // Created here, so startTimer, removeTimer and the button handlers can run only after
        // initData.
        uiHandler = new Handler();
        hasLocationPermission = hasPermission(getBaseContext(), "android.permission.ACCESS_FINE_LOCATION");
        List<String> permissionList = new ArrayList();
        // Only FOREGROUND_SERVICE is gathered, and only on API 28 and above; the request uses code
        // 0.
        if (Build.VERSION.SDK_INT >= 23 && collectRequiredPermissions(permissionList)) {
            String[] permissions = new String[permissionList.size()];
            permissions = permissionList.toArray(permissions);
            requestPermissions(permissions, 0);
        }
        // Paired with SessionTracker.stop in onDestroy.
        SessionTracker.start();
        mapManager = MapController.getInstance();
        // The map view must be bound before setMapPadding, which reads it through getMapView.
        mapManager.bindMapView((MapView) findViewById(R.id.tracing_mapView));
        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.permission("android.permission.ACCESS_FINE_LOCATION");
        permissionRequest.permissionGroup(PermissionGroups.Location.PERMISSIONS);
        // onDenied does nothing. The timer still runs, but until a grant no track listener or
        // location loop exists, so the distance stays at 0.
        permissionRequest.request(new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                RunningActivity.this.startRecording();
                RunningActivity.this.requestBackgroundLocation();
                // A grant answered later than startTimer starts the trace here, once; onResume then
                // finds the permission held and does not start recording again.
                if (!hasLocationPermission) {
                    hasLocationPermission = true;
                    toggleTrace(true);
                }
            }
        });
        // The timer starts whether or not location is granted; startTimer starts the trace only if
        // it is.
        startTimer();
        presenter.saveSports();
        // The sheet was expanded above, so the map starts at the expanded height.
        setMapPadding(340);
    }

    public final void startRecording() {
        // The listeners must exist before the loop starts, because each run passes them to
        // getCurrentLocation.
        initTrackListeners();
        mapManager.restoreLastLocation(appModel);
        startLoopTask(10);
        notificationManager = (NotificationManager) getSystemService("notification");
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // The receiver's registration is what the notificationManager check in onDestroy stands
        // for.
        registerReceiver(homeKeyReceiver, filter);
    }

    @Override
    public void bindPresenters(List<BasePresenter> list) {
        // The presenter field is assigned here and used in initData, captureSnapshot and the
        // dialog listener.
        list.add(presenter = new SportsPresenter3(getBaseContext()));
    }

    public static class UiMessageHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    }

    /**
     * Each run asks the app model for the current location, passing both listeners, and re-posts
     * itself after intervalSeconds while running is true. An interval of 10 re-posts after 10,000
     * ms.
     */
    public class PeriodicRunnable implements Runnable {

        public PeriodicRunnable(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        public int intervalSeconds = 0;

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void run() {
            if (RunningActivity.this.running) {
                appModel.getCurrentLocation(entityListener, trackListener);
                // 间隔interval秒后再次执行一次定位任务
                handler.postDelayed(this, intervalSeconds * 1000);
            }
        }
    }

    /**
     * Returns before any trace client exists and then leaves running unchanged. Otherwise it
     * removes only the current timerTask and stops real-time location.
     */
    public void stopLocationUpdates() {
        if (appModel.traceClient == null) {
            return;
        }
        running = false;
        if (handler != null && null != timerTask) {
            handler.removeCallbacks(timerTask);
        }
        appModel.traceClient.stopRealTimeLoc();
    }

    /**
     * The earlier task is not removed here; toggleTrace stops the old loop before calling this,
     * and onResume calls it only when running is false.
     */
    public void startLoopTask(int intervalSeconds) {
        running = true;
        timerTask = new PeriodicRunnable(intervalSeconds);

        handler.post(timerTask);
    }

    public final void initTrackListeners() {
        trackListener = new OnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                // A non-zero status means the query failed, and the point is skipped.
                if (latestPointResponse.getStatus() != 0) {
                    return;
                }
                Point currentPoint = latestPointResponse.getLatestPoint();
                if (currentPoint == null || TraceUtil.isZeroPoint(currentPoint.getLocation().getLatitude(),
                        currentPoint.getLocation().getLongitude())) {
                    return;
                }
                LatLng currentLatLng = MapController.toBaiduLatLng(currentPoint.getLocation());
                if (currentLatLng == null) {
                    return;
                }
                // The first valid corrected point becomes the start. The distance below is the
                // route's length: each new point adds its distance from the one before.
                if (startPoint == null) {
                    startPoint = currentLatLng;
                }
                // A point answered after onDestroy finds the list dropped.
                if (trackPoints == null) {
                    return;
                }
                trackPoints.add(currentLatLng);
                // A route needs at least two points to be drawn.
                if (trackPoints != null && trackPoints.size() > 1) {
                    mapManager.drawRoute(trackPoints);
                }
                currentPoint.getLocTime();
                // 轨迹纠偏后实时位置点覆盖
                LocationCache.latitude = currentLatLng.latitude;
                LocationCache.longitude = currentLatLng.longitude;

                if (mapManager != null) {
                    mapManager.moveToLocation(currentLatLng, true);
                }
                // 计算里程
                double distance = DistanceUtil.getDistance(trackPoints.get(Math.max(0, trackPoints.size() - 2)), currentLatLng);
                distanceKm += distance / 1000.0;
            }
        };

        // Raw fixes only move the map and the cached position; they never add to the route or the
        // distance.
        entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation location) {
                if (location.getStatus() != 0) {
                    return;
                }

                if (TraceUtil.isZeroPoint(location.getLatitude(), location.getLongitude())) {
                    return;
                }

                LatLng currentLatLng = MapController.convertTraceLocation(location);
                if (currentLatLng == null) {
                    return;
                }
                TraceUtil.parseTime(location.getTime());
                // 默认点实时位置点覆盖
                LocationCache.latitude = currentLatLng.latitude;
                LocationCache.longitude = currentLatLng.longitude;

                if (mapManager != null) {
                    mapManager.moveToLocation(currentLatLng, true);
                }
            }
        };

        traceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {

            }

            @Override
            public void onStartTraceCallback(int status, String errorMsg) {
                // Status 0 or any status from 10003 up is treated as a started trace and saved in
                // trackConf. Gathering is requested whatever the status.
                if (status == 0 || 10003 <= status) {
                    appModel.isTraceStarted = true;
                    SharedPreferences.Editor editor = appModel.trackConf.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();
                    registerReceiver();
                }
                toggleGather(true);
            }

            @Override
            public void onStopTraceCallback(int status, String errorMsg) {
                // Status 0 or 11004 counts as stopped and clears both saved flags. stopGather is
                // called in every case.
                if (status == 0 || 11004 == status) {
                    appModel.isTraceStarted = false;
                    appModel.isGatherStarted = false;
                    SharedPreferences.Editor editor = appModel.trackConf.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    clearRecordingFlag();
                }
                appModel.traceClient.stopGather(traceListener);
            }

            @Override
            public void onStartGatherCallback(int status, String errorMsg) {
                // Status 0 or 12003 counts as gathering and is saved in trackConf.
                if (status == 0 || 12003 == status) {
                    appModel.isGatherStarted = true;
                    SharedPreferences.Editor editor = appModel.trackConf.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                }
            }

            @Override
            public void onStopGatherCallback(int status, String errorMsg) {
                // Status 0 or 13003 counts as not gathering, and the saved flag is removed.
                if (status == 0 || 13003 == status) {
                    appModel.isGatherStarted = false;
                    SharedPreferences.Editor editor = appModel.trackConf.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                }
            }

            @Override
            public void onPushCallback(byte messageNo, PushMessage message) {
                // Only fence alarms 3 and 4 are handled; the text labels 3 as a cloud fence and 4
                // as a local one.
                if (messageNo < 0x03 || messageNo > 0x04) {
                    return;
                }

                FenceAlarmPushInfo alarmPushInfo = message.getFenceAlarmPushInfo();
                if (null == alarmPushInfo) {
                    return;
                }
                // The point's location time is multiplied by 1000 before formatting, turning
                // seconds into milliseconds.
                StringBuffer alarmInfo = new StringBuffer();
                alarmInfo.append("您于")
                        .append(TraceUtil.formatTime(alarmPushInfo.getCurrentPoint().getLocTime() * 1000))
                        .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                        .append(messageNo == 0x03 ? "云端" : "本地")
                        .append("围栏：").append(alarmPushInfo.getFenceName());
                // 不适用于API 16及以下的版本
                if (Build.VERSION.SDK_INT <= 16) {
                    return;
                }
                Notification notification = new Notification.Builder(appModel.getContext())
                        .setContentTitle(getString(appModel.getAppNameRes()))
                        .setContentText(alarmInfo.toString())
                        .setSmallIcon(appModel.getSmallIconRes())
                        .setWhen(System.currentTimeMillis()).build();
                // notificationManager was obtained in startRecording, which runs before any trace
                // is started through the grant paths.
                notificationManager.notify(notifyCount++, notification);
            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }
        };
    }

    /**
     * Runs on each tick after the counters advance, so it shows the values for the second just
     * counted.
     */
    public final void refreshStats() {
        tvKm.setText(String.format("%.2f", distanceKm));
        double kcal = elapsedSeconds * kcalPerUnit[sportType];
        tvKcal.setText(String.format("%.2fkcal", kcal));
        // The consumption text changes only from 150 kcal up; below that, the layout's own text
        // stays. For example, 1200 seconds of running gives 180 kcal, shown as 1.20.
        if (kcal >= 150) {
            tvConsumption.setText(String.format("消耗(≈%.2f杯奶茶)", kcal / 150));
        }
        // The pace stays hidden for the first minute and while no distance exists, since splitPace
        // divides by distanceKm.
        if (elapsedSeconds < 60 || distanceKm <= 0) {
            tvSpeedAllocation.setText("--");
            return;
        }
        // The second field holds the seconds of the pace per km. For example, 5.25 minutes per km
        // is shown as 5'15".
        String[] split = splitPace(elapsedSeconds, distanceKm);
        // Two empty fields show "--"; minutes without seconds show as m'; otherwise m'ss".
        if (TextUtils.isEmpty(split[0]) && TextUtils.isEmpty(split[1])) {
            tvSpeedAllocation.setText("--");
        } else if (!TextUtils.isEmpty(split[0]) && TextUtils.isEmpty(split[1])) {
            tvSpeedAllocation.setText(String.format("%s'", split[0]));
        } else {
            tvSpeedAllocation.setText(String.format("%s'%s\"", split[0], split[1]));
        }
    }

    public final void setMapPadding(int height) {
        // Despite the name, this sets the map view's height, converting the dp value to pixels.
        ViewGroup mapView = mapManager.getMapView();
        ViewGroup.LayoutParams layoutParams = mapView.getLayoutParams();
        int i = dpToPx(RunningActivity.this.getBaseContext(), height);
        layoutParams.height = i;
        mapView.setLayoutParams(layoutParams);
    }

    public final void removeTimer() {
        // Removes every queued tick; the counters keep their values.
        uiHandler.removeCallbacks(timerRunnable);
    }

    /**
     * Returns the pace per km as whole minutes and two-digit seconds: 315 s over 1 km gives "5"
     * and "15"; whole minutes give an empty second field, e.g. 150 s over 0.5 km gives "5".
     * A pace that rounds to 0 s gives two empty fields.
     */
    /** A pace in seconds per km as "m.ss", or "m" for whole minutes. */
    private static String formatPace(long paceSeconds) {
        // 400 seconds per km gives "6.40"; 600 gives "10", because whole minutes have no fraction.
        return paceSeconds % 60 == 0 ? String.valueOf(paceSeconds / 60)
                : String.format(java.util.Locale.US, "%d.%02d", paceSeconds / 60, paceSeconds % 60);
    }

    public final String[] splitPace(int elapsedSeconds, double distanceKm) {
        String[] split = new String[2];
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // The pace is rounded to whole seconds. For example, 1000 seconds over 2.6 km is 384.6,
        // which rounds to 385 and becomes "6.25".
        String s = formatPace(Math.round(elapsedSeconds / distanceKm));
        if (s.contains(".")) {
            int pointIndex = s.indexOf(".");
            String beforePoint = s.substring(0, pointIndex);
            String afterPoint = s.substring(pointIndex + 1, s.length());
            split[0] = beforePoint;
            split[1] = afterPoint;
        } else if (TextUtils.equals(s, "0")
                || TextUtils.equals(s, "0.0")
                || TextUtils.equals(s, "0.00")) {
            // A pace of 0 seconds ends up here and yields two empty fields, which refreshStats
            // shows as "--".
            split[0] = "";
            split[1] = "";
        } else {
            split[0] = s;
            split[1] = "";
        }
        return split;
    }

    public final void updateProgressView() {
        // Without a target the bar and percentage stay as initData left them.
        if (!hasTarget) return;
        int progressInt;
        int percent;
        if (targetType == 2) {
            double kcal = elapsedSeconds * kcalPerUnit[sportType];
            // Percentages truncate. For example, 300 seconds of running gives 45 kcal, which is
            // 30% of a 150 kcal target and sets progress 45.
            percent = (int) (kcal / targetValue * 100);
            progressInt = (int) kcal;
            pbTarget.setProgress(progressInt);
            tvProgress.setText(String.format("(%d%%)", percent));
        } else if (targetType == 1) {
            // For a time target, timeLimit equals the target seconds, so 450 of 1800 seconds gives
            // 25%.
            percent = (int) (elapsedSeconds * 1.0 / timeLimit * 100);
            progressInt = elapsedSeconds;
            pbTarget.setProgress(progressInt);
            tvProgress.setText(String.format("(%d%%)", percent));
        } else if (targetType == 0) {
            // Progress is computed in the same unit as the bar's maximum set in initData: kcal,
            // seconds or metres.
            percent = (int) (distanceKm / targetValue * 100);
            // The bar moves in whole metres: 2.9 km sets progress 2900.
            progressInt = (int) (distanceKm * 1000);
            pbTarget.setProgress(progressInt);
            tvProgress.setText(String.format("(%d%%)", percent));
        }
    }

    public final int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.625, 340 dp is
        // 892.5, which becomes 893 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public final void toggleBottomPanel() {
        // panelExpanded true means the suspend button is showing during a run. The first call,
        // from suspend, shows the state layout; the next, from start, hides it again.
        if (panelExpanded) {
            llStateLayout.setVisibility(View.VISIBLE);
            imgSuspend.setVisibility(View.GONE);
            panelExpanded = false;
        } else {
            llStateLayout.setVisibility(View.GONE);
            imgSuspend.setVisibility(View.VISIBLE);
            panelExpanded = true;
        }
    }

    /**
     * Starts true, matching the running state set up in initData.
     */
    public boolean panelExpanded = true;
    /**
     * Registered in startRecording for system-dialog close broadcasts; it reads the reason extra
     * to tell the home key from the recent-apps key.
     */
    public BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    boolean gatherStarted = appModel.isGatherStarted;
                } else if (TextUtils.equals(reason, "recentapps")) {
                    boolean gatherStarted = appModel.isGatherStarted;
                }
            }
        }
    };

    public final void requestBackgroundLocation() {
        // Asks only on API 29 and above, and only when the permission is not held and no rationale
        // is due. It uses request code 0, like the foreground-service request.
        if (Build.VERSION.SDK_INT < 29
                || android.content.pm.PackageManager.PERMISSION_GRANTED
                == ContextCompat.checkSelfPermission(getBaseContext(), "android.permission.ACCESS_BACKGROUND_LOCATION")
                || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            return;
        }
        String[] permissions = {"android.permission.ACCESS_BACKGROUND_LOCATION"};
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    private void registerReceiver() {

    }

    public static boolean hasPermission(Context context, String permission) {
        // Compares the check against PERMISSION_GRANTED, so any other result counts as not held.
        return android.content.pm.PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission);
    }

    public final void clearRecordingFlag() {
        // Called when a trace stop succeeds; it clears the app model's recording flag if it is
        // set.
        if (!appModel.isRecording) {
            return;
        }
        appModel.isRecording = false;
    }

    public final void addPermissionIfMissing(List<String> request, String permission) {
        // Below API 23 permissions need no runtime request, so nothing is added.
        if (Build.VERSION.SDK_INT < 23
                || checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return;
        }
        request.add(permission);
    }

    public final boolean collectRequiredPermissions(List<String> request) {
        if (Build.VERSION.SDK_INT >= 28) {
            String permission = "android.permission.FOREGROUND_SERVICE";
            addPermissionIfMissing(request, permission);
        }
        // True when at least one permission still needs requesting, which tells initData to call
        // requestPermissions.
        return request.size() > 0;
    }

    @Override
    public void sportsDataRespond(NutritionSummary nutritionSummary) {
        // A null summary leaves accumulated at 0 and medalAwarded false.
        if (nutritionSummary == null) {
            return;
        }
        // Seeds the day's seconds and medal state, which captureSnapshot uses when the session
        // ends.
        accumulated = nutritionSummary.getTotalTime();
        medalAwarded = nutritionSummary.isMedalAcquired();
    }

    public void onRequestFinished() {
    }

    @Override
    public void showMedals(SportMedalBean sportMedalBean) {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showMovementData(List<MovementDataBean> movementData) {
    }

    @Override
    public void showProteins(List<ProteinBean> proteinData) {
    }

    @Override
    public void showStapleFoods(List<StapleFoodBean> stapleFoodBeans) {
    }

    @Override
    public void showVegetables(List<VegetablesBean> vegetablesBeans) {
    }

    //行程记录开始或停止
    public final void toggleTrace(boolean start) {
        // A stop request stops a running trace; a start request starts one.
        if (appModel.isTraceStarted && !start) {
            // Stopping also ends the location loop; onStopTraceCallback then clears the saved
            // flags and stops gathering.
            appModel.traceClient.stopTrace(appModel.trace, traceListener);
            stopLocationUpdates();
        } else if (start) {
            // Each start call asks the client to start, so the callers check isTraceStarted or
            // hasLocationPermission first.
            appModel.traceClient.startTrace(appModel.trace, traceListener);
            // With the default pack interval of 30, the 10-second loop from startRecording stays.
            // Any other value, such as 60 from onActivityResult, restarts the loop with that
            // period in seconds.
            if (30 != packInterval) {
                stopLocationUpdates();
                startLoopTask(packInterval);
            }
        }
    }

    //轨迹上传
    public final void toggleGather(boolean start) {
        // Stops only when gathering is on and stop is asked; with true it always calls
        // startGather.
        if (appModel.isGatherStarted && !start) {
            appModel.traceClient.stopGather(traceListener);
        } else {
            appModel.traceClient.startGather(traceListener);
        }
    }

    /**
     * Raw target from the intent, in the unit chosen by targetType; 0 means no target.
     */
    public double targetValue;
    /**
     * Set from the day's summary and once a medal is granted in captureSnapshot, so a second medal
     * is not granted after that.
     */
    public boolean medalAwarded;

}
