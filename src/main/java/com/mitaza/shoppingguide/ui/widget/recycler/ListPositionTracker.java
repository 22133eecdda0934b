/*
 * Listens to the list's scrolling and after each scroll shows the 1-based position of the first
 * visible item out of the adapter's count. The counter and the to-top button appear only once the
 * first visible item is past index 0; the button jumps to position 0 and hides them at once
 * instead of waiting for a scroll callback.
 */
package com.mitaza.shoppingguide.ui.widget.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * The floating counter of a goods list: "current / total" and the to-top button, shown once
 * the list is scrolled past its first item (with the container that holds them, when given);
 * the button scrolls back to the top.
 */
public class ListPositionTracker {
    private final RecyclerView list;
    private final TextView current;
    private final TextView total;
    private final View counter;
    private final View toTop;
    private final View container;

    public ListPositionTracker(RecyclerView list, TextView current, TextView total, View counter, View toTop) {
        this(list, current, total, counter, toTop, null);
    }

    public ListPositionTracker(final RecyclerView list, TextView current, TextView total, View counter, View toTop,
                               View container) {
        this.list = list;
        this.current = current;
        this.total = total;
        this.counter = counter;
        this.toTop = toTop;
        this.container = container;
        if (toTop != null) {
            toTop.setOnClickListener(v -> {
                list.scrollToPosition(0);
                show(0);
            });
        }
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                show(firstVisible());
            }
        });
    }

    public int firstVisible() {
        return list.getLayoutManager() instanceof LinearLayoutManager
                ? Math.max(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition()) : 0;
    }

    /** Shows the counter for the first visible item (0-based). */
    public void show(int firstVisible) {
        // All four views are required; if any is null nothing is shown, though the scroll listener
        // stays attached.
        if (current == null || total == null || counter == null || toTop == null) {
            return;
        }
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // The shown number is capped by the count and never drops below 1: first visible 4 of 50
        // items shows 5 / 50, and an empty list shows 1 / 0.
        current.setText(String.valueOf(Math.min(firstVisible + 1, Math.max(count, 1))));
        total.setText(String.valueOf(count));
        int visibility = firstVisible > 0 ? View.VISIBLE : View.GONE;
        counter.setVisibility(visibility);
        toTop.setVisibility(visibility);
        // Nothing here hides the container, so once shown it stays shown while the counter and
        // button come and go.
        if (visibility == View.VISIBLE && container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }
}
