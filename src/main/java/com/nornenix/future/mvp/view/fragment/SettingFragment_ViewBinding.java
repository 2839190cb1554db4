/*
 * ButterKnife binding that finds the view given by a raw numeric id and sends its debounced clicks
 * to SettingFragment.sendMail; unbind removes that listener and drops both references, and a
 * second unbind throws IllegalStateException.
 */
package com.nornenix.future.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View sendMailView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131296503, "method 'sendMail'");
    sendMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sendMailView.setOnClickListener(null);
    sendMailView = null;
  }
}
