/*
 * Binds the consent fragment's views and click handling, in the ButterKnife style. The constructor
 * finds each of the five views in source, stores four text views on the fragment, and routes their
 * clicks through debounced listeners to onViewClicked. It also sets the checkbox field, but
 * attaches no listener to it. It keeps its own references to the clickable views so unbind can
 * detach their listeners after the fragment fields are nulled. unbind may run only once.
 */
package com.nornenix.future.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.future.R;

public class UserAgreementPrivacyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that to reject a second call.
     */
    public UserAgreementPrivacyFragment target;

    /**
     * Held separately so unbind can still clear listeners after it has nulled the fragment's own
     * fields.
     */
    public View tvUserAgreementView;
    public View tvPrivacyView;
    public View tvDisAgreementView;
    public View tvAgreementView;

    @UiThread
    public UserAgreementPrivacyFragment_ViewBinding(final UserAgreementPrivacyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is not in the inflated layout,
        // naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        tvUserAgreementView = view;
        // The debounced listener filters rapid repeated taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_disagreement, "field 'tvDisAgreement' and method 'onViewClicked'");
        target.tvDisAgreement = Utils.castView(view, R.id.tv_disagreement, "field 'tvDisAgreement'", TextView.class);
        tvDisAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The checkbox is only looked up and cast here; the fragment adds its own listener in
        // setupCheckListener.
        target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAgreementPrivacyFragment target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fragment fields drops its view references once the binding is cleared.
        target.tvUserAgreement = null;
        target.tvPrivacy = null;
        target.tvDisAgreement = null;
        target.tvAgreement = null;
        target.mCbCheck = null;
        // Listeners are removed from the stored views so they no longer call back into the
        // fragment.
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
        tvDisAgreementView.setOnClickListener(null);
        tvDisAgreementView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
