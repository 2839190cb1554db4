/*
 * Runs an intake calculator. CleanStepPresenter loads three food lists and stored nutrition totals
 * and reports back through the HealthyDataListener callbacks, while the tab row swaps
 * IntakeAdapter between the lists. Each intake edit adjusts the four running totals, refreshes the
 * total views, writes the new intake value into the matching list item and schedules a save.
 * Saving is debounced through handler and refreshRunnable, which pass everything to
 * presenter.updateData 500 ms after the last edit. addPresenters must run before initView, which
 * calls presenter.init and loadData.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.dialog.AcceptableIntakeDialog;
import com.example.exerciseui.dialog.WeightEstimationDialog;
import com.example.libmarketui.R;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.ui.adapter.TabAdapter;
import com.example.ui.presenter.CleanStepPresenter;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.IntakeAdapter;
import com.nornenix.future.Logger;
import com.nornenix.future.NutritionData;
import com.nornenix.future.HealthyDataListener;

import java.util.ArrayList;
import java.util.List;

public class HealthyFragment extends BaseMvpFragment implements TabAdapter.OnTabSelectedListener, HealthyDataListener {

    public TextView lowCalorieView;
    public TextView highQualityProteinView;
    public TextView giView;
    public TextView totalIntakeView;

    public TextView carbWaterView;
    public TextView proteinView;
    public TextView fatView;
    public TabAdapter tabAdapter;
    public RecyclerView calculationList;
    public IntakeAdapter calculationAdapter;

    /**
     * These lists start empty, so a tab chosen before loading shows nothing. The load callbacks
     * replace them with the presenter's lists, and edits write intake values into these same
     * objects.
     */
    public List<ItemStapleFoodBean> stapleFoods = new ArrayList<>();
    public List<ItemVegetablesBean> vegetables = new ArrayList<>();
    public List<ItemProteinBean> proteins = new ArrayList<>();

    /**
     * Running totals: onNutritionDataLoaded overwrites them, and each intake edit adds to or
     * subtracts from them.
     */
    public double totalCalories = 0;
    public double carbWaterAmount = 0;
    public double proteinAmount = 0;
    public double fatAmount = 0;

    public CleanStepPresenter presenter;
    public RecyclerView tabList;

    public static HealthyFragment newInstance() {
        Bundle args = new Bundle();
        HealthyFragment fragment = new HealthyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 主食数据加载完成回调
     */
    @Override
    public void onStapleFoodsLoaded(List<ItemStapleFoodBean> stapleFoods) {
        this.stapleFoods = stapleFoods;
        // Only the staple food load refreshes the grid, by reselecting tab 0; the other lists
        // appear when their tab is picked. onTabSelected does not use the parent argument.
        onTabSelected(calculationList, 0);
    }

    /**
     * 蔬菜数据加载完成回调
     */
    @Override
    public void onVegetablesLoaded(List<ItemVegetablesBean> vegetables) {
        this.vegetables = vegetables;
    }

    /**
     * 蛋白质数据加载完成回调
     */
    @Override
    public void onProteinsLoaded(List<ItemProteinBean> proteins) {
        this.proteins = proteins;
    }

    /**
     * 图表数据加载完成回调
     */
    @Override
    public void showRecordData(double totalDistance,
                                  int totalSeconds,
                                  List<BarEntry> entries,
                                  List<String> xAxisLabels,
                                  double caloriesBurned) {
    }

    /**
     * 图表坐标轴加载完成回调
     */
    @Override
    public void onWeightListLoaded(List<Float> values, List<String> labels) {
    }

    /**
     * 营养摄入数据加载完成回调
     */
    @Override
    public void onNutritionDataLoaded(NutritionData data) {
        // Replaces the totals outright; later edits build on these values.
        this.totalCalories = data.getTotalCalories();
        this.carbWaterAmount = data.getCarbWaterAmount();
        this.proteinAmount = data.getProteinAmount();
        this.fatAmount = data.getFatAmount();
        updateTotalViews();
    }

    /**
     * 通知数据加载失败的错误提示
     */
    @Override
    public void showMessage(String message) {
        // Load errors are only logged; nothing is shown to the user.
        Logger.error("dataError", message);
    }

    public final void updateTotalViews() {
        // Two decimal places in the default locale; 1234.5 shows as "1234.50", and a carb amount
        // of 12.3 shows as "12.30克".
        totalIntakeView.setText(String.format("%.2f", totalCalories));
        carbWaterView.setText(String.format("%.2f克", carbWaterAmount));
        proteinView.setText(String.format("%.2f克", proteinAmount));
        fatView.setText(String.format("%.2f克", fatAmount));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // The presenter is created here and added to the given list; initView and refreshRunnable
        // use this field.
        presenter = new CleanStepPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_healthy;
    }

    @Override
    public void onDestroyView() {
        // 清理TabAdapter
        tabAdapter.setOnTabSelectedListener(null);

        // 清理Handler
        if (handler != null) {
            // A refresh still pending here runs now, so the last edits are stored too.
            handler.removeCallbacks(refreshRunnable);
            if (refreshPending) {
                refreshRunnable.run();
            }
        }

        super.onDestroyView();
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        Logger.info("initView", "HealthyFragment");
        lowCalorieView = view.findViewById(R.id.tv_low_calorie);
        highQualityProteinView = view.findViewById(R.id.tv_high_quality_protein);
        giView = view.findViewById(R.id.tv_gi);

        // 初始化总摄入相关视图
        totalIntakeView = view.findViewById(R.id.tv_all_ingestion);
        carbWaterView = view.findViewById(R.id.tv_carbon_water);
        proteinView = view.findViewById(R.id.tv_protein);
        fatView = view.findViewById(R.id.tv_fat);

        // The tabs and the calculation list are built before loading starts, because the staple
        // food callback selects a tab, which touches calculationAdapter.
        initTabs(view);
        initCalculationList(view);

        ImageView backView = view.findViewById(R.id.iv_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popBack();
            }
        });
        lowCalorieView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openDetail(HealthyDetailFragment.newInstance(HealthyDetailFragment.HealthyDetailType.Tab1));
            }
        });
        highQualityProteinView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openDetail(HealthyDetailFragment.newInstance(HealthyDetailFragment.HealthyDetailType.Tab2));
            }
        });
        giView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openDetail(HealthyDetailFragment.newInstance(HealthyDetailFragment.HealthyDetailType.Tab3));
            }
        });
        presenter.init();
        // Runs last, so any callback it triggers finds the views and adapters above already in
        // place.
        presenter.loadData();

    }

    /**
     * Switches only when the host is a BaseMvpActivity; any other host ignores the tap.
     */
    public void openDetail(BaseMvpFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).switchFragment(this, fragment);
        }
    }

    public void initCalculationList(View view) {
        calculationList = view.findViewById(R.id.rv_heat_calculation_list);
        calculationAdapter = new IntakeAdapter();
        // Still 0 here unless totals were loaded earlier; later values come from the edit callback
        // and from onTabSelected.
        calculationAdapter.setTotalCalories(totalCalories);
        calculationList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        calculationList.setAdapter(calculationAdapter);

        calculationAdapter.setOnIntakeChangeListener(new IntakeAdapter.OnIntakeChangeListener() {
            @Override
            public void onIntakeChanged(boolean isAdd,
                                        int position,
                                        int intakeType,
                                        double totalCalories,
                                        double carbWater,
                                        double protein,
                                        double fat,
                                        int intakeValue) {
                // 累加或扣减营养总量
                if (isAdd) {
                    // Example: totals of 500, 60, 30 and 10, plus a change of 100, 20, 5 and 1,
                    // give 600, 80, 35 and 11; a removal with the same change reverses it.
                    HealthyFragment.this.totalCalories += totalCalories;
                    HealthyFragment.this.carbWaterAmount += carbWater;
                    HealthyFragment.this.proteinAmount += protein;
                    HealthyFragment.this.fatAmount += fat;
                } else {
                    HealthyFragment.this.totalCalories -= totalCalories;
                    HealthyFragment.this.carbWaterAmount -= carbWater;
                    HealthyFragment.this.proteinAmount -= protein;
                    HealthyFragment.this.fatAmount -= fat;
                }

                // 更新所有相关的 View
                updateTotalViews();

                // 更新对应列表中的摄入值
                switch (intakeType) {
                    case 0:
                        // intakeType 0, 1 and 2 pick the staple, vegetable and protein list, and
                        // position indexes into that list. Any other type skips the write, and a
                        // position past the list end throws.
                        stapleFoods.get(position).setIntakeValue(intakeValue);
                        break;
                    case 1:
                        vegetables.get(position).setIntakeValue(intakeValue);
                        break;
                    case 2:
                        proteins.get(position).setIntakeValue(intakeValue);
                        break;
                }

                // 同步适配器中的总热量
                calculationAdapter.setTotalCalories(HealthyFragment.this.totalCalories);

                // 延迟提交数据更新
                handler.removeCallbacks(refreshRunnable);
                // Marks the save as due, so onDestroyView can run it if the view goes before the
                // delay ends.
                refreshPending = true;
                // Debounce example: edits at 0, 200 and 400 ms each repost the runnable, so it
                // runs once at 900 ms with the totals after the third edit.
                handler.postDelayed(refreshRunnable, 500);
            }

            @Override
            public void onWeightEstimationClick(String name, int position, int intakeType) {
                // 显示重量估算Dialog
                DialogFragment dialog = WeightEstimationDialog.newInstance(intakeType, position, name);
                // Needs an attached activity, since getActivity returns null otherwise.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                dialog.show(fm, "WeightEstimationDialog");
                VdsAgent.showDialogFragment(dialog, fm, "WeightEstimationDialog");
            }

            @Override
            public void onAcceptableIntakeClick() {
                // 显示适宜摄入量Dialog
                DialogFragment dialog = AcceptableIntakeDialog.newInstance();
                FragmentManager fm = getActivity().getSupportFragmentManager();
                dialog.show(fm, "AcceptableIntakeDialog");
                VdsAgent.showDialogFragment(dialog, fm, "AcceptableIntakeDialog");
            }
        });

        // 设置RecyclerView引用
        calculationAdapter.setRecyclerView(calculationList);

    }

    public void initTabs(View view) {
        tabList = view.findViewById(R.id.rv_heat_calculation_tab);
        tabAdapter = new TabAdapter(getActivity());
        tabList.setAdapter(tabAdapter);
        // Five tabs are added, the last two with empty labels. onTabSelected handles only
        // positions 0 to 2, so picking 3 or 4 moves the highlight but leaves the grid unchanged.
        tabAdapter.addTab("主食");
        tabAdapter.addTab("蔬菜");
        tabAdapter.addTab("肉蛋奶类");

        tabAdapter.addTab("");
        tabAdapter.addTab("");
        tabAdapter.setOnTabSelectedListener(this);
    }

    @Override
    public boolean onTabSelected(final RecyclerView parent, final int position) {
        // Highlights the tab first, then swaps the list; each case also passes the current calorie
        // total.
        tabAdapter.selectTab(position);
        switch (position) {
            case 0:
                calculationAdapter.setItems(stapleFoods);
                calculationAdapter.setTotalCalories(totalCalories);
                break;
            case 1:
                calculationAdapter.setItems(vegetables);
                calculationAdapter.setTotalCalories(totalCalories);
                break;

            case 2:
                calculationAdapter.setItems(proteins);
                calculationAdapter.setTotalCalories(totalCalories);
                break;
        }
        // Always reports the tap as handled.
        return true;
    }

    /**
     * Created with the fragment and bound to the looper of the thread that constructs it, so
     * refreshRunnable runs on that thread.
     */
    public Handler handler = new Handler();
    /** Set while a refresh is posted and has not run yet. */
    public boolean refreshPending;
    /**
     * Each edit moves this runnable to 500 ms after it, so a burst of edits runs updateData once,
     * with the totals current at run time.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first, so the flag is false as soon as a save has started, whether it was
            // posted or called from onDestroyView.
            refreshPending = false;
            // presenter is set in addPresenters and is null before that.
            if (presenter != null) {
                // Passes the current totals and the list objects themselves, including the intake
                // values written by edits.
                presenter.updateData(
                        totalCalories,
                        carbWaterAmount,
                        proteinAmount,
                        fatAmount,
                        stapleFoods,
                        vegetables,
                        proteins
                );
            }
        }
    };
}
