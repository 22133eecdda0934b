/*
 * Exposes the views IndexNineNewPresenter works on: the navigation recycler, the pager and tab
 * layout for price tabs, the loading and error layouts with their reload button, and the
 * pull-to-refresh layout.
 */
package com.mitaza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The 9.9 tab's views, as its presenter uses them.
 */
public interface IndexNineNewView {

    ViewPager getViewPager();

    RecyclerView getRecyclerNavigation();

    FrameLayout getIndicatorBase();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    CustomTabLayout getTabLayout();

    SwipeToLoadLayout getSwipeToLoadLayout();

    AppBarLayout getAppBarLayout();

    /**
     * The presenter uses this activity to sign requests, build the navigation layout manager and
     * open links.
     */
    Activity getAttachActivity();

    /**
     * Backs the FragmentListAdapter that holds the tab pages.
     */
    FragmentManager getManager();
}
