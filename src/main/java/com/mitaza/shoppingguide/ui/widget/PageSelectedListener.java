package com.mitaza.shoppingguide.ui.widget;

import android.support.v4.view.ViewPager;

/**
 * A page change listener that only hears which page is selected.
 */
public abstract class PageSelectedListener implements ViewPager.f {

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }
}
