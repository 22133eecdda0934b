/*
 * Builds each goods row in code as a white vertical card of three text lines, fills them from the
 * subclass's lines() and sends a tap on the card to open(). The adapter keeps its own copy of the
 * items; setItems replaces it wholesale and redraws every row. Row width follows the list's
 * direction: a row fills the width of a vertical list but wraps its content in a sideways one.
 */
package com.mitaza.shoppingguide.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitaza.shoppingguide.util.common.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods list: each item shows its lines (title, price and coupon, state) and opens on tap.
 */
public abstract class GoodsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> items = new ArrayList<>();

    public GoodsAdapter(List<T> items) {
        this.items.addAll(items);
    }

    /** The title, the price line and the state line of an item. */
    protected abstract String[] lines(T item);

    protected abstract void open(T item);

    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtil.dpToPx(8);
        item.setPadding(padding, padding, padding, padding);
        item.setBackgroundColor(Color.WHITE);
        // Exactly three lines are made, so lines() must return at least three strings or binding
        // fails; only the second, the price line, is red.
        for (int i = 0; i < 3; i++) {
            TextView line = new TextView(parent.getContext());
            line.setTextColor(i == 1 ? Color.parseColor("#FFE4393C") : Color.parseColor("#FF333333"));
            item.addView(line);
        }
        // The parent is cast to RecyclerView and must already have a layout manager when the first
        // row is made.
        boolean sideways = ((RecyclerView) parent).getLayoutManager().canScrollHorizontally();
        item.setLayoutParams(new RecyclerView.LayoutParams(
                sideways ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);
        String[] lines = lines(item);
        LinearLayout view = (LinearLayout) holder.itemView;
        for (int i = 0; i < 3; i++) {
            ((TextView) view.getChildAt(i)).setText(lines[i]);
        }
        // The listener is set again on every bind, so a recycled card opens the item it now shows,
        // not the one it held before.
        view.setOnClickListener(v -> open(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
