/*
 * Drives the splash screen under Robolectric through its first-start agreement dialog. Each test
 * builds the activity and finds the dialog fragment by its tag. It then clicks views in the dialog
 * and idles the main looper so posted work runs. Finally it checks the latest toast, the next
 * started intent, whether the splash is finishing and the stored agreement flag. startSplash sets
 * the controller field and tearDown destroys it, so every test must call startSplash first.
 */
package com.nornenix.future.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.example.ui.activity.StepCleanMainActivity;
import com.nornenix.future.MyApplication;
import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private ActivityController<SplashActivity> controller;

    @After
    public void tearDown() {
        // A test that starts a second splash replaces controller, so only the latest one is
        // destroyed here; such a test destroys the first one itself.
        controller.destroy();
    }

    private SplashActivity startSplash() {
        // setup() takes the activity through create, start and resume and makes it visible, which
        // is when the agreement dialog gets shown.
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // A DialogFragment's show is committed through the main looper, so idling it lets the
        // fragment and other posted work appear before any lookup.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private Dialog agreementDialog(SplashActivity splash) {
        DialogFragment fragment = (DialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("userAgreementPrivacyFragment");
        // A missing fragment fails here with a readable message instead of a NullPointerException
        // on getDialog.
        assertNotNull("the agreement dialog shows on first start", fragment);
        return fragment.getDialog();
    }

    private static void click(Dialog dialog, int id) {
        // findViewById gives null for an id the dialog's layout lacks, so a wrong id fails as a
        // NullPointerException at this call.
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agreeingWithoutTheTickIsRefused() {
        SplashActivity splash = startSplash();
        Dialog dialog = agreementDialog(splash);
        click(dialog, R.id.tv_agreement);

        // Without ticking cb_check first, tapping tv_agreement only shows this toast: the dialog
        // stays, the splash stays open, nothing is stored and nothing is started.
        assertEquals("请确认已阅读《用户协议》及《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
        assertFalse(PrivacyHelper.isPrivacyAgreed());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingOpensTheMainScreenAndIsRemembered() {
        SplashActivity splash = startSplash();
        Dialog dialog = agreementDialog(splash);
        // Ticking the box is what lets the following agree tap go through.
        click(dialog, R.id.cb_check);
        click(dialog, R.id.tv_agreement);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StepCleanMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing also runs the application's initialization, seen through
        // MyApplication.isInitialized.
        assertTrue(((MyApplication) RuntimeEnvironment.getApplication()).isInitialized());

        // The first splash is destroyed before a second start, as on a later launch; the stored
        // agreement must make it skip the dialog and go straight to the main screen.
        controller.destroy();
        SplashActivity second = startSplash();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment"));
        assertEquals(StepCleanMainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeingClosesTheSplash() {
        SplashActivity splash = startSplash();
        click(agreementDialog(splash), R.id.tv_disagreement);

        assertEquals(splash.getString(R.string.toast_disagree_agreement), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertFalse(PrivacyHelper.isPrivacyAgreed());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenThePolicyPages() {
        SplashActivity splash = startSplash();
        Dialog dialog = agreementDialog(splash);
        // Neither link closes the dialog, so the same dialog is clicked twice;
        // getNextStartedActivity removes each intent it returns, so the second call sees only the
        // privacy page.
        click(dialog, R.id.tv_user_agreement);
        assertEquals(UserPrivacyActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        click(dialog, R.id.tv_privacy);
        assertEquals(SecurityPrivacyActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
