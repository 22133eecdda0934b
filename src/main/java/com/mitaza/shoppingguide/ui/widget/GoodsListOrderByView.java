/*
 * Lays out four equal-width options and keeps one index as the chosen order, drawn in red. The
 * index is itself the sort value: getSort returns "0" to "3" in the order of TITLES, and a tap on
 * a different option recolours the options before it notifies the listener.
 */
package com.mitaza.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The order-by bar of a goods list: as listed, most sold, cheapest, dearest first. A tap on
 * another order marks it and tells the listener the server's sort value.
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(String sort);
    }

    private static final String[] TITLES = {"Default", "Sales", "Price ↑", "Price ↓"};

    private OnOrderChangedListener listener;
    /**
     * Starts at 0, the default order, and only select changes it.
     */
    private int selected;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            final int sort = i;
            TextView option = new TextView(context);
            option.setText(TITLES[i]);
            option.setGravity(Gravity.CENTER);
            option.setOnClickListener(v -> select(sort));
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mark();
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    /** The server's sort value of the chosen order. */
    public String getSort() {
        return String.valueOf(selected);
    }

    private void select(int sort) {
        // A tap on the option already chosen does nothing, so the listener hears only real
        // changes: tapping Sales twice reports "1" once.
        if (sort != selected) {
            selected = sort;
            mark();
            if (listener != null) {
                listener.onOrderChanged(getSort());
            }
        }
    }

    private void mark() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? Color.parseColor("#FFE4393C") : Color.parseColor("#FF333333"));
        }
    }
}
