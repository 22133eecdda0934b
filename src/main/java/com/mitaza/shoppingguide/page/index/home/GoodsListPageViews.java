/*
 * Declares the accessors other code uses to reach a goods list page. Through them it gets the host
 * activity, the pull-to-refresh layout and the recycler list with its grid layout manager, and the
 * menu container and bottom bar. It also gets the title, subtitle and left panel, the loading and
 * error layouts with their reload button, the sort view, the divider, and the category id and name
 * the page shows.
 */
package com.mitaza.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mitaza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.mitaza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface GoodsListPageViews {

    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getMenuContainer();

    LinearLayout getBottomBar();

    String getCategoryId();

    String getCategoryName();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getLeftPanel();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderByView();

    Button getErrorReloadButton();

    View getDividerView();

}
