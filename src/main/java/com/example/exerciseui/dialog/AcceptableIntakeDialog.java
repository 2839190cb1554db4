/*
 * Shows a centred, full-width information dialog whose only control is the tv_i_know text, which
 * dismisses it. initView does all the work: it makes the window background transparent so the
 * layout's own background shows, sizes and positions the window, and wires the button. The other
 * lifecycle hooks are left empty.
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

public class AcceptableIntakeDialog extends BaseMvpDialogFragment {

    public static AcceptableIntakeDialog newInstance() {

        Bundle args = new Bundle();

        AcceptableIntakeDialog fragment = new AcceptableIntakeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {

        // getDialog() is used without a null check, so initView relies on being called while the
        // dialog exists.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//把decorView的背景色变为透明，我们自定义的背景会显示出来
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);//去掉padding


        // Width MATCH_PARENT together with the zeroed decor padding lets the dialog span the
        // screen from edge to edge. setAttributes is needed for these edits to take effect.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置显示位置
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        //true:外撕对话框消失
        dialog.setCanceledOnTouchOutside(true);
        //false:back键不会消失,为true:back键会消失
        dialog.setCancelable(false);

        // setCancelable(false) blocks the back key, but a touch outside still closes the dialog,
        // so this button and an outside tap are the two ways to dismiss it.
        TextView iKnowView = (TextView) view.findViewById(R.id.tv_i_know);
        iKnowView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

    }

    /**
     * Left empty because all setup happens in initView and this dialog uses no presenters.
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

    @Override
    public int getLayoutId() {
        return R.layout.dialog_acceptable_intake;
    }
}
