/*
 * Declares what the home page exposes to other code: the host activity, the search hint text, the
 * error-reload, floating and pager views, the tab strip, the menu grid, the cut line and
 * asFragment. IndexHomeFragment implements it and hands itself to IndexHomePresenter as this type.
 */
package com.mitaza.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaza.shoppingguide.ui.widget.DragFloatView;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.MyGridView;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface HomeFragmentViews {
    Activity getHostActivity();
    TextView getTextSearchDesc();
    LinearLayout getLinearErrorReload();
    DragFloatView getDragFloatView();
    LinearLayout getLinearFloatClose();
    HackyViewPager getViewPager();
    CustomTabLayout getTabLayout();
    MyGridView getGridMenu();
    ImageView getImageFloatContent();
    View getCutLineIndicator();
    Fragment asFragment();
}
