/*
 * Shows a dialog with an OK and a Cancel button. Each button dismisses the dialog and then
 * notifies an optional Listener. show builds the fragment, attaches the listener if one is given,
 * and adds it by tag without a container. A null listener leaves both buttons only closing the
 * dialog.
 */
package com.example.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.example.libmarketui.R;
import com.face.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PermissionTipsFragment extends BaseDialogFragment implements View.OnClickListener {

    public static void show(FragmentManager fm, Listener listener) {
        PermissionTipsFragment fragment = new PermissionTipsFragment();
        if (listener != null) {
            fragment.setListener(listener);
        }

        FragmentTransaction transaction = fm.beginTransaction();
        // The add call runs as an argument here, so the fragment is still added. VdsAgent only
        // receives the transaction, fragment and tag alongside it.
        VdsAgent.onFragmentTransactionAdd(transaction, fragment, "PermissionTipsFragment",
                transaction.add(fragment, "PermissionTipsFragment"));
        // Committing with state loss allowed avoids an exception if the host has already saved its
        // state, but the dialog may then be dropped.
        transaction.commitAllowingStateLoss();
    }

    public Listener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_tips;
    }

    @Override
    public void afterViews(View root) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupCheckListener(View view) {
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // The dialog is dismissed first, so the listener runs after dismissal has been requested.
        if (id == R.id.btn_ok) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (id == R.id.btn_cancel) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
