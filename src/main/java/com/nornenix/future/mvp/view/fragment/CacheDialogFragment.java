/*
 * A confirmation dialog: cancel only dismisses it, while the positive button clears the cache and
 * then announces that over the app's event bus.
 */
package com.nornenix.future.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.nornenix.future.CacheClearedEvent;
import com.nornenix.future.CacheUtils;
import com.nornenix.future.EventBusManager;
import com.nornenix.future.R;

/**
 * Asks whether to clear the cache. Clearing empties the app's cache folders and posts
 * CacheClearedEvent.
 */
public class CacheDialogFragment extends DialogFragment {

    public static CacheDialogFragment newInstance() {
        return new CacheDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.txt_clear_cache_message)
                .setNegativeButton(R.string.txt_cancel, null)
                .setPositiveButton(R.string.txt_clear_cache, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CacheUtils.clearAllCache(getActivity());
                        // Posted only after clearAllCache has returned, so subscribers that react
                        // by measuring the cache run after the clearing call.
                        EventBusManager.getInstance().post(new CacheClearedEvent());
                    }
                })
                .create();
    }
}
