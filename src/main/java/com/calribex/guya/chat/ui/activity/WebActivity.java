/*
 * Opens a web page in a WebView under a title bar, with both the page and the title taken from the
 * extras set by webLaunch. JavaScript is enabled, and navigation stays inside this view.
 */
package com.calribex.guya.chat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.calribex.guya.chat.R;
import com.calribex.guya.chat.ui.BaseActivity;
import com.calribex.guya.chat.ui.MxApplication;
import com.calribex.guya.databinding.ActivityWebBinding;

/**
 * Shows a web page (terms, privacy, web payment) under the given title.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    public ActivityWebBinding binding;

    public static void webLaunch(String title, String url) {
        // The activity is started from the application context, so callers need no activity of
        // their own; that is why FLAG_ACTIVITY_NEW_TASK is set.
        Intent intent = new Intent(MxApplication.context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MxApplication.context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = mViewBinding;
        binding.ivBackWeb.setOnClickListener(v -> finish());
        binding.tvTitleWeb.setText(getIntent().getStringExtra("title"));
        // Pages that depend on scripts do not run without this setting.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
