/*
 * Displays a sport record screen with a week/month/year tab row, a sport picker (running, brisk
 * walking, cycling), a minutes/kilometres unit toggle and a bar chart. Every selection change
 * writes the chosen state into the fields itemIndex, tabIndex, timeMode, currentMonth and
 * currentYear, then asks CleanStepPresenter to load records with them. Results arrive in
 * showRecordData, which fills the distance, duration and calorie labels and hands the entries to
 * showBarChart. Views are bound in initView, which ends with resetToDefaults so the first loads
 * run once all views and the presenter exist.
 */
package com.example.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.ui.adapter.TabRecordAdapter;
import com.example.ui.dialog.DateBottomDialog;
import com.example.ui.presenter.CleanStepPresenter;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.DateAxisFormatter;
import com.nornenix.future.DialogUtils;
import com.nornenix.future.HealthyDataListener;
import com.nornenix.future.NutritionData;
import com.nornenix.future.SportDataStore;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves both as the tab listener for TabRecordAdapter and as a HealthyDataListener; of the data
 * callbacks, only showRecordData does any work.
 */
public class RecordStepFragment extends BaseMvpFragment implements TabRecordAdapter.OnTabSelectedListener,HealthyDataListener {

    public TextView selectTimeView;
    public TextView selectKmView;

    public ImageView selectDateView;

    /**
     * true selects minutes and false kilometres; applyUnitStyle reads it to style the two toggle
     * views and set the unit label, and every load passes it to the presenter.
     */
    public boolean timeMode = true;

    public TextView stepKmValue;

    public TextView cumulativeKcal;

    public TextView cumulativeName;

    public TextView cumulativeValue;

    public TextView motionTime;

    public BarChart barChart;

    public RecyclerView tabRecycler;

    public TabRecordAdapter tabAdapter;

    /**
     * Index 0 is the selected (blue) shape and index 1 the unselected (white) one; applyUnitStyle
     * gives the time toggle the left shapes and the distance toggle the right ones.
     */
    public int[] leftTabBackgrounds = {R.drawable.shape_left_blue_24_bg, R.drawable.shape_left_white_24_bg};

    public int[] rightTabBackgrounds = {R.drawable.shape_right_blue_24_bg, R.drawable.shape_right_white_24_bg};

    public String selectedTextColor = "#FFFFFF";

    public String unselectedTextColor = "#999999";

    public ConstraintLayout parentLayout;

    public LinearLayout itemSelectLayout;

    /**
     * Mirrors whether itemSelectLayout is GONE; every show or hide of the panel updates it, so the
     * next click on stepNameLayout toggles the right way.
     */
    public boolean itemPanelHidden = true;

    public LinearLayout stepNameLayout;

    public LinearLayout conditionLayout;

    public TextView runItemText;
    public TextView brItemText;
    public TextView cycItemText;

    //运动tab项枚举 0-周 1-月 2-年
    public int tabIndex = 0;

    //记录当前所选的时间日期
    public Calendar calendar;
    /**
     * currentMonth is 1-based, so Calendar.MONTH 0 (January) is stored as 1. Both start at the
     * date read in initView and change only in the month and year dialog callbacks.
     */
    public int currentYear;
    public int currentMonth;

    public CleanStepPresenter presenter;

    //记录运动项枚举 0-跑步 1-快走 2-骑行
    public int itemIndex = 0;

    public TextView sportNameText;

    public TextView conditionText;

    public TextView titleCenter;

    public TextView todayRunTitle;

    public TextView dataUnit;

    /**
     * Text colour for unhighlighted sport items; when the picker opens it is used with
     * itemBackgrounds and selectedTextColor.
     */
    public String normalTextColor = "#333333";
    // 0是蓝色背景 1是透明背景
    public int[] itemBackgrounds = {R.drawable.shape_blue_24_bg, R.color.transparent};

    /**
     * These four arrays are parallel and indexed by itemIndex, so each must keep three entries in
     * the run, brisk walk, cycle order that matches the three item views.
     */
    public String[] sportNames = {"跑步", "快走", "骑行"};

    public String[] todayTitles = {"今日跑步", "今日快走", "今日骑行"};

    public String[] cumulativeTitles = {"累计跑步（天）", "累计快走（天）", "累计骑行（天）"};

    public String[] cumulativeShortTitles = {"累计跑步", "累计快走", "累计骑行"};

    /**
     * The arguments bundle is empty; all state comes from the views and the presenter.
     */
    public static RecordStepFragment newInstance() {
        Bundle args = new Bundle();
        RecordStepFragment fragment = new RecordStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_step;
    }

    /**
     * The presenter is created here and initView calls presenter.initData on it, so this must run
     * before initView or that call hits a null field.
     */
    @Override
    public void addPresenters(List<BasePresenter> allPresenter) {
        presenter = new CleanStepPresenter(getContext());
        allPresenter.add(presenter);
    }

    @Override
    public void initView(View v) {
        barChart = v.findViewById(R.id.bar_chart);

        initTabRecycler(v);

        selectDateView = v.findViewById(R.id.img_select_date);

        stepKmValue = v.findViewById(R.id.tv_step_km_value);
        cumulativeKcal = v.findViewById(R.id.tv_cumulative_kcal);
        cumulativeValue = v.findViewById(R.id.tv_cumulative_value);

        parentLayout = v.findViewById(R.id.cl_parent);
        parentLayout.setOnClickListener(this::handleClick);

        itemSelectLayout = v.findViewById(R.id.ll_item_select);
        itemSelectLayout.setOnClickListener(this::handleClick);

        runItemText = v.findViewById(R.id.tv_item1_run);
        brItemText = v.findViewById(R.id.tv_item2_br);
        cycItemText = v.findViewById(R.id.tv_item3_cyc);

        runItemText.setOnClickListener(this::handleClick);
        brItemText.setOnClickListener(this::handleClick);
        cycItemText.setOnClickListener(this::handleClick);

        dataUnit = v.findViewById(R.id.tv_data_unit);
        titleCenter = v.findViewById(R.id.tv_title_center);
        todayRunTitle = v.findViewById(R.id.tv_today_run_title);

        cumulativeName = v.findViewById(R.id.tv_cumulative_name);

        selectTimeView = v.findViewById(R.id.tv_select_time);
        selectKmView = v.findViewById(R.id.tv_select_km);

        selectTimeView.setOnClickListener(this::handleClick);
        selectKmView.setOnClickListener(this::handleClick);

        stepNameLayout = v.findViewById(R.id.ll_step_name);
        stepNameLayout.setOnClickListener(this::handleClick);

        sportNameText = v.findViewById(R.id.tv_sports_name);

        conditionLayout = v.findViewById(R.id.ll_condition);
        conditionText = v.findViewById(R.id.tv_condition);
        conditionLayout.setOnClickListener(this::handleClick);

        motionTime = v.findViewById(R.id.tv_motion_time);

        //获取当前日期
        calendar = Calendar.getInstance(Locale.CHINA);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;

        // Presenter initialisation comes before resetToDefaults, which issues the first
        // loadRecordData calls.
        presenter.initData();

        // Must stay after every findViewById above, because it writes the label views and passes
        // tabRecycler to onTabSelected.
        resetToDefaults();
    }

    /**
     * Sets the labels from entry 0 of the sport arrays and the week text, but does not change
     * itemIndex itself. applyUnitStyle then loads with the current tabIndex, and onTabSelected(0)
     * switches to the week tab and loads again.
     */
    public final void resetToDefaults() {
        sportNameText.setText(sportNames[0]);
        conditionText.setText("本周");
        titleCenter.setText(cumulativeShortTitles[0]);
        todayRunTitle.setText(todayTitles[0]);
        cumulativeName.setText(cumulativeTitles[0]);

        timeMode = true;
        applyUnitStyle();
        showCumulativeValue(0);
        onTabSelected(tabRecycler, 0);
    }

    /**
     * Routes every click registered in initView by comparing view references; a view not listed
     * here is ignored.
     */
    public void handleClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (v == selectTimeView) {
            timeMode = true;
            applyUnitStyle();
        } else if (v == selectKmView) {
            timeMode = false;
            applyUnitStyle();
        } else if (v == stepNameLayout) {
            // Opening the picker first resets all three items to the transparent background and
            // normal colour, then highlights the one at itemIndex, so only one stands out.
            if (itemPanelHidden) {
                itemSelectLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(itemSelectLayout, View.VISIBLE);
                itemPanelHidden = false;
                runItemText.setBackgroundResource(itemBackgrounds[1]);
                runItemText.setTextColor(Color.parseColor(normalTextColor));
                brItemText.setBackgroundResource(itemBackgrounds[1]);
                brItemText.setTextColor(Color.parseColor(normalTextColor));
                cycItemText.setBackgroundResource(itemBackgrounds[1]);
                cycItemText.setTextColor(Color.parseColor(normalTextColor));

                if (itemIndex == 0) {
                    runItemText.setBackgroundResource(itemBackgrounds[0]);
                    runItemText.setTextColor(Color.parseColor(selectedTextColor));
                } else if (itemIndex == 1) {
                    brItemText.setBackgroundResource(itemBackgrounds[0]);
                    brItemText.setTextColor(Color.parseColor(selectedTextColor));
                } else if (itemIndex == 2) {
                    cycItemText.setBackgroundResource(itemBackgrounds[0]);
                    cycItemText.setTextColor(Color.parseColor(selectedTextColor));
                }

            } else {
                // A second click on the name row closes the picker without changing the sport.
                itemSelectLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemSelectLayout, View.GONE);
                itemPanelHidden = true;
            }
        } else if (v == conditionLayout) {
            // The week tab has no date to choose; this check relies on onTabSelected having
            // written 本周 for position 0.
            String str = conditionText.getText().toString().trim();
            if (str.equals("本周")) {
                return;
            }

            if (tabIndex == 1) {
                DateBottomDialog dateBottomDialog = DateBottomDialog.newInstanceWithOpenFlags(false, true, false);
                FragmentManager fragmentManager = getFragmentManager();
                dateBottomDialog.show(fragmentManager, "DateBottomMonthDialog");
                VdsAgent.showDialogFragment(dateBottomDialog, fragmentManager, "DateBottomMonthDialog");
                dateBottomDialog.setListener(new DateBottomDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // A month pick keeps the year from the calendar captured in initView, not
                        // a year chosen earlier; e.g. choosing 3 gives the label 3月, currentMonth
                        // 3 and a load with month 3 and year 0.
                        conditionText.setText(month + "月");
                        currentYear = calendar.get(Calendar.YEAR);
                        currentMonth = month;
                        presenter.loadRecordData(itemIndex, tabIndex, timeMode, false, currentMonth, 0);
                    }

                    @Override
                    public void onCancel() {
                        DialogUtils.handleCancel(this);
                    }
                });
            } else if (tabIndex == 2) {
                DateBottomDialog dateBottomDialog = DateBottomDialog.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                dateBottomDialog.show(fragmentManager, "DateBottomYearDialog");
                VdsAgent.showDialogFragment(dateBottomDialog, fragmentManager, "DateBottomYearDialog");
                dateBottomDialog.setListener(new DateBottomDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // A year pick resets currentMonth to the calendar's month, so switching
                        // back to the month tab shows that month rather than one chosen earlier.
                        conditionText.setText(year + "年");
                        currentYear = year;
                        currentMonth = calendar.get(Calendar.MONTH) + 1;
                        presenter.loadRecordData(itemIndex, tabIndex, timeMode, false, 0, currentYear);
                    }

                    @Override
                    public void onCancel() {
                        DialogUtils.handleCancel(this);
                    }
                });
            }
        } else if (v == parentLayout) {
            // Tapping outside the picker closes it if it is open; otherwise the click does
            // nothing.
            if (!itemPanelHidden) {
                itemSelectLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(itemSelectLayout, View.GONE);
                itemPanelHidden = true;
            }
        } else if (v == runItemText) {
            // Each sport item sets the field first because the load in selectItem reads
            // this.itemIndex.
            itemIndex = 0;
            selectItem(itemIndex);
        } else if (v == brItemText) {
            itemIndex = 1;
            selectItem(itemIndex);
        } else if (v == cycItemText) {
            itemIndex = 2;
            selectItem(itemIndex);
        }
    }

    /**
     * The parameter shadows the field: labels and the cumulative value use the parameter, the load
     * uses the field, and every caller in handleClick passes the field, so both are equal. Unlike
     * the tab loads, this one sends both currentMonth and currentYear.
     */
    public final void selectItem(int itemIndex) {
        if (!itemPanelHidden) {
            itemSelectLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemSelectLayout, View.GONE);
            itemPanelHidden = true;
        }
        sportNameText.setText(sportNames[itemIndex]);
        titleCenter.setText(cumulativeShortTitles[itemIndex]);
        todayRunTitle.setText(todayTitles[itemIndex]);
        cumulativeName.setText(cumulativeTitles[itemIndex]);

        showCumulativeValue(itemIndex);
        presenter.loadRecordData(this.itemIndex, this.tabIndex, this.timeMode, false, currentMonth, currentYear);
    }

    /**
     * Tabs are added in week, month, year order, so adapter positions 0, 1 and 2 equal the
     * tabIndex values used everywhere else.
     */
    public void initTabRecycler(View view) {
        tabRecycler = view.findViewById(R.id.rv_tab);
        tabAdapter = new TabRecordAdapter(getActivity());
        tabRecycler.setAdapter(tabAdapter);
        tabAdapter.addTab("周");
        tabAdapter.addTab("月");
        tabAdapter.addTab("年");
        tabAdapter.setOnTabSelectedListener(this);
    }

    /**
     * Called by the adapter on a tap and by resetToDefaults with position 0. It updates the
     * condition label and date icon, stores the position, then loads; only the week case here
     * passes true as the fourth argument. A position outside 0 to 2 is stored but starts no load.
     */
    @Override
    public boolean onTabSelected(RecyclerView recycler, int position) {
        tabAdapter.setSelectedPosition(position);
        switch (position) {
            case 0:
                conditionText.setText("本周");
                // INVISIBLE rather than GONE keeps the icon's space in the layout while the week
                // tab is shown.
                selectDateView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                conditionText.setText(currentMonth + "月");
                selectDateView.setVisibility(View.VISIBLE);
                break;
            case 2:
                conditionText.setText(currentYear + "年");
                selectDateView.setVisibility(View.VISIBLE);
                break;
        }

        this.tabIndex = position;

        if (tabIndex == 0) {
            // 本周 所有条件都不需要
            presenter.loadRecordData(this.itemIndex, this.tabIndex, this.timeMode, true, 0, 0);
        } else if (tabIndex == 1) {
            // 月 需要itemIndex, tabIndex, timeMode, month
            presenter.loadRecordData(this.itemIndex, this.tabIndex, this.timeMode, false, currentMonth, 0);
        } else if (tabIndex == 2){
            // 年 需要itemIndex, tabIndex, timeMode, year
            presenter.loadRecordData(this.itemIndex, this.tabIndex, this.timeMode, false, 0, currentYear);
        }
        return true;
    }

    /**
     * Gives the active unit index 0 of its shape array and selectedTextColor, the other index 1
     * and unselectedTextColor, then reloads with the new timeMode; the unit label is set after the
     * load request.
     */
    public final void applyUnitStyle() {
        if (timeMode) {
            selectTimeView.setBackgroundResource(leftTabBackgrounds[0]);
            selectTimeView.setTextColor(Color.parseColor(selectedTextColor));
            selectKmView.setBackgroundResource(rightTabBackgrounds[1]);
            selectKmView.setTextColor(Color.parseColor(unselectedTextColor));
            loadStepData();
            dataUnit.setText("单位：分钟");
        } else {
            selectTimeView.setBackgroundResource(leftTabBackgrounds[1]);
            selectTimeView.setTextColor(Color.parseColor(unselectedTextColor));
            selectKmView.setBackgroundResource(rightTabBackgrounds[0]);
            selectKmView.setTextColor(Color.parseColor(selectedTextColor));
            loadStepData();
            dataUnit.setText("单位：公里");
        }
    }

    /**
     * Same branches as onTabSelected, but the week case passes false as the fourth argument; each
     * case sends only currentMonth or currentYear and 0 for the other.
     */
    public final void loadStepData() {
        if (tabIndex == 0) {
            // 本周 所有条件都不需要
            presenter.loadRecordData(this.itemIndex, this.tabIndex, this.timeMode, false, 0, 0);
        } else if (tabIndex == 1) {
            // 月 需要itemIndex, tabIndex, timeMode, month
            presenter.loadRecordData(this.itemIndex, this.tabIndex, this.timeMode, false, currentMonth, 0);
        } else if (tabIndex == 2){
            // 年 需要itemIndex, tabIndex, timeMode, year
            presenter.loadRecordData(this.itemIndex, this.tabIndex, this.timeMode, false, 0, currentYear);
        }
    }

    /**
     * Shows the stored record count for the sport without a presenter call; e.g. a stored 12 for
     * item 0 appears as 12 under the running days title.
     */
    public final void showCumulativeValue(int itemIndex) {
        int recordValue = SportDataStore.getSportRecord(itemIndex);
        cumulativeValue.setText(String.valueOf(recordValue));
    }

    /**
     * Pads the status bar through the v_status view and switches the status bar to dark icons and
     * text.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Messages are ignored on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    /**
     * String.format uses the default locale, so 3.456 shows as 3.46, or 3,46 where the comma is
     * the decimal mark.
     */
    @Override
    public void showRecordData(double totalDistance, int totalSeconds, List<BarEntry> entries, List<String> xAxisLabels, double caloriesBurned) {
        // 设置运动数值 匹配单位 保留两位小数
        stepKmValue.setText(String.format("%.2f", totalDistance));
        // 设置时长 把秒换成分钟
        int minutes = totalSeconds / 60;
        // Integer division truncates: 125 seconds show as 2分钟 and 59 seconds as 0分钟.
        motionTime.setText(String.format("%d分钟", minutes));
        // 设置消耗的卡路里 保留两位小数
        cumulativeKcal.setText(String.format("%.2f", caloriesBurned));



        //绘制柱形图
        showBarChart(entries, xAxisLabels);
    }

    /**
     * The nutrition, weight and food callbacks of HealthyDataListener do nothing on this screen.
     */
    @Override
    public void onNutritionDataLoaded(NutritionData data) {

    }

    @Override
    public void onWeightListLoaded(List<Float> data, List<String> xAxisLabels) {

    }

    public void setupContent() {

    }

    @Override
    public void onStapleFoodsLoaded(List<ItemStapleFoodBean> list) {

    }

    @Override
    public void onProteinsLoaded(List<ItemProteinBean> list) {

    }

    @Override
    public void onVegetablesLoaded(List<ItemVegetablesBean> list) {

    }

    /**
     * Draws the record bars. The no-data text is set first so that it shows whenever the data is
     * cleared below.
     */
    public final void showBarChart(List<BarEntry> entries, List<String> xAxisLabels) {
        barChart.setNoDataTextColor(Color.parseColor("#999999"));
        barChart.setNoDataText("暂无运动记录");
        // Any null or empty list, or a count mismatch such as 7 entries with 6 labels, clears the
        // chart, because each bar needs its own label.
        if (entries == null || xAxisLabels == null || entries.size() == 0 || xAxisLabels.size() == 0 || entries.size() != xAxisLabels.size()) {
            barChart.setData(null);
            barChart.invalidate();
            return;
        }
        // The scale factor is the entry count over seven; for example, 31 daily entries give about
        // 4.43. With seven or fewer entries it is not applied.
        // The zoom is relative, so it starts again from the whole chart on each reload.
        barChart.fitScreen();
        if (entries.size() > 7) {
            float zoomScale = ((float) entries.size() / 7);
            barChart.zoom(zoomScale, 1f, 0f, 0f);
        }

        //创建柱形图数据集
        BarDataSet barDataSet = new BarDataSet(entries, "");
        // One colour for all bars, and no value text drawn above them.
        barDataSet.setColor(Color.parseColor("#62A1F9"));
        barDataSet.setDrawValues(false);

        // 创建柱形图数据对象
        BarData data = new BarData(barDataSet);
        barChart.setData(data);
        barChart.getLegend().setEnabled(false);
        barChart.setScaleEnabled(true);  // 启用缩放
        barChart.setClickable(true);  // 启用点击
        barChart.setHighlightPerDragEnabled(true);  // 允许高亮显示
        barChart.setHighlightPerTapEnabled(true);  // 允许点击高亮
        // 设置图表的触摸事件
        barChart.setTouchEnabled(true);  // 启用触摸
        barChart.setDragEnabled(true);  // 启用拖动
        barChart.setScaleEnabled(true);  // 启用缩放

        // 禁用视图上的 Description
        Description description = barChart.getDescription();
        description.setText("");  // 设置描述文本
        description.setPosition(60f, 20f);  // 设置描述位置
        description.setXOffset(20f);
        description.setEnabled(false);  // 禁用描述文本
        barChart.setDescription(description);
        // 自定义 X 轴日期格式化
        XAxis xAxis2 = barChart.getXAxis();
        xAxis2.setTextColor(Color.parseColor("#666666")); // 设置标签文字颜色为 #666666
        xAxis2.setTextSize(12f);  // 设置标签文字大小
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Asks for one label per entry without forcing it, so the axis may drop labels when space
        // runs short; with granularity 1 each label stays on a whole x value, e.g. 12 entries
        // request 12 labels.
        xAxis2.setLabelCount(entries.size(), false);
        xAxis2.setGranularity(1f);  // 设置最小间隔为1，确保每个标签都可以显示

        // The check at the top guarantees this label list has the same length as the entries.
        xAxis2.setValueFormatter(new DateAxisFormatter(xAxisLabels));  // 自定义 X 轴标签格式化

        xAxis2.setDrawGridLines(false);  // 禁用网格线

        // 配置左右 Y 轴
        YAxis yAxisLeft = barChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(false);
        // The value axis starts at 0 so bars rise from the baseline; the right axis also starts at
        // 0 but is hidden.
        yAxisLeft.setAxisMinimum(0f);

        YAxis yAxisRight = barChart.getAxisRight();
        yAxisRight.setAxisMinimum(0f);
        yAxisRight.setEnabled(false);

        // 设置柱宽
        data.setBarWidth(0.3f);
        // 设置动画时长
        barChart.animateY(1500); // 动画持续1.5秒

        // The same data object is set again after the bar width and axes are configured, and
        // invalidate redraws the chart with the 1.5-second rise animation.
        barChart.setData(data);
        // 刷新图表
        barChart.invalidate();
    }



}
