/*
 * Shows a centered prompt during exercise, with a title and buttons to continue or to end; back
 * presses and outside touches cannot close it. The title comes from tipText and the button labels
 * from shortLabels. Both are read when the view is built, so setTipText and setShortLabels must be
 * called before the dialog is shown. Each button reports to TipActionListener when one is set,
 * clears shortLabels and dismisses.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

/**
 * 功能：运动时长提示弹框
 */
public class MotionTimeTipDialog extends BaseMvpDialogFragment {
    public TextView continueButton; // "继续运动"
    public TextView endButton; // “结束运动”按钮
    public TextView titleView; // 标题展示

    /**
     * May be null, in which case the buttons only dismiss.
     */
    public TipActionListener listener;
    /**
     * Read only once, in initView. Calling setTipText after the views are created does not change
     * the shown title.
     */
    public String tipText = ""; // 标题提示文案内容（默认为空）支持变更
    /**
     * Also read only in initView. It is reset to false after either button is used, so a reused
     * instance shows the full labels unless set again.
     */
    public boolean shortLabels = false; // 状态文案是否简版

    /**
     * Public and empty so the framework can recreate the fragment; options go through setters
     * instead.
     */
    public MotionTimeTipDialog() {
    }

    public static MotionTimeTipDialog newInstance() {
        Bundle args = new Bundle();
        MotionTimeTipDialog fragment = new MotionTimeTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initData() {
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    @Override
    public void initView(View view) {
        // Transparent, full-width, centered window; cancelation is disabled so only the two
        // buttons close it.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        titleView = view.findViewById(R.id.tv_title);
        continueButton = view.findViewById(R.id.tv_continue_sports);
        endButton = view.findViewById(R.id.tv_end_movement);

        titleView.setText(tipText);
        // The short pair is "继续"/"退出" and the full pair is "继续运动"/"结束运动"; the layout's own labels
        // are always overwritten.
        if (shortLabels) {
            continueButton.setText("继续");
            endButton.setText("退出");
        } else {
            continueButton.setText("继续运动");
            endButton.setText("结束运动");
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null){
                    listener.onContinueMovement();
                }
                shortLabels = false;
                dismiss();
            }
        });
        endButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null){
                    listener.onEndMovement();
                }
                shortLabels = false;
                dismiss();
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_motion_time_tip;
    }

    /**
     * Each tap calls one of these; closing the dialog from code reports neither.
     */
    public interface TipActionListener {
        void onContinueMovement();
        void onEndMovement();
    }

    /**
     * Replaces any earlier listener and returns the same one.
     */
    public TipActionListener setListener(TipActionListener listener) {
        this.listener = listener;
        return listener;
    }

    /**
     * Must be called before the view is built to change the labels; true selects the short pair.
     */
    public void setShortLabels(boolean shortLabels) {
        this.shortLabels = shortLabels;
    }
}
