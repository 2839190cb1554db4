package com.example.exerciseui;

import static com.example.exerciseui.ExerciseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.exerciseui.fragment.HeatCalculationFragment;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.HeatView;
import com.nornenix.future.NutritionSummary;
import com.nornenix.future.R;
import com.nornenix.future.RecipeProvider;
import com.example.libmarketui.model.SportModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeatCalculationFragmentTest {

    @Test
    public void addedIntakeMovesTheTotalsAndIsThereOnTheNextVisit() {
        StepCleanMainActivity main = openMain();
        HeatCalculationFragment heat = push(main, HeatCalculationFragment.newInstance());
        View root = heat.getView();
        RecyclerView list = root.findViewById(R.id.rv_heat_calculation_list);
        View rice = row(list, 0);
        rice.findViewById(R.id.tv_intake_add).performClick();
        rice.findViewById(R.id.tv_intake_add).performClick();

        StapleFoodBean food = RecipeProvider.getInstance().getDefaultStapleFoods().get(0);
        String energy = String.format("%.2f", 2 * food.getCalorie());
        String carb = String.format("%.2f克", 2 * food.getCarbWater());
        assertEquals(energy, text(root, R.id.tv_all_ingestion));
        assertEquals(carb, text(root, R.id.tv_carbon_water));
        assertEquals(String.format("%.2f克", 2 * food.getFat()), text(root, R.id.tv_fat));

        // Tab 蔬菜 shows the vegetables; back to 主食 shows the two units.
        RecyclerView tabs = root.findViewById(R.id.rv_heat_calculation_tab);
        row(tabs, 1).performClick();
        assertEquals(RecipeProvider.getInstance().getDefaultVegetables().get(0).getName(),
                text(row(list, 0), R.id.tv_food_name));

        root.findViewById(R.id.iv_back).performClick();
        idle();
        NutritionSummary today = SportModel.getInstance(main).getAllRecords().get(0);
        assertEquals(2 * food.getCalorie(), today.getTotalEnergy(), 1e-9);

        heat = push(main, HeatCalculationFragment.newInstance());
        root = heat.getView();
        assertEquals(energy, text(root, R.id.tv_all_ingestion));
        assertEquals(carb, text(root, R.id.tv_carbon_water));
        list = root.findViewById(R.id.rv_heat_calculation_list);
        assertEquals("2", text(row(list, 0), R.id.tv_intake_value));
    }

    @Test
    public void theLinksOpenTheirDialogs() {
        StepCleanMainActivity main = openMain();
        HeatCalculationFragment heat = push(main, HeatCalculationFragment.newInstance());
        RecyclerView list = heat.getView().findViewById(R.id.rv_heat_calculation_list);
        row(list, 0).findViewById(R.id.tv_acceptable_intake).performClick();
        idle();
        assertNotNull(((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("AcceptableIntakeDialog")).getDialog());

        row(list, 0).findViewById(R.id.tv_weight_estimation).performClick();
        idle();
        View dialog = ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("WeightEstimationDialog")).getView();
        List<StapleFoodBean> foods = RecipeProvider.getInstance().getDefaultStapleFoods();
        String[] tips = foods.get(0).getTips().split("、");
        assertEquals(tips[0], text(dialog, R.id.tv_tip1));
        assertEquals(tips[1], text(dialog, R.id.tv_tip2));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_tip3).getVisibility());
        assertEquals(R.drawable.icon_staple_food_0,
                org.robolectric.Shadows.shadowOf(((android.widget.ImageView) dialog.findViewById(R.id.img_goods))
                        .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theSameIntakeListsGivenTwiceAreKeptAndSaved() {
        StepCleanMainActivity main = openMain();
        SportsPresenter3 presenter = new SportsPresenter3(main);
        presenter.attachView(new HeatView() {
        });
        List<StapleFoodBean> staples = new ArrayList<>(RecipeProvider.getInstance().getDefaultStapleFoods());
        List<VegetablesBean> vegetables = new ArrayList<>(RecipeProvider.getInstance().getDefaultVegetables());
        List<ProteinBean> proteins = new ArrayList<>(RecipeProvider.getInstance().getDefaultProteins());
        presenter.setFoodIntake(100, 10, 5, 2, staples, vegetables, proteins);
        presenter.setFoodIntake(200, 20, 10, 4, staples, vegetables, proteins);
        idle();
        assertEquals(RecipeProvider.getInstance().getDefaultStapleFoods().size(), staples.size());
        NutritionSummary today = SportModel.getInstance(main).getAllRecords().get(0);
        assertEquals(200, today.getTotalEnergy(), 1e-9);
        assertEquals(staples.size(), today.getStapleFoods().size());
    }
}
