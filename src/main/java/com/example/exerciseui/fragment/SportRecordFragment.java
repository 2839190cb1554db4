/*
 * Shows a user's sport records for one of four periods: day, week, month or year. A white tab
 * strip picks the period. Each tab click or date-dialog choice asks SportsPresenter3 for data and
 * switches the header layout for that period. The presenter answers through the HeatView
 * callbacks, and of these only showEmpty and showMovementData change what is on screen. The year
 * and month fields hold the chosen period between tab switches, so the month and year tabs reload
 * the last date the user picked rather than today's.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.exerciseui.adapter.SportRecordAdapter;
import com.example.exerciseui.adapter.TabWhiteAdapter;
import com.example.exerciseui.bean.SportMedalBean;
import com.example.exerciseui.dialog.DateDialog;
import com.example.exerciseui.presenter.SportsPresenter3;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.DateFormatUtil;
import com.nornenix.future.HeatView;
import com.nornenix.future.NutritionSummary;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SportRecordFragment extends BaseMvpFragment implements TabWhiteAdapter.OnTabClickListener, HeatView {


    /**
     * The arguments bundle is empty, so the new fragment carries no start state and reads the
     * current date itself in initView.
     */
    public static SportRecordFragment newInstance() {
        Bundle args = new Bundle();
        SportRecordFragment fragment = new SportRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //各种View
    public RecyclerView tabRecyclerView;
    public TabWhiteAdapter tabAdapter;
    public RecyclerView sportDataView;
    public SportRecordAdapter recordAdapter;
    //无数据状态
    public ImageView nullDataImage;

    //布局显示一天数据
    public LinearLayout todayLayout;
    public TextView todayDateText;

    //布局显示一周数据

    public LinearLayout weekLayout;

    //布局显示一个月数据
    public LinearLayout monthLayout;
    public TextView monthText;
    public ImageView monthEditButton;

    /**
     * One-based month (January is 1), as set from Calendar.MONTH + 1 in initView; loadByTab passes
     * it with year to queryByYearMonth.
     */
    public int month;

    public LinearLayout yearLayout;
    public TextView yearText;
    public ImageView yearEditButton;
    public int year;

    public SportsPresenter3 presenter;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_record;
    }

    @Override
    public void addPresenters(List<BasePresenter> list) {
        // Assigning inside add keeps the field and the framework's presenter list pointing at one
        // object. initView calls presenter.queryToday, so presenter must already be set when
        // initView runs.
        list.add( presenter = new SportsPresenter3(getContext()));
    }

    public void showTodayDate() {
        try {
            // The pattern gives month and day with two digits each, so the fifth of March shows as
            // "03月05日". On any exception the trace is printed and the label keeps its old text.
            String time = DateFormatUtil.format(new Date(), "MM月dd日");
            todayDateText.setText(time);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initView(View view) {
        tabRecyclerView = view.findViewById(R.id.rv_sport_record_tab);
        tabAdapter = new TabWhiteAdapter(getActivity());
        tabRecyclerView.setAdapter(tabAdapter);
        // The order of these calls sets the tab keys 0 to 3, which loadByTab and showPeriodLayout
        // read as day, week, month and year.
        tabAdapter.addTab("日记录");
        tabAdapter.addTab("周记录");
        tabAdapter.addTab("月记录");
        tabAdapter.addTab("年记录");
        tabAdapter.setOnTabClickListener(this);

        sportDataView = view.findViewById(R.id.rv_sport_data);
        nullDataImage = view.findViewById(R.id.img_record_null_data);
        todayDateText = view.findViewById(R.id.tv_today_date_data);
        todayLayout = view.findViewById(R.id.ll_today_layout);
        weekLayout = view.findViewById(R.id.ll_week_layout);
        monthLayout = view.findViewById(R.id.ll_month_layout);
        monthText = view.findViewById(R.id.tv_month_data);
        monthEditButton = view.findViewById(R.id.img_month_edit);
        recordAdapter = new SportRecordAdapter(getContext());
        sportDataView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false));
        sportDataView.setAdapter(recordAdapter);
        recordAdapter.bindRecyclerView(sportDataView);
        // Loads the day records at once, matching the day tab as the default before any click.
        presenter.queryToday();
        // The month dialog is built with newInstance(true). A chosen date updates both the month
        // and the year, then reloads that month directly, whichever tab is selected.
        monthEditButton.setOnClickListener(v -> {
            DateDialog dateDialog = DateDialog.newInstance(true);
            dateDialog.show(getFragmentManager(),"DateDialog");
            dateDialog.setListener(new DateDialog.DateSelectedListener() {
                @Override
                public void onDateSet(int year, int month, int day) {
                    setMonth(month);
                    setYear(year);
                    presenter.queryByYearMonth(year,month);
                }

                @Override
                public void onCancel() {
                }
            });
        });


        yearLayout = view.findViewById(R.id.ll_year_layout);
        yearText = view.findViewById(R.id.tv_year_data);
        yearEditButton = view.findViewById(R.id.img_year_edit);
        yearEditButton.setOnClickListener(v -> {

            // The year dialog's month and day are ignored, so month keeps its last value. Opening
            // the month tab next queries the new year with the old month.
            DateDialog dateDialog = DateDialog.newInstance();
            dateDialog.show(getFragmentManager(),"DateDialog");
            dateDialog.setListener(new DateDialog.DateSelectedListener() {
                @Override
                public void onDateSet(int year, int month, int day) {
                    setYear(year);
                    presenter.queryByYear(year);
                }

                @Override
                public void onCancel() {
                }
            });
        });

        // Starts from the device's current date; Calendar.MONTH counts from 0, so January gives 0
        // + 1 = 1. This must run after monthText and yearText are found, because the setters write
        // to them.
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        setMonth(month);
        setYear(year);
        showTodayDate();


    }

    /**
     * The field and its label are changed together so the text shown always matches what loadByTab
     * will query. For example, 7 shows as "7月".
     */
    public final void setMonth(int month){
        this.month = month;
        monthText.setText(String.format("%d月",month));
    }

    public final void setYear(int year){
        this.year = year;
        yearText.setText(String.format("%d年",year));
    }

    // Tab positions: 0 day, 1 week, 2 month, 3 year
    public final void loadByTab(int type){
        switch (type){
            case 0:
                presenter.queryToday();
                break;
            case 1:
                presenter.queryWeek();
                break;
            case 2:
                presenter.queryByYearMonth(year,month);
                break;
            case 3:
                presenter.queryByYear(year);
                break;
        }

    }

    public final void showPeriodLayout(int tabType){
        // All four headers are hidden first, so at most one is visible. An unknown tab type leaves
        // them all hidden.
        todayLayout.setVisibility(View.GONE);
        weekLayout.setVisibility(View.GONE);
        monthLayout.setVisibility(View.GONE);
        yearLayout.setVisibility(View.GONE);
        switch (tabType){
            case 0:
                todayLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                weekLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                monthLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                yearLayout.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void initData() {
        super.initData();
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the listener so the adapter stops calling back into this fragment once its views
        // are gone.
        tabAdapter.setOnTabClickListener(null);
    }

    @Override
    public boolean onTabClick(RecyclerView recyclerView, int key) {
        tabAdapter.setSelectedPosition(key);
        // Shows the empty image before the query returns. It stays until showMovementData receives
        // a non-empty list, so a period with no records keeps the empty state.
        nullDataImage.setVisibility(View.VISIBLE);
        sportDataView.setVisibility(View.GONE);
        loadByTab(key);
        showPeriodLayout(key);
        // Returning true reports the click as handled.
        return true;
    }


    @Override
    public void showError(String info) {

    }

    @Override
    public void showEmpty() {
        // Shows the no-data image in place of the record list.
        nullDataImage.setVisibility(View.VISIBLE);
        sportDataView.setVisibility(View.GONE);
    }

    @Override
    public void showMovementData(List<MovementDataBean> movementDataBeans) {
        // A null or empty list returns without touching any view, leaving the empty state set by
        // onTabClick or showEmpty on screen.
        if(movementDataBeans == null || movementDataBeans.size() == 0)return;
        nullDataImage.setVisibility(View.GONE);
        sportDataView.setVisibility(View.VISIBLE);
        // The adapter receives the list only after the list view is made visible. A later
        // non-empty result replaces what is shown.
        recordAdapter.setData(movementDataBeans);
    }

    @Override
    public void showStapleFoods(List<StapleFoodBean> stapleFoodBeans) {

    }

    @Override
    public void showProteins(List<ProteinBean> proteinBeans) {

    }

    public void bindView(View view) {

    }

    @Override
    public void showVegetables(List<VegetablesBean> vegetablesBeans) {

    }

    @Override
    public void sportsDataRespond(NutritionSummary nutritionSummary) {

    }

    @Override
    public void showMedals(SportMedalBean sportMedalBean) {

    }
}
