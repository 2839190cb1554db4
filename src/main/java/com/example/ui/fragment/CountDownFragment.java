/*
 * Plays a Lottie countdown, loaded from the countdown.json asset, as soon as the view is built.
 * When it ends, the fragment stops the animation, notifies the listener and pops itself off the
 * back stack. The end handler does this only when a listener is set, so setListener must be called
 * before the animation finishes, or the fragment stays after the countdown.
 */
package com.example.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;

import java.util.List;

public class CountDownFragment extends BaseMvpFragment {
    public LottieAnimationView lottieView;
    public OnCountdownFinishListener listener;

    public static CountDownFragment newInstance() {
        Bundle args = new Bundle();
        CountDownFragment fragment = new CountDownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public OnCountdownFinishListener setListener(final OnCountdownFinishListener listener) {
        this.listener = listener;
        return listener;
    }

    public final void startAnimation() {
        lottieView.setAnimation("countdown.json");
        lottieView.useHardwareAcceleration();
        // A new end listener is added on each call, and stopAnimation removes all of them.
        lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // Removing every animator listener here also removes this end handler before
                    // the listener is notified.
                    stopAnimation();
                    listener.onFinished();
                    popBack();
                }

            }
        });
        lottieView.playAnimation();

    }
    public final void stopAnimation(){
        // Guards calls made before initView has found the view.
        if(lottieView != null){
            lottieView.cancelAnimation();
            lottieView.removeAllAnimatorListeners();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_3_count_down;
    }

    @Override
    public void initView(View view) {
        lottieView = view.findViewById(R.id.lottie_countdown);
        startAnimation();
    }

    @Override
    public void initListener(View view) {

    }

    public interface OnCountdownFinishListener {
        void onFinished();
    }
}
