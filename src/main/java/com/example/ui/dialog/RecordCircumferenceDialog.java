/*
 * Collects one body circumference reading in a centered, full-width dialog and hands it to a
 * listener. newInstance stores the measurement index in the arguments. initView reads that index
 * into position, titles the dialog with the matching name, fills the field with defaultValue and
 * wires the two buttons. Cancel just dismisses. Confirm rejects empty input with a prompt, then
 * runs isValidNumber and a range check, and resets the field through showInvalidInput on any
 * failure. On success it calls the listener, if one was set through setListener, and then
 * dismisses.
 */
package com.example.ui.dialog;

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

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecordCircumferenceDialog extends BaseMvpDialogFragment {
    public TextView titleView;
    public TextView cancelView;
    public TextView confirmView;
    public EditText editText;
    /**
     * Index into measurementNames; the default 1 holds only until initView reads the arguments,
     * where a missing key gives 0.
     */
    public int position = 1;
    /**
     * Six names, so valid positions are 0 to 5; used for the title and for both kinds of prompt.
     */
    public String[] measurementNames = {"胸围", "腰围", "大腿围", "手臂围", "臀围", "小腿围"};

    /**
     * Resets the field to defaultValue so the user starts again from "52.0". The message names the
     * measurement at measurementNames[position].
     */
    public final void showInvalidInput() {
        showToast("数值有误,请重新输入您的" + measurementNames[position]);
        editText.setText(String.valueOf(defaultValue));
    }

    /**
     * String.valueOf turns 52.0f into "52.0", which passes isValidNumber and the range check, so
     * confirming without editing delivers 52.0.
     */
    public float defaultValue = 52.0f;
    /**
     * When null, a valid confirm still dismisses, but the value goes nowhere.
     */
    public OnValueSelectedListener listener;

    /**
     * position must be a valid index into measurementNames, 0 to 5.
     */
    public static RecordCircumferenceDialog newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        RecordCircumferenceDialog fragment = new RecordCircumferenceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    /**
     * matches() needs the whole string to fit: one to three digits, then optionally a dot and
     * exactly one digit. "52.5" and "300" pass, while "52.55", ".5", "-1" and "1000" fail.
     */
    public boolean isValidNumber(String input) {
        Pattern pattern = Pattern.compile("(\\d){1,3}(\\.\\d)?");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_record_circumference;
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // 设置 padding 为 0
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 设置对话框宽高
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        dialog.setCanceledOnTouchOutside(false);  // 点击空白处不能让 Dialog 消失
        // With this also off, the back key cannot close the dialog either, so only the two buttons
        // end it.
        dialog.setCancelable(false);
        editText = view.findViewById(R.id.et_value);
        String formattedValue = String.valueOf(defaultValue);

        // 设置默认值
        editText.setText(formattedValue);
        // Puts the cursor after the last character of the default text, so typing continues from
        // the end.
        editText.setSelection(editText.getText().toString().length());


        confirmView = view.findViewById(R.id.tv_determine);
        cancelView = view.findViewById(R.id.tv_cancel);
        titleView = view.findViewById(R.id.tv_title);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position", 0);
            // A position outside 0 to 5 throws here when the array is indexed.
            String title = "记录今日" + measurementNames[position];
            titleView.setText(title);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String value = editText.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    showToast("请输入您的" + measurementNames[position]);
                } else if (isValidNumber(value)) {
                    // "0.0" is turned back at once; other zero spellings such as "0" or "00.0"
                    // pass the regex and are rejected by the f <= 0 test below.
                    if (value.equals("0.0")) {
                        showInvalidInput();
                        return;
                    }
                    try {
                        float f = Float.parseFloat(value);
                        // Both bounds are exclusive: "299.9" is accepted, while "300" and "999.9"
                        // pass the regex but fail here.
                        if (f <= 0 || f >= 300) {
                            showInvalidInput();
                        } else {
                            if (listener != null) {
                                listener.onValueSelected(position, f);
                            }
                            // Dismisses whether or not a listener is set.
                            dismiss();
                        }

                    } catch (Exception e) {
                        showInvalidInput();
                    }
                } else {
                    showInvalidInput();
                }
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    /**
     * Returns the same listener it stores.
     */
    public OnValueSelectedListener setListener(final OnValueSelectedListener listener) {
        this.listener = listener;
        return listener;
    }

    public interface OnValueSelectedListener {
        void onValueSelected(int position, float value);
    }
}
