/*
 * Runs a screen that computes a body-mass index from a height and a weight typed by the user and
 * shows it under one of four bands; it also shows six body-circumference values and lets the user
 * record new ones. initView binds the views, fills the circumference rows from SportDataStore, and
 * restores the last valid height and weight pair from LocalPrefs. Each field gets a text watcher
 * only while it has focus, and an edit runs calculateBmi, then updateBmi, then showBmiState.
 * showBmiState keeps the last shown band views in fields, so that only one band marker is visible
 * at a time. Tapping a row opens a RecordCircumferenceDialog, whose chosen value updates that row
 * and is stored.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.exerciseui.bean.BmiResultBean;
import com.example.libmarketui.R;
import com.example.ui.bean.StepBmiBean;
import com.example.ui.dialog.RecordCircumferenceDialog;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.nornenix.future.LocalPrefs;
import com.nornenix.future.SportDataStore;
import com.nornenix.future.ToastUtil;

import java.util.List;

public class StepBmiFragment extends BaseMvpFragment {

    /**
     * Set to true only when onClick matched one of the six rows or their add labels. It is read
     * and then reset to false in the same call, so a back tap or any other view never shows a
     * dialog.
     */
    public boolean dialogPending;
    /**
     * Holds the most recent dialog. onClick dismisses it before creating another, so at most one
     * dialog from this screen is open at a time.
     */
    public RecordCircumferenceDialog recordDialog;

    /**
     * The six kinds follow a default entry, in the same order as dialog positions 0 to 5 in
     * onClick, bust through calf. A kind's position is therefore its ordinal minus one: for
     * example, waist has ordinal 2 and position 1.
     */
    public enum PhysicalData {
        defaultNull,//默认
        bust,//胸围
        waist,//腰围
        thighCircumference,//大腿围
        armCircumference,//臂围
        hipLine,//臀围
        calfCircumference;//小腿围
    }

    /**
     * 底部 指数标准
     */
    public TextView thinValueText, normalValueText, overweightValueText, obesityValueText;
    /**
     * The band value text shown most recently, or null before any band has been shown.
     * showBmiState hides it before it shows another band. The hide-all branch leaves it set, and
     * hiding an already invisible view again does nothing.
     */
    public TextView lastValueView = null;
    public ImageView thinIcon, normalIcon, overweightIcon, obesityIcon;
    public ImageView lastIconView = null;

    // 测围
    public RelativeLayout rlItem1, rlItem2, rlItem3, rlItem4, rlItem5, rlItem6;
    public TextView item1Add, item2Add, item3Add, item4Add, item5Add, item6Add;
    public TextView item1Value, item2Value, item3Value, item4Value, item5Value, item6Value;
    public TextView item1ValueUnit, item2ValueUnit, item3ValueUnit, item4ValueUnit, item5ValueUnit, item6ValueUnit;

    /**
     * Indexed like the results of getBmiCategory. Slot 0 is the no-result entry and slots 1 to 4
     * are the four bands, in the same order as that method's comments.
     */
    private String[] categoryNames = {"/", "偏瘦", "正常", "过重", "肥胖"};
    /**
     * Parallel to categoryNames: entry i is the color for band i.
     */
    private int[] categoryColors = {R.color.color_999999, R.color.color_EA84E6, R.color.color_67D372, R.color.color_FFB155, R.color.color_F67B7B};
    public ImageView backIcon;
    public EditText heightEdit;
    public EditText weightEdit;

    /**
     * Only afterTextChanged does work, so every completed edit recalculates. This includes setText
     * calls made on the field while the watcher is attached.
     */
    public TextWatcher weightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
           calculateBmi();
        }
    };

    public TextWatcher heightWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            calculateBmi();
        }
    };


    /**
     * Arguments are an empty Bundle; the screen reads everything it needs from storage in
     * initView.
     */
    public static StepBmiFragment newInstance() {
        Bundle args = new Bundle();
        StepBmiFragment fragment = new StepBmiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // When the keyboard closes, the fragment's root view asks for focus. If it takes focus,
        // the field loses it, and the focus listener set in initView removes that field's watcher.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (!isPopup) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }


    /**
     * Reads both fields, trimmed. An empty, unparsable or zero value leads to updateBmi(-1, 0),
     * which clears the display and the stored pair. Otherwise the method stores the pair and shows
     * the band. Example: height 170 and weight 65 give 65 / 1.7² = 65 / 2.89 ≈ 22.49, which is
     * band 2.
     */
    public final void calculateBmi() {
        String heightStr = heightEdit.getText().toString().trim();
        String weightStr = weightEdit.getText().toString().trim();

        // Either field being empty means no result yet; no toast is shown.
        if(TextUtils.isEmpty(heightStr)){
            updateBmi(-1, 0);
            return;
        }
        if(TextUtils.isEmpty(weightStr)){
            updateBmi(-1, 0);
            return;
        }

        double height;
        double weight;
        try {
            height = Double.parseDouble(heightStr);
            weight = Double.parseDouble(weightStr);
        } catch (NumberFormatException e) {
            // A number still being typed, such as a lone ".", gives no result yet, as an empty
            // field does.
            updateBmi(-1, 0);
            return;
        }

        // Only an exact zero is rejected here, with a toast. If the watcher is attached, clearing
        // the field re-enters calculateBmi, which then takes the empty-field branch and calls
        // updateBmi(-1, 0) once more.
        if((0 == height)){
            heightEdit.setText("");
            updateBmi(-1, 0);
            ToastUtil.show("请输入正确的身高");
            return;
        }

        // Same handling as the height check, for weight. Height is tested first, so when both are
        // zero only the height field is cleared on this pass.
        if((0 == weight)){
            weightEdit.setText("");
            updateBmi(-1, 0);
            ToastUtil.show("请输入正确的体重");
            return;
        }

        // Only a pair that passed the empty and zero checks is stored, so a reopened screen can
        // restore it in initView.
        LocalPrefs.saveBmiHeightWeight(height, weight);

        // 计算公式：  weight / （ (height / 100)^2 ）
        double bmi= weight / (Math.pow((height / 100.0), 2));
        updateBmi(bmi, getBmiCategory(bmi));
    }

    /**
     * A bmi of exactly -1 means "no result": the category is forced to 0 so showBmiState hides
     * everything. The stored pair is also reset to 0, 0, which initView treats as no history
     * because it requires both values above 0.
     */
    public final void updateBmi(double bmi, int category) {
        if (bmi == -1) {
            category = 0;
            // 给页面置空 同时 清除本地数据
            if (LocalPrefs.getBmiHistory() != null) {
                LocalPrefs.saveBmiHeightWeight(0, 0);
            }
        }

        showBmiState(bmi, category);
    }

    /**
     * The hide-all branch needs both a negative bmi and category 0, and updateBmi only passes that
     * pairing as -1 with 0. For categories 1 to 4, each branch hides the previous pair, shows its
     * own text and icon, writes the value to two decimals, and records them as the last pair. Any
     * other pairing changes nothing.
     */
    public final void showBmiState(double bmi, int category) {
        if (bmi < 0 && category == 0) {
            thinValueText.setVisibility(View.INVISIBLE);
            normalValueText.setVisibility(View.INVISIBLE);
            overweightValueText.setVisibility(View.INVISIBLE);
            obesityValueText.setVisibility(View.INVISIBLE);
            thinIcon.setVisibility(View.INVISIBLE);
            normalIcon.setVisibility(View.INVISIBLE);
            overweightIcon.setVisibility(View.INVISIBLE);
            obesityIcon.setVisibility(View.INVISIBLE);
        } else if (category == 1) {
            if (lastValueView != null) {
                lastValueView.setVisibility(View.INVISIBLE);
            }

            if (lastIconView != null) {
                lastIconView.setVisibility(View.INVISIBLE);
            }

            thinValueText.setVisibility(View.VISIBLE);
            thinIcon.setVisibility(View.VISIBLE);

            // String.format without a Locale uses the device default, so the decimal separator can
            // be a comma on some devices.
            thinValueText.setText(String.format("%.2f", bmi) + "%");

            lastValueView = thinValueText;
            lastIconView = thinIcon;

        } else if (category == 2) {
            if (lastValueView != null) {
                lastValueView.setVisibility(View.INVISIBLE);
            }

            if (lastIconView != null) {
                lastIconView.setVisibility(View.INVISIBLE);
            }

            normalValueText.setVisibility(View.VISIBLE);
            normalIcon.setVisibility(View.VISIBLE);

            normalValueText.setText(String.format("%.2f", bmi) + "%");

            lastValueView = normalValueText;
            lastIconView = normalIcon;
        } else if (category == 3) {
            if (lastValueView != null) {
                lastValueView.setVisibility(View.INVISIBLE);
            }

            if (lastIconView != null) {
                lastIconView.setVisibility(View.INVISIBLE);
            }

            overweightValueText.setVisibility(View.VISIBLE);
            overweightIcon.setVisibility(View.VISIBLE);

            overweightValueText.setText(String.format("%.2f", bmi) + "%");

            lastValueView = overweightValueText;
            lastIconView = overweightIcon;
        } else if (category == 4) {
            if (lastValueView != null) {
                lastValueView.setVisibility(View.INVISIBLE);
            }

            if (lastIconView != null) {
                lastIconView.setVisibility(View.INVISIBLE);
            }

            obesityValueText.setVisibility(View.VISIBLE);
            obesityIcon.setVisibility(View.VISIBLE);

            obesityValueText.setText(String.format("%.2f", bmi) + "%");

            lastValueView = obesityValueText;
            lastIconView = obesityIcon;
        }
    }

    /**
     * The lower bounds are inclusive: 18.49 gives 1, 18.5 gives 2, 24 gives 3, and 28 or more
     * gives 4.
     */
    public int getBmiCategory(double bmi) {
        if (bmi < 18.5) {
            // 偏瘦
            return 1;
        } else if (18.5 <= bmi && bmi < 24) {
            // 正常
            return 2;
        } else if (24 <= bmi && bmi < 28) {
            // 过重
            return 3;
        } else {
            return 4;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_bmi;
    }

    @Override
    public void initView(View view) {
        backIcon = view.findViewById(R.id.iv_back);
        // The back icon shares onClick with the circumference rows; that method tells them apart
        // by comparing view identity.
        backIcon.setOnClickListener(this::onClick);

        heightEdit = view.findViewById(R.id.et_height);
        weightEdit = view.findViewById(R.id.et_weight);

        // This must run before showLastRecord and before any click, because both write into the
        // row views it looks up.
        bindRecordViews(view);

        showLastRecord();


        // The watcher is added on focus and removed on blur. Programmatic setText on an unfocused
        // field therefore does not trigger calculateBmi, which is why the restore below computes
        // the BMI itself.
        heightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    heightEdit.addTextChangedListener(heightWatcher);
                } else {
                    heightEdit.removeTextChangedListener(heightWatcher);
                }
            }

        });


        weightEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    weightEdit.addTextChangedListener(weightWatcher);
                } else {
                    weightEdit.removeTextChangedListener(weightWatcher);
                }
            }

        });


        BmiResultBean bmiResultBean = LocalPrefs.getBmiHistory();

        // Both values must be above zero, so the 0, 0 pair written by updateBmi counts as no
        // history and leads to the else branch.
        if (bmiResultBean != null && 0 < bmiResultBean.getHeight() && 0 < bmiResultBean.getWeight()) {
            heightEdit.setText(String.valueOf(bmiResultBean.getHeight()));
            weightEdit.setText(String.valueOf(bmiResultBean.getWeight()));

            // Uses the same formula as calculateBmi, with height treated as centimetres and
            // divided by 100 before squaring.
            double bmi = bmiResultBean.getWeight() / (Math.pow(bmiResultBean.getHeight() / 100.0, 2));
            updateBmi(bmi, getBmiCategory(bmi));
        } else {
            // With no usable history, the bands are hidden. If a history object exists, it is also
            // reset to 0, 0 through updateBmi.
            updateBmi(-1, 0);
        }
    }

    /**
     * Each row and its add label are bound to onClick, so tapping either of them opens the dialog
     * for the same position.
     */
    public final void bindRecordViews(View view) {
        // bmi状态指数
        thinValueText = view.findViewById(R.id.icon_src_thin_value);
        normalValueText = view.findViewById(R.id.icon_src_normal_value);
        overweightValueText = view.findViewById(R.id.icon_src_overweight_value);
        obesityValueText = view.findViewById(R.id.icon_src_obesity_value);
        thinIcon = view.findViewById(R.id.icon_src_thin);
        normalIcon = view.findViewById(R.id.icon_src_normal);
        overweightIcon = view.findViewById(R.id.icon_src_overweight);
        obesityIcon = view.findViewById(R.id.icon_src_obesity);

        // 胸围
        item1Add = view.findViewById(R.id.tv_item1_add);
        // 腰围
        item2Add = view.findViewById(R.id.tv_item2_add);
        // 大腿围
        item3Add = view.findViewById(R.id.tv_item3_add);
        // 臂围
        item4Add = view.findViewById(R.id.tv_item4_add);
        // 臀围
        item5Add = view.findViewById(R.id.tv_item5_add);
        // 小腿围
        item6Add = view.findViewById(R.id.tv_item6_add);

        // 胸围
        rlItem1 = view.findViewById(R.id.rl_item1);
        // 腰围
        rlItem2 = view.findViewById(R.id.rl_item2);
        // 大腿围
        rlItem3 = view.findViewById(R.id.rl_item3);
        // 臂围
        rlItem4 = view.findViewById(R.id.rl_item4);
        // 臀围
        rlItem5 = view.findViewById(R.id.rl_item5);
        // 小腿围
        rlItem6 = view.findViewById(R.id.rl_item6);


        rlItem1.setOnClickListener(this::onClick);
        rlItem2.setOnClickListener(this::onClick);
        rlItem3.setOnClickListener(this::onClick);
        rlItem4.setOnClickListener(this::onClick);
        rlItem5.setOnClickListener(this::onClick);
        rlItem6.setOnClickListener(this::onClick);

        item1Add.setOnClickListener(this::onClick);
        item2Add.setOnClickListener(this::onClick);
        item3Add.setOnClickListener(this::onClick);
        item4Add.setOnClickListener(this::onClick);
        item5Add.setOnClickListener(this::onClick);
        item6Add.setOnClickListener(this::onClick);

        item1Value = view.findViewById(R.id.tv_item1_value);
        item2Value = view.findViewById(R.id.tv_item2_value);
        item3Value = view.findViewById(R.id.tv_item3_value);
        item4Value = view.findViewById(R.id.tv_item4_value);
        item5Value = view.findViewById(R.id.tv_item5_value);
        item6Value = view.findViewById(R.id.tv_item6_value);

        item1ValueUnit = view.findViewById(R.id.tv_item1_value_unit);
        item2ValueUnit = view.findViewById(R.id.tv_item2_value_unit);
        item3ValueUnit = view.findViewById(R.id.tv_item3_value_unit);
        item4ValueUnit = view.findViewById(R.id.tv_item4_value_unit);
        item5ValueUnit = view.findViewById(R.id.tv_item5_value_unit);
        item6ValueUnit = view.findViewById(R.id.tv_item6_value_unit);
    }

    /**
     * Only values above zero are written. A row whose stored value is zero or negative keeps the
     * text and unit visibility that the layout gives it.
     */
    public final void showLastRecord() {
        StepBmiBean stepBmiBean = SportDataStore.getStepBmi();

        float bust = stepBmiBean.getBust();
        float waist = stepBmiBean.getWaist();
        float thighCircumference = stepBmiBean.getThighCircumference();
        float armCircumference = stepBmiBean.getArmCircumference();
        float hipLine = stepBmiBean.getHipLine();
        float calfCircumference = stepBmiBean.getCalfCircumference();

        if (bust > 0) {
            item1Value.setText(String.valueOf(bust));
            item1ValueUnit.setVisibility(View.VISIBLE);
        }

        if (waist > 0) {
            item2Value.setText(String.valueOf(waist));
            item2ValueUnit.setVisibility(View.VISIBLE);
        }

        if (thighCircumference > 0) {
            item3Value.setText(String.valueOf(thighCircumference));
            item3ValueUnit.setVisibility(View.VISIBLE);
        }

        if (armCircumference > 0) {
            item4Value.setText(String.valueOf(armCircumference));
            item4ValueUnit.setVisibility(View.VISIBLE);
        }

        if (hipLine > 0) {
            item5Value.setText(String.valueOf(hipLine));
            item5ValueUnit.setVisibility(View.VISIBLE);
        }

        if (calfCircumference > 0) {
            item6Value.setText(String.valueOf(calfCircumference));
            item6ValueUnit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The previous dialog is dismissed first, even for a back tap. dismissAllowingStateLoss is
     * used so that it does not throw if the fragment state has already been saved. Row views 1 to
     * 6 map to dialog positions 0 to 5.
     */
    public void onClick(View v) {
        if (null != recordDialog) {
            recordDialog.dismissAllowingStateLoss();
        }

        if (rlItem1 == v || item1Add == v) {
            // 胸围
            recordDialog = RecordCircumferenceDialog.newInstance(0);
            dialogPending = true;
        } else if (rlItem2 == v || item2Add == v) {
            // 腰围
            recordDialog = RecordCircumferenceDialog.newInstance(1);
            dialogPending = true;
        } else if (rlItem3 == v || item3Add == v) {
            // 大腿围
            recordDialog = RecordCircumferenceDialog.newInstance(2);
            dialogPending = true;
        } else if (rlItem4 == v || item4Add == v) {
            // 臂围
            recordDialog = RecordCircumferenceDialog.newInstance(3);
            dialogPending = true;
        } else if (rlItem5 == v || item5Add == v) {
            // 臀围
            recordDialog = RecordCircumferenceDialog.newInstance(4);
            dialogPending = true;
        } else if (rlItem6 == v || item6Add == v) {
            // 小腿围
            recordDialog = RecordCircumferenceDialog.newInstance(5);
            dialogPending = true;
        } else if (backIcon == v) {
            // A back tap leaves dialogPending false, so no dialog is shown below.
            popBack();
        }

        if (dialogPending) {
            // The listener uses the position handed back by the dialog, not the row that was
            // tapped, to choose which row to update. Positions outside 0 to 5 leave every row
            // unchanged but are still passed to storage.
            recordDialog.setListener(new RecordCircumferenceDialog.OnValueSelectedListener() {
                @Override
                public void onValueSelected(int position, float value) {
                    switch (position) {
                        case 0:
                            item1Value.setText(String.valueOf(value));
                            item1ValueUnit.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            item2Value.setText(String.valueOf(value));
                            item2ValueUnit.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            item3Value.setText(String.valueOf(value));
                            item3ValueUnit.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            item4Value.setText(String.valueOf(value));
                            item4ValueUnit.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            item5Value.setText(String.valueOf(value));
                            item5ValueUnit.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            item6Value.setText(String.valueOf(value));
                            item6ValueUnit.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }


                    // The value is stored after the row is updated. showLastRecord reads it back
                    // on the next initView.
                    SportDataStore.updateStepBmi(position, value);
                }
            });
            // The dialog is shown under a fixed tag, with the fragment manager returned by
            // getFragmentManager.
            recordDialog.show(getFragmentManager(), "RecordCircumferenceDialog");
            // Reset so that the next click starts from false and only a matching row can show a
            // dialog again.
            dialogPending = false;
        }
    }
}
