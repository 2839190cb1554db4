/*
 * A dialog for withdrawing consent: showOnce shows it under a fixed tag, and the positive button
 * revokes the agreement through PrivacyHelper and closes the app's screens, while cancel only
 * dismisses it.
 */
package com.nornenix.future.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.R;

/**
 * Asks whether to withdraw the consent to the user agreement and privacy policy. Withdrawing
 * closes the app's screens; the next start asks for consent again.
 */
public class DisagreeFragment extends DialogFragment {
    private static final String TAG = "DisagreeFragment";

    /** Shows the dialog unless it is already showing. */
    public static void showOnce(FragmentManager fragmentManager) {
        // The tag lookup stops a second call from stacking another copy while one is already
        // showing.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            new DisagreeFragment().show(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.txt_revoke_message)
                .setNegativeButton(R.string.txt_cancel, null)
                .setPositiveButton(R.string.txt_revoke, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PrivacyHelper.revokeAgreement();
                        // Called after revokeAgreement returns, so the screens close only once
                        // consent has been withdrawn.
                        getActivity().finishAffinity();
                    }
                })
                .create();
    }
}
