/*
 * Gates app start on the user agreement. Until PrivacyHelper reports agreement, it shows a
 * non-cancelable agreement dialog and waits. Once agreement is reported, it initializes
 * MyApplication if needed and opens StepCleanMainActivity. The answer comes back as an
 * EnabledHolder event, received because checkAgreement registers this activity with
 * EventBusManager, and onDestroy unregisters it. agreementDialogShown stops checkAgreement, which
 * runs from both onCreate and onNewIntent, from stacking a second dialog.
 */
package com.nornenix.future.mvp.view.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.example.ui.activity.StepCleanMainActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nornenix.future.EnabledHolder;
import com.nornenix.future.EventBusManager;
import com.nornenix.future.EventBusPoster;
import com.nornenix.future.FlagConfig;
import com.nornenix.future.MainEnterEvent;
import com.nornenix.future.MyApplication;
import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.R;
import org.greenrobot.eventbus.Subscribe;
import com.nornenix.future.mvp.view.fragment.UserAgreementPrivacyFragment;

import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends AppCompatActivity {

    /**
     * After onCreate this is only ever set to true. Once the dialog has been requested, later
     * checks in the same instance will not show it again.
     */
    public boolean agreementDialogShown;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // After a rotation the agreement dialog comes back by itself, so it is not shown again.
        agreementDialogShown = getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment") != null;
        checkAgreement();
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        checkAgreement();
    }

    public void checkAgreement() {
        // The guard keeps repeated checkAgreement calls from onNewIntent from registering this
        // activity more than once.
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
        if (!PrivacyHelper.isPrivacyAgreed()) { // 用户没有同意“用户协议”
            if (!agreementDialogShown) {
                agreementDialogShown = true;

                // 打开用户协议对话框
                DialogFragment agreementFragment = UserAgreementPrivacyFragment.newInstance(true);
                // Not cancelable, so back presses and outside taps do not dismiss it.
                agreementFragment.setCancelable(false);

                FragmentManager fragmentManager = getSupportFragmentManager();
                agreementFragment.show(fragmentManager, "userAgreementPrivacyFragment");
                // The same dialog and tag are also reported to VdsAgent.
                VdsAgent.showDialogFragment(agreementFragment, fragmentManager, "userAgreementPrivacyFragment");
            }
        } else {
            // 应用程序初始化
            initApplication(new FlagConfig(false));

            openMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAgreeEvent(EnabledHolder enabledHolder) {
        // An event delivered after the activity is destroyed is ignored, so no initialization or
        // navigation starts from it.
        if (isDestroyed()) {
            return;
        }

        // A true value takes the same path as an already-agreed start. False only finishes,
        // without initializing.
        if (enabledHolder.getEnabled()) {
            // 应用程序初始化
            initApplication(new FlagConfig(false));

            openMainActivity();
        } else {
            // 关闭启动页
            finish();
        }

    }

    public void openMainActivity() {
        // 进入主页Activity事件
        EventBusPoster.getInstance().post(new MainEnterEvent());

        // CLEAR_TOP removes any activities above an existing main screen in its task instead of
        // stacking another one. The splash then finishes, so Back does not return to it.
        Intent intent = new Intent(this, StepCleanMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    /**
     * Calls MyApplication.initialize only when isInitialized reports false, and does nothing if
     * the Application is some other type.
     */
    public final void initApplication(FlagConfig config) {
        Application application = getApplication();
        if (application instanceof MyApplication) {
            MyApplication myApplication = (MyApplication) application;
            // 应用程序仅仅需要执行一次初始化操作
            if (!myApplication.isInitialized()) {
                myApplication.initialize();
            }
        }
    }

}
