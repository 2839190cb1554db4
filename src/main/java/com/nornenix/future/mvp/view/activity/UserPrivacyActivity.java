/*
 * Shows the user agreement page, a bundled HTML asset, in a WebView with a back button that
 * finishes the activity. initData sets the title and status bar, loads the asset and keeps link
 * navigation inside the WebView. No presenters are bound. startActivity launches the screen with
 * SINGLE_TOP and NEW_TASK, so it can be opened from a non-Activity context and reuses an instance
 * already on top.
 */
package com.nornenix.future.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.nornenix.future.R;

import java.util.List;

public class UserPrivacyActivity extends BaseMvpActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserPrivacyActivity.class);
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
        tvTitle.setText(R.string.txt_setting_user_articles);

        ImmersionBar.with(this).statusBarView(R.id.statusBarHeight)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        WebView webView = findViewById(R.id.webview);
        // The page is fixed: unlike the privacy screen, no channel check picks a different file.
        webView.loadUrl("file:///android_asset/user_agreement.html");
        VdsAgent.loadUrl(webView, "file:///android_asset/user_agreement.html");
        // The override only calls the default, so links tapped in the agreement load inside this
        // WebView instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Applies only to content that declares no charset of its own.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_privact;
    }

    /**
     * Nothing is added to the list, so this screen runs without presenters.
     */
    @Override
    public void bindPresenters(List<BasePresenter> list) {

    }
}
