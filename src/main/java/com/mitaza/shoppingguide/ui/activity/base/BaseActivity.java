/*
 * Gives every screen one start-up order: onCreate sets the layout, binds the views, keeps the
 * launch intent and calls initPresenter, and onPostCreate then calls initView, initData and
 * initListener in that order. Only getLayoutId and initView must be supplied; the other hooks do
 * nothing unless overridden.
 */
package com.mitaza.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the content view from getLayoutId(), binds it, keeps the
 * intent and creates the presenter; initView, initData and initListener run once onCreate has
 * returned (onPostCreate), so the views a subclass looks up after super.onCreate exist for them.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Read once in onCreate from getIntent, so it holds the intent the activity was started with.
     */
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        intent = getIntent();
        // initPresenter runs after binding, so a presenter made there can already reach the bound
        // views.
        initPresenter();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView(savedInstanceState);
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    public abstract void initView(Bundle savedInstanceState);

    protected void initData() {
    }

    protected void initListener() {
    }
}
