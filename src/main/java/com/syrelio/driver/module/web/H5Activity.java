/*
 * Shows a web page under a title bar: callers pass a URL and title in an Intent, onCreate reads
 * them back into a WebView with JavaScript and DOM storage enabled. Back steps through the page
 * history before it closes the screen, and the WebView is destroyed with the activity. Subclasses
 * reuse start with their own class so that each opens the same layout and behaviour.
 */
package com.syrelio.driver.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.H5Type;

/**
 * Shows a web page (agreements, rules, notices) under a title; links open inside the page.
 */
public class H5Activity extends BaseActivity {

    /**
     * Extra keys shared by start, which writes them, and onCreate, which reads them.
     */
    private static final String KEY_URL = "URL";
    private static final String KEY_TITLE = "TITLE";

    private WebView mWebView;

    public static void actionStart(Context context, H5Type type, String url) {
        // Without an explicit title the H5Type's toString becomes the title.
        actionStart(context, type, url, type.toString());
    }

    public static void actionStart(Context context, H5Type type, String url, String title) {
        // The type only feeds the default title; the started screen is always H5Activity itself.
        start(context, H5Activity.class, url, title);
    }

    /**
     * Starts this screen or one of its kind on the page under the title.
     */
    protected static void start(Context context, Class<? extends H5Activity> screen, String url, String title) {
        Intent intent = new Intent(context, screen);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient makes links load inside this WebView instead of handing
        // them to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history; only at its first page does it close the
        // screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before super releases its resources while the activity is still
        // being torn down.
        mWebView.destroy();
        super.onDestroy();
    }
}
