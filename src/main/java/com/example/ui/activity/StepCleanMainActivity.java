package com.example.ui.activity;

import com.components.BaseMvpActivity;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.R;

import java.util.List;

/**
 * The main screen: a container for the current screen above a row of tabs, one for each
 * top-level screen.
 */
public class StepCleanMainActivity extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_clean_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindPresenters(List<BasePresenter> presenters) {
    }
}
