/*
 * Shows one of three sport guide pages, chosen by a SportGuidType passed as its ordinal in the
 * fragment arguments. initView binds the views, then initData reads the ordinal back, builds a
 * SportGuidAdapter for the type, sets the header title, image and description, and fills the list
 * from SportGuidRepository. The back button pops the fragment.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.nornenix.future.SportGuidAdapter;
import com.nornenix.future.SportGuidRepository;

import java.util.List;

public class SportGuidFragment extends BaseMvpFragment{

    /**
     * Key under which newInstance stores the type ordinal and initData reads it back.
     */
    public static String typeArgKey = "sport_guid_type";

    public SportGuidType guidType;

    public TextView typeNameText;
    public TextView detailInfoText;

    public ImageView topBgImage;

    public RecyclerView detailRecycler;

    public SportGuidAdapter guidAdapter;

    public View backButton;

    /**
     * Stores only the ordinal; e.g. Tab2 is saved as 1 and turned back into Tab2 by getType.
     */
    public static SportGuidFragment newInstance(SportGuidType guidType) {
        Bundle args = new Bundle();
        args.putInt(typeArgKey, guidType.ordinal());
        SportGuidFragment fragment = new SportGuidFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_guid;
    }

    @Override
    public void addPresenters(List<BasePresenter> allPresenter) {

    }

    /**
     * Only binds views; initData uses detailRecycler, backButton and the header views, so it must
     * run after this.
     */
    @Override
    public void initView(View v) {
        TextView heatTitleText = v.findViewById(R.id.tv_heat_title);
        detailInfoText = v.findViewById(R.id.tv_detail_info);
        typeNameText = v.findViewById(R.id.tv_type_name);
        topBgImage = v.findViewById(R.id.iv_bg_top);
        detailRecycler = v.findViewById(R.id.rv_detail);
        backButton = v.findViewById(R.id.iv_back);
    }

    @Override
    public void initListener(View v) {

    }

    @Override
    public void initData() {
        // A bundle without the key returns 0, which maps to Tab1.
        int ordinal = getArguments().getInt(typeArgKey);
        SportGuidType type = SportGuidType.getType(ordinal);
        this.guidType = type;

        guidAdapter = new SportGuidAdapter(type, getContext());

        detailRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        detailRecycler.setAdapter(guidAdapter);

        guidAdapter.attachRecyclerView(detailRecycler);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popBack();
            }
        });

        // Each type sets its own title, top image and description; the adapter was already built
        // for the same type.
        switch (guidType) {
            case Tab1:
                // 跑前热身
                typeNameText.setText("跑前热身");
                topBgImage.setImageResource(R.drawable.bg_sport_guide_1);
                detailInfoText.setText("通过简单的几个动作，打开你的身体，激活你的下肢，帮助身体快熟进入到跑步的状态中。跑前热身一下有助于你抛出更好的乘机，防止运动损伤。");
                break;
            case Tab2:
                // 跑步姿势
                typeNameText.setText("跑步姿势");
                topBgImage.setImageResource(R.drawable.bg_sport_guide_2);
                detailInfoText.setText("正确的跑步姿势才能达到事半功倍的效果，错误的跑步姿势可能会带来身体某些不问的损伤。跑步前先来学习一下正确的跑步姿势吧！");
                break;
            case Tab3:
                // 跑后拉伸
                typeNameText.setText("跑后拉伸");
                topBgImage.setImageResource(R.drawable.bg_sport_guide_3);
                detailInfoText.setText("跑完步拉伸可以放松肌肉，减轻肌肉肌肉僵硬、酸疼等病症，常常拉伸可以提升肌肉弹跳力，给身体承受力提升缓存，下一次再运动会更轻松。");
                break;
        }

        // The list is filled last, from the shared repository instance, for the same type as the
        // header.
        guidAdapter.setItems(SportGuidRepository.getInstance().getItems(guidType));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

    public enum SportGuidType {
        Tab1, Tab2, Tab3;

        /**
         * Any value other than the ordinals of Tab1 and Tab2, including negatives and values past
         * the end such as 5, returns Tab3.
         */
        public static SportGuidType getType(int ordinal) {
            if (ordinal == Tab1.ordinal()) {
                return Tab1;
            } else if (ordinal == Tab2.ordinal()) {
                return Tab2;
            } else {
                return Tab3;
            }
        }
    }
}
