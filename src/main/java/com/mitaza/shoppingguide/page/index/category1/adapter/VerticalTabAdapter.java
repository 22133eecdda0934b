/*
 * Adapts top categories to the TabProvider that VerticalTabLayout reads. Each category becomes a
 * GroupItem of id and title, and all of them go into one group. The list is built once in the
 * constructor and wrapped unmodifiable, so later changes to the source list are not seen.
 */
package com.mitaza.shoppingguide.page.index.category1.adapter;

import android.app.Activity;

import com.mitaza.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.mitaza.shoppingguide.page.index.category1.widget.verticaltablayout.TabProvider;
import com.mitaza.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The category tabs: one tab per top category, all in one group.
 */
public class VerticalTabAdapter implements TabProvider {
    private final TabView.Group group;

    public VerticalTabAdapter(Activity activity, List<CategoryLevel1> items) {
        List<TabView.GroupItem> tabs = new ArrayList<>();
        for (CategoryLevel1 item : items) {
            tabs.add(new TabView.GroupItem(item.getC_id(), item.getTitle()));
        }
        group = new TabView.Group("", Collections.unmodifiableList(tabs));
    }

    @Override
    public int getCount() {
        return group.getItems().size();
    }

    /**
     * Each per-group count is the full tab count, since every tab lives in the single group.
     */
    @Override
    public int getCountAt(int index) {
        return group.getItems().size();
    }

    @Override
    public TabView.GroupItem getGroupItem(int index) {
        return group.getItems().get(index);
    }

    @Override
    public TabView.Group getGroupAt(int index) {
        return group;
    }

    /**
     * The offset is always 0 because the only group starts at the first tab.
     */
    @Override
    public int getGroupOffset(int groupPosition) {
        return 0;
    }
}
