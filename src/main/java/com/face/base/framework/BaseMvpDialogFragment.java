/*
 * Splits set-up in two. onCreateView only inflates. onViewCreated binds the views, lets the
 * subclass fill presenters, attaches them with this dialog as their view and registers for events,
 * then runs initView, initListener and initData. onDestroyView reverses this by unregistering,
 * destroying the presenters and unbinding, so presenters never outlive the dialog's views.
 */
package com.face.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nornenix.future.EventBusManager;
import com.nornenix.future.MvpView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP dialog: inflates getLayoutId() into the dialog, binds the views, adds and attaches its
 * presenters, then runs the view, listener and data hooks while the dialog window exists.
 */
public abstract class BaseMvpDialogFragment extends DialogFragment implements MvpView {

    /**
     * Filled by addPresenters in onViewCreated and handed to attachAll and destroyAll.
     */
    public List<BasePresenter> presenters = new ArrayList<>();
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void addPresenters(List<BasePresenter> presenters);

    public abstract void initView(View view);

    public void initListener(View view) {
    }

    public abstract void initData();

    /** Handles a click passed on by the dialog; none by default. */
    public void onViewClick(View view) {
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
        // Attached before initData, so any load started there has a view to post its results to.
        BasePresenter.attachAll(presenters, this);
        EventBusManager.registerSubscriber(this);
        initView(view);
        initListener(view);
        initData();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding, so no event handler runs against released views.
        EventBusManager.unregisterSubscriber(this);
        BasePresenter.destroyAll(presenters);
        unbinder.unbind();
        super.onDestroyView();
    }

    /** A short toast over the dialog. */
    public void showToast(String message) {
        // Uses getContext(), so call it only while the dialog is attached.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
