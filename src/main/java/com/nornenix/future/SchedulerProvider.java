/*
 * Singleton whose ui scheduler is built once and shared, while io() returns RxJava's shared I/O
 * scheduler on every call.
 */
package com.nornenix.future;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The Rx schedulers of the app: ui() runs on the main thread, io() on RxJava's I/O threads.
 */
public class SchedulerProvider {
    private static final SchedulerProvider INSTANCE = new SchedulerProvider();
    /**
     * Every task is posted to a Handler on the main looper, so ui() work runs on the main thread
     * in the order it was posted. Schedulers.from turns that executor into a Scheduler.
     */
    private final Scheduler ui = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));

    private SchedulerProvider() {
    }

    public static SchedulerProvider getInstance() {
        return INSTANCE;
    }

    public Scheduler ui() {
        return ui;
    }

    public Scheduler io() {
        return Schedulers.io();
    }
}
