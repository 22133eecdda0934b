/*
 * A ViewPager subclass that only forwards the layout-inflation constructor, so it can be declared
 * in XML. It changes no paging behaviour.
 */
package com.mitaza.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The category pages beside the vertical tabs, one page per top category.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
