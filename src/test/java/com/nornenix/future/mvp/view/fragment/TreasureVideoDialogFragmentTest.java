/*
 * Shows TreasureVideoDialogFragment twice on the main screen, once for each button. Each round
 * checks that the reward label reads from the static rewardAmount, that the button calls its own
 * listener method and that the fragment is removed afterwards. The StringBuilder collects calls
 * across both rounds, so the final check proves reward and close were each called once, in that
 * order.
 */
package com.nornenix.future.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TreasureVideoDialogFragmentTest {

    @Test
    public void rewardAndCloseEachTellTheListenerAndDismiss() {
        PrivacyHelper.setAgreed();
        StepCleanMainActivity main = Robolectric.buildActivity(StepCleanMainActivity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        TreasureVideoDialogFragment.RewardListener listener = new TreasureVideoDialogFragment.RewardListener() {
            @Override
            public void onReward() {
                calls.append("reward ");
            }

            @Override
            public void close() {
                calls.append("close ");
            }
        };
        // rewardAmount is static, so setting it once covers both dialogs; 88 shows as +88.
        TreasureVideoDialogFragment.rewardAmount = 88;

        for (int button : new int[]{R.id.tv_get_reward, R.id.iv_close}) {
            TreasureVideoDialogFragment dialog = new TreasureVideoDialogFragment();
            // The listener field is assigned before show(), so it is in place when the buttons are
            // clicked.
            dialog.listener = listener;
            dialog.show(main.getSupportFragmentManager(), "treasure");
            ShadowLooper.idleMainLooper();
            Dialog shown = dialog.getDialog();
            assertEquals("+88", dialog.tvRewardCount.getText().toString());

            shown.findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(main.getSupportFragmentManager().findFragmentByTag("treasure"));
        }
        assertEquals("reward close ", calls.toString());
    }
}
