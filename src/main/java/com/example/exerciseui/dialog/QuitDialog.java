/*
 * A centred confirmation dialog with a message and two buttons. Each button reports quit or
 * continue to a QuitListener and then dismisses the dialog. setMessage must be called before
 * initView runs, because initView copies the text into tipView only once. Back presses and outside
 * touches are disabled, so without a listener neither button closes the dialog and it stays open.
 */
package com.example.exerciseui.dialog;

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

public class QuitDialog extends BaseMvpDialogFragment {

    public TextView continueButton;
    public TextView quitButton;
    public TextView tipView;

    /**
     * Defaults to an empty string, so the tip view shows no text when setMessage was never called.
     */
    public String message;

    public QuitListener listener;

    public QuitDialog() {
        // Required empty public constructor
        message = "";
    }

    public static QuitDialog newInstance() {

        Bundle args = new Bundle();

        QuitDialog fragment = new QuitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quit;
    }

    /**
     * Only affects a dialog whose view has not been set up yet. Later calls change the field but
     * not the text on screen.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//把decorView的背景色变为透明，我们自定义的背景会显示出来
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);//去掉padding


        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置显示位置
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        //true:外撕对话框消失
        dialog.setCanceledOnTouchOutside(false);
        //false:back键不会消失,为true:back键会消失
        dialog.setCancelable(false);

        tipView = (TextView) view.findViewById(R.id.tv_quit_tip);
        quitButton = (TextView) view.findViewById(R.id.tv_quit);
        continueButton = (TextView) view.findViewById(R.id.tv_continue);

        tipView.setText(message);

        // Each button calls its listener method before dismissing, and both steps are skipped
        // together when no listener is set.
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onQuit();
                    dismiss();
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onContinue();
                    dismiss();
                }
            }
        });
    }

    /**
     * Left empty because the buttons are wired in initView and this dialog has no presenters or
     * data to load.
     */
    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {

    }

    /**
     * Returns the listener passed in rather than the dialog. Because the click handlers read the
     * field on each click, replacing the listener after the dialog is shown takes effect on the
     * next click.
     */
    public QuitListener setListener(QuitListener listener) {
        this.listener = listener;
        return listener;
    }

    public interface QuitListener {

        void onQuit();

        void onContinue();
    }
}
