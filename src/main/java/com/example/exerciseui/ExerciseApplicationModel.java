/*
 * Holds one process-wide track model built from the application context. Its constructor copies
 * the display size into the static fields, opens the two preference files, creates the trace
 * client and this device's trace, and clears stale start flags. Callers reach it through
 * getInstance, which builds a new model when handed a different application context.
 * getCurrentLocation chooses between a latest-point query and a real-time location query based on
 * isTraceStarted and isGatherStarted, which other code sets.
 */
package com.example.exerciseui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.example.libmarketui.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The process-wide track service of the workouts: the trace client and the trace of this device,
 * whether the trace and the gathering run (also kept in trackConf), and the screen size the map
 * uses. One instance per process.
 */
public class ExerciseApplicationModel {
    /** The trace service and this device's entity in it. */
    public static final long SERVICE_ID = 0;
    public static final String ENTITY_NAME = "future_device";

    /**
     * Fallback sizes, used until the first instance overwrites them with the real display metrics
     * in its constructor.
     */
    public static int SCREEN_WIDTH = 1080;
    public static int SCREEN_HEIGHT = 1920;

    private static ExerciseApplicationModel instance;

    private final Context context;
    /**
     * Source of increasing request tags; each latest-point query takes the next value, starting at
     * 1.
     */
    private final AtomicInteger tag = new AtomicInteger();
    public LBSTraceClient traceClient;
    public Trace trace;
    public boolean isTraceStarted = false;
    public boolean isGatherStarted = false;
    public boolean isRecording = false;
    /** The trace and gather flags ("is_trace_started", "is_gather_started"). */
    public SharedPreferences trackConf;
    /** The app's location settings ("last_location" = "time;latitude;longitude"). */
    public SharedPreferences preferences;

    private ExerciseApplicationModel(Context context) {
        // Keeping the application context instead of the caller's lets the singleton outlive any
        // activity, and it gives getInstance a stable value to compare.
        this.context = context.getApplicationContext();
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
        trackConf = this.context.getSharedPreferences("track_conf", Context.MODE_PRIVATE);
        preferences = this.context.getSharedPreferences("location_conf", Context.MODE_PRIVATE);
        traceClient = new LBSTraceClient(this.context);
        trace = new Trace(SERVICE_ID, ENTITY_NAME, false);
        // A trace left running by an earlier process is not running in this one.
        trackConf.edit().remove("is_trace_started").remove("is_gather_started").apply();
    }

    /**
     * Synchronized so that two threads asking at the same time build only one model.
     */
    public static synchronized ExerciseApplicationModel getInstance(Context context) {
        // A new application (a new process) gets a new model.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ExerciseApplicationModel(context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public int getAppNameRes() {
        return R.string.app_name;
    }

    public int getSmallIconRes() {
        return R.drawable.icon_map_position;
    }

    /**
     * Asks for the current position: the corrected latest track point while the trace gathers,
     * otherwise the device's real-time fix.
     */
    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        // Both flags must be set. A null trackListener falls through to the real-time branch when
        // entityListener is given, and when both listeners are null no request is sent.
        if (isTraceStarted && isGatherStarted && trackListener != null) {
            traceClient.queryLatestPoint(new LatestPointRequest(tag.incrementAndGet(), SERVICE_ID, ENTITY_NAME), trackListener);
        } else if (entityListener != null) {
            traceClient.queryRealTimeLoc(new LocRequest(SERVICE_ID), entityListener);
        }
    }
}
