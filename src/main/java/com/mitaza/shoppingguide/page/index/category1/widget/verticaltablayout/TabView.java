/*
 * A tab view holding one centred TextView that fills it, showing its checked state only by colour.
 * Checked tabs get Color.WHITE behind the highlight text colour; unchecked tabs get the grey pair.
 * The nested GroupItem and Group are immutable holders: an id and title, and a title and item
 * list. VerticalTabAdapter builds those holders, and VerticalTabLayout passes each GroupItem to
 * this constructor.
 */
package com.mitaza.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

/**
 * A vertical tab: its title, marked while checked.
 */
public class TabView extends CheckableTabView {

    /** What a tab shows. */
    public static class GroupItem {
        private final int id;
        private final String title;

        public GroupItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /** Tabs that belong together, under a title. */
    public static class Group {
        private final String title;
        /**
         * Group keeps the list it is given without copying. VerticalTabAdapter passes an
         * unmodifiable one.
         */
        private final List<GroupItem> items;

        public Group(String title, List<GroupItem> items) {
            this.title = title;
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public List<GroupItem> getItems() {
            return items;
        }
    }

    private final TextView titleView;
    private boolean checked;

    public TabView(Context context, GroupItem item) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(item.getTitle());
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Calling setChecked(false) applies the unchecked colours at once, so a new tab always
        // starts in the unchecked look.
        setChecked(false);
    }

    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public void setChecked(boolean checked) {
        // The tab only stores the flag and recolours itself. Which tab is checked is decided by
        // VerticalTabLayout.setTabSelected.
        this.checked = checked;
        titleView.setTextColor(checked ? Color.parseColor("#FFE4393C") : Color.parseColor("#FF333333"));
        setBackgroundColor(checked ? Color.WHITE : Color.parseColor("#FFF2F2F2"));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        // toggle goes through setChecked so the colours stay in step with the flag.
        setChecked(!checked);
    }
}
