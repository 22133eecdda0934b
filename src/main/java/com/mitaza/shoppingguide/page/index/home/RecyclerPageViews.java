/*
 * Declares accessors for a pull-to-refresh recycler list page: its activity, refresh layout, list
 * and grid layout manager, relative and linear containers, two text views, divider and footer
 * layout. Other code can drive the page through this type without depending on its concrete class.
 */
package com.mitaza.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerPageViews {

    Activity getActivity();

    SwipeToLoadLayout getRefreshLayout();

    RecyclerView getRecyclerView();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeContainer();

    LinearLayout getLinearContainer();

    TextView getTextView();

    TextView getSubTextView();

    View getDividerView();

    LinearLayout getLinearFooter();

}
