/*
 * Shows a centered, non-cancellable dialog with two choices. Continue only dismisses it; end calls
 * EndMovementListener.onEndMovement and then dismisses. The caller registers the listener with
 * setListener before the dialog is shown, and the window setup in initView sizes the dialog to
 * full width with a transparent background.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class InsufficientExerciseTimeDialog extends BaseMvpDialogFragment {

    public TextView continueButton, endButton;

    public EndMovementListener listener;

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_insufficient_exercise;
    }

    @Override
    public void addPresenters(List<BasePresenter> mPresenters) {

    }

    @Override
    public void initView(View view) {
        Dialog mMpDialog = getDialog();
        Window window = mMpDialog.getWindow();
        // 去掉窗口背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // With both cancel paths off, the back key and taps outside do not close the dialog, so
        // the two buttons close it.
        mMpDialog.setCanceledOnTouchOutside(false);
        mMpDialog.setCancelable(false);

        continueButton = view.findViewById(R.id.tv_continue_sports);
        endButton = view.findViewById(R.id.tv_end_movement);

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, the end button neither reports nor dismisses, so the
                // dialog stays open until continue is tapped.
                if (listener != null) {
                    // onEndMovement runs before dismiss, so the listener acts while the dialog is
                    // still attached.
                    listener.onEndMovement();
                    dismiss();
                }
            }
        });
    }

    /**
     * Stores and returns the given listener so the call can be chained into an assignment; passing
     * null leaves the end button doing nothing.
     */
    public EndMovementListener setListener(EndMovementListener listener) {
        this.listener = listener;
        return listener;
    }

    public interface EndMovementListener {
        void onEndMovement();
    }

    @Override
    public void initData() {

    }
}
