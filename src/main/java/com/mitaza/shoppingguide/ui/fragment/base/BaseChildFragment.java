/*
 * Drives the index tab fragments through a fixed order: onAttach keeps the host, onCreate calls
 * both presenter hooks, and onCreateView runs six view hooks, binds to whichever of rootView,
 * mRootView or contentView was set, then calls initView and initData. The visible hint decides
 * loading: onFirstVisible fires once, and only after the view exists, while lazyLoad, loadData and
 * tryRefresh run on every showing. Other lifecycle callbacks forward to matching empty hooks.
 */
package com.mitaza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the index tab fragments: builds the view through whichever view hook the subclass
 * overrides, binds it, then runs initView / initData. The visible hint (from IndexActivity's tab
 * switch or a pager adapter) sets the visible flags and calls onVisible / onInvisible; onVisible
 * runs the lazy-load hooks.
 */
public abstract class BaseChildFragment extends Fragment {

    /**
     * Static, so it is shared by all instances: each onAttach overwrites it with the newest host,
     * and onDetach clears it only while it still holds this fragment's own host.
     */
    protected static FragmentActivity activity;
    protected Activity mActivity;

    protected View rootView;
    protected View mRootView;
    protected View contentView;

    // visible flags, each true while the fragment is shown
    protected boolean isVisible;
    protected boolean visible;
    protected boolean isVisibleToUser;
    protected boolean isPageVisible;

    /**
     * Never set true in this class; onVisible copies it into isLoaded and hasLoaded, so those stay
     * false unless a subclass sets it.
     */
    protected boolean isPrepared;
    /**
     * Set false the first time onFirstVisible runs and never set back here, so onFirstVisible runs
     * at most once per instance.
     */
    protected boolean isFirstLoad = true;
    protected boolean isLoaded;
    protected boolean hasLoaded;
    protected boolean isViewInitialized;
    protected boolean viewCreated;
    protected boolean dataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onFragmentCreateView(inflater, container, savedInstanceState);
    }

    public View onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(inflater, container, savedInstanceState);
        initRootView(inflater, container, savedInstanceState);
        bindViews(inflater, container, savedInstanceState);
        createView(inflater, container, savedInstanceState);
        inflateLayout(inflater, container, savedInstanceState);
        initContentView(inflater, container, savedInstanceState);
        // The first non-null field wins: if a subclass sets both rootView and contentView,
        // rootView is the one bound and returned.
        View root = rootView != null ? rootView : mRootView != null ? mRootView : contentView;
        ButterKnife.bind(this, root);
        initView();
        initData();
        // Set before the check below so that a hint which arrived before the view existed still
        // gets its first-visible call here; a hint arriving later gets it through onVisible.
        isViewInitialized = true;
        if (isVisibleToUser) {
            firstVisible();
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        this.visible = isVisibleToUser;
        this.isVisibleToUser = isVisibleToUser;
        this.isPageVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    private void firstVisible() {
        if (isFirstLoad && isViewInitialized) {
            isFirstLoad = false;
            onFirstVisible();
        }
    }

    /**
     * Runs on every visible hint, including one that comes before the view is built, so lazyLoad,
     * loadData and tryRefresh can run with no bound views; only onFirstVisible is held back until
     * the view is ready.
     */
    protected void onVisible() {
        firstVisible();
        lazyLoad();
        loadData();
        tryRefresh();
        // Copies readiness at the moment of showing: after onDestroyView, with isPrepared false,
        // both loaded flags drop back to false.
        isLoaded = isPrepared;
        hasLoaded = isPrepared;
    }

    protected void onInvisible() {
        onPageInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        onFragmentResume();
        onPageResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    /** The view is gone: the fragment is no longer prepared until its view is built again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // isFirstLoad is not reset, so a rebuilt view never fires onFirstVisible again.
        isViewInitialized = false;
        viewCreated = false;
        onFragmentDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onFragmentDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity == mActivity) {
            activity = null;
        }
        onFragmentDetach();
    }

    // view hooks: a subclass overrides the one it uses and sets rootView, mRootView or contentView
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    // presenter hooks, run when the fragment is created, before its view
    public void initPresenter() {
    }

    public void createPresenter() {
    }

    // hooks run after the view is bound
    protected void initView() {
    }

    protected void initData() {
    }

    protected void onViewReady() {
    }

    // lazy-load hooks, run when the fragment becomes visible
    protected void onFirstVisible() {
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void tryRefresh() {
    }

    protected void onPageInvisible() {
    }

    // lifecycle hooks
    protected void onPageResume() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    public void onFragmentDestroyView() {
    }

    public void onFragmentDestroy() {
    }

    public void onFragmentDetach() {
    }

    /** A new intent for the app, handed on by IndexActivity while this tab is shown. */
    public void onNewIntent(Intent intent) {
    }
}
