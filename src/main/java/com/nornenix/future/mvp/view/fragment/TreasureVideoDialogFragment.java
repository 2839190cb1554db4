/*
 * Full-screen reward dialog that shows the static rewardAmount as "+N" and reports the user's
 * choice to an optional RewardListener. The get-reward and close views are bound through the
 * generated binding class to onViewClicked, which calls onReward or close and then dismisses the
 * dialog. onResume stretches the dialog window over the whole screen each time the dialog resumes.
 */
package com.nornenix.future.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.face.base.framework.BaseMvpDialogFragment;
import com.face.base.framework.BasePresenter;
import com.nornenix.future.R;
import com.nornenix.future.TextAnimUtils;

import java.util.List;

public class TreasureVideoDialogFragment extends BaseMvpDialogFragment {
    @BindView(R.id.tv_get_reward)
    public TextView tvGetReward;
    @BindView(R.id.tv_reward_count)
    public TextView tvRewardCount;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    /**
     * Static, so it is shared by every instance and must be set before initView runs; a value of
     * 50 shows "+50".
     */
    public static int rewardAmount;
    public RewardListener listener;

    @Override
    public void initView(View view) {
        TextAnimUtils.animate(tvRewardCount);
        tvRewardCount.setText("+" + rewardAmount);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewClick(View view) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the dialog window to MATCH_PARENT in both directions, centred.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_treasure_video;
    }

    @OnClick({R.id.tv_get_reward, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_reward:
                // The listener is optional and the dialog closes either way;
                // dismissAllowingStateLoss does not throw if the state has already been saved.
                if (listener != null) {
                    listener.onReward();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.iv_close:
                if (listener != null) {
                    listener.close();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface RewardListener {
        void onReward();

        void close();
    }
}
