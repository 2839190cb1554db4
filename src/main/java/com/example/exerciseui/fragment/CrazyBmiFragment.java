/*
 * Computes BMI live from a height in centimetres and a weight, and shows the value with a coloured
 * category label. Each field's text watcher is attached only while that field has focus. Text set
 * by code while a field is unfocused, such as values restored from LocalPrefs, therefore does not
 * start a calculation. A valid calculation saves height and weight, and showing "no result" resets
 * the saved pair to 0, 0, which initView then treats as no history. classifyBmi returns an index
 * shared by stateLabels and stateColors.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.exerciseui.bean.BmiResultBean;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.nornenix.future.LocalPrefs;
import com.nornenix.future.ToastUtil;

import java.util.List;

/**
 * BMI计算
 */
public class CrazyBmiFragment extends BaseMvpFragment {
    public EditText heightInput;
    public EditText weightInput;

    public TextView healthCountView, healthStateView;


    public static CrazyBmiFragment newInstance() {
        Bundle args = new Bundle();
        CrazyBmiFragment fragment = new CrazyBmiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crazy_bmo_layout_bmi;
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void addPresenters(List<BasePresenter> mPresenter) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        heightInput = view.findViewById(R.id.et_height);
        weightInput = view.findViewById(R.id.et_weight);
        healthCountView = view.findViewById(R.id.tv_health_count);
        healthStateView = view.findViewById(R.id.tv_health_state);

        // Focus gain and loss alternate, so each field holds at most one copy of its watcher at a
        // time.
        heightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    heightInput.addTextChangedListener(heightWatcher);
                } else {
                    heightInput.removeTextChangedListener(heightWatcher);
                }
            }
        });
        weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    weightInput.addTextChangedListener(weightWatcher);
                } else {
                    weightInput.removeTextChangedListener(weightWatcher);
                }
            }
        });

        // History counts only when both stored values are positive. Example: 170 and 65 give 65 /
        // 1.7² ≈ 22.49, which is class 2, "正常".
        BmiResultBean bmiHistory = LocalPrefs.getBmiHistory();
        if (bmiHistory != null && 0d < bmiHistory.getHeight() && 0d < bmiHistory.getWeight()) {
            heightInput.setText(String.valueOf(bmiHistory.getHeight()));
            weightInput.setText(String.valueOf(bmiHistory.getWeight()));
            double bmiValue = bmiHistory.getWeight() / Math.pow((bmiHistory.getHeight() / 100), 2);
            updateResult(bmiValue, classifyBmi(bmiValue));
        } else {
            // -1 is the "no result" marker that updateResult recognises.
            updateResult(-1, 0);
        }

    }

    /**
     * Runs after every edit of the focused field. Empty or unparsable text shows no result. A zero
     * value clears its field and shows a toast.
     */
    public final void calculateBmi() {
        String height = heightInput.getText().toString().trim();
        String weight = weightInput.getText().toString().trim();

        if (TextUtils.isEmpty(height)) {
            updateResult(-1, 0);
            return;
        }
        if (TextUtils.isEmpty(weight)) {
            updateResult(-1, 0);
            return;
        }

        double h, w;
        try {
            h = Double.parseDouble(height);
            w = Double.parseDouble(weight);
        } catch (NumberFormatException e) {
            // A lone "." (or any text that is not a number yet) shows no result, like an empty field.
            updateResult(-1, 0);
            return;
        }

        if (0 == h) {
            heightInput.setText("");
            updateResult(-1, 0);
            ToastUtil.showToast("请输入正确的身高");
            return;
        }
        if (0 == w) {
            weightInput.setText("");
            updateResult(-1, 0);
            ToastUtil.showToast("请输入正确的体重");
            return;
        }

        // Only inputs that pass every check above reach this save.
        LocalPrefs.saveBmiHeightWeight(h, w);

        // Height is divided by 100 to convert centimetres to metres. Example: 180 and 81 give 81 /
        // 3.24 = 25.0, which is class 3, "过重".
        double bmi = w / Math.pow((h / 100), 2);

        updateResult(bmi, classifyBmi(bmi));
    }

    /**
     * When bmi is -1, any stored history is reset to 0, 0 and state is forced to 0. Both views
     * then show "/" in the first colour. Otherwise the number is shown to one decimal place, with
     * the label and colour of its state.
     */
    public final void updateResult(double bmi, int state) {
        if (bmi == -1) {
            BmiResultBean bmiHistory = LocalPrefs.getBmiHistory();
            if (bmiHistory != null)
                LocalPrefs.saveBmiHeightWeight(0, 0);
            state = 0;
        }
        int color = getResources().getColor(stateColors[state]);

        healthCountView.setText(state == 0 ? stateLabels[state] : String.format("%.1f", bmi));
        healthStateView.setText(stateLabels[state]);
        healthCountView.setTextColor(color);
        healthStateView.setTextColor(color);
    }


    /**
     * Index 0 is used only for "no result". Indexes 1 to 4 match the values returned by
     * classifyBmi.
     */
    public String[] stateLabels = new String[]{"/", "偏瘦", "正常", "过重", "肥胖",};
    public int[] stateColors = new int[]{R.color.color_999999, R.color.color_EA84E6, R.color.color_67D372, R.color.color_FFB155, R.color.color_F67B7B,};

    /**
     * Bands: below 18.5 is 1; 18.5 up to but not including 24 is 2; 24 up to but not including 28
     * is 3; anything else is 4.
     */
    public int classifyBmi(double bmi) {
        if (18.5 > bmi) {
            return 1;
        } else if (18.5 <= bmi && 24 > bmi) {
            return 2;
        } else if (24 <= bmi && 28 > bmi) {
            return 3;
        } else {
            return 4;
        }
    }


    /**
     * Only afterTextChanged acts, so the calculation sees the final text of each edit.
     */
    public TextWatcher heightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };
    public TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            calculateBmi();
        }
    };

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // 配置状态栏样式
        ImmersionBar.with(this)
                // 设置状态栏图标为深色
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true) // 解决软键盘与输入框冲突问题
                .setOnKeyboardListener(new OnKeyboardListener() { // 监听键盘弹出
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // When the keyboard hides, the root view asks for focus. If it takes
                        // focus, the input loses it and its watcher is detached.
                        if (!isPopup) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }
}
