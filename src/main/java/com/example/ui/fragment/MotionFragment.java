/*
 * Builds a sports screen with shortcut tiles, four video tiles and a horizontal list of three
 * motions. initView looks up every view and routes all their clicks through handleClick. It then
 * fills the list, and the presenter starts loading. Tapping a list entry shows a countdown
 * fragment, and when the countdown finishes MotionActivity opens with that entry's position. Other
 * taps either swap in a guide, diary or BMI fragment through the host activity, or start
 * PlayVideoActivity with a video address in the "url" extra. The HealthyDataListener callbacks
 * have empty bodies, so loaded data does not change this screen.
 */
package com.example.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.sqlBean.sqlList.ItemProteinBean;
import com.example.sqlBean.sqlList.ItemStapleFoodBean;
import com.example.sqlBean.sqlList.ItemVegetablesBean;
import com.example.ui.activity.MotionActivity;
import com.example.ui.activity.PlayVideoActivity;
import com.example.ui.bean.MotionBean;
import com.example.ui.presenter.CleanStepPresenter;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.BaseRecyclerAdapter;
import com.nornenix.future.HealthyDataListener;
import com.nornenix.future.MotionAdapter;
import com.nornenix.future.NutritionData;

import java.util.ArrayList;
import java.util.List;

public class MotionFragment extends BaseMvpFragment  implements HealthyDataListener {
    public LinearLayout warmRunningLayout,postureLayout,stretchingLayout;
    public View videoItem1View,videoItem2View,videoItem3View,videoItem4View;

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
        return R.layout.fragment_motion;
    }
    /**
     * The arguments Bundle is empty; no per-instance values are passed in.
     */
    public static MotionFragment newInstance() {
        Bundle args = new Bundle();
        MotionFragment fragment = new MotionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView(View view) {
        warmRunningLayout=view.findViewById(R.id.ll_warm_running);
        videoItem1View = view.findViewById(R.id.img_video_item1);
        videoItem2View = view.findViewById(R.id.img_video_item2);
        videoItem3View = view.findViewById(R.id.img_video_item3);
        videoItem4View = view.findViewById(R.id.img_video_item4);

        postureLayout=view.findViewById(R.id.ll_running_posture);
        stretchingLayout=view.findViewById(R.id.ll_stretching_after_running);
        weightDiaryImage =view.findViewById(R.id.img_weight_diary);
        physicalDataImage =view.findViewById(R.id.img_physical_data);
        warmRunningLayout.setOnClickListener(this::handleClick);
        postureLayout.setOnClickListener(this::handleClick);
        stretchingLayout.setOnClickListener(this::handleClick);
        weightDiaryImage.setOnClickListener(this::handleClick);
        physicalDataImage.setOnClickListener(this::handleClick);
        videoItem1View.setOnClickListener(this::handleClick);
        videoItem2View.setOnClickListener(this::handleClick);
        videoItem3View.setOnClickListener(this::handleClick);
        videoItem4View.setOnClickListener(this::handleClick);
        // motionList must be assigned here because initMotionList reads it.
        motionList=view.findViewById(R.id.rv_motion_list);

        // initMotionList must run before loadMotions, since loadMotions dereferences
        // motionAdapter, which is only created in initMotionList.
        initMotionList();
        loadMotions();

        // presenter is assigned in addPresenters; that must have run before this line.
        presenter.loadData();
    }
    /**
     * Adds the countdown fragment, then registers a listener that captures position. For example,
     * tapping the second entry (position 1) ends in MotionActivity.startActivity(context, 1) once
     * the countdown finishes.
     */
    public void startCountDown(int position) {
        CountDownFragment countDownFragment = CountDownFragment.newInstance();
        addFragment(countDownFragment);
        countDownFragment.setListener(new CountDownFragment.OnCountdownFinishListener() {
            @Override
            public void onFinished() {
                MotionActivity.startActivity(getContext(), position);
            }
        });
    }


    public void loadMotions(){
        // Clears the adapter's current data before the list is rebuilt, so calling this again does
        // not pile up entries.
        motionAdapter.getData().clear();
        String[] motionNameList = {"跑步", "快走","骑行" };
        if (motionBeans != null) {
            motionBeans.clear();
        }
        // The loop bound 3 matches the three names in motionNameList; a larger bound would index
        // past the array.
        for (int i = 0; i < 3; i++) {
            MotionBean step = new MotionBean();
            // The image index equals the entry's position, 0 to 2, so each entry's image follows
            // its place in the list.
            step.setImgResIndex(i);
            step.setMotionName(motionNameList[i]);
            motionBeans.add(step);
        }
        motionAdapter.setNewData(motionBeans);

    }
    public MotionAdapter motionAdapter;
    public RecyclerView motionList;
    public List<MotionBean> motionBeans = new ArrayList<>();
    /**
     * Lays the entries out horizontally and binds the adapter to the RecyclerView. Item clicks
     * pass the adapter position to startCountDown.
     */
    public void initMotionList(){
        motionAdapter = new MotionAdapter();
        motionList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        motionList.setAdapter(motionAdapter);
        motionAdapter.bindToRecyclerView(motionList);
        motionAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                //gotoSport
                startCountDown(position);
            }
        });

    }

    public ImageView weightDiaryImage;
    public ImageView physicalDataImage;

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        presenter = new CleanStepPresenter(getContext());
        presenters.add(presenter);
    }
    public CleanStepPresenter presenter;
    /**
     * Only hosts that are a BaseMvpActivity can show the new fragment, by switching from this
     * fragment to it. Under any other host the call does nothing.
     */
    public void addFragment(BaseMvpFragment baseMvpFragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) activity;
            baseMvpActivity.switchFragment(MotionFragment.this, baseMvpFragment);
        }
    }
    /**
     * Tells the tapped view apart by reference, comparing it with each stored field. The first
     * match wins, and a view that matches no field does nothing.
     */
    public void handleClick(View v) {
        // Hands the click to the VdsAgent tracking hook before any branch runs.
        VdsAgent.lambdaOnClick(v);
        if (warmRunningLayout == (v) ) {
            // The three guide layouts open the same SportGuidFragment, differing only in the tab
            // passed: Tab1, Tab2 or Tab3.
            addFragment(SportGuidFragment.newInstance(SportGuidFragment.SportGuidType.Tab1));
        } else if (postureLayout == (v) ) {
            addFragment(SportGuidFragment.newInstance(SportGuidFragment.SportGuidType.Tab2));
        } else if (stretchingLayout == (v) ) {
            addFragment(SportGuidFragment.newInstance(SportGuidFragment.SportGuidType.Tab3));
        }
        else if (weightDiaryImage == (v) ) {
            addFragment(StepWeightDiaryFragment.newInstance());
        }
        else if (physicalDataImage == (v) ) {
            addFragment(StepBmiFragment.newInstance());
        }else if (videoItem1View == (v) ) {
            // Each video tile starts PlayVideoActivity and passes its own fixed video address
            // under the "url" key.
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            String url = "http://res.videohost.example/sportmv/c.mp4";
            intent.putExtra("url",url);
            startActivity(intent);
        }else if (videoItem2View == (v) ) {
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            String url = "http://res.videohost.example/sportmv/b.mp4";
            intent.putExtra("url",url);
            startActivity(intent);
        }else if (videoItem3View == (v) ) {
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            String url = "http://res.videohost.example/sportmv/d.mp4";
            intent.putExtra("url",url);
            startActivity(intent);
        }else if (videoItem4View == (v) ) {
            Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
            String url = "http://res.videohost.example/sportmv/a.mp4";
            intent.putExtra("url",url);
            startActivity(intent);
        }
    }

    @Override
    public void onProteinsLoaded(List<ItemProteinBean> data) {

    }

    @Override
    public void onVegetablesLoaded(List<ItemVegetablesBean> data) {

    }

    @Override
    public void onStapleFoodsLoaded(List<ItemStapleFoodBean> data) {

    }

    @Override
    public void onNutritionDataLoaded(NutritionData data) {

    }

    @Override
    public void showRecordData(double totalDistance, int totalSeconds, List<BarEntry> entries, List<String> xAxisLabels, double caloriesBurned) {

    }

    @Override
    public void onWeightListLoaded(List<Float> weights, List<String> dates) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initData() {

    }
}
