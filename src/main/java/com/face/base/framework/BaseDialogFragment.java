/*
 * Drives a dialog's set-up in onCreateView: inflate, bind, register for events, then initData,
 * setupCheckListener and afterViews in that order, so every hook can use the bound views.
 * onDestroyView undoes the event registration and the binding. isFirstIn and isFirstClick keep a
 * one-time flag per dialog class in MMKV.
 */
package com.face.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nornenix.future.EventBusManager;
import com.tencent.mmkv.MMKV;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Plain dialog: inflates getLayoutId(), binds the views, then runs the data, listener and
 * after-views hooks.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void setupCheckListener(View rootView);

    public abstract void afterViews(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Kept so that onDestroyView can unbind; binding before the hooks lets them reach the
        // views.
        unbinder = ButterKnife.bind(this, rootView);
        EventBusManager.registerSubscriber(this);
        initData();
        setupCheckListener(rootView);
        afterViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBusManager.unregisterSubscriber(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    /** True the first time this dialog ever asks. */
    public boolean isFirstIn() {
        // The key includes the class name, so each subclass has its own flag.
        return isFirst("first_in_" + getClass().getName());
    }

    /** True the first time this dialog ever asks for the view with this id. */
    public boolean isFirstClick(int viewId) {
        return isFirst("first_click_" + getClass().getName() + "_" + viewId);
    }

    /**
     * A stored 0 or a missing key means first, and the key is then set to 1. Because MMKV
     * persists, only the first call per key across app runs returns true.
     */
    private static boolean isFirst(String key) {
        MMKV kv = MMKV.defaultMMKV();
        boolean first = kv.decodeInt(key, 0) == 0;
        if (first) {
            kv.encode(key, 1);
        }
        return first;
    }
}
