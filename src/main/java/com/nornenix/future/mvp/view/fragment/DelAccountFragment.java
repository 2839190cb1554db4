/*
 * A dialog for deleting the local account. toggle opens or closes it by its fragment tag. The
 * positive button deletes every row through the DaoSession's registered DAOs, withdraws consent
 * through PrivacyHelper, then closes the app's activity stack.
 */
package com.nornenix.future.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.nornenix.future.DaoManager;
import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.R;

import org.greenrobot.greendao.AbstractDao;

/**
 * Asks whether to delete the account. The account lives only on this device: deleting it empties
 * the app's database, withdraws the consent to the user agreement and closes the app's screens;
 * the next start asks for consent again.
 */
public class DelAccountFragment extends DialogFragment {
    private static final String TAG = "DelAccountFragment";

    /** Shows the dialog, or closes it when it is already showing. */
    public static void toggle(FragmentManager fragmentManager) {
        Fragment shown = fragmentManager.findFragmentByTag(TAG);
        // dismissAllowingStateLoss does not throw when the activity's state is already saved.
        if (shown instanceof DialogFragment) {
            ((DialogFragment) shown).dismissAllowingStateLoss();
        } else {
            new DelAccountFragment().show(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.txt_del_account_message)
                .setNegativeButton(R.string.txt_cancel, null)
                .setPositiveButton(R.string.txt_del_account, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no session open, deletion is skipped, but consent is still
                        // withdrawn and the screens still close.
                        if (DaoManager.getInstance().getDaoSession() != null) {
                            // getAllDaos holds the six DAOs that DaoSession registers, so each
                            // table is emptied in turn.
                            for (AbstractDao<?, ?> dao : DaoManager.getInstance().getDaoSession().getAllDaos()) {
                                dao.deleteAll();
                            }
                        }
                        PrivacyHelper.revokeAgreement();
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity.
                        getActivity().finishAffinity();
                    }
                })
                .create();
    }
}
