/*
 * Shows a centered, non-cancellable dialog for entering a whole-number target time, prefilled with
 * targetTime, and reports accepted values to a TargetTimeListener. The confirm click parses the
 * text. It rejects empty input, unparsable text, zero and values of 99999 or more by restoring the
 * previous target through showInvalidTime. Any other value is stored and passed to onTargetTimeSet
 * before the dialog dismisses, and the back button closes without changes.
 */
package com.example.movementui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SettingTargetSportTimeDialog extends BaseMvpDialogFragment {
    public ImageView backButton;
    public EditText timeInput;
    public TextView confirmButton;
    /**
     * Last accepted target, starting at 1; it prefills the input, and a rejected entry falls back
     * to it.
     */
    public int targetTime = 1;
    public TargetTimeListener listener;

    public interface TargetTimeListener {
        void onTargetTimeSet(int time);
    }

    public TargetTimeListener setListener(TargetTimeListener listener) {
        this.listener = listener;
        return listener;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting_target_sport_time;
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
        mMpDialog.setCanceledOnTouchOutside(false);
        mMpDialog.setCancelable(false);

        backButton = view.findViewById(R.id.img_back);
        timeInput = view.findViewById(R.id.et_target_time);
        confirmButton = view.findViewById(R.id.tv_notarize);

        // Prefills the field with the current targetTime, so a fresh dialog shows '1'.
        timeInput.setText(String.valueOf(targetTime));

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Input is checked only when a listener exists; without one, confirm skips parsing
                // and closes straight away.
                if (listener != null) {
                    String input = timeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(input)) {
                        showInvalidTime();
                        return;
                    }
                    try {
                        // Text too large for an int, such as '9999999999', or text with non-digit
                        // characters throws here and lands in the catch below.
                        int time = Integer.parseInt(input); // 将输入转换为数字
                        // '30' is kept and reported, while '0' and '99999' both go to
                        // showInvalidTime and the dialog stays open.
                        if (time == 0 || time >= 99999) {
                            showInvalidTime();
                            return;
                        }
                        // targetTime is updated before the callback, so a later rejected entry on
                        // this instance reverts to the new value.
                        targetTime = time;
                        listener.onTargetTimeSet(targetTime);
                    } catch (Exception e) {
                        showInvalidTime();
                        return;
                    }
                }
                dismiss();
            }
        });
    }

    public final void showInvalidTime() {
        Toast toast = Toast.makeText(getContext(), "请输入正确目标时间", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);

        // Restores the field to the last accepted target rather than clearing it, so the user sees
        // the value still in effect.
        timeInput.setText(String.valueOf(targetTime));
    }

    public static SettingTargetSportTimeDialog create() {
        Bundle bundle = new Bundle();
        SettingTargetSportTimeDialog fragment = new SettingTargetSportTimeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }
}
