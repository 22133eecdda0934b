/*
 * Declares index-based lookups for a count, per-index counts, TabView group items and groups, and
 * group offsets.
 */
package com.mitaza.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface TabProvider {
    int getCount();

    int getCountAt(int index);

    TabView.GroupItem getGroupItem(int index);

    TabView.Group getGroupAt(int index);

    int getGroupOffset(int groupPosition);
}
