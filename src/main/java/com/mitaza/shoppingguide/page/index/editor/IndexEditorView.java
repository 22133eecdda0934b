/*
 * Set of accessors a presenter can use to reach the host activity and the fragment's refresh
 * layout, web view, progress bar and error-reload widgets; IndexEditorSayFragment implements it.
 */
package com.mitaza.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说
 * Index Editor View
 */
public interface IndexEditorView {
    Activity getHostActivity();
    SwipeToLoadLayout getSwipeToLoadLayout();
    AdvancedWebView getWebView();
    ProgressBar getProgressBar();
    LinearLayout getLinearErrorReload();
    Button getBtnErrorReload();
}
