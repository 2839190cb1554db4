/*
 * Robolectric tests of the diet tab. Adding units of a food in the intake calculator updates the
 * totals and is stored. Each healthy-food card opens a two-column detail page backed by
 * FoodRepository. Edits are stored after a delay, and a quick run of edits is stored only once.
 * Leaving the tab writes a pending store at once; the first test checks that from the stored row
 * and the reopened screen, and the last test counts the stores.
 */
package com.example.ui;

import static com.example.exerciseui.ExerciseTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.libmarketui.R;
import com.example.ui.activity.StepCleanMainActivity;
import com.example.ui.fragment.HealthyDetailFragment;
import com.example.ui.fragment.HealthyFragment;
import com.example.ui.presenter.CleanStepPresenter;
import com.nornenix.future.DaoManager;
import com.nornenix.future.FoodRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The diet tab: the intake calculator and the healthy food pages its cards open. */
@RunWith(RobolectricTestRunner.class)
public class HealthyTest {

    @Test
    public void twoUnitsOfRiceRaiseTheTotalsAndAreThereAfterReopening() {
        StepCleanMainActivity main = openMain();
        View root = tapTab(main, "饮食").getView();
        RecyclerView list = root.findViewById(R.id.rv_heat_calculation_list);
        // Row 0 of the first tab is rice, whose values the totals below are computed from.
        assertEquals("米饭", text(row(list, 0), R.id.tv_food_name));
        row(list, 0).findViewById(R.id.tv_intake_add).performClick();
        row(list, 0).findViewById(R.id.tv_intake_add).performClick();
        // Two units of 116 kcal give 232.00. Likewise carbohydrate is 2 × 25.9 = 51.80 g, protein
        // 2 × 2.6 = 5.20 g and fat 2 × 0.3 = 0.60 g.
        assertEquals(String.format("%.2f", 2 * 116.0), text(root, R.id.tv_all_ingestion));
        assertEquals(String.format("%.2f克", 2 * 25.9), text(root, R.id.tv_carbon_water));
        assertEquals(String.format("%.2f克", 2 * 2.6), text(root, R.id.tv_protein));
        assertEquals(String.format("%.2f克", 2 * 0.3), text(root, R.id.tv_fat));

        // Tab 1 switches the same list to another food group, starting with "西兰花".
        row(root.<RecyclerView>findViewById(R.id.rv_heat_calculation_tab), 1).performClick();
        assertEquals("西兰花", text(row(list, 0), R.id.tv_food_name));
        // The weight estimate opens a dialog with a per-food tip, which is dismissed before the
        // tab is left.
        row(list, 0).findViewById(R.id.tv_weight_estimation).performClick();
        idle();
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("WeightEstimationDialog")).getView();
        assertEquals("一朵约30克", text(dialog, R.id.tv_tip1));
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("WeightEstimationDialog")).dismiss();

        // Left before the delayed store ran: the pending store runs as the screen goes.
        tapTab(main, "BMI");
        // The database row already holds the 232 kcal right after the tab change.
        assertEquals(2 * 116.0, DaoManager.getInstance().getDaoSession().getCleanStepBeanDao().loadAll().get(0).getTotalCalories(), 1e-9);
        root = tapTab(main, "饮食").getView();
        assertEquals(String.format("%.2f", 2 * 116.0), text(root, R.id.tv_all_ingestion));
        assertEquals(String.format("%.2f克", 2 * 0.3), text(root, R.id.tv_fat));
        // Reopening restores the totals and the unit count of 2 on the rice row.
        assertEquals("2", text(row(root.findViewById(R.id.rv_heat_calculation_list), 0), R.id.tv_intake_value));
    }

    @Test
    public void eachCardOpensItsFoodPageInTwoColumns() {
        StepCleanMainActivity main = openMain();
        Fragment healthy = tapTab(main, "饮食");
        // Cards, titles, food lists and first names are parallel arrays indexed by i.
        int[] cards = {R.id.tv_low_calorie, R.id.tv_high_quality_protein, R.id.tv_gi};
        String[] titles = {"低卡碳水", "优质蛋白", "低GI水果"};
        List<?>[] foods = {FoodRepository.getInstance().getStapleFoods(), FoodRepository.getInstance().getProteins(),
                FoodRepository.getInstance().getLowGiFruits()};
        String[] first = {"红薯", "鸡蛋", "樱桃"};
        for (int i = 0; i < cards.length; i++) {
            healthy.getView().findViewById(cards[i]).performClick();
            idle();
            Fragment page = current(main);
            assertTrue(page instanceof HealthyDetailFragment);
            assertEquals(titles[i], text(page.getView(), R.id.tv_heat_title));
            RecyclerView list = page.getView().findViewById(R.id.rv_detail);
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            assertEquals(foods[i].size(), list.getAdapter().getItemCount());
            assertEquals(first[i], text(row(list, 0), R.id.tv_healthy_food_name));
            // Only the protein page, index 1, shows the protein line on its rows.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row(list, 0).findViewById(R.id.tv_healthy_food_protein).getVisibility());

            page.getView().findViewById(R.id.iv_back).performClick();
            idle();
            assertTrue(current(main) instanceof HealthyFragment);
        }
    }

    @Test
    public void aBurstOfEditsIsStoredOnce() {
        HealthyFragment screen = (HealthyFragment) tapTab(openMain(), "饮食");
        final int[] stores = {0};
        // The presenter is replaced by a subclass that only counts updateData calls, so nothing is
        // written and every store is seen.
        screen.presenter = new CleanStepPresenter(screen.getContext()) {
            @Override
            public void updateData(double totalCalories, double carbWaterAmount, double proteinAmount, double fatAmount,
                                   List stapleFoods, List vegetables, List proteins) {
                stores[0]++;
            }
        };
        RecyclerView list = screen.getView().findViewById(R.id.rv_heat_calculation_list);
        for (int i = 0; i < 3; i++) {
            row(list, 0).findViewById(R.id.tv_intake_add).performClick();
            // Each add is followed by 200 ms, and no store has run by the end of the loop.
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertEquals(0, stores[0]);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // 500 ms more brings exactly one store for all three edits.
        assertEquals(1, stores[0]);
    }
}
