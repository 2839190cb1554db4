/*
 * Shows the consent dialog for the user agreement and privacy policy, and it can only be left by
 * agreeing or by pressing back, which finishes the host activity. The checkbox listener keeps the
 * shared checked flag, and onViewClicked reads it to decide whether "agree" is accepted. Agreeing
 * records consent through PrivacyHelper, posts EnabledHolder(true) on the event bus and dismisses
 * the dialog. Disagreeing shows a toast and posts EnabledHolder(false), and the dialog stays open.
 * The two link views open the agreement and privacy screens. Each action is tracked only when
 * trackEnabled was set in onCreateView.
 */
package com.nornenix.future.mvp.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.face.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nornenix.future.AppContextProvider;
import com.nornenix.future.MyApplication;
import com.nornenix.future.EventTracker;
import com.nornenix.future.EnabledHolder;
import com.nornenix.future.EventBusManager;
import com.nornenix.future.R;
import com.nornenix.future.mvp.view.activity.SecurityPrivacyActivity;
import com.nornenix.future.mvp.view.activity.UserPrivacyActivity;
import com.nornenix.future.PrivacyHelper;

//用户同意与拒绝
public class UserAgreementPrivacyFragment extends BaseDialogFragment {

    @BindView(R.id.tv_user_agreement)
    public TextView tvUserAgreement;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.tv_disagreement)
    public TextView tvDisAgreement;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.cb_check)
    public CheckBox mCbCheck;

    /**
     * Mirrors the checkbox and is the only gate for the agree button; it starts false, so agree is
     * refused until the box has been ticked at least once.
     */
    public boolean checked;
    /**
     * Stays false unless onCreateView finds the application context is MyApplication, so every
     * tracking call below is skipped in that case.
     */
    public boolean trackEnabled = false;

    public static UserAgreementPrivacyFragment newInstance(boolean confirmBtnState) {
        return new UserAgreementPrivacyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Context appContext = AppContextProvider.getContext();
        if (appContext instanceof MyApplication) {
            MyApplication application = (MyApplication) appContext;
            trackEnabled = application.isTrackEnabled();
        }

        if (trackEnabled) {
            // The "ifFirst" property is "Firstin" or "UnFirstin", chosen by the inherited
            // isFirstIn helper.
            EventTracker.track("UAPPShow", new String[]{"ifFirst", isFirstIn() ? "Firstin" : "UnFirstin"});
        }
        // With both outside-touch and cancel disabled, the dialog closes only through the agree
        // path or the back-key handler set in onResume.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back finishes the whole host activity instead of closing the dialog, so the screen
        // behind is never reachable without consent; returning true consumes the key, and false
        // leaves other keys to default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupCheckListener(View rootView) {


        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Records the state for onViewClicked, then restyles the agree button with white
                // text when checked and grey when not, plus one of two background drawables.
                checked = isChecked;
                tvAgreement.setTextColor(Color.parseColor(isChecked ? "#FFFFFF" : "#c1c1c1"));
                tvAgreement.setBackground(getActivity().getResources().getDrawable(isChecked ? 2131230842 : 2131230843));
            }
        });

    }

    @Override
    public void afterViews(View rootView) {
    }

    @Override
    public int getLayoutId() {
        return 2131493011;
    }

    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy, R.id.tv_disagreement, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                // The dialog stays open behind the opened screen, so the user returns to it.
                UserPrivacyActivity.startActivity(getActivity());
                if (trackEnabled) {
                    EventTracker.track("UAPPUserAgreement", new String[]{"ifFirst", isFirstClick(R.id.tv_user_agreement) ? "Firstin" : "UnFirstin"});
                }
                break;
            case R.id.tv_privacy:
                SecurityPrivacyActivity.startActivity(getActivity());
                if (trackEnabled) {
                    EventTracker.track("UAPPPrivacyPolicy", new String[]{"ifFirst", isFirstClick(R.id.tv_privacy) ? "Firstin" : "UnFirstin"});
                }
                break;
            case R.id.tv_disagreement: {
                // Disagreeing does not dismiss the dialog; the user can still tick the box and
                // agree afterwards.
                Toast toast = Toast.makeText(getContext(), getResources().getString(2131689529), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);

                // Tells event-bus subscribers that consent was refused.
                EventBusManager.getInstance().post(new EnabledHolder(false));

                if (trackEnabled) {
                    EventTracker.track("UAPPDisagree", new String[]{"ifFirst", isFirstClick(R.id.tv_disagreement) ? "Firstin" : "UnFirstin"});
                }

                break;
            }
            case R.id.tv_agreement:
                // Without the ticked box, nothing is saved or posted; only a toast appears.
                if (checked) {
                    // Consent is recorded before the EnabledHolder(true) broadcast and the
                    // dismissal.
                    PrivacyHelper.setAgreed();
                    EventBusManager.getInstance().post(new EnabledHolder(true));
                    if (trackEnabled) {
                        EventTracker.track("UAPPConfirm", new String[]{"ifFirst", isFirstClick(R.id.tv_agreement) ? "Firstin" : "UnFirstin"});
                    }
                    // The state-loss variant dismisses even if the host has already saved its
                    // instance state.
                    dismissAllowingStateLoss();
                } else {
                    // The Chinese message asks the user to confirm they have read both documents;
                    // the dialog remains.
                    Toast toast = Toast.makeText(getContext(), "请确认已阅读《用户协议》及《隐私政策》", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
        }
    }
}
