/*
 * Plays the "countdown.json" Lottie animation as soon as the view is set up. When it ends, and
 * only if a listener is set, the fragment releases the animation, notifies the listener and pops
 * itself. With no listener set by the end, the fragment stays where it is. Callers should
 * therefore call setCountdownListener before the animation finishes.
 */
package com.example.exerciseui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.example.libmarketui.R;
import com.face.base.framework.BaseMvpFragment;
import com.face.base.framework.BasePresenter;

import java.util.List;

public class LottieAnimFragment extends BaseMvpFragment {
    public LottieAnimationView animationView;

    public CountdownListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lottie;
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void addPresenters(List<BasePresenter> mPresenter) {

    }

    @Override
    public void initView(View view) {
        animationView = view.findViewById(R.id.lottie_countdown);
        startCountdown();
    }

    public interface CountdownListener {
        void onCountdownFinished();
    }

    public static LottieAnimFragment newInstance() {
        Bundle bundle = new Bundle();
        LottieAnimFragment lottieAnimFragment = new LottieAnimFragment();
        lottieAnimFragment.setArguments(bundle);
        return lottieAnimFragment;
    }

    /**
     * Each call adds another end listener. releaseAnimation removes every listener at once.
     */
    public final void startCountdown() {
        animationView.setAnimation("countdown.json");
        animationView.useHardwareAcceleration();
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // Listeners are removed before notifying, so this end handler cannot run again
                    // for the same animation.
                    stopCountdown(LottieAnimFragment.this);
                    listener.onCountdownFinished();
                    popBack();
                }
            }
        });
        animationView.playAnimation();
    }

    /**
     * Returns the same listener that was passed in.
     */
    public LottieAnimFragment.CountdownListener setCountdownListener(LottieAnimFragment.CountdownListener listener) {
        this.listener = listener;
        return listener;
    }

    /**
     * The null check allows this to be called before initView has found the animation view.
     */
    public final void releaseAnimation() {
        if (animationView != null) {
            animationView.cancelAnimation();
            animationView.removeAllAnimatorListeners();
        }
    }

    public static void stopCountdown(LottieAnimFragment lottieAnimFragment) {
        lottieAnimFragment.releaseAnimation();
    }

    public static LottieAnimFragment.CountdownListener getListener(LottieAnimFragment lottieAnimFragment) {
        return lottieAnimFragment.listener;
    }


    @Override
    public void initData() {

    }
}
