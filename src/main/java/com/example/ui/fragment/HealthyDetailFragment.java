/*
 * Shows the detail page of one food category out of three. newInstance stores the enum's ordinal
 * in the arguments, and initData maps it back with getType. initData then fills the title,
 * subtitle, description and header image, and loads that category's items from FoodRepository into
 * a two-column grid. initData works on the views that initView looks up, so it relies on initView
 * having run first.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.HealthyDetailAdapter;
import com.nornenix.future.FoodRepository;

import java.util.List;

public class HealthyDetailFragment extends BaseMvpFragment {
    public TextView titleView;
    public View backView;
    public TextView subtitleView;
    public TextView infoView;

    /**
     * The same key is used to write the ordinal in newInstance and to read it in initData.
     */
    public static String KEY_TYPE = "healthy_detail_type";

    public static HealthyDetailFragment newInstance(final HealthyDetailType type) {
        Bundle args = new Bundle();
        // Only the ordinal goes in the Bundle; getType turns it back into the constant.
        args.putInt(KEY_TYPE, type.ordinal());
        HealthyDetailFragment fragment = new HealthyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ImageView topImage;

    public HealthyDetailType type;

    public HealthyDetailAdapter adapter;

    @Override
    public void initData() {
        // Arguments are set by newInstance; a missing key reads as 0 and gives Tab1.
        type = HealthyDetailType.getType(getArguments().getInt(KEY_TYPE));
        adapter = new HealthyDetailAdapter(type);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        adapter.attachTo(recyclerView);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popBack();
            }
        });
        // Each branch sets the texts, picks a header image and gives the adapter the matching
        // FoodRepository list: Tab1 gets staple foods, Tab2 proteins and Tab3 low-GI fruits.
        switch (type) {
            case Tab1:
                titleView.setText("低卡碳水");
                topImage.setImageResource(R.drawable.bg_healthy_detail_top_2);
                infoView.setText("此低卡主食是减肥人士的福音，它不仅可以帮助我们减重，还是糖尿病患者的福音，可以降低胰岛素，有利于健康。");
                subtitleView.setText("低卡主食");
                adapter.setItems(FoodRepository.getInstance().getStapleFoods());
                break;
            case Tab2:
                titleView.setText("优质蛋白");
                topImage.setImageResource(R.drawable.bg_healthy_detail_top_1);
                infoView.setText("优质蛋白可以修补机体衰老和损伤的组织细胞、维持正常的新陈代谢和增强抵抗力，是老人或病人抵抗疾病不可或缺的主要营养来源。");
                subtitleView.setText("优质蛋白");
                adapter.setItems(FoodRepository.getInstance().getProteins());
                break;
            case Tab3:
                titleView.setText("低GI水果");
                topImage.setImageResource(R.drawable.bg_healthy_detail_top_3);
                infoView.setText("低gi水果是指低升糖指数类的水果，食用这类水果之后，血糖升高的速度也是比较慢，血糖的峰值也是相对比较低，有利于稳定血糖。");
                subtitleView.setText("低GI水果");
                adapter.setItems(FoodRepository.getInstance().getLowGiFruits());
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses the v_status view as the status bar spacer and switches the status bar text and
        // icons to dark.
        ImmersionBar.with(this).statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_healthy_detail;
    }

    @Override
    public void initView(View view) {
        titleView = view.findViewById(R.id.tv_heat_title);
        topImage = view.findViewById(R.id.iv_bg_top);
        subtitleView = view.findViewById(R.id.tv_title_sub);
        backView = view.findViewById(R.id.iv_back);
        infoView = view.findViewById(R.id.tv_detail_info);
        recyclerView = view.findViewById(R.id.rv_detail);
    }

    @Override
    public void initListener(View view) {

    }

    public enum HealthyDetailType {
        Tab1,
        Tab2,
        Tab3;

        /**
         * Anything other than 0 or 1, including negative or out-of-range values, maps to Tab3; for
         * example, getType(7) returns Tab3.
         */
        public static HealthyDetailType getType(int index) {
            if (index == Tab1.ordinal()) {
                return Tab1;
            }
            if (index == Tab2.ordinal()) {
                return Tab2;
            }
            return Tab3;
        }
    }

    /**
     * Assigned in initView and used by initData for the grid.
     */
    public RecyclerView recyclerView;
}
