/*
 * Shows a sports dashboard: total time and calories, a two-column grid of sports, a four-column
 * grid of habits, and a list of sport records. Views are built in initView. The MovementPresenter
 * created in addPresenters loads data in initData, and the data comes back through the SportsView
 * callbacks, which fill the adapters. Tapping a sport hands control to MovementFragment2 through
 * the host activity. Tapping an unfinished habit asks the presenter to complete it. Most callbacks
 * use the views without null checks, so initView must run before they arrive.
 */
package com.example.movementui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.movementui.bean.HabitBean;
import com.example.movementui.bean.SportsListBean;
import com.example.movementui.bean.SportsRecordBean;
import com.example.movementui.presenter.MovementPresenter;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.BaseListAdapter;
import com.nornenix.future.HabitAdapter;
import com.nornenix.future.SportDateUtils;
import com.nornenix.future.SportsListAdapter;
import com.nornenix.future.SportsRecordAdapter;
import com.nornenix.future.SportsSummary;
import com.nornenix.future.SportsView;

import java.util.ArrayList;
import java.util.List;

public class MovementFragment extends BaseMvpFragment implements SportsView {

    public TextView totalTimeText, totalKcalText;
    public RecyclerView sportsList;
    public SportsListAdapter sportsAdapter;
    /**
     * Swaps this fragment for the given one only when the host activity is a BaseMvpActivity;
     * under any other host the call does nothing. This fragment is passed as the one being left.
     */
    public void startFragment(BaseMvpFragment movementFragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) activity;
            baseMvpActivity.switchFragment(this, movementFragment);
        }
    }

    public RecyclerView habitList;
    public HabitAdapter habitAdapter;

    public List<HabitBean> habits;
    public SportsRecordAdapter sportRecordAdapter;
    public RecyclerView sportRecordList;
    public ImageView noRecordImage;
    public TextView firstSportDateText, sportDayText;

    public MovementPresenter presenter;
    /**
     * The Bundle stays empty, so the fragment takes no arguments.
     */
    public static MovementFragment newInstance() {
        Bundle bundle = new Bundle();
        MovementFragment fragment = new MovementFragment();
        fragment.setArguments(bundle);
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
    public void initData() {
        super.initData();
        presenter.loadData();
        // sportDayText is only assigned in initView, so this skips the day count and the first
        // sport date when no views exist yet; the presenter is still asked to load.
        if(sportDayText != null){
            sportDayText.setText(String.valueOf(SportDateUtils.getSportDays()));
            firstSportDateText.setText(SportDateUtils.getFirstSportDate());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Back from a sport's page: its record may have changed the totals and the lists.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movement;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // Until this runs, presenter is null, and both initData and habit clicks depend on it.
        presenter = new MovementPresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void initView(View root) {
        totalTimeText = root.findViewById(R.id.tv_all_time);
        totalKcalText = root.findViewById(R.id.tv_all_kcal);
        sportsList = root.findViewById(R.id.rv_sports_list);
        sportsAdapter = new SportsListAdapter();
        // Two columns, so sports fill the grid row by row in pairs.
        sportsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        sportsList.setAdapter(sportsAdapter);
        sportsAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                // The clicked adapter position is passed on as is, so MovementFragment2 must read
                // it against the same ordering that showSportsList gave the adapter.
                startFragment(MovementFragment2.newInstance(position));
            }
        });
        sportsAdapter.attachToRecyclerView(sportsList);

        habitList = root.findViewById(R.id.rv_habit_list);
        habitAdapter = new HabitAdapter();
        // Four habits per row.
        habitList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        habitList.setAdapter(habitAdapter);

        habitAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                // completed habits are not clickable
                if (!habits.get(position).isCompletion()) {
                    // The position indexes the habits field, which showHabits points at the same
                    // list the adapter shows, so the click and the check refer to the same habit.
                    presenter.completeHabit(position);
                }
            }
        });
        habitAdapter.attachToRecyclerView(habitList);

        sportRecordList = root.findViewById(R.id.rv_sport_record_list);
        sportRecordAdapter = new SportsRecordAdapter();
        sportRecordList.setLayoutManager(new LinearLayoutManager(getContext()));
        sportRecordList.setAdapter(sportRecordAdapter);
        sportRecordAdapter.attachToRecyclerView(sportRecordList);

        noRecordImage = root.findViewById(R.id.img_no_record);
        firstSportDateText = root.findViewById(R.id.tv_first_sport_date);
        sportDayText = root.findViewById(R.id.tv_sport_day);
        // The first sport date is set when views are built; initData refreshes it with the day
        // count.
        firstSportDateText.setText(SportDateUtils.getFirstSportDate());
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void showEmpty() {
        // Shows the empty-state image in place of the record list; showSportsRecords reverses
        // this.
        noRecordImage.setVisibility(View.VISIBLE);
        sportRecordList.setVisibility(View.GONE);
        // Only the list's visibility change is reported to VdsAgent, not the image's.
        VdsAgent.onSetViewVisibility(sportRecordList, View.GONE);
    }

    @Override
    public void showHabits(List<HabitBean> data) {
        // A null list keeps whatever habits are already shown.
        if(data == null) return;
        if(this.habits == null) {
            this.habits = new ArrayList<>();
        }
        // The clear runs on the previous list before the field is repointed to the caller's list.
        // The adapter then holds that same object rather than a copy.
        this.habits.clear();
        this.habits = data;
        habitAdapter.setData(habits);
    }

    @Override
    public void showProfile(SportsSummary data) {
        if(totalTimeText != null) {
            // Integer division drops the remainder: a total of 150 shows as "2" and 59 shows as
            // "0".
            int time = data.getTotalTime() / 60;
            totalTimeText.setText(String.format("%d",time));
        }
        if(totalKcalText != null) {
            // Two decimals in the default locale, so 3.5 shows as "3.50".
            totalKcalText.setText(String.format("%.2f", data.getTotalKcal()));
        }
    }

    @Override
    public void showSportsList(List<SportsListBean> data) {
        sportsAdapter.setData(data);
    }

    @Override
    public void showSportsRecords(List<SportsRecordBean> data) {
        // Any non-null call switches from the empty-state image back to the record list, even when
        // the list passed in is empty.
        noRecordImage.setVisibility(View.GONE);
        sportRecordList.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(sportRecordList, View.VISIBLE);
        sportRecordAdapter.setData(data);
    }

    @Override
    public void showMessage(String msg) {
        // Messages are only logged at error level; nothing is shown to the user.
        Log.e("Error :", " -------------------------> " + msg + " <------------------------- ");
    }
}
