/*
 * Lets the user choose a sport target as a distance in km, a duration in seconds or a calorie
 * count, then hands it back through TargetListener. initView reads the arguments, builds three
 * tabs and wires the back, custom-value and submit clicks. initData builds a six-item preset list
 * per tab and opens the distance tab, so it needs the views and tabAdapter from initView. Index 0,
 * 1 and 2 means distance, time and calorie everywhere: currentTab, TargetItem types, dialog types
 * and the callback's tabIndex. Each tab keeps its own header value and selection list, and
 * resultTargetValue holds what the submit button sends.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.exerciseui.adapter.TabAdapter;
import com.example.exerciseui.dialog.SportTargetDialog;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.BaseItemAdapter;
import com.nornenix.future.Logger;
import com.nornenix.future.TargetItem;
import com.nornenix.future.TargetItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingTargetFragment extends BaseMvpFragment
        implements TabAdapter.OnTabSelectListener {

    private static final String TAG = "SettingTargetFragment";

    /* UI */
    private RecyclerView tabRecyclerView;
    private TabAdapter tabAdapter;

    private ImageView backButton;
    private TextView valueText;
    private TextView unitView;
    private ImageView customImage;
    private RecyclerView targetListView;
    private TargetItemAdapter targetAdapter;
    private LinearLayout bottomButtonLayout;
    private TextView startButton;

    /* 目标数据源 */
    private double[] distanceValues = new double[]{0.8, 2, 3, 4, 5, 6};
    /**
     * Seconds, from 900 (15 min) up to 9000 (150 min); showTime renders them as hh:mm:ss.
     */
    private int[] timeValues = new int[]{15 * 60, 30 * 60, 60 * 60, 90 * 60, 120 * 60, 150 * 60};
    private double[] calorieValues = new double[]{150, 200, 250, 300, 400, 500};

    /* 当前列表数据 */
    private List<TargetItem> distanceItems = new ArrayList<>();
    private List<TargetItem> timeItems = new ArrayList<>();
    private List<TargetItem> calorieItems = new ArrayList<>();

    /**
     * Header value per tab, kept across tab switches and overwritten by a list tap or the custom
     * dialog; the defaults match each list's first, preselected item.
     */
    private double distanceTarget = 0.8;
    private int timeTarget = 15 * 60;
    private double calorieTarget = 150;

    /**
     * Value sent on submit; onTabSelected, list taps and the dialog each overwrite it.
     */
    private double resultTargetValue = 0;
    private boolean distanceRefused = false;
    private String sportName = "";
    /**
     * Values 1 to 4 pick the start-button label; any other value leaves the layout's text.
     */
    private int targetProject = 1;

    /**
     * 0 distance, 1 time, 2 calorie, matching the order in which the tabs are added.
     */
    private int currentTab = 0;


    /**
     * Leaves distanceRefused false and sportName empty, so distance targets stay allowed.
     */
    public static SettingTargetFragment newInstance(int targetRadioProject) {
        Bundle args = new Bundle();
        args.putInt("targetProject", targetRadioProject);
        SettingTargetFragment fragment = new SettingTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Stores distanceRefused under the key isShowKm, which initView reads back.
     */
    public static SettingTargetFragment newInstance(boolean distanceRefused, String sportName, int targetRadioProject) {
        Bundle args = new Bundle();
        args.putBoolean("isShowKm", distanceRefused);
        args.putString("sportName", sportName);
        args.putInt("targetProject", targetRadioProject);
        SettingTargetFragment fragment = new SettingTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_target;
    }

    @Override
    public void initView(View view) {
        tabRecyclerView = view.findViewById(R.id.rv_sport_record_tab);
        backButton = view.findViewById(R.id.iv_back);
        valueText = view.findViewById(R.id.tv_target_value);
        unitView = view.findViewById(R.id.tv_target_value_unit);
        customImage = view.findViewById(R.id.img_custom);
        targetListView = view.findViewById(R.id.rv_target_value_list);
        bottomButtonLayout = view.findViewById(R.id.ll_bottom_btn);
        startButton = view.findViewById(R.id.tv_start_project);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to distance allowed, an empty name and project 1.
            distanceRefused = bundle.getBoolean("isShowKm", false);
            sportName = bundle.getString("sportName", "");
            targetProject = bundle.getInt("targetProject", 1);

            switch (targetProject) {
                case 1:
                    startButton.setText("开始跑步");
                    break;
                case 2:
                    startButton.setText("开始快走");
                    break;
                case 3:
                    startButton.setText("开始跳绳");
                    break;
                case 4:
                    startButton.setText("开始游泳");
                    break;
            }
        }
        tabAdapter = new TabAdapter(getActivity());
        tabRecyclerView.setAdapter(tabAdapter);

        // Insertion order fixes the tab indices 0, 1 and 2 that the rest of the fragment switches
        // on.
        tabAdapter.addTab("距离");
        tabAdapter.addTab("时间");
        tabAdapter.addTab("卡路里");
        tabAdapter.setOnTabSelectListener(this);
        // 点击事件处理
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBack();
            }
        });

        bottomButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Distance targets are refused when the fragment was created with distanceRefused true.
                // This applies only while the distance tab is active.
                if (distanceRefused && currentTab == 0) {
                    Toast.makeText(getContext(), sportName + "不支持目标公里设置", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener set, the click does nothing, not even closing the page;
                // otherwise the page is popped before the value is delivered.
                if (targetListener != null) {
                    popBack();
                    targetListener.onTargetSelected(resultTargetValue, currentTab);
                }
            }
        });

        customImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens for the active tab, and its confirm writes to whichever tab its
                // type names.
                SportTargetDialog dialog = SportTargetDialog.newInstance(currentTab);
                dialog.show(getActivity().getSupportFragmentManager(), "SportTargetDialog");
                dialog.setListener(new SportTargetDialog.OnTargetConfirmListener() {
                    @Override
                    public void onConfirm(double value, int type) {
                        switch (type) {
                            case 0:
                                distanceTarget = value;
                                showDistance(distanceTarget);
                                break;
                            case 1:
                                // Time and calorie are truncated to whole numbers for the header,
                                // while resultTargetValue takes the unrounded value; e.g. 250.7
                                // kcal shows 250 and 250.7 is submitted.
                                timeTarget = (int) value;
                                showTime(timeTarget);
                                break;
                            case 2:
                                calorieTarget = (int) value;
                                showCalorie(calorieTarget);
                                break;
                        }
                        resultTargetValue = value;
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // Only the first item of each list starts selected, matching the default distanceTarget,
        // timeTarget and calorieTarget.
        for (int i = 0; i < distanceValues.length; i++) {
            TargetItem item = new TargetItem();
            item.setType(0);
            item.setValue(distanceValues[i]);
            item.setSelected(i == 0);
            distanceItems.add(item);
        }

        for (int i = 0; i < timeValues.length; i++) {
            TargetItem item = new TargetItem();
            item.setType(1);
            item.setValue(timeValues[i]);
            item.setSelected(i == 0);
            timeItems.add(item);
        }

        for (int i = 0; i < calorieValues.length; i++) {
            TargetItem item = new TargetItem();
            item.setType(2);
            item.setValue(calorieValues[i]);
            item.setSelected(i == 0);
            calorieItems.add(item);
        }

        targetAdapter = new TargetItemAdapter();
        // Three columns, so each six-item list fills two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3
                , GridLayoutManager.VERTICAL, false);
        targetListView.setLayoutManager(layoutManager);
        targetListView.setAdapter(targetAdapter);

        targetAdapter.setOnItemChildClickListener(new BaseItemAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
                // Exactly one item ends up selected, the tapped one, and the list is stored back
                // as this tab's list so the selection survives switching tabs.
                resultTargetValue = targetAdapter.getData().get(position).getValue();
                List<TargetItem> items = targetAdapter.getData();
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelected(true);
                    } else {
                        items.get(i).setSelected(false);
                    }
                }
                switch (currentTab) {
                    case 0:
                        distanceTarget = resultTargetValue;
                        showDistance(distanceTarget);
                        distanceItems = items;
                        break;
                    case 1:
                        timeTarget = (int) resultTargetValue;
                        showTime(timeTarget);
                        timeItems = items;
                        break;
                    case 2:
                        calorieTarget = (int) resultTargetValue;
                        showCalorie(calorieTarget);
                        calorieItems = items;
                        break;
                }
                targetAdapter.notifyDataSetChanged();

                Logger.d(TAG, "onItemChildClick ---> mResultTargetValue = " + resultTargetValue);
            }
        });

        targetAdapter.bindToRecyclerView(targetListView);
        // Opens on the distance tab, which also sets the header and resultTargetValue; this relies
        // on tabAdapter having been created in initView.
        onTabSelected(targetListView, 0);
    }

    @Override
    public void addPresenters(List<BasePresenter> basePresenters) {
    }

    @Override
    public void initListener(View view) {
    }

    /**
     * 刷新展示距离的数据
     */
    private void showDistance(double distanceTarget) {
        double km = distanceTarget;
        // Two decimals, e.g. 0.8 shows 0.80.
        String result = String.format("%.2f", km);
        valueText.setText(result);
        unitView.setText("Km");
        unitView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新展示时间数据
     */
    private void showTime(int timeTarget) {
        // Seconds to hh:mm:ss, e.g. 5400 gives h=1, m=1800/60=30, s=0, shown as 01:30:00; hours
        // wrap at 24, so 90000 s shows 01:00:00.
        int h = timeTarget / 60 / 60;
        h = h % 24;
        int m = timeTarget %  3600 / 60;
        int s = timeTarget % 60;
        String result = String.format("%02d:%02d:%02d", h, m, s);
        valueText.setText(result);
        unitView.setVisibility(View.GONE);
    }

    /**
     * 刷新展示卡路里数据
     */
    private void showCalorie(double calorieTarget) {
        // Drops the fraction, e.g. 150.0 shows 150.
        valueText.setText(String.valueOf((int) calorieTarget));
        unitView.setText("Kcal");
        unitView.setVisibility(View.VISIBLE);
    }

    /**
     * 遍历并且查询列表所有数据中被选中的值
     */
    private void findSelectedValue(List<TargetItem> list) {
        // If several items are selected, the last one wins; if none is, resultTargetValue keeps
        // its old value.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                resultTargetValue = list.get(i).getValue();
                Logger.d(TAG, "getSelectTargetValue ---> getTargetValue = (mResultTargetValue)" + resultTargetValue);
            }
        }
    }


    /**
     * 点击Tab切换选项，动态切换数据展示
     */
    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int selectIndex) {
        Logger.d(TAG, "onTabSelected ---> position = " + selectIndex);
        // Highlights the tab before the list is swapped, whether the call came from a tap or from
        // initData.
        tabAdapter.selectTab(selectIndex);
        switch (selectIndex) {
            case 0:
                showDistance(distanceTarget);
                targetAdapter.setNewData(distanceItems);
                // Resets resultTargetValue to the list's highlighted item. A custom value from the
                // dialog does not change the highlight; the line after the switch sets the shown
                // value again.
                findSelectedValue(distanceItems);
                break;
            case 1:
                showTime(timeTarget);
                targetAdapter.setNewData(timeItems);
                findSelectedValue(timeItems);
                break;
            case 2:
                showCalorie(calorieTarget);
                targetAdapter.setNewData(calorieItems);
                findSelectedValue(calorieItems);
                break;
        }
        // currentTab changes only after the switch; an index outside 0 to 2 updates no view but
        // still sets currentTab and makes the calorie target the result.
        currentTab = selectIndex;
        // The target submitted is the one shown in the header, a custom value included.
        resultTargetValue = selectIndex == 0 ? distanceTarget : selectIndex == 1 ? timeTarget : calorieTarget;
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this fragment as the tab listener once its views are destroyed.
        tabAdapter.setOnTabSelectListener(null);
    }

    private TargetListener targetListener;

    public TargetListener setTargetListener(TargetListener targetListener) {
        this.targetListener = targetListener;
        // Returns the same listener it was given.
        return targetListener;
    }

    public interface TargetListener{
        /**
         * targetValue is in km, seconds or kcal according to tabIndex 0, 1 or 2.
         */
        void onTargetSelected(double targetValue, int tabIndex);
    }
}
