/*
 * Contract the rank activity fulfils so its presenter can reach the activity, its view pager and
 * its tab layout.
 */
package com.mitaza.shoppingguide.page.rank;

import com.mitaza.shoppingguide.ui.activity.base.BaseActivity;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface RankActivityView {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();


}
