/*
 * ButterKnife binding that fills each @BindView field of SportTimeFragment from the inflated
 * layout; findRequiredViewAsType throws when a view is missing or has the wrong type. The fields
 * are set in the constructor, so they exist only once the binding is created, and unbind sets them
 * back to null. unbind works once; a second call throws IllegalStateException because target is
 * already cleared.
 */
package com.nornenix.future.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornenix.future.R;

public class SportTimeFragment_ViewBinding implements Unbinder {
  public SportTimeFragment target;

  @UiThread
  public SportTimeFragment_ViewBinding(SportTimeFragment target, View source) {
    this.target = target;

    target.mIvAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'mIvAnim'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'mKcal'", TextView.class);
    target.mRunStatue = Utils.findRequiredViewAsType(source, R.id.tv_run_statue, "field 'mRunStatue'", TextView.class);
    target.mStartStopStatue = Utils.findRequiredViewAsType(source, R.id.iv_start_stop_statue, "field 'mStartStopStatue'", ImageView.class);
    target.mEndRun = Utils.findRequiredViewAsType(source, R.id.iv_end_run, "field 'mEndRun'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    SportTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAnim = null;
    target.mTitle = null;
    target.mTime = null;
    target.mKcal = null;
    target.mRunStatue = null;
    target.mStartStopStatue = null;
    target.mEndRun = null;
  }
}
