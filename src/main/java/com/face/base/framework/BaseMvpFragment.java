/*
 * Gives screens the same set-up as the MVP dialog, plus a dark-font status bar set before initView
 * and a resume hook. popBack, onBackPressed and getBackStackEntryCount work on the fragment
 * manager holding this screen; when it is detached they do nothing or return 0.
 */
package com.face.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.EventBusManager;
import com.nornenix.future.MvpView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP fragment: inflates getLayoutId(), binds the views, adds and attaches its presenters, then
 * runs the view, listener and data hooks. Presenters are detached and destroyed with the view.
 */
public abstract class BaseMvpFragment extends Fragment implements MvpView {

    /**
     * Filled by addPresenters on each view creation and passed to attachAll and destroyAll.
     */
    public List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void addPresenters(List<BasePresenter> presenters);

    public abstract void initView(View view);

    public void initListener(View view) {
    }

    public void initData() {
    }

    /** Handles a click passed on by the screen; none by default. */
    public void onViewClick(View view) {
    }

    /** Goes back to the screen this one was opened from. */
    public void popBack() {
        // getFragmentManager() is null once the screen is detached, so popping is skipped then.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    public void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void initImmersionBar() {
        // Called from onViewCreated before initView; override it to change the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        addPresenters(presenters);
        // Presenters get this screen as their view before initData, so loads started there can
        // post back.
        BasePresenter.attachAll(presenters, this);
        EventBusManager.registerSubscriber(this);
        initImmersionBar();
        initView(view);
        initListener(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Event delivery stops first, then presenters are destroyed and views unbound, so no
        // callback reaches released views.
        EventBusManager.unregisterSubscriber(this);
        BasePresenter.destroyAll(presenters);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on the first show, so onFragmentResume fires after initData as well.
        onFragmentResume();
    }

    /** Runs each time the screen comes to the front; nothing by default. */
    public void onFragmentResume() {
    }

    /** The screen's own back button; goes back to the screen this one was opened from. */
    public void onBackPressed() {
        // Subclasses can override this to add a step before leaving; by default it only pops.
        popBack();
    }

    /** How many screens the manager this one is in can go back through. */
    public int getBackStackEntryCount() {
        // Counts the entries of the manager holding this screen, or 0 when detached.
        return getFragmentManager() == null ? 0 : getFragmentManager().getBackStackEntryCount();
    }
}
