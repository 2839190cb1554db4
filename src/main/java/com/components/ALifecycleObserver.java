/*
 * Forwards the resume, pause and destroy events of a LifecycleOwner to a replaceable
 * LifecycleCallbacks object; the lifecycle library calls the annotated methods once this observer
 * has been added to an owner's lifecycle. On destroy it first removes itself from lifecycleOwner's
 * lifecycle, if that field is set, and then forwards the event.
 */
package com.components;

import android.arch.lifecycle.Lifecycle;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * @类说明: 使用Android Architecture Components的LifecycleObserver处理生命周期逻辑
 */
public class ALifecycleObserver implements LifecycleObserver {

    /**
     * While this is null, every lifecycle event is ignored.
     */
    public LifecycleCallbacks callbacks;
    /**
     * Only read on destroy, to unregister this observer; when it is null that step is skipped.
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * 默认回调没有实现,调用时抛出NullPointerException
     */
    public static class LifecycleCallbacks {
        public void onResume() {
            throw null;
        }

        public void onPause() {
            throw null;
        }

        public void onDestroy() {
            throw null;
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (callbacks != null) {
            callbacks.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (callbacks != null) {
            callbacks.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Removal happens before the callback, so the observer is detached even if the callback
        // throws.
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(this);
        if (callbacks != null) {
            callbacks.onDestroy();
        }
    }

}
