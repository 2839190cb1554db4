/*
 * ButterKnife binding for TreasureVideoDialogFragment that assigns its four view fields and gives
 * the get-reward and close views debounced listeners, both calling onViewClicked, which tells them
 * apart by id. The clickable views are also kept in their own fields so unbind can remove their
 * listeners after nulling the target's fields. unbind throws IllegalStateException when called a
 * second time.
 */
package com.nornenix.future.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornenix.future.R;

public class TreasureVideoDialogFragment_ViewBinding implements Unbinder {
  public TreasureVideoDialogFragment target;

  public View tvGetRewardView;

  public View ivCloseView;

  @UiThread
  public TreasureVideoDialogFragment_ViewBinding(final TreasureVideoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_reward, "field 'tvGetReward' and method 'onViewClicked'");
    // castView reuses the view already found for the click binding and checks that it is a
    // TextView, so a layout mismatch fails here with a message that names the field.
    target.tvGetReward = Utils.castView(view, R.id.tv_get_reward, "field 'tvGetReward'", TextView.class);
    tvGetRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not reach onViewClicked twice.
        target.onViewClicked(p0);
      }
    });
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureVideoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetReward = null;
    target.tvRewardCount = null;
    target.rlContent = null;
    target.ivClose = null;

    tvGetRewardView.setOnClickListener(null);
    tvGetRewardView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
