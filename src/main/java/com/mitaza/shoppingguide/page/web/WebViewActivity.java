/*
 * Shows the intent_url page in an AdvancedWebView that fills the screen. Returning false from
 * shouldOverrideUrlLoading makes the WebView load tapped links itself instead of passing them to
 * another app. Back steps through the page history before it closes the screen.
 */
package com.mitaza.shoppingguide.page.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import im.delight.android.webview.AdvancedWebView;

/**
 * The web-page screen: every URL the app opens (intent_url), links staying inside it.
 */
public class WebViewActivity extends Activity {

    AdvancedWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new AdvancedWebView(this, null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("intent_url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
