/*
 * Shows a centered, non-cancellable dialog where the user types a weight, then checks the text and
 * hands the parsed float to a WeightListener. A caller builds it with create() and registers a
 * listener with setListener. The confirm click runs the checks: empty text gets a prompt, and text
 * that fails isValidWeight or equals zero is cleared through showInvalidInput. Valid text goes to
 * onWeightEntered before the dialog closes, and the back button just dismisses.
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

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nornenix.future.Logger;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddWeightDialog extends BaseMvpDialogFragment {
    public ImageView backButton;
    public EditText weightInput;
    public TextView confirmButton;
    public WeightListener listener;

    public interface WeightListener {
        void onWeightEntered(float weight);
    }

    /**
     * 设置时设置监听对象，以便回传数据
     *
     * @param listener 监听对象
     */
    public WeightListener setListener(WeightListener listener) {
        // Returns the same listener it stores, so a caller can set it and keep a reference in one
        // expression. A null listener is allowed; confirm then closes without reporting a value.
        this.listener = listener;
        return listener;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_weight_time;
    }

    @Override
    public void addPresenters(List<BasePresenter> mPresenters) {

    }

    @Override
    public void initView(View view) {
        // The transparent background, zero decor padding and MATCH_PARENT width let the layout
        // itself draw the dialog across the full screen width.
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
        // With both calls, neither the back key nor a tap outside closes the dialog; the two
        // buttons close it.
        mMpDialog.setCanceledOnTouchOutside(false);
        mMpDialog.setCancelable(false);

        backButton = view.findViewById(R.id.img_back);
        weightInput = view.findViewById(R.id.et_weight_time);
        confirmButton = view.findViewById(R.id.tv_notarize);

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
                String input = weightInput.getText().toString().trim();
                // Text that is empty after trimming, such as only spaces, gets its own prompt and
                // leaves the field as it is.
                if (TextUtils.isEmpty(input)) {
                    showToast("请输入体重");
                    return;
                }
                if (isValidWeight(input)) {
                    // "0", "00" and "0.0" pass the pattern, so a zero weight is rejected here.
                    if (Float.parseFloat(input) == 0) {
                        showInvalidInput();
                        return;
                    }
                    try {
                        float weight = Float.parseFloat(input); // 将输入转换为数字
                        if (null != listener) {
                            listener.onWeightEntered(weight);
                        }
                        // Dismisses after the callback, so the listener runs while the dialog is
                        // still showing; with a null listener the dialog still closes.
                        getDialog().dismiss();
                    } catch (Exception e) {
                        Logger.log("AddWeightDialog---input", "体重输入值转换异常 Exception");
                        showInvalidInput();
                    }
                    return;
                } else {
                    showInvalidInput();
                }
            }
        });
    }

    public final void showInvalidInput() {
        showToast("数值有误,请重新输入");
        weightInput.setText("");
    }

    /**
     * Requires the whole string to be one to three digits with at most one decimal digit: '72.5'
     * passes, while '72.55', '1000' and '.5' fail.
     */
    public boolean isValidWeight(String weight) {
        Pattern pattern = Pattern.compile("(\\d){1,3}(\\.\\d)?");
        // 实例化Matcher对象
        Matcher matcher = pattern.matcher(weight);
        return matcher.matches() ? true : false;
    }

    /**
     * Returns a new instance with an empty argument Bundle; the listener must be set afterwards
     * with setListener.
     */
    public static AddWeightDialog create() {
        Bundle bundle = new Bundle();
        AddWeightDialog fragment = new AddWeightDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {

    }
}
