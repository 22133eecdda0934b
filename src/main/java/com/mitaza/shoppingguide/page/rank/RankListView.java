/*
 * Contract a ranking list page fulfils so its presenter can reach the refresh container, the
 * recycler and its layout manager, the page id, name and origin, and the loading, empty and
 * error-reload views.
 */
package com.mitaza.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mitaza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface RankListView {

    // ===========================================公共控件GETTER===========================================
    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    /**
     * In SnapUpListFragment this getter and the root, title, subtitle and top-bar getters return
     * views held in SnapUpNewActivity's static fields, not the page's own views.
     */
    LinearLayout getTopLayout();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getPageId();

    String getPageName();

    String getPageFrom();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getActivityRelativeLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getTopBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    // ===========================================公共控件GETTER===========================================
}
