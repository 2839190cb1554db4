/*
 * Shows a bottom sheet with three choices (pick from the album, take a photo, or cancel) that back
 * presses and outside touches cannot close. Each button calls its own ImageSelectorListener method
 * when a listener is set and then dismisses, so the caller learns of the choice only through that
 * callback. The listener must be set through setListener before a button is tapped for the choice
 * to be reported.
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
 * 功能：图片选择弹框
 */
public class ImageSelectorDialog extends BaseMvpDialogFragment {
    public TextView albumButton; // “从手机相册选取”按钮
    public TextView shotButton; // “拍照”按钮
    public TextView cancelButton; // 取消按钮
    /**
     * May be null; every button then just dismisses.
     */
    public ImageSelectorListener listener;

    /**
     * Kept public and empty so the framework can recreate the fragment.
     */
    public ImageSelectorDialog() {
    }

    public static ImageSelectorDialog newInstance() {
        Bundle args = new Bundle();
        ImageSelectorDialog fragment = new ImageSelectorDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view) {
        // Transparent, full-width, bottom-anchored window; with cancelation off, only the buttons
        // can end the dialog.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        albumButton = view.findViewById(R.id.tv_album_selection);
        shotButton = view.findViewById(R.id.tv_shot);
        cancelButton = view.findViewById(R.id.tv_cancel);
        albumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //"从相册选取"
                if (listener != null){
                    // The callback runs before dismiss(), so the caller acts while the dialog is
                    // still shown.
                    listener.onAlbumSelected();
                }
                dismiss();
            }
        });
        shotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //"拍照"
                if (listener != null){
                    listener.onShotSelected();
                }
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null){
                    // Back presses are disabled, so cancel reaches the listener only through this
                    // button's own callback.
                    listener.cancel();
                }
                dismiss();
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image_selector;
    }

    /**
     * One method per button; each display ends after whichever callback the tapped button
     * triggers.
     */
    public interface ImageSelectorListener{
        void onAlbumSelected();
        void onShotSelected();
        void cancel();
    }

    /**
     * Replaces any earlier listener and returns the one passed in.
     */
    public ImageSelectorListener setListener(ImageSelectorListener listener) {
        this.listener = listener;
        return listener;
    }
}
