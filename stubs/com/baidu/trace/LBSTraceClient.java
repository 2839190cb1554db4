package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.TraceLocation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the Baidu Trace SDK's LBSTraceClient (a native service with a cloud back end): the
 * trace and gather switches answer through their listener on the main thread (status 0), and the
 * real-time fix and the latest track point are the device's last known location from Android's
 * LocationManager (the newest over all providers, taken as already in Baidu coordinates), answered
 * the same way.
 */
public class LBSTraceClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationMode locationMode = LocationMode.High_Accuracy;
    private int gatherInterval = 5;
    private int packInterval = 30;
    private boolean traceStarted;
    private boolean gatherStarted;

    public LBSTraceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The mode is only stored: no fix here ever depends on it, unlike the SDK, which locates the
     * device by this mode.
     */
    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /**
     * Both intervals are only stored: nothing here gathers or uploads points on a schedule, unlike
     * the SDK, which gathers and packs points at these rates.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    /**
     * The trace argument is ignored and the start always reports success, while the SDK starts its
     * service for that entity and can report a failure.
     */
    public void startTrace(Trace trace, final OnTraceListener listener) {
        traceStarted = true;
        if (listener != null) {
            main.post(() -> listener.onStartTraceCallback(0, "成功"));
        }
    }

    public void stopTrace(Trace trace, final OnTraceListener listener) {
        traceStarted = false;
        gatherStarted = false;
        if (listener != null) {
            main.post(() -> listener.onStopTraceCallback(0, "成功"));
        }
    }

    public void startGather(final OnTraceListener listener) {
        gatherStarted = traceStarted;
        if (listener != null) {
            final int status = traceStarted ? 0 : 12002;
            main.post(() -> listener.onStartGatherCallback(status, status == 0 ? "成功" : "服务未开启"));
        }
    }

    public void stopGather(final OnTraceListener listener) {
        gatherStarted = false;
        if (listener != null) {
            main.post(() -> listener.onStopGatherCallback(0, "成功"));
        }
    }

    /** Real-time location updates are only answered on request here, so there is nothing to stop. */
    public void stopRealTimeLoc() {
    }

    public void queryRealTimeLoc(LocRequest request, final OnEntityListener listener) {
        final Location fix = lastFix();
        main.post(() -> listener.onReceiveLocation(fix == null ? new TraceLocation(1, "定位失败")
                : new TraceLocation(fix.getLatitude(), fix.getLongitude(), CoordType.bd09ll, format(fix.getTime()))));
    }

    public void queryLatestPoint(LatestPointRequest request, final OnTrackListener listener) {
        final Location fix = gatherStarted ? lastFix() : null;
        main.post(() -> listener.onLatestPointCallback(fix == null
                ? new LatestPointResponse(request.getTag(), 3003, "没有轨迹点", null)
                : new LatestPointResponse(request.getTag(), 0, "成功",
                new Point(new LatLng(fix.getLatitude(), fix.getLongitude()), fix.getTime() / 1000))));
    }

    private Location lastFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
