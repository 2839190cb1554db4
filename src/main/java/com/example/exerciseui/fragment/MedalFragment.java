/*
 * Shows a medal count and a three-column grid of MedalBean items, with a back button that pops the
 * fragment. It registers no presenters.
 */
package com.example.exerciseui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.exerciseui.bean.MedalBean;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.MedalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The medal wall: how many medals were earned and all medals in a grid.
 */
public class MedalFragment extends BaseMvpFragment {
    private int medalNumber;
    /**
     * Starts empty, so the grid has no items if setMedals is never called. setMedals keeps the
     * given list reference rather than a copy.
     */
    private List<MedalBean> medals = new ArrayList<>();

    public static MedalFragment newInstance() {
        MedalFragment fragment = new MedalFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setMedalNumber(int medalNumber) {
        this.medalNumber = medalNumber;
    }

    public void setMedals(List<MedalBean> medals) {
        this.medals = medals;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medal;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    /**
     * Reads medalNumber and medals only here, so both setters must be called before the view is
     * created; later calls do not change what is shown.
     */
    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_medal_number)).setText(String.valueOf(medalNumber));
        RecyclerView list = view.findViewById(R.id.rv_medal_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        MedalAdapter adapter = new MedalAdapter();
        adapter.bindRecyclerView(list);
        adapter.setData(medals);
        view.findViewById(R.id.iv_back).setOnClickListener(v -> popBack());
    }
}
