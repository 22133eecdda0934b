/*
 * Fragment showing a web page inside a swipe-to-refresh layout, with a progress bar and an error
 * panel with a reload button. It hands all loading to an IndexEditorPresenterImpl and exposes its
 * widgets to that presenter through the IndexEditorView getters. createView inflates the layout
 * and grabs the web view, and initView sets the title, registers the refresh listener and starts
 * the presenter; a swipe then calls refreshData. Pause and resume are forwarded to the web view,
 * and destroying the view unbinds the widgets and destroys the web view.
 */
package com.mitaza.shoppingguide.page.index.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.editor.presenter.IndexEditorPresenter;
import com.mitaza.shoppingguide.page.index.editor.presenter.IndexEditorPresenterImpl;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mitaza.shoppingguide.util.common.LogUtil;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说
 * Editor Say Fragment
 */
public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexEditorView {
    /**
     * This fragment's presenter, made in initPresenter. It must run before initView, which calls
     * into it.
     */
    private IndexEditorPresenter presenter = null;
    @Bind(R.id.hf)
    TextView tvWebTitle;
    @Bind(R.id.ul)
    ProgressBar progressBarWeb;

    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;

    /**
     * Assigned in createView, destroyed and cleared with the view. The resume and pause hooks
     * null-check it.
     */
    AdvancedWebView webView;

    @Override
    public void onFragmentDetach() {
        super.onFragmentDetach();
    }

    /**
     * Dereferences presenter and the bound views, so initPresenter and view binding must already
     * have run; otherwise this throws NullPointerException.
     */
    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);

        presenter.init();
        presenter.loadData();

    }

    @Override
    public void initPresenter() {
        presenter = new IndexEditorPresenterImpl(this);
    }

    @Override
    protected void onViewReady() {
        if (isVisibleToUser && !isPrepared) {
        }
    }

    /**
     * Lets the web view resume together with the fragment, and is skipped while no web view
     * exists.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * Unlike resume, an Exception from the web view's pause is caught and only logged, so it does
     * not propagate to the lifecycle caller.
     */
    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.logError("IndexPersonalFragment-->" + e.toString());
        }
    }


    @Override
    public View onFragmentCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
        return super.onFragmentCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * mActivity comes from the base fragment class.
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Sets isPrepared only after the root view and web view exist, then calls onViewReady, so that
     * check sees a ready view.
     */
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.bk, container, false);
        //小编说
        webView = (AdvancedWebView) mRootView.findViewById(R.id.y4);
        isPrepared = true;
        onViewReady();
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    /**
     * Swipe-to-refresh callback registered in initView; reloading is left entirely to the
     * presenter.
     */
    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    @Override
    public void onFragmentDestroyView() {
        super.onFragmentDestroyView();
        // Nulls every @Bind field. After this the getters below return null.
        ButterKnife.unbind(this);
        // Called without a null check, so this needs createView to have set webView; nulling it
        // afterwards makes the resume and pause hooks skip it.
        webView.destroy();
        webView = null;
    }


    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

}
