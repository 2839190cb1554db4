/*
 * Shows the privacy policy from a bundled HTML asset in a WebView, picking the file by
 * distribution channel. A user who has already agreed can also open a revoke dialog. initData
 * wires the back button to finish, sets the title and status bar, loads the page, and reveals the
 * revoke row when PrivacyHelper reports agreement. startActivity opens the screen with flags that
 * reuse an instance already on top and allow launching from a non-Activity context.
 */
package com.nornenix.future.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.face.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.nornenix.future.ChannelUtil;
import com.nornenix.future.R;
import com.nornenix.future.mvp.view.fragment.DisagreeFragment;
import com.nornenix.future.PrivacyHelper;

import java.util.List;

public class SecurityPrivacyActivity extends BaseMvpActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SecurityPrivacyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.txt_setting_security_privacy);

        ImmersionBar.with(this).statusBarView(R.id.statusBarHeight)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        WebView webView = findViewById(R.id.webview);
        // Pick the privacy page by distribution channel
        if (TextUtils.equals("oppo", ChannelUtil.getChannel())) {
            // Channel matches are exact and case-sensitive. Any other value, including null, falls
            // through to the default privacy.html.
            webView.loadUrl("file:///android_asset/privacy_o.html");
            // Each load is also reported to VdsAgent with the same URL, after the WebView has
            // already started loading it.
            VdsAgent.loadUrl(webView, "file:///android_asset/privacy_o.html");
        } else if (TextUtils.equals("baidu", ChannelUtil.getChannel())) {
            webView.loadUrl("file:///android_asset/privacy_baidu.html");
            VdsAgent.loadUrl(webView, "file:///android_asset/privacy_baidu.html");
        } else {
            webView.loadUrl("file:///android_asset/privacy.html");
            VdsAgent.loadUrl(webView, "file:///android_asset/privacy.html");
        }
        // The override only calls the default, so links tapped in the page load inside this
        // WebView instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Used for pages that declare no charset of their own.
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // This code only ever shows the revoke row, so when the user has not agreed, the row's
        // layout default decides whether it appears.
        if (PrivacyHelper.isPrivacyAgreed()) {
            View rlRevoke = findViewById(R.id.rl_revoke);
            rlRevoke.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlRevoke, View.VISIBLE);
        }
        // The click listener is set whether or not the user agreed. A tap reaches it only if the
        // row is visible.
        findViewById(R.id.btn_revoke).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DisagreeFragment.showOnce(getSupportFragmentManager());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_security_privacy;
    }

    /**
     * No presenters are added, so the list is left unchanged.
     */
    @Override
    public void bindPresenters(List<BasePresenter> list) {

    }
}
