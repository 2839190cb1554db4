package com.example.exerciseui;

import static com.example.exerciseui.ExerciseTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.example.exerciseui.fragment.CrazyBmiFragment;
import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CrazyBmiFragmentTest {

    private static void type(EditText field, String value) {
        field.requestFocus();
        field.setText(value);
    }

    @Test
    public void heightAndWeightGiveBmiAndStateAndAreShownAgain() {
        StepCleanMainActivity main = openMain();
        Fragment bmi = tapTab(main, "BMI");
        type((EditText) bmi.getView().findViewById(R.id.et_height), "170");
        type((EditText) bmi.getView().findViewById(R.id.et_weight), "65");
        assertEquals("22.5", text(bmi.getView(), R.id.tv_health_count));
        assertEquals("正常", text(bmi.getView(), R.id.tv_health_state));
        assertEquals(main.getResources().getColor(R.color.color_67D372),
                ((TextView) bmi.getView().findViewById(R.id.tv_health_state)).getCurrentTextColor());

        tapTab(main, "BMI");
        bmi = current(main);
        assertEquals(CrazyBmiFragment.class, bmi.getClass());
        assertEquals("22.5", text(bmi.getView(), R.id.tv_health_count));
        type((EditText) bmi.getView().findViewById(R.id.et_weight), "90");
        assertEquals("肥胖", text(bmi.getView(), R.id.tv_health_state));
    }

    @Test
    public void zeroHeightToastsAndClearsTheField() {
        StepCleanMainActivity main = openMain();
        Fragment bmi = tapTab(main, "BMI");
        type((EditText) bmi.getView().findViewById(R.id.et_weight), "65");
        type((EditText) bmi.getView().findViewById(R.id.et_height), "0");
        assertEquals("请输入正确的身高", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(bmi.getView(), R.id.et_height));
        assertEquals("/", text(bmi.getView(), R.id.tv_health_state));
    }

    @Test
    public void aLonePointShowsNoResult() {
        StepCleanMainActivity main = openMain();
        Fragment bmi = tapTab(main, "BMI");
        type((EditText) bmi.getView().findViewById(R.id.et_height), "170");
        type((EditText) bmi.getView().findViewById(R.id.et_weight), "65");
        type((EditText) bmi.getView().findViewById(R.id.et_height), ".");
        assertEquals("/", text(bmi.getView(), R.id.tv_health_state));
    }
}
