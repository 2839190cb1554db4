/*
 * Runs an exercise session screen: a one-second timer counts elapsed seconds and shows the time
 * and the calories, while a self-reposting location loop polls the trace client and draws the
 * corrected points as a route on the map. Location permission gates the map work: once it is
 * granted, initAfterPermission builds the trace listeners, restores the last position, starts the
 * polling loop and registers the close-dialogs receiver. Starting the exercise starts the trace
 * service, whose start callback then starts gathering; stopping the trace leads its stop callback
 * to stop gathering. The trace and gather flags live on appModel and are mirrored into its
 * preferences. A long press ends the session through one of two dialogs, chosen by whether 120
 * seconds have passed; both post the target result when a target was set and then finish the
 * activity.
 */
package com.example.movementui.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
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
import com.example.libmarketui.R;
import com.example.exerciseui.ExerciseApplicationModel;
import com.example.movementui.dialog.InsufficientExerciseTimeDialog;
import com.example.movementui.dialog.TrackDialog;
import com.example.movementui.event.TrackEvent;
import com.example.movementui.presenter.Movement2Presenter;
import com.example.movementui.widget.LongClickView;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nornenix.future.PermissionRequest;
import com.nornenix.future.Logger;
import com.nornenix.future.AppContext;
import com.nornenix.future.LocationUtils;
import com.nornenix.future.PermissionGroups;
import com.nornenix.future.PermissionListener;
import com.nornenix.future.EventBusManager;
import com.nornenix.future.TraceServiceManager;
import com.nornenix.future.LocationHolder;
import com.nornenix.future.MapController;

import java.util.ArrayList;
import java.util.List;

public class Movement3Activity extends BaseMvpActivity {


    // 实时定位任务
    private LocationReportTask locationTask = null;
    // 是否开启实时定位
    private boolean tracking = true;
    // 轨迹点集合
    protected List<LatLng> pathPoints = new ArrayList<>();
    /**
     * Pack period in seconds, defaulting to 30 and overwritten from onActivityResult. When
     * toggleTrace starts the trace with any other value, the location loop is restarted with this
     * value as its period instead of loc_interval.
     */
    private int packInterval = 30;

    private LongClickView longClickView;
    private TextView gpsText;
    private ImageView sportStateIcon;
    private TextView sportStateView;
    private TextView timeText;
    private TextView kcalText;
    private LinearLayout gpsLayout;

    private Movement2Presenter presenter;

    /**
     * Index 0 is used while stopped and index 1 while running; showStoppedState and
     * showStartedState pick the matching entry here and in state_name.
     */
    private int[] icon_start_stop = {R.drawable.icon_start_sport, R.drawable.icon_spory_stop};
    private String[] state_name = {"开始", "暂停"};
    private String [] gps_color = {"#FFFFFF", "#46D2A1"};
    /**
     * Cached result of the fine-location check; onResume re-checks it while it is false, so a
     * grant made outside this screen is picked up on return.
     */
    private boolean isLocationPermitted = false;//定位权限

    /**
     * Main-thread handler that drives the one-second timer runnable; it is created in initData, so
     * showStartedState and showStoppedState rely on initData having run.
     */
    private Handler handler;
    /**
     * Duration passed to the presenter in saveSportRecord; it is incremented alongside mTime and
     * exerciseTime but is never reset.
     */
    private int recordSeconds = 0;
    /**
     * True while the exercise is paused or not yet started; the state icon's click handler reads
     * it to choose between starting and pausing.
     */
    private boolean isStopped = true;

    /**
     * Drives the displayed clock and calorie figure; unlike exerciseTime, it is set back to 0 when
     * the target is reached.
     */
    private int mTime = 0;  //运动时长（单位：秒）
    private int targetTime = 90;  //目标时长（单位：分钟）
    private int sportType = 0;  //运动类型
    /**
     * Later reused to hold whether the target was met when the session ends.
     */
    private boolean isTargetSet = false;  //如果从运动首页传递过来数据，说明已经设定目标时长。
    private int minuteSeconds = 60;  //1分钟多少秒
    /**
     * Indexed by sportType, so a sportType outside 0..5 throws ArrayIndexOutOfBoundsException in
     * the timer and in saveSportRecord. Example: sportType 2 for 600 seconds gives 600 * 0.08 =
     * 48.00 kcal.
     */
    private double[] kcalPerSecond = {0.115, 0.113, 0.08, 0.115, 0.09, 0.06};  //各运动类型每秒消耗的卡路里

    /**
     * 启动运动页面
     */
    public static void launch(Context context, int sportType, int targetTime) {
        // The extra keys must match the ones initData reads back; targetTime is given in minutes.
        Intent intent = new Intent(context, Movement3Activity.class);
        intent.putExtra("SportType", sportType); //运动类型
        intent.putExtra("TargetTime", targetTime); //目标时长
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movement3;
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back-key event, both down and up, so the back button cannot close this
        // screen; the session ends through the long-press flow.
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 处理返回的轨迹服务设置
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing.
        if (data == null) {
            return;
        }

        // Settings are applied only to an existing trace client.
        if (appModel.traceClient == null) {
            return;
        }

        // 设置定位模式
        if (data.hasExtra("locationMode")) {
            String mode = data.getStringExtra("locationMode");
            // valueOf throws IllegalArgumentException when the string is not a LocationMode
            // constant name, and NullPointerException when the extra is null.
            LocationMode modes = LocationMode.valueOf(mode);
            appModel.traceClient.setLocationMode(modes);
        }
        //设置是否需要对象存储服务，默认为：false
        if (data.hasExtra("isNeedObjectStorage")) {
            boolean isNeedObjectStorage = data.getBooleanExtra("isNeedObjectStorage", false);
            appModel.trace.setNeedObjectStorage(isNeedObjectStorage);
        }

        // 设置定位和打包周期
        int gatherInterval = 5;
        // Either extra triggers the update, and a missing one falls back to 5 or 30. For example,
        // only packInterval=60 sets the intervals (5, 60), and the next toggleTrace(true) then
        // restarts the location loop every 60 seconds.
        if (data.hasExtra("gatherInterval") || data.hasExtra("packInterval")) {
            gatherInterval = data.getIntExtra("gatherInterval", 5);
            packInterval = data.getIntExtra("packInterval", 30);
            appModel.traceClient.setInterval(gatherInterval, packInterval);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle: it is resumed here, paused in onPause and
        // destroyed in onDestroy.
        mapController.resumeMap();
        //申请权限
        if (isLocationPermitted) {
            // Runs only when permission was already known at resume time.
            requestBackgroundLocationPermission();
        }
        if (!isLocationPermitted) {
            // Picks up a grant made elsewhere and then runs the post-permission setup.
            isLocationPermitted = hasPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            updateGpsView(isLocationPermitted);
            if (isLocationPermitted) {
                initAfterPermission();
            }
        }
        // onStop ended the location loop; it runs again while the screen is back in front.
        if (isLocationPermitted && !tracking && trackListener != null) {
            // trackListener is non-null only after initAfterPermission, so this restart never runs
            // before the listeners exist; it uses loc_interval even if packInterval was applied
            // earlier.
            startLocationTask(loc_interval);
        }
    }

    /**
     * No request is made below Android 10, when background location is already granted, or when
     * the system says a rationale should be shown.
     */
    private void requestBackgroundLocationPermission() {
        // Android 10 及以上申请后台定位权限
        if (Build.VERSION.SDK_INT >= 29) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest
                    .permission.ACCESS_BACKGROUND_LOCATION)) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 0);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapController.pauseMap();
    }

    @Override
    public void onDestroy() {
        // Saving comes first, while the presenter and counters are still intact; it also removes
        // the pending timer callback.
        saveSportRecord();
        super.onDestroy();
        mapController.destroyMap();
        // Nulling the list makes late track callbacks hit the null check in onLatestPointCallback
        // and return.
        pathPoints.clear();
        pathPoints = null;
        // notificationManager is assigned only in initAfterPermission, in the same call that
        // registers homeKeyReceiver, so it serves as the sign that the receiver is registered.
        if (notificationManager != null) unregisterReceiver(homeKeyReceiver);
        //停止实时上报任务
        stopLocationLoop();
        TraceServiceManager.stop();
    }

    /**
     * Does nothing when the trace client is absent, leaving tracking unchanged. Otherwise it
     * clears tracking so a queued run returns without reposting, removes the pending task, and
     * stops real-time location on the client.
     */
    protected void stopLocationLoop() {
        if (appModel.traceClient == null) {
            return;
        }

        tracking = false;
        if (safeHandler != null && locationTask != null) {
            safeHandler.removeCallbacks(locationTask);
        }
        appModel.traceClient.stopRealTimeLoc();
    }

    public void saveSportRecord() {
        // Calories here come from exerciseTime, the cumulative count that is not reset at the
        // target, while recordSeconds is sent as the duration. Example: exerciseTime 300 with
        // sportType 0 gives 300 * 0.115 = 34.5 kcal.
        double kcal = exerciseTime * kcalPerSecond[sportType];
        presenter.saveRecord(recordSeconds, kcal, sportType);
        // 移除计时任务
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops whenever the screen is hidden; onResume restarts it.
        stopLocationLoop();
    }


    /**
     * As a static nested class it holds no implicit reference to the activity. It passes messages
     * to Handler's default handling and is used here only to post LocationReportTask.
     */
    private static class LeakSafeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, which
     * is the main thread, so LocationReportTask runs there.
     */
    private LeakSafeHandler safeHandler = new LeakSafeHandler();
    private MapController mapController = null;

    private ExerciseApplicationModel appModel = null;
    private NotificationManager notificationManager = null;
    /**
     * Incremented for each fence alarm, so every alarm gets its own notification id instead of
     * replacing the previous one.
     */
    private int notificationId = 0;

    /**
     * All three listeners are created together in initTrackListeners and stay null until location
     * permission is granted.
     */
    private OnTraceListener traceListener = null;
    private OnTrackListener trackListener = null;
    private OnEntityListener entityListener = null;


    /**
     * Default polling period in seconds for LocationReportTask, used by initAfterPermission and by
     * the restart in onResume.
     */
    private static int loc_interval = 10; //上报位置信息的间隔 inter seconds

    /**
     * Registered in initAfterPermission for ACTION_CLOSE_SYSTEM_DIALOGS; it reads the reason extra
     * to tell the home key from the recent-apps key and checks appModel.isGatherStarted in both
     * cases.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (TextUtils.equals(reason, "homekey")) {
                    if (appModel.isGatherStarted) {
                    }
                } else if (TextUtils.equals(reason, "recentapps")) {
                    if (appModel.isGatherStarted) {
                    }
                }
            }
        }
    };


    /**
     * Order matters here. Views are looked up first because updateGpsView uses them, appModel and
     * handler are created before any permission callback can use them, and the map is bound before
     * the permission request whose grant calls initAfterPermission.
     */
    @Override
    public void initData() {
        initViews();
        Intent intentCome = getIntent();
        if (null != intentCome) {
            sportType = intentCome.getIntExtra("SportType", 0);
            targetTime = intentCome.getIntExtra("TargetTime", 0);
            // The extra defaults to 0, which overwrites the field's initial 90. Any value below 1
            // leaves isTargetSet false, so the timer never stops by itself.
            if (targetTime >= 1) {
                isTargetSet = true;
            }
            Logger.d("BaiduTrace", "mSportType = " + sportType + "  mTargetTime = " + targetTime + "  isTargetSet = " + isTargetSet);
        }

        appModel = ExerciseApplicationModel.getInstance(AppContext.getContext());
        handler = new Handler();
        // The initial GPS hint reflects a direct permission check made before any request is
        // issued.
        isLocationPermitted = hasPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        updateGpsView(isLocationPermitted);

        List<String> reqPermissions = new ArrayList<>();
        // Only FOREGROUND_SERVICE on Android 9 and later is collected, and only while it is not
        // yet granted.
        if (Build.VERSION.SDK_INT >= 23 && needsPermissionRequest(reqPermissions)) {
            //自定义需要的动态权限
            requestPermissions(reqPermissions.toArray(new String[reqPermissions.size()]), 0);
        }

        TraceServiceManager.start();
        //地图
        mapController = MapController.getInstance();
        // Binding has to happen before initAfterPermission, which restores the last location
        // through mapController.
        mapController.bindMapView(this.<MapView>findViewById(R.id.tracing_mapView));

        PermissionRequest permissionRequest = PermissionRequest.with(this);
        permissionRequest.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);//定位
        permissionRequest.addPermission(PermissionGroups.Location.FINE_LOCATION);//定位
        permissionRequest.request(new PermissionListener() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // On a grant, the GPS hint is hidden, the listeners and location loop are set up,
                // and background location is requested on Android 10 and later.
                isLocationPermitted = true;
                updateGpsView(true);
                initAfterPermission();
                requestBackgroundLocationPermission();
            }
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Toast toast = Toast.makeText(Movement3Activity.this, "请到设置中开启定位权限", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });

        longClickView.setMyClickListener(new LongClickView.Listener() {
            @Override
            public void onLongPress() {
                Movement3Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The long-press view is reset before either dialog appears.
                        longClickView.reset();
                        // Ending requires 2 * 60 = 120 seconds of exerciseTime: at 119 seconds the
                        // short-time dialog appears, and at 120 the track snapshot dialog does.
                        if (exerciseTime < 2 * minuteSeconds) {
                            //运动时间没有达标（2分钟）
                            InsufficientExerciseTimeDialog dialog = new InsufficientExerciseTimeDialog();
                            FragmentManager fm = getSupportFragmentManager();
                            dialog.show(fm, "InsufficientExerciseTimeDialog");
                            VdsAgent.showDialogFragment(dialog, fm, "InsufficientExerciseTimeDialog");
                            dialog.setListener(new InsufficientExerciseTimeDialog.EndMovementListener() {
                                @Override
                                public void onEndMovement() {
                                    // Stops the trace if it was started; finish then leads to
                                    // onDestroy, which saves the record.
                                    toggleTrace(false);
                                    if (isTargetSet) {
                                        // Reused as the result flag. It is true only when
                                        // exerciseTime equals targetTime * 60 exactly, for example
                                        // 1800 for a 30-minute target.
                                        isTargetSet = exerciseTime == targetTime * minuteSeconds;
                                        //通知首页运动结果
                                        EventBusManager.getInstance().post(new TrackEvent(isTargetSet));
                                    }
                                    finish();
                                }
                            });
                        } else {
                            // With enough time, the map is captured and the track dialog takes
                            // over the ending.
                            showTrackSnapshot();
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                // Releasing before the long press completes changes nothing on this screen.
                Movement3Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });

        sportStateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // isStopped is true while the exercise is not running, so a tap here starts it.
                // Each branch flips the flag for the next tap.
                if (isStopped) {
                    showStartedState();
                    // The trace is started only when permission exists and the trace is not
                    // already running; later taps just start and pause the timer.
                    if (isLocationPermitted && !appModel.isTraceStarted) {
                        toggleTrace(true);
                    }
                } else {
                    // Pausing stops only the timer; the trace and the location loop keep running.
                    showStoppedState();
                }
            }
        });

        //gps标识不可点击
        gpsText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        //开启权限
        gpsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the GPS hint requests fine location again; a permanent denial sends the
                // user to the app settings page.
                PermissionRequest permissionRequest = PermissionRequest.with(Movement3Activity.this);
                permissionRequest.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);//定位
                // 发起权限申请
                permissionRequest.request(new PermissionListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        isLocationPermitted = true;
                        initAfterPermission();
                        updateGpsView(true);
                        // After a grant the screen is put in the stopped state, which also clears
                        // any pending timer callback.
                        showStoppedState();
                    }
                    //授权失败
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A non-permanent denial shows nothing, so the hint stays visible for
                        // another tap.
                        if (never) {
                            Toast toast = Toast.makeText(Movement3Activity.this, "请到设置中开启定位权限", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            PermissionRequest.openAppSettings(Movement3Activity.this.getBaseContext(), permissions);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void bindPresenters(List<BasePresenter> presenters) {
        // This presenter is used by saveSportRecord, which onDestroy calls.
        presenter = new Movement2Presenter(getApplicationContext());
        presenters.add(presenter);
    }

    //暂停运动
    private void showStoppedState() {
        sportStateView.setText(state_name[0]);
        sportStateIcon.setImageResource(icon_start_stop[0]);
        // Removing the runnable stops the clock without changing mTime, so starting again
        // continues from the same value.
        handler.removeCallbacks(runnable);
        isStopped = true;
    }

    /**
     * 设置gps标识
     */
    private void updateGpsView(boolean gpsOpen) {
        // When permission is granted, the hint layout is hidden and the label takes gps_color[1];
        // otherwise the hint is shown and the label takes gps_color[0].
        if (gpsOpen) {
            gpsLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gpsLayout, View.GONE);
            gpsText.setTextColor(Color.parseColor(gps_color[1]));
        } else {
            gpsLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gpsLayout, View.VISIBLE);
            gpsText.setTextColor(Color.parseColor(gps_color[0]));
        }
    }

    //开始运动
    private void showStartedState() {
        sportStateView.setText(state_name[1]);
        sportStateIcon.setImageResource(icon_start_stop[1]);
        // post runs the first tick at once; every later tick comes from postDelayed inside the
        // runnable.
        handler.post(runnable);
        isStopped = false;
    }

    /**
     * Each tick first shows mTime as hh:mm:ss, then either stops at the target or increments the
     * three counters and reschedules itself one second later. Example: mTime 3725 displays
     * 01:02:05, and the hours wrap at 24.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int hours = mTime / 3600 % 24;
            int minutes = (mTime % 3600) / 60;
            int seconds = mTime % 3600 % 60;
            String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            timeText.setText(time);
            // Checked before incrementing, so with targetTime 1 the tick that shows 00:01:00 stops
            // the timer, with exerciseTime then at 60.
            if (isTargetSet && mTime == targetTime * minuteSeconds) {
                //1. 存在目标时长，并且 运动时长已经达到目标时长
                showStoppedState();  //暂停
                mTime = 0;  //时长计数器清零
                // mTime is cleared, but exerciseTime and recordSeconds keep their totals for the
                // result and the saved record.
                showTrackSnapshot(); //跳出结果并结束运动
            } else {
                //结果分两种，一种是 存在目标时长，运动时长还没有达到目标时长；
                //                一种是 没有设置目标时长
                mTime++;
                exerciseTime++;
                recordSeconds++;
                // Rescheduled before the label update; the loop lasts until removeCallbacks runs
                // in showStoppedState or saveSportRecord.
                handler.postDelayed(this, 1000);  //循环
                //根据运动类型计算运动卡路里
                double kcal = mTime * kcalPerSecond[sportType];
                // The shown calories come from mTime, so after the reset at the target the display
                // starts again from zero. Example: mTime 100 with sportType 0 shows 11.50.
                kcalText.setText(String.format("%.2f", kcal));
            }
        }
    };

    //累计运动时长（单位：秒）
    private int exerciseTime = 0;
    //地图截图并展示运动轨迹
    private void showTrackSnapshot() {
        // The dialog is built only inside the snapshot callback, so it receives the map image with
        // the drawn route.
        mapController.getBaiduMap().snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                final TrackDialog dialog = new TrackDialog();
                dialog.setBitmap(bitmap);
                FragmentManager fm = getSupportFragmentManager();
                dialog.show(fm, "TrackDialog");
                VdsAgent.showDialogFragment(dialog, fm, "TrackDialog");
                dialog.setListener(new TrackDialog.Listener() {
                    @Override
                    public void onEndMovement() {
                        toggleTrace(false);
                        if (isTargetSet) {
                            isTargetSet = exerciseTime == targetTime * minuteSeconds;
                            //通知首页运动结果
                            EventBusManager.getInstance().post(new TrackEvent(isTargetSet));
                        }
                        finish();
                    }
                });
            }
        });
    }



    /**
     * Builds the three listeners handed to the trace client. trackListener receives corrected
     * latest points and grows the drawn path, entityListener only recentres the map on each fix,
     * and traceListener reacts to service and gather start and stop and to fence pushes. This must
     * run before startLocationTask, because LocationReportTask passes the listeners to
     * getCurrentLocation.
     */
    private void initTrackListeners() {
        trackListener = new OnTrackListener() {
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                // Any non-zero status is a failed query and is ignored.
                if (0 != response.getStatus()) {
                    return;
                }
                // 纠偏后的实时位置点
                Point latestPoint = response.getLatestPoint();
                // Missing points, and coordinates that LocationUtils reports as invalid, are
                // dropped before conversion.
                if (null == latestPoint || LocationUtils.isInvalidCoordinate(latestPoint.getLocation().getLatitude(), latestPoint.getLocation().getLongitude())) {
                    return;
                }
                LatLng currentLatLng = MapController.toBaiduLatLng(latestPoint.getLocation());
                if (null == currentLatLng) {
                    return;
                }
                // After onDestroy the path is gone; a late answer draws nothing.
                if (null == pathPoints) {
                    return;
                }
                // Every valid point is appended, duplicates included. A route needs at least two
                // points, so the first fix only moves the camera.
                pathPoints.add(currentLatLng);
                if (null != pathPoints && pathPoints.size() > 1) {
                    // 绘制实时轨迹
                    mapController.drawRoute(pathPoints);
                }
                // The latest position is also stored in LocationHolder's static fields.
                LocationHolder.latitude = currentLatLng.latitude;
                LocationHolder.longitude = currentLatLng.longitude;

                if (null != mapController) {
                    mapController.moveToLocation(currentLatLng, true);
                }

            }
        };
        // 实时定位回调
        entityListener = new OnEntityListener() {
            @Override
            public void onReceiveLocation(TraceLocation traceLocation) {
                /*接口返回状态码*/
                if (0 != traceLocation.getStatus() || LocationUtils.isInvalidCoordinate(traceLocation.getLatitude(), traceLocation.getLongitude())) {
                    // Uses the same status and coordinate checks as the track callback, but these
                    // fixes only update LocationHolder and the camera and are never added to the
                    // path.
                    return;
                }
                LatLng currentLatLng = MapController.convertTraceLocation(traceLocation);
                if (null == currentLatLng) {
                    return;
                }
                LocationHolder.latitude = currentLatLng.latitude;
                LocationHolder.longitude = currentLatLng.longitude;
                if (null != mapController) {
                    mapController.moveToLocation(currentLatLng, true);
                }
            }
        };
        traceListener = new OnTraceListener() {

            /**
             * 绑定服务回调接口
             * @param errorNo  状态码
             * @param message 消息字符串
             */
            @Override
            public void onBindServiceCallback(int errorNo, String message) {
                Logger.d("BaiduTrace", "Movement3Activity -- > onBindServiceCallback(绑定服务回调接口) = " + String.format(
                        "onBindServiceCallback, errorNo:%d, message:%s ", errorNo, message));

            }

            /**
             * 推送回调接口
             * @param messageType 推送消息类型。 messageType = 0x03 为服务端围栏报警消息，
             *                   messageType = 0x04 为本地围栏报警消息
             *
             * @param pushMessage 推送消息的内容
             */
            @Override
            public void onPushCallback(byte messageType, PushMessage pushMessage) {
                // Any message type outside 3..4 is ignored.
                if (messageType < 0x03 || messageType > 0x04) {
                    return;
                }
                FenceAlarmPushInfo alarmPushInfo = pushMessage.getFenceAlarmPushInfo();
                if (null == alarmPushInfo) {
                    return;
                }

                // Builds the alarm text from the event time (scaled by 1000 before formatting),
                // the enter or leave action, the cloud or local source, and the fence name.
                StringBuffer alarmInfo = new StringBuffer();
                alarmInfo.append("您于")
                        .append(LocationUtils.formatTime(alarmPushInfo.getCurrentPoint().getLocTime() * 1000))
                        .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                        .append(messageType == 0x03 ? "云端" : "本地")
                        .append("围栏：").append(alarmPushInfo.getFenceName());
                // Notifications are posted only on API levels above 16.
                if (Build.VERSION.SDK_INT > 16) {
                    Notification notification = new Notification.Builder(appModel.getContext())
                            .setContentTitle(getString(appModel.getAppNameRes()))
                            .setContentText(alarmInfo.toString())
                            .setSmallIcon(appModel.getSmallIconRes())
                            .setWhen(System.currentTimeMillis()).build();
                    int id = notificationId++;
                    notificationManager.notify(id, notification);
                    VdsAgent.onNotify(notificationManager, id, notification);
                }

            }

            /**
             * 开启采集状态变化回调接口
             * @param errNo 状态码
             * @param message 消息字符串
             */
            @Override
            public void onStartGatherCallback(int errNo, String message) {
                // A status of 0 and a status of 12003 are treated alike: both mark gathering as
                // running, mirrored in preferences under is_gather_started.
                if (0 == errNo || 12003 == errNo) {
                    appModel.isGatherStarted = true;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.putBoolean("is_gather_started", true);
                    editor.apply();
                }
            }

            /**
             * 开启轨迹服务回调接口
             * @param errNo errNo 状态码
             * @param message 消息字符串   errNo：0，启动鹰眼服务成功
             */
            @Override
            public void onStartTraceCallback(int errNo, String message) {
                // A status of 0, or any code from 10003 upward, marks the trace as started.
                // Gathering is requested afterwards whatever the status.
                if (0 == errNo || 10003 <= errNo) {
                    appModel.isTraceStarted = true;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.putBoolean("is_trace_started", true);
                    editor.apply();
                    registerReceiver();  //开始接收广播
                }
                // The start order is therefore toggleTrace(true), then startTrace, then this
                // callback, then toggleGather(true), then startGather.
                toggleGather(true);
            }

            @Override
            public void onStopGatherCallback(int errNo, String message) {
                // A status of 0 or 13003 clears the gather flag and its preference key.
                if (0 == errNo || 13003 == errNo) {
                    appModel.isGatherStarted = false;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.remove("is_gather_started");
                    editor.apply();
                }
            }

            @Override
            public void onStopTraceCallback(int errNo, String message) {
                // A status of 0 or 11004 clears both flags and their preference keys and resets
                // appModel.isRecording; stopGather is then called whatever the status.
                if (0 == errNo || 11004 == errNo) {
                    appModel.isTraceStarted = false;
                    appModel.isGatherStarted = false;
                    SharedPreferences.Editor editor = appModel.preferences.edit();
                    editor.remove("is_trace_started");
                    editor.remove("is_gather_started");
                    editor.apply();
                    clearPendingFlag();
                }
                appModel.traceClient.stopGather(traceListener);
            }

            @Override
            public void onInitBOSCallback(int i, String s) {

            }
        };
    }

    /**
     * Called only after a successful trace stop; leaves appModel.isRecording false either way.
     */
    private void clearPendingFlag() {
        if (!appModel.isRecording) {
            return;
        }
        appModel.isRecording = false;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Must run before updateGpsView and the listener setup in initData, which dereference
        // these views.
        longClickView = this.findViewById(R.id.long_click_view);
        gpsText = this.findViewById(R.id.tv_gps);
        gpsLayout = this.findViewById(R.id.ll_gps_layout);
        sportStateIcon = this.findViewById(R.id.img_sport_state);
        sportStateView = this.findViewById(R.id.tv_sport_state_name);
        timeText = this.findViewById(R.id.tv_time);
        kcalText = this.findViewById(R.id.tv_kcal);
    }

    /**
     * Self-rescheduling poll. Each run asks the trace client for the current location through both
     * listeners and then reposts itself after intervalSeconds. tracking is checked first, so a run
     * that fires after stopLocationLoop returns without reposting. Example: an interval of 10
     * queries at 0, 10 and 20 seconds.
     */
    private class LocationReportTask implements Runnable {
        private int intervalSeconds = 0;

        LocationReportTask(int seconds) {
            intervalSeconds = seconds;
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
            if (!tracking) {
                return;
            }
            appModel.getCurrentLocation(entityListener, trackListener);
            // intervalSeconds * 1000 converts the period to the milliseconds postDelayed expects.
            safeHandler.postDelayed(this, intervalSeconds * 1000);
        }
    }

    /**
     * 获得定位权限后初始化
     */
    private void initAfterPermission() {
        // The listeners are built first because the location task posted next uses them on its
        // first run. The receiver registered here is unregistered in onDestroy through the
        // notificationManager check.
        initTrackListeners();
        mapController.restoreLastLocation(appModel);
        startLocationTask(loc_interval);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, filter);
    }

    /**
     * Sets tracking before posting so the first run is not skipped. It does not remove an earlier
     * task, so callers stop the loop first when replacing it, as toggleTrace does.
     */
    protected void startLocationTask(int seconds) {
        tracking = true;
        locationTask = new LocationReportTask(seconds);
        safeHandler.post(locationTask);
    }


    /**
     * Returns true only for PERMISSION_GRANTED.
     */
    protected static boolean hasPermission(Context context, String permission) {
        int status = ContextCompat.checkSelfPermission(context, permission);
        return status == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Fills the caller's list and reports whether anything is missing; below Android 9 the list
     * stays empty and no request is made.
     */
    private boolean needsPermissionRequest(List<String> permissions) {
        if (Build.VERSION.SDK_INT >= 28) {
            addPermissionIfMissing(permissions, Manifest.permission.FOREGROUND_SERVICE);
        }
        return permissions.size() > 0;
    }

    /**
     * Adds the permission only when it is not granted on Android 6 or later; below that, nothing
     * is added.
     */
    private void addPermissionIfMissing(List<String> permissions, String permission) {
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);
        }
    }

    /**
     * This no-argument overload is the one onStartTraceCallback calls; homeKeyReceiver itself is
     * registered through Context.registerReceiver in initAfterPermission.
     */
    private void registerReceiver() {

    }

    /**
     * Stopping requires isTraceStarted and also stops the location loop, while starting always
     * calls startTrace. When packInterval differs from 30, the loop is restarted at packInterval
     * seconds; for example, 60 polls every 60 seconds instead of every 10. A stop request while
     * the trace is not started does nothing.
     */
    private void toggleTrace(boolean start) {
        if (appModel.isTraceStarted && !start) {
            appModel.traceClient.stopTrace(appModel.trace, traceListener);
            stopLocationLoop();
        } else if (start) {
            appModel.traceClient.startTrace(appModel.trace, traceListener);
            if (30 != packInterval) {
                stopLocationLoop();
                startLocationTask(packInterval);
            }
        }
    }

    /**
     * Like toggleTrace, it stops only when gathering is flagged as started and starts
     * unconditionally; onStartTraceCallback calls it with true.
     */
    private void toggleGather(boolean start) {
        if (appModel.isGatherStarted && !start) {
            appModel.traceClient.stopGather(traceListener);
        } else if (start) {
            appModel.traceClient.startGather(traceListener);
        }
    }

}
