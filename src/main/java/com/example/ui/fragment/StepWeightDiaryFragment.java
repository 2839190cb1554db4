/*
 * Shows a weight diary screen: a month label that opens a date picker, a line chart of weights, a
 * card with the latest recorded weight, and three images that open diet plan pages. All data goes
 * through the CleanStepPresenter created in addPresenters. initView starts it and asks for the
 * current month's weights, and the presenter answers through the HealthyDataListener callbacks.
 * There, onWeightListLoaded draws the chart and onNutritionDataLoaded shows or hides the weight
 * card. Picking a month or confirming a new weight reloads the list through the same presenter, so
 * initView depends on presenter having been set by addPresenters first.
 */
package com.example.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.ui.dialog.AddStepWeightDiaryDialog;
import com.example.ui.dialog.DateBottomDialog;
import com.example.ui.presenter.CleanStepPresenter;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.nornenix.future.ChartSeriesData;
import com.nornenix.future.DateAxisFormatter;
import com.nornenix.future.HealthyDataListener;
import com.nornenix.future.LineSeries;
import com.nornenix.future.LineSeriesData;
import com.nornenix.future.NutritionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class StepWeightDiaryFragment extends BaseMvpFragment implements HealthyDataListener {

    public ImageView backImage;
    public ImageView sevenDaysImage;
    public ImageView carbonCycleImage;
    public ImageView ketogenicDietImage;
    public CleanStepPresenter presenter;
    public TextView selectDateText;
    public LineChart lineChart;
    public DateBottomDialog dateDialog;
    public RelativeLayout recordWeightLayout;
    public TextView addWeightText;
    public TextView weightValueText;
    public AddStepWeightDiaryDialog addWeightDialog;

    /**
     * Holds the last weight list handed over by the presenter; each load replaces the reference
     * instead of appending.
     */
    public List<Float> weights = new ArrayList<>();

    /**
     * Passes an empty arguments bundle, since this screen reads no arguments.
     */
    public static StepWeightDiaryFragment newInstance() {
        Bundle args = new Bundle();
        StepWeightDiaryFragment fragment = new StepWeightDiaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_step_weight_diary;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Once the keyboard closes, the fragment's root view is asked to take
                        // focus.
                        if (!isPopup) {
                            getView().requestFocus();
                        }
                    }
                })
                .init();
    }


    @Override
    public void addPresenters(List<BasePresenter> list) {
        // Assigns the field and registers the presenter in one expression, so the base class's
        // list and this field hold the same presenter instance.
        list.add(presenter = new CleanStepPresenter(getContext()));
    }

    @Override
    public void initView(View view) {
        backImage = view.findViewById(R.id.iv_back);
        backImage.setOnClickListener(this::onViewClick);
        sevenDaysImage = view.findViewById(R.id.img_seven_days_of_light_fasting);
        carbonCycleImage = view.findViewById(R.id.img_carbon_cycle_weight_loss_method);
        ketogenicDietImage = view.findViewById(R.id.img_ketogenic_diet);
        sevenDaysImage.setOnClickListener(this::onViewClick);
        carbonCycleImage.setOnClickListener(this::onViewClick);
        ketogenicDietImage.setOnClickListener(this::onViewClick);
        selectDateText = view.findViewById(R.id.tv_select_date);
        selectDateText.setOnClickListener(this::onViewClick);
        presenter.start();
        // The chart is looked up before updateDate, because the weight list callback triggered by
        // that load draws into lineChart.
        lineChart = view.findViewById(R.id.line_chart);
        // updateDate needs both selectDateText and presenter, so it must stay after both are set.
        updateDate();
        recordWeightLayout = view.findViewById(R.id.rl_record_weight);
        weightValueText = view.findViewById(R.id.tv_weight_value);
        addWeightText = view.findViewById(R.id.tv_add_weight);
        addWeightText.setOnClickListener(this::onViewClick);
    }

    /**
     * One handler for every clickable view, which picks the branch by comparing the clicked view's
     * identity with the stored fields.
     */
    public void onViewClick(View view) {
        if (backImage == view) {
            popBack();
        } else if (sevenDaysImage == view) {
            //七日轻断食
            openSecondLevel(WeightSecondLevelFragment.newInstance(0));
        } else if (carbonCycleImage == view) {
            //碳循环减肥
            openSecondLevel(WeightSecondLevelFragment.newInstance(1));
        } else if (ketogenicDietImage == view) {
            //生酮饮食
            openSecondLevel(WeightSecondLevelFragment.newInstance(2));
        } else if (selectDateText == view) {
            //选择日期
            if (dateDialog != null) {
                // An earlier picker is dismissed before the field is replaced, so at most one is
                // tracked and shown; dismissAllowingStateLoss does not throw if the state is
                // already saved.
                dateDialog.dismissAllowingStateLoss();
            }
            dateDialog = DateBottomDialog.newInstanceWithMonth(true);
            dateDialog.show(getFragmentManager(), "DateBottomDialog");
            dateDialog.setListener(new DateBottomDialog.DateSelectListener() {
                @Override
                public void onDateSelected(int year, int month, int day) {
                    // The month is shown as the dialog passes it, without zero padding, so month 3
                    // appears as ".3", not ".03".
                    selectDateText.setText(year + "." + month);
                    presenter.loadWeightList(year, month);
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (addWeightText == view) {
            //记录体重
            if (addWeightDialog != null) {
                addWeightDialog.dismissAllowingStateLoss();
            }
            addWeightDialog = AddStepWeightDiaryDialog.newInstance();
            addWeightDialog.show(getFragmentManager(), "AddStepWeightDiaryDialog");
            addWeightDialog.setListener(new AddStepWeightDiaryDialog.WeightInputListener() {
                @Override
                public void onWeightConfirmed(float weight) {
                    // The value is saved, shown at once and the card revealed; updateDate then
                    // reloads the current month, so a month picked earlier is replaced by the
                    // current one.
                    presenter.saveWeight(weight);
                    weightValueText.setText(String.valueOf(weight));
                    if (recordWeightLayout.getVisibility() == View.GONE) {
                        recordWeightLayout.setVisibility(View.VISIBLE);
                    }
                    updateDate();
                }
            });
        }
    }

    /**
     * Resets the label and the chart to the current month. Calendar.MONTH is zero-based, so the
     * first month reads 0 and is shown and requested as 1. The locale argument does not change
     * year or month, which come from the default time zone.
     */
    public final void updateDate() {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;

        // 格式化日期信息
        selectDateText.setText(year + "." + month);

        presenter.loadWeightList(year, month);
    }

    public void openSecondLevel(BaseMvpFragment secondLevelFragment) {
        FragmentActivity activity = getActivity();
        // The switch happens only when the host is a BaseMvpActivity; with any other host the
        // click does nothing.
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) activity;
            baseMvpActivity.switchFragment(this, secondLevelFragment);
        }
    }

    /**
     * This screen ignores messages; the empty callbacks below likewise drop record data and food
     * lists from the shared listener.
     */
    @Override
    public void showMessage(String text) {

    }

    @Override
    public void onNutritionDataLoaded(NutritionData bean) {
        float weight = bean.getWeight();
        // A weight of zero or less counts as no record and hides the card, so an unset value never
        // shows as "0.0".
        if (weight > 0) {
            weightValueText.setText(String.valueOf(weight));
            recordWeightLayout.setVisibility(View.VISIBLE);
        } else {
            recordWeightLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWeightListLoaded(List<Float> weights, List<String> weightDate) {
        this.weights = weights;
        showWeightChart(this.weights, weightDate);
    }

    /**
     * The chart style is set on every call, before the empty check, so the no-data text and touch
     * settings also apply when there is nothing to draw.
     */
    public void showWeightChart(List<Float> weights, List<String> weightDate) {
        lineChart.setDrawBorders(false);
        lineChart.setNoDataText("暂无体重记录");
        lineChart.setNoDataTextColor(Color.parseColor("#999999"));
        lineChart.setDrawGridBackground(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setTouchEnabled(true);

        // If either list is null or empty, the data is cleared so the chart shows its no-data text
        // instead of stale points. Only weights sets the number of points.
        if (weights == null || weightDate == null || weights.size() == 0 || weightDate.size() == 0) {
            lineChart.setData(null);
            lineChart.invalidate();
            return;
        }

        // 准备数据点
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < weights.size(); i++) {
            // The x value of each point is its list index (0, 1, 2, ...), not a date, so the axis
            // formatter supplies the labels.
            entries.add(new Entry(i, weights.get(i)));
        }

        // With more than seven points, the chart is zoomed horizontally so about seven are visible
        // and the rest are reached by dragging. For example, 14 points give a scale of 2, pivoting
        // at the left edge.
        if (entries.size() > 7) {
            float scaleX = (float) entries.size() / 7;
            lineChart.zoom(scaleX, 1f, 0f, 0f);
        }

        // 创建数据集
        LineDataSet dataSet = new LineDataSet(entries, "体重");
        dataSet.setLineWidth(3f);
        dataSet.setColor(Color.parseColor("#62A1F9"));
        dataSet.setCircleRadius(1.5f);

        dataSet.setDrawCircles(true);
        dataSet.setCircleColor(Color.parseColor("#62A1F9"));
        dataSet.setCircleHoleColor(Color.parseColor("#47DBCC"));
        dataSet.enableDashedHighlightLine(10f, 5f, 0f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawCircleHole(true);
        dataSet.setCircleHoleColor(Color.RED);
        dataSet.setHighLightColor(Color.parseColor("#62A1F9"));
        dataSet.setValueTextSize(10f);

        // 启用贝塞尔曲线使线条更平滑
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawFilled(true);

        // Fill alpha runs from 0 to 255, so 50 gives a faint fill under the curve.
        dataSet.setFillAlpha(50);

        // 设置填充样式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // API 18 及以上使用渐变 Drawable 填充
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.line_chart_gradient);
            // Newer devices get the gradient drawable, while older ones fall back to a flat light
            // fill colour.
            dataSet.setFillDrawable(drawable);
        } else {
            dataSet.setFillColor(Color.parseColor("#ECF5FF"));
        }

        // 创建并应用数据
        LineSeriesData lineData = new LineSeriesData(dataSet);
        // Point values are drawn on the line itself, which is the only place the numbers appear
        // because both y axes are disabled below.
        lineData.setDrawValues(true);

        lineChart.getLegend().setEnabled(false);

        // 设置描述信息
        Description description = new Description();
        description.setText("体重/单位:公斤");
        description.setEnabled(false);
        description.setTextColor(Color.parseColor("#999999"));
        lineChart.setDescription(description);

        // 配置X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // One label per point; false lets the chart place them instead of forcing exactly that
        // count.
        xAxis.setLabelCount(weights.size(), false);
        xAxis.setDrawGridLines(false);
        // The formatter receives weightDate and turns the index-based x values into axis labels.
        xAxis.setValueFormatter(new DateAxisFormatter(weightDate));
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setTextSize(10f);

        // 配置Y轴
        YAxis yAxisLeft = lineChart.getAxisLeft();
        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisLeft.setDrawGridLines(false);
        yAxisRight.setDrawGridLines(false);
        yAxisLeft.setEnabled(false);
        yAxisRight.setEnabled(false);

        lineChart.animateY(1500);

        // 设置数据并刷新图表
        lineChart.setData(lineData);
        // invalidate forces a redraw so the new data, style and zoom appear.
        lineChart.invalidate();
    }

    @Override
    public void showRecordData(double totalDistance, int totalSeconds, List<BarEntry> entries, List<String> xAxisLabels, double caloriesBurned) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onStapleFoodsLoaded(List<ItemStapleFoodBean> recommendList) {

    }

    @Override
    public void onProteinsLoaded(List<ItemProteinBean> recommendList) {

    }

    @Override
    public void onVegetablesLoaded(List<ItemVegetablesBean> recommendList) {

    }
}
