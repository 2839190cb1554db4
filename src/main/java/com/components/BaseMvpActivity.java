/*
 * Base activity that owns a list of presenters. On create, the subclass fills the list through
 * bindPresenters, and each presenter gets this activity attached as its view. The activity then
 * applies a dark-font status bar, calls initView and registers with the event bus. On destroy, it
 * detaches and destroys every presenter and unregisters from the bus before the superclass
 * teardown runs. switchFragment hides the current fragment and adds the next one into
 * R.id.container as a back-stack entry.
 */
package com.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.face.base.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.EventBusManager;
import com.nornenix.future.FragmentTransactionRecord;
import com.nornenix.future.MvpView;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * MVPActivity
 */
public abstract class BaseMvpActivity extends BaseActivity implements MvpView {

    public List<BasePresenter> presenters;
    public BaseMvpFragment currentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are attached before initView runs, so view setup there can already call into
        // them.
        initPresenters();
        initImmersionBar();
        initView();
        // The check keeps an instance that is already registered from being registered a second
        // time.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    public final void initPresenters() {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        // Subclasses add their presenters to the list passed in; each one added is then bound to
        // this activity as its view.
        bindPresenters(presenters);
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.attachView(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            int size = fragments.size();
            if (size >= 1) {
                BaseMvpFragment lastFragment = (BaseMvpFragment) fragments.get(size - 1);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {

        // Presenters are released first, before the superclass runs its own teardown.
        destroyPresenters();
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
        super.onDestroy();
    }
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public void switchFragment(BaseMvpFragment currFragment,BaseMvpFragment nextFragment) {
    // The current fragment is only hidden, not removed, and the next fragment's class name names
    // the back-stack entry.
    FragmentTransactionRecord transaction = new FragmentTransactionRecord(getSupportFragmentManager());
    transaction.hide(currFragment);
    transaction.addFragment(R.id.container,nextFragment);
    transaction.addToBackStack(nextFragment.getClass().getName());
    transaction.commitTransaction();
}

    /**
     * 绑定presenter,创建
     */
    public abstract void bindPresenters(List<BasePresenter> presenters);

    public final void destroyPresenters() {

        if (presenters != null) {
            // Taking from the head until the list is empty detaches and destroys the presenters in
            // the order they were bound. It leaves an empty list behind, so a second call does
            // nothing.
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.detachView();
                presenter.destroy();
                presenters.remove(0);
            }
        }

    }

    @Subscribe
    public void onEventMainThread(String event) {
    }

}
