/*
 * A calorie calculator with three food tabs (staple, vegetables, protein) that share one
 * two-column FoodIntakeAdapter grid. The HeatView callbacks receive the three food lists and the
 * starting nutrient totals. Add and remove events from the adapter change running totals, record
 * the chosen unit on the matching food bean, and refresh the total texts. initView calls the
 * presenter, so addPresenters must already have assigned it. onDestroyView passes the final totals
 * and all three lists back to the presenter.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.exerciseui.adapter.TabAdapter;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.AcceptableIntakeDialog;
import com.example.exerciseui.dialog.WeightEstimationDialog;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nornenix.future.FoodIntakeAdapter;
import com.nornenix.future.HeatView;
import com.nornenix.future.NutritionSummary;

import java.util.ArrayList;
import java.util.List;

public class HeatCalculationFragment extends BaseMvpFragment implements TabAdapter.OnTabSelectListener, HeatView {
    public TextView totalIntakeView, carbWaterView, proteinView, fatView;
    public RecyclerView tabList, foodList;
    public TabAdapter tabAdapter;
    public FoodIntakeAdapter foodAdapter;

    /**
     * The show callbacks replace these references. The adapter works on whichever list
     * onTabSelected last handed it.
     */
    public List<StapleFoodBean> stapleFoods= new ArrayList<>();
    public List<VegetablesBean>  vegetables= new ArrayList<>();
    public List<ProteinBean>  proteins= new ArrayList<>();

    public SportsPresenter3 presenter;

    public static HeatCalculationFragment newInstance() {
        Bundle args = new Bundle();
        HeatCalculationFragment fragment = new HeatCalculationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_heat_calculation;
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void addPresenters(List<BasePresenter> mPresenter) {
        mPresenter.add(presenter = new SportsPresenter3(getContext()));
    }

    @Override
    public void initView(View view) {
        totalIntakeView = view.findViewById(R.id.tv_all_ingestion);
        carbWaterView = view.findViewById(R.id.tv_carbon_water);
        proteinView = view.findViewById(R.id.tv_protein);
        fatView = view.findViewById(R.id.tv_fat);
        initTabList(view);
        initFoodList(view);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });
        // This fragment receives lists and totals only through the HeatView methods below.
        presenter.saveSports();
        presenter.queryHeat();
    }

    @Override
    public void showMovementData(List<MovementDataBean> movementDataBeans) {

    }

    @Override
    public void showMedals(SportMedalBean bean) {

    }

    @Override
    public void showError(String message) {

    }


    /**
     * The totals and lists are handed over before the view is torn down. Afterwards the tab
     * adapter drops this fragment as its listener.
     */
    @Override
    public void onDestroyView() {
        presenter.setFoodIntake(totalEnergy,totalCarbWater,totalProtein,totalFat, stapleFoods, vegetables,proteins);
        super.onDestroyView();
        tabAdapter.setOnTabSelectListener(null);
    }

    public void initFoodList(View view) {
        foodList = view.findViewById(R.id.rv_heat_calculation_list);
        // At this point the adapter's total is whatever totalEnergy holds, which is 0 unless
        // sportsDataRespond has already run.
        foodAdapter = new FoodIntakeAdapter<>();
        foodAdapter.setTotalEnergy(totalEnergy);
        foodList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        foodList.setAdapter(foodAdapter);
        foodAdapter.setOnFoodActionListener(new FoodIntakeAdapter.OnFoodActionListener() {
            @Override
            public void onIntakeChanged(boolean isAdd, int position, int type, double calorie, double carb,double protein, double fat,int unit) {
                // Totals change by the item's values with no lower bound. Example: 300 plus an
                // added 120 gives 420, and removing it again returns 300.
                if (isAdd) {
                    totalEnergy += calorie;
                    totalCarbWater += carb;
                    totalProtein += protein;
                    totalFat += fat;
                } else {
                    totalEnergy -= calorie;
                    totalCarbWater -= carb;
                    totalProtein -= protein;
                    totalFat -= fat;
                }
                refreshTotalsOf(HeatCalculationFragment.this);
                // type picks the list and position indexes into it, so both must describe the list
                // the adapter currently shows. Types outside 0 to 2 update no bean.
                switch (type){
                    case 0:
                        stapleFoods.get(position).setIntakeValue(unit);
                        break;
                    case 1:
                        vegetables.get(position).setIntakeValue(unit);
                        break;
                    case 2:
                        proteins.get(position).setIntakeValue(unit);
                        break;
                }
                getFoodAdapter(HeatCalculationFragment.this).setTotalEnergy(totalEnergy);
            }

            @Override
            public void onAcceptableIntakeClick() {
                DialogFragment dialog = AcceptableIntakeDialog.newInstance();
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                dialog.show(supportFragmentManager, "AcceptableIntakeDialog");
                // Each dialog is shown first, then the same dialog, manager and tag are passed to
                // VdsAgent.showDialogFragment.
                VdsAgent.showDialogFragment(dialog, supportFragmentManager, "AcceptableIntakeDialog");

            }

            @Override
            public void onWeightEstimationClick(String unionJoin, int resIndex, int imgType) {
                // The callback supplies its arguments in the order text, index, type, while
                // newInstance takes type, index, text.
                DialogFragment dialog = WeightEstimationDialog.newInstance(imgType, resIndex, unionJoin);
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                dialog.show(supportFragmentManager, "WeightEstimationDialog");
                VdsAgent.showDialogFragment(dialog, supportFragmentManager, "WeightEstimationDialog");

            }
        });
        foodAdapter.bindRecyclerView(foodList);
    }

    /**
     * Replaced as a whole by sportsDataRespond and changed step by step by onIntakeChanged.
     */
    public double totalEnergy = 0,totalCarbWater = 0,totalProtein = 0,totalFat = 0;
    /**
     * All four values show two decimals. Energy has no unit suffix, while the nutrients end in
     * "克".
     */
    public final void updateTotals() {
        totalIntakeView.setText(String.format("%.2f", totalEnergy));
        carbWaterView.setText(String.format("%.2f克", totalCarbWater));
        proteinView.setText(String.format("%.2f克", totalProtein));
        fatView.setText(String.format("%.2f克", totalFat));
    }

    /**
     * The order in which tabs are added fixes indexes 0, 1 and 2 in onTabSelected and the type
     * values in onIntakeChanged.
     */
    public void initTabList(View view) {
        tabList = view.findViewById(R.id.rv_heat_calculation_tab);
        tabAdapter = new TabAdapter(getActivity());
        tabList.setAdapter(tabAdapter);
        tabAdapter.addTab("主食");
        tabAdapter.addTab("蔬菜");
        tabAdapter.addTab("肉蛋奶类");
        tabAdapter.setOnTabSelectListener(this);
    }

    /**
     * Swaps the data in the single shared adapter and gives it the current total each time.
     * Indexes outside 0 to 2 change only the selected position.
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int selectedIndex) {
        tabAdapter.setSelectedPosition(selectedIndex);
        switch (selectedIndex) {
            case 0:
                foodAdapter.setData(stapleFoods);
                foodAdapter.setTotalEnergy(totalEnergy);
                break;
            case 1:
                foodAdapter.setData(vegetables);
                foodAdapter.setTotalEnergy(totalEnergy);
                break;
            case 2:
                foodAdapter.setData(proteins);
                foodAdapter.setTotalEnergy(totalEnergy);
                break;
        }
        return true;
    }

    /**
     * Selecting tab 0 puts the new staple list into the adapter at once. New vegetable and protein
     * lists reach it only when their tab is selected.
     */
    @Override
    public void showStapleFoods(List<StapleFoodBean> stapleFoodBeans) {
        stapleFoods.clear();
        stapleFoods = stapleFoodBeans;
        onTabSelected(foodList,0);
    }

    @Override
    public void showVegetables(List<VegetablesBean> vegetablesBeans) {
        vegetables.clear();
        vegetables = vegetablesBeans;
    }

    @Override
    public void showProteins(List<ProteinBean> proteinBeans) {
        proteins.clear();
        proteins = proteinBeans;
    }

    /**
     * Only the text views are refreshed here. The adapter receives the new total on the next tab
     * switch or intake change.
     */
    @Override
    public void sportsDataRespond(NutritionSummary nutritionSummary) {
        totalEnergy = nutritionSummary.getTotalEnergy();
        totalCarbWater = nutritionSummary.getCarbWater();
        totalProtein = nutritionSummary.getProtein();
        totalFat = nutritionSummary.getFat();
        updateTotals();
    }

    @Override
    public void initData() {

    }

    public void onComplete() {

    }

    /**
     * Static accessors that the anonymous adapter listener uses to reach this fragment.
     */
    public static FoodIntakeAdapter getFoodAdapter(HeatCalculationFragment heatCalculationFragment) {
        return heatCalculationFragment.foodAdapter;
    }

    public static void refreshTotalsOf(HeatCalculationFragment heatCalculationFragment) {
        heatCalculationFragment.updateTotals();
    }


}
