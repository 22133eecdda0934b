/*
 * Gives pager pages a fixed setup order: onAttach keeps the host, onCreate calls initPresenter,
 * and onCreateView runs inflateContentView and initRootView, binds the resulting view, then calls
 * initEvents, initViews and initView. The pager's visible hint runs reportPageView, lazyLoad and
 * loadIfVisible on showing and reportPageExit on hiding; onNewIntent forwards to handleIntent.
 */
package com.mitaza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the pages inside a pager: builds the view through the subclass's view hook, binds
 * it, then runs initEvents / initViews / initView. The pager adapter's visible hint sets the
 * visible flags and calls onVisible / onInvisible; onVisible runs the lazy-load hooks.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    protected View contentView;

    // visible flags, each true while the page is shown
    protected boolean isVisible;
    protected boolean isVisibleToUser;
    protected boolean isUserVisible;
    protected boolean isActive;

    protected boolean isPrepared;
    protected boolean isLoaded;
    protected boolean isStatEnabled = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContentView(inflater, container, savedInstanceState);
        initRootView(inflater, container, savedInstanceState);
        // contentView takes precedence: if a subclass sets both, rootView is neither bound nor
        // returned.
        View root = contentView != null ? contentView : rootView;
        ButterKnife.bind(this, root);
        initEvents();
        initViews();
        initView();
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        this.isVisibleToUser = isVisibleToUser;
        this.isUserVisible = isVisibleToUser;
        this.isActive = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** The view is gone: the page is no longer prepared until its view is built again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    /**
     * Runs on every showing, and the hint can arrive before onCreateView, so lazyLoad and
     * loadIfVisible can be called while no view is bound.
     */
    protected void onVisible() {
        reportPageView();
        lazyLoad();
        loadIfVisible();
        // isPrepared is never set true in this class, so isLoaded turns true only if a subclass
        // sets isPrepared before the page is shown, and is false again on any showing after
        // onDestroyView.
        isLoaded = isPrepared;
    }

    protected void onInvisible() {
        reportPageExit();
    }

    public Activity getHostActivity() {
        return mActivity;
    }

    // view hooks: a subclass overrides the one it uses and sets contentView or rootView
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    public void initPresenter() {
    }

    // hooks run after the view is bound
    protected void initEvents() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    // lazy-load and statistics hooks, run when the page becomes visible or hidden
    protected void lazyLoad() {
    }

    protected void loadIfVisible() {
    }

    protected void reportPageView() {
    }

    protected void reportPageExit() {
    }

    public void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {
    }
}
