/*
 * Builds the tab row from the title-to-factory map at startup and shows the first tab. Clicking a
 * tab clears the container's back stack, puts a newly made screen for that tab in the container
 * and recolours the row so only the chosen tab is green.
 */
package com.example.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.exerciseui.fragment.CrazyBmiFragment;
import com.example.exerciseui.fragment.SportRecordFragment;
import com.example.exerciseui.fragment.SportsFragment;
import com.example.movementui.fragment.MovementFragment;
import com.example.ui.fragment.HealthyFragment;
import com.example.ui.fragment.MotionFragment;
import com.example.ui.fragment.RecordStepFragment;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.R;
import com.nornenix.future.mvp.view.fragment.SettingFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The main screen: a container for the current screen above a row of tabs, one for each
 * top-level screen.
 */
public class StepCleanMainActivity extends BaseMvpActivity {

    /** Each top-level screen in the build, under its tab title, in tab order. */
    private final Map<String, Callable<Fragment>> tabs = new LinkedHashMap<>();

    {
        // tabs.put(title, Screen::newInstance), one line for each top-level screen.
        tabs.put("运动", SportsFragment::newInstance);
        tabs.put("运动首页", MotionFragment::newInstance);
        tabs.put("运动项目", MovementFragment::newInstance);
        tabs.put("饮食", HealthyFragment::newInstance);
        tabs.put("BMI", CrazyBmiFragment::newInstance);
        tabs.put("记录", SportRecordFragment::newInstance);
        tabs.put("运动记录", RecordStepFragment::newInstance);
        tabs.put("设置", SettingFragment::newInstance);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_clean_main;
    }

    @Override
    public void initData() {
        // Adds one equal-width TextView per title, in map order, each showing its own screen when
        // clicked.
        LinearLayout row = findViewById(R.id.ll_tabs);
        for (final String title : tabs.keySet()) {
            TextView tab = new TextView(this);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.parseColor("#666666"));
            tab.setOnClickListener(v -> showTab(title));
            // Width 0 with weight 1 shares the row equally; for example, eight tabs take an eighth
            // each.
            row.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Guarded so that an empty map leaves the container empty instead of failing on next().
        if (!tabs.isEmpty()) {
            showTab(tabs.keySet().iterator().next());
        }
    }

    /** Shows the tab's screen in the container, in place of the screens opened from the last one. */
    private void showTab(String title) {
        FragmentManager manager = getSupportFragmentManager();
        // Pops every back-stack entry, so screens pushed from the previous tab are dropped before
        // the swap.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        try {
            // Each click calls the factory again, so coming back to a tab gives a fresh screen,
            // tagged with its title. The commit runs at once and still goes through after the
            // activity's state has been saved.
            manager.beginTransaction().replace(com.face.base.R.id.container, tabs.get(title).call(), title)
                    .commitNowAllowingStateLoss();
        } catch (Exception e) {
            // A factory that throws becomes an unchecked error that crashes the click, rather than
            // leaving the container empty.
            throw new IllegalStateException(e);
        }
        LinearLayout row = findViewById(R.id.ll_tabs);
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tab = (TextView) row.getChildAt(i);
            // Matches tabs by their text, so titles must be unique for exactly one tab to be
            // highlighted.
            tab.setTextColor(Color.parseColor(title.equals(tab.getText().toString()) ? "#00B569" : "#666666"));
        }
    }

    @Override
    public void bindPresenters(List<BasePresenter> presenters) {
    }
}
