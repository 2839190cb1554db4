/*
 * Shows a centered dialog, prefilled with defaultWeight, where the user types a body weight; back
 * presses and outside touches cannot close it. The confirm button checks the trimmed text in
 * stages. Empty text only prompts. A regex miss, the literal "0.0", a parse failure or a value
 * outside (0, 999) shows an error toast and restores the default. Only a value that passes every
 * stage reaches the WeightInputListener set through setListener, and then the dialog dismisses;
 * the cancel button dismisses without notifying the listener.
 */
package com.example.ui.dialog;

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

/**
 * 功能：确认体重弹框
 */
public class AddStepWeightDiaryDialog extends BaseMvpDialogFragment {
    public TextView cancelButton; // 取消按钮
    public TextView determineButton; // 确认按钮
    public EditText weightInput; // 体重输入框

    public WeightInputListener listener;
    /**
     * Used to prefill the field and to restore it after bad input; String.valueOf(52.0f) gives
     * "52.0", which itself passes isValidWeight.
     */
    public float defaultWeight = 52.0f; // 默认体重

    // 支持string 类型校验数值合法性：最多三位整数，可带一位小数
    public boolean isValidWeight(String num){
        // matches() needs the whole string to fit, so "75.5" and "120" pass while "75.", "75.55",
        // "1000" and "-5" fail; "0" and "000" pass here and are only rejected later by the range
        // check.
        Pattern pattern = Pattern.compile("(\\d){1,3}(\\.\\d)?");
        Matcher matcher = pattern.matcher(num) ;
        return matcher.matches() ;
    }

    public static AddStepWeightDiaryDialog newInstance() {
        Bundle args = new Bundle();
        AddStepWeightDiaryDialog fragment = new AddStepWeightDiaryDialog();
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
        // The window is made full-width with wrapped height and centered, and both cancel paths
        // are turned off so only the two buttons close the dialog.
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

        weightInput = view.findViewById(R.id.et_weight_value);
        weightInput.setText(String.valueOf(defaultWeight));
        // Places the cursor after the prefilled text.
        weightInput.setSelection(weightInput.getText().toString().length());
        determineButton = view.findViewById(R.id.tv_determine);
        cancelButton = view.findViewById(R.id.tv_cancel);

        // 关闭
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        determineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String weight = weightInput.getText().toString().trim();
                //用户体重输入数值校验：最多三位整数、一位小数，且须大于0小于999
                if (TextUtils.isEmpty(weight)){
                    showToast("请输入您的体重");
                    return;
                }
                // The regex has already rejected signs, letters and extra decimals, so the "0.0"
                // check and the later range check only need to deal with zero and the top of the
                // range.
                if (!isValidWeight(weight)){
                    showInvalidWeightAndRestore();
                    return;
                }else if (weight.equals("0.0")){
                    showInvalidWeightAndRestore();
                    return;
                }
                float weightValue;
                try {
                    weightValue = Float.parseFloat(weight);
                    // The regex allows values up to 999.9, so this bound also rejects "999" and
                    // "999.5"; zero forms such as "0" or "00" that got past the "0.0" check are
                    // rejected here.
                    if (weightValue <= 0 || weightValue >= 999){
                        showInvalidWeightAndRestore();
                        return;
                    }

                    // With no listener the valid value is dropped and the dialog still closes.
                    if (listener!=null){
                        listener.onWeightConfirmed(weightValue);
                    }
                    dismiss();
                }catch (Exception e){
                    Logger.log("AddStepWeightDiaryDialog ---input","体重输入值转换异常 Exception");
                    // 出现异常时重置输入框为默认值
                    showInvalidWeightAndRestore();
                }
            }
        });
    }

    // 显示体重非法的吐丝信息，并重置输入框值
    public final void showInvalidWeightAndRestore(){
        // Every rejection except empty input goes through here, so the user sees the default again
        // instead of the bad text.
        showToast("数值有误,请重新输入您的体重");
        weightInput.setText(String.valueOf(defaultWeight));
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_step_weight_diary;
    }

    /**
     * Receives only values strictly between 0 and 999 with at most one decimal place.
     */
    public interface WeightInputListener {
        void onWeightConfirmed(float weight);
    }

    public WeightInputListener setListener(WeightInputListener listener) {
        this.listener = listener;
        return listener;
    }
}
