/*
 * Opens the user agreement and privacy activities under Robolectric. For each page it checks which
 * asset URL went into its WebView, and for the agreement page it also checks the title and that
 * the back icon closes the page. It then checks the privacy page's revoke row: hidden when no
 * consent was recorded, visible after consent. Revoking through the confirmation dialog must clear
 * consent and finish the page.
 */
package com.nornenix.future.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornenix.future.PrivacyHelper;
import com.nornenix.future.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPagesTest {

    @Test
    public void userAgreementPageLoadsItsAsset() {
        UserPrivacyActivity page = Robolectric.setupActivity(UserPrivacyActivity.class);
        WebView webView = page.findViewById(R.id.webview);
        // The WebView shadow records the last URL passed to it, so the test can check the asset
        // path without rendering the page.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(page.getString(R.string.txt_setting_user_articles),
                ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the back icon has to finish the page.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void privacyPageHidesRevokeBeforeConsent() {
        SecurityPrivacyActivity page = Robolectric.setupActivity(SecurityPrivacyActivity.class);
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
        // This test records no consent, and the revoke row is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_revoke).getVisibility());
    }

    @Test
    public void revokingWithdrawsConsentAndClosesTheApp() {
        // Consent is recorded before the page is built, because the row's visibility is checked
        // straight after setup.
        PrivacyHelper.setAgreed();
        SecurityPrivacyActivity page = Robolectric.setupActivity(SecurityPrivacyActivity.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_revoke).getVisibility());

        page.findViewById(R.id.btn_revoke).performClick();
        // Idling lets the click's dialog fragment be added and its dialog shown before it is
        // looked up by tag.
        ShadowLooper.idleMainLooper();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                ((android.support.v4.app.DialogFragment) page.getSupportFragmentManager()
                        .findFragmentByTag("DisagreeFragment")).getDialog();
        // The positive button confirms the revoke.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Confirming clears consent and finishes the page.
        assertFalse(PrivacyHelper.isPrivacyAgreed());
        assertTrue(page.isFinishing());
    }
}
