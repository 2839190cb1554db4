/*
 * Shows a dialog where the user types a sport target for one of three types, which are distance in
 * Km, duration in minutes or energy in Kcal. The type is passed in through newInstance, and the
 * dialog is full width and can't be cancelled. initView sets up the window, fills the field with
 * the current target and picks the unit label from the type stored in the arguments. On confirm,
 * the text is parsed and range-checked. A valid value goes to the listener set with setListener,
 * together with the type, and the dialog closes, while any refused input shows a toast and puts
 * the last accepted target back in the field.
 */
package com.example.exerciseui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SportTargetDialog extends BaseMvpDialogFragment {
    public EditText targetInput;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView unitText;
    /**
     * Last accepted target. It starts at 1.0, so the field first shows "1.0", and a refused entry
     * restores that text until a value is confirmed.
     */
    public double target = 1.0;
    /**
     * 0 is Km, 1 is minutes and 2 is Kcal. It is read from the arguments in initView and stays 0
     * when there are no arguments.
     */
    public int targetType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sport_target;
    }

    @Override
    public void initListener(View view) {
    }

    /**
     * The type travels in the arguments so that initView can read it back from the fragment's
     * bundle.
     */
    public static SportTargetDialog newInstance(int sportTargetType) {
        Bundle args = new Bundle();
        args.putInt("sportTargetType", sportTargetType);
        SportTargetDialog fragment = new SportTargetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window mWindow = dialog.getWindow();
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = mWindow.getAttributes();
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.CENTER;
        mWindow.setAttributes(attr);
        // Together these stop touching outside or pressing back from closing the dialog, so only
        // the buttons below close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        targetInput = view.findViewById(R.id.et_sport_target);

        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_notarize);
        unitText = view.findViewById(R.id.tv_sport_target_unit);

        targetInput.setText(String.valueOf(target));

        Bundle bundle = getArguments();
        if (bundle != null) {
            targetType = bundle.getInt("sportTargetType", 0);
            switch (targetType) {
                case 0:
                    unitText.setText("Km");
                    break;
                case 1:
                    unitText.setText("min");
                    break;
                case 2:
                    unitText.setText("Kcal");
                    break;
                // Any other type leaves the unit label as the layout sets it.
                default:
                    break;
            }
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closes without calling the listener, so the caller keeps its old target.
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, confirm does nothing at all: there is no check, no toast
                // and no dismiss.
                if (listener != null) {
                    String targetInputStr = targetInput.getText().toString().trim();
                    if (TextUtils.isEmpty(targetInputStr)) {
                        invalidTargetAlert();
                    } else {
                        try {
                            double input = Double.parseDouble(targetInputStr);
                            // Minutes are truncated to a whole number, and a result under 1 or above
                            // 1439 is refused. The listener gets seconds: "90.7" becomes 90, then
                            // 5400.
                            if (targetType == 1) {
                                int inputVal = (int) input;
                                if (inputVal <= 0 || inputVal > 24 * 60 - 1) {
                                    invalidTargetAlert();
                                    return;
                                }
                                target = inputVal;
                                target = target * 60;
                            } else {
                                // The other types keep the decimal value. 0, below 0 or anything
                                // above 9999 is refused.
                                if (input <= 0.0 || input > 9999.0) {
                                    invalidTargetAlert();
                                    return;
                                }
                                target = input;
                            }
                            listener.onConfirm(target, targetType);
                            dismiss();
                        } catch (Exception e) {
                            invalidTargetAlert();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> mPresenters) {

    }

    /**
     * Shows a short toast and writes target back into the field. For example, after "0" is refused
     * for Km, the field shows "1.0" again if nothing was accepted before.
     */
    public final void invalidTargetAlert() {
        Toast toast = Toast.makeText(getContext(), "请输入正确的目标数值", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
        targetInput.setText(String.valueOf(target));
    }

    public OnTargetConfirmListener listener;

    public interface OnTargetConfirmListener {

        void onConfirm(double target, int sportTargetType);

    }

    /**
     * Returns the same listener it stores, so the caller can keep a reference in one expression.
     */
    public OnTargetConfirmListener setListener(OnTargetConfirmListener listener) {
        this.listener = listener;
        return listener;
    }
}
