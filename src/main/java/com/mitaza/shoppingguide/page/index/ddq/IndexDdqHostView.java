/*
 * Declares the accessors a host view must provide so that code holding only this interface can
 * reach its activity, view pager, child fragment manager and indicator, plus its error, loading
 * and empty layouts and the reload button.
 */
package com.mitaza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqHostView {

    Activity getHostActivity();

    HackyViewPager getViewPager();

    FragmentManager getChildFragmentManager();

    RecyclerIndicatorView getIndicatorView();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    RelativeLayout getEmptyLayout();

    Button getErrorReloadButton();

}
