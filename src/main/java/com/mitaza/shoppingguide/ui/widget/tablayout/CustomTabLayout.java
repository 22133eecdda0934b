/*
 * Builds one padded text tab per title in a horizontal strip and tracks the selected index.
 * setupWithViewPager makes a tab tap set the pager's page and the pager's page change call select,
 * which recolours and resizes every tab and smooth-scrolls to the selected one. Text sizes can
 * change at any time and apply to the existing tabs at once.
 */
package com.mitaza.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaza.shoppingguide.util.common.DimenUtil;

import java.util.List;

/**
 * A row of page titles that follows its ViewPager: the selected title is marked and scrolled
 * into view, and a tap on a title shows its page.
 */
public class CustomTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#FFE4393C");
    private static final int NORMAL_COLOR = Color.parseColor("#FF333333");

    private final LinearLayout tabStrip;
    private float selectedTextSize = 14f;
    private float normalTextSize = 14f;
    private int scrollOffset;
    /**
     * -1 means nothing is selected yet, so before setup every tab gets the normal colour and size.
     */
    private int selected = -1;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Text sizes (sp) of the selected and of the other titles. */
    public void setTabTextSize(float selectedSize, float normalSize) {
        selectedTextSize = selectedSize;
        normalTextSize = normalSize;
        updateTabs();
    }

    public void setTextSizes(float selectedSize, float normalSize) {
        setTabTextSize(selectedSize, normalSize);
    }

    /** Where the selected title stands from the left when scrolled to, in pixels. */
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setupWithViewPager(final ViewPager viewPager, List<String> titles) {
        // A new call replaces all tabs, and the selection is then taken from the pager's current
        // page.
        tabStrip.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            int padding = DimenUtil.dpToPx(12);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the page already showing, because onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TextView getTabAt(int position) {
        return (TextView) tabStrip.getChildAt(position);
    }

    public int getSelectedPosition() {
        return selected;
    }

    private void select(int position) {
        selected = position;
        updateTabs();
        TextView tab = getTabAt(position);
        // getChildAt gives null for a position with no tab, such as a page beyond the titles, and
        // then nothing is scrolled.
        if (tab != null) {
            // Scrolls to the tab's left edge plus scrollOffset: a tab at x 300 with offset -100
            // gives scroll x 200, leaving the tab 100 pixels in from the left; Math.max keeps tabs
            // near the start from asking for a negative scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() + scrollOffset), 0);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            TextView tab = getTabAt(i);
            tab.setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
            // The unit is sp, so sizes follow the user's font scale; both default to 14, so by
            // default the selected tab differs only by colour.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == selected ? selectedTextSize : normalTextSize);
        }
    }
}
