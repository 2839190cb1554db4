/*
 * Wraps one FragmentTransaction, opened from the manager when the record is built. Callers queue
 * hide, add and back-stack steps in order, then commit. Every step acts on that same transaction,
 * so nothing changes on screen until commitTransaction runs.
 */
package com.nornenix.future;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * One fragment transaction, built step by step and committed once.
 */
public class FragmentTransactionRecord {
    private final FragmentTransaction transaction;

    public FragmentTransactionRecord(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    /** A null fragment (no current screen) is skipped. */
    public void hide(Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    public void addFragment(int containerViewId, Fragment fragment) {
        // Tags the fragment with its class name, so a later lookup by that tag finds it. The
        // fragment must not be null, because getClass is called on it.
        transaction.add(containerViewId, fragment, fragment.getClass().getName());
    }

    public void addToBackStack(String name) {
        transaction.addToBackStack(name);
    }

    public void commitTransaction() {
        // Commits even after the host has saved its state, where a plain commit would throw; such
        // a change can be lost on restore. A second commit of the same transaction throws.
        transaction.commitAllowingStateLoss();
    }
}
