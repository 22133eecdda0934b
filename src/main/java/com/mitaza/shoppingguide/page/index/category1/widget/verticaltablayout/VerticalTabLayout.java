/*
 * A ScrollView holding a vertical strip of TabViews built from a TabProvider. setTabAdapter
 * rebuilds the strip and checks the first tab without telling anyone. A tap goes through
 * selectTab, which checks that tab and then notifies every listener, as a reselect when the tab
 * was already selected. selected holds the checked position.
 */
package com.mitaza.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of tabs from a TabProvider; a tap checks the tab and tells the listeners.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableTabView checkableTabView, int position);

        void onTabReselected(CheckableTabView checkableTabView, int position);
    }

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Applied only when setTabAdapter builds the tabs, so setTabHeight must be called before it to
     * take effect.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is checked. Each rebuild resets it to -1.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setTabAdapter(TabProvider adapter) {
        tabStrip.removeAllViews();
        selected = -1;
        // Only getCount and getGroupItem are used and groups are ignored, so tabs come out in flat
        // index order.
        for (int i = 0; i < adapter.getCount(); i++) {
            // position is a final copy of i, so each click listener captures its own index.
            final int position = i;
            TabView tab = new TabView(getContext(), adapter.getGroupItem(i));
            tab.setOnClickListener(v -> selectTab(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // An empty provider leaves selected at -1 and no tab checked.
        if (adapter.getCount() > 0) {
            setTabSelected(0);
        }
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public CheckableTabView getTabAt(int position) {
        // The cast holds because the strip only ever contains TabViews from setTabAdapter. An
        // index out of range gives null from getChildAt.
        return (CheckableTabView) tabStrip.getChildAt(position);
    }

    public int getSelectedPosition() {
        return selected;
    }

    /** Checks the tab without telling the listeners (the pager already shows its page). */
    public void setTabSelected(int position) {
        // Every other tab is unchecked in the same pass. A position outside 0 to count-1 unchecks
        // all tabs but is still stored.
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        selected = position;
    }

    private void selectTab(int position) {
        // This must be compared before setTabSelected overwrites selected. Reading it afterwards
        // would turn every tap into a reselect.
        boolean reselected = position == selected;
        setTabSelected(position);
        for (OnTabSelectedListener listener : listeners) {
            if (reselected) {
                listener.onTabReselected(getTabAt(position), position);
            } else {
                listener.onTabSelected(getTabAt(position), position);
            }
        }
    }
}
