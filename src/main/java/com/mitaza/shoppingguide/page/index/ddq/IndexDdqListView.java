/*
 * Declares what a single round's list view must expose: its activity, recycler view, layout
 * manager and refresh layout, the round bean it shows, empty-state texts and layouts, and the tab,
 * banner, coordinator and app bar layouts. Through these, code holding only the interface can
 * toggle loading, error and empty states and work with the surrounding collapsing header.
 */
package com.mitaza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mitaza.shoppingguide.model.RushBuyRoundBean;
import com.mitaza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    Activity getAttachedActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    /**
     * In IndexDdqNewListFragment this and getEmptySubtitle return null, so callers that use the
     * texts must handle null.
     */
    String getEmptyTitle();

    String getEmptySubtitle();

    SwipeToLoadLayout getRefreshLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getTopEmptyLayout();

    LinearLayout getTabLayout();

    LinearLayout getBannerLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
