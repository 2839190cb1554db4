/*
 * Robolectric tests of the sports home tab. The daily intake tip leads to the calorie calculator
 * and shows what was added there, and the medal, walking and swimming entries open their pages. An
 * intake entered in the calculator survives leaving it by another tab. Navigation goes through the
 * shared helpers tapTab, current and row, with idle() between a click and the checks after it.
 * Expected calories come from RecipeProvider's first default staple food, not from fixed numbers.
 */
package com.example.exerciseui;

import static com.example.exerciseui.ExerciseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.exerciseui.fragment.HeatCalculationFragment;
import com.example.exerciseui.fragment.MedalFragment;
import com.example.exerciseui.fragment.RunningPageFragment;
import com.example.exerciseui.fragment.SportsCheckInFragment;
import com.example.exerciseui.fragment.SportsFragment;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.model.SportModel;
import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.NutritionSummary;
import com.nornenix.future.R;
import com.nornenix.future.RecipeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SportsHomeTest {

    @Test
    public void theIntakeTipOpensTheCalculatorAndTheHomeShowsWhatWasAdded() {
        StepCleanMainActivity main = openMain();
        Fragment home = tapTab(main, "运动");
        View root = home.getView();
        // Before anything is eaten, the total reads "0kcl" and the tip invites the user to add
        // food.
        assertEquals("0kcl", text(root, R.id.tv_today_all_ingestion));
        assertEquals("添加饮食，开启今日瘦身计划", text(root, R.id.tv_project_svelte));

        root.findViewById(R.id.tv_project_svelte).performClick();
        idle();
        HeatCalculationFragment heat = (HeatCalculationFragment) current(main);
        View rice = row((RecyclerView) heat.getView().findViewById(R.id.rv_heat_calculation_list), 0);
        rice.findViewById(R.id.tv_intake_add).performClick();
        // Two taps add two units of the first food in the list.
        rice.findViewById(R.id.tv_intake_add).performClick();
        heat.getView().findViewById(R.id.iv_back).performClick();
        idle();

        StapleFoodBean food = RecipeProvider.getInstance().getDefaultStapleFoods().get(0);
        assertEquals(home, current(main));
        // The int cast truncates, so a calorie of 116.3 gives 232.6 and is expected as "232kcl".
        assertEquals(String.format("%dkcl", (int) (2 * food.getCalorie())), text(root, R.id.tv_today_all_ingestion));
        // Up to 2000 kcal: the encouraging tip on its own background.
        TextView tip = root.findViewById(R.id.tv_project_svelte);
        assertEquals("不怕苦、不怕累、肉肉和我说拜拜", tip.getText().toString());
        // The shadow records which drawable resource the background was created from, so the "on"
        // background can be compared by id.
        assertEquals(R.drawable.shape_project_svelte_bg_on, shadowOf(tip.getBackground()).getCreatedFromResId());
        // The tip opens the calculator only while nothing is eaten.
        tip.performClick();
        idle();
        assertEquals(home, current(main));
    }

    @Test
    public void theEntriesOpenTheirPages() {
        StepCleanMainActivity main = openMain();
        SportsFragment home = (SportsFragment) tapTab(main, "运动");
        View root = home.getView();
        assertEquals("0", text(root, R.id.tv_medal_number));
        // The strip holds all 30 medals even when none is earned, and the medal page below lists
        // the same 30.
        assertEquals(30, ((RecyclerView) root.findViewById(R.id.rv_medal_recycler)).getAdapter().getItemCount());

        root.findViewById(R.id.img_healthy_explain).performClick();
        // The explanation opens as a PopupWindow, found through the application shadow. It is
        // dismissed so it does not stay over the next clicks.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.dismiss();

        root.findViewById(R.id.img_sports_3_in).performClick();
        idle();
        MedalFragment medals = (MedalFragment) current(main);
        assertEquals(30, ((RecyclerView) medals.getView().findViewById(R.id.rv_medal_list)).getAdapter().getItemCount());
        medals.getView().findViewById(R.id.iv_back).performClick();
        idle();

        root.findViewById(R.id.ll_step_on_it).performClick();
        idle();
        // The walking entry opens a RunningPageFragment titled "快走"; back returns to the home
        // before the next entry is tried.
        assertEquals(RunningPageFragment.class, current(main).getClass());
        assertEquals("快走", text(current(main).getView(), R.id.tv_running_page_title));
        current(main).getView().findViewById(R.id.iv_back).performClick();
        idle();

        root.findViewById(R.id.ll_swimming).performClick();
        idle();
        assertEquals(SportsCheckInFragment.class, current(main).getClass());
        // Swimming opens the check-in page, not a running page.
        assertEquals("游泳打卡", text(current(main).getView(), R.id.tv_title));
    }

    @Test
    public void leavingTheCalculatorByAnotherTabKeepsTheIntake() {
        StepCleanMainActivity main = openMain();
        tapTab(main, "运动").getView().findViewById(R.id.tv_project_svelte).performClick();
        idle();
        View rice = row((RecyclerView) current(main).getView().findViewById(R.id.rv_heat_calculation_list), 0);
        rice.findViewById(R.id.tv_intake_add).performClick();
        // Switching tab without pressing back must still store the added unit.
        tapTab(main, "记录");

        StapleFoodBean food = RecipeProvider.getInstance().getDefaultStapleFoods().get(0);
        java.util.List<NutritionSummary> days = SportModel.getInstance(main).getAllRecords();
        // The test reads the last of getAllRecords() as today's record; one unit gives exactly one
        // food's calories.
        assertEquals(food.getCalorie(), days.get(days.size() - 1).getTotalEnergy(), 1e-9);
    }
}
