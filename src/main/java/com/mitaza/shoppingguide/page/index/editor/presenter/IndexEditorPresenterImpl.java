/*
 * Shows a server page in the view's WebView and mirrors its load in the progress bar, swipe layout
 * and error layout. init installs a chrome client that forwards progress and a view client that
 * resets, finishes or fails the page, so init must run before loadData. A main-frame error sets
 * failed, and pageFinished uses that flag to decide whether the error layout stays. loadData loads
 * the page URL from ApiClientFactory, while refreshData reloads whatever is current.
 */
package com.mitaza.shoppingguide.page.index.editor.presenter;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.page.index.editor.IndexEditorView;

/**
 * The editor's-picks tab's presenter: the server's editor page in the web view, its progress in
 * the bar, the error layout on a failed load, pull-to-refresh.
 */
public class IndexEditorPresenterImpl implements IndexEditorPresenter {
    public static final String PAGE = "editor";

    private final IndexEditorView views;
    /**
     * Cleared when a load starts and set by a main-frame error. pageFinished reads it to keep or
     * hide the error layout.
     */
    private boolean failed;

    public IndexEditorPresenterImpl(IndexEditorView views) {
        this.views = views;
    }

    @Override
    public void init() {
        views.getBtnErrorReload().setOnClickListener(v -> loadData());
        views.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(newProgress);
            }
        });
        views.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigated link itself rather than
                // handing it elsewhere.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A new page start clears an earlier failure, so the error layout from the last
                // attempt does not outlive a successful retry.
                failed = false;
                showProgress(0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources such as images are ignored. Only a failed main document
                // shows the error layout.
                if (request.isForMainFrame()) {
                    pageFailed();
                }
            }
        });
    }

    /** The progress bar follows the page and hides when it is done. */
    public void showProgress(int progress) {
        // Each view is checked for null before use, so these methods work with whichever views the
        // host provides.
        if (views.getProgressBar() != null) {
            views.getProgressBar().setProgress(progress);
            // Any value below 100 shows the bar, so 40 gives a visible bar at 40. Progress 100
            // hides it.
            views.getProgressBar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    public void pageFinished() {
        showProgress(100);
        if (views.getSwipeToLoadLayout() != null) {
            views.getSwipeToLoadLayout().setRefreshing(false);
        }
        if (views.getLinearErrorReload() != null) {
            views.getLinearErrorReload().setVisibility(failed ? View.VISIBLE : View.GONE);
        }
    }

    public void pageFailed() {
        failed = true;
        if (views.getLinearErrorReload() != null) {
            views.getLinearErrorReload().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        failed = false;
        views.getLinearErrorReload().setVisibility(View.GONE);
        views.getWebView().loadUrl(ApiClientFactory.pageUrl(PAGE));
    }

    @Override
    public void refreshData() {
        failed = false;
        views.getWebView().reload();
        // The refresh spinner is cleared right away; pageFinished clears it again when the page
        // ends.
        views.getSwipeToLoadLayout().setRefreshing(false);
    }
}
