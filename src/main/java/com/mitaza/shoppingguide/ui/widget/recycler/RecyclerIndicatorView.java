/*
 * Draws each label as a two-line cell in a sideways list, with its own adapter over the labels and
 * one selected index. setViewPager links the two ways: a tap on a cell sets the pager's current
 * item, and the pager's page change marks that cell and scrolls it into view.
 */
package com.mitaza.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitaza.shoppingguide.util.common.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A sideways list of page labels (a title and a line under it) that follows a ViewPager: the
 * selected label is marked and kept in view, and a tap shows its page.
 */
public class RecyclerIndicatorView extends RecyclerView {
    /**
     * Each entry needs at least two strings, the title first and the line under it second; {"Tea",
     * "20 items"} shows "Tea" above "20 items".
     */
    private final List<String[]> labels = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Starts at 0, so the first label is marked until select is called.
     */
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView label = new TextView(parent.getContext());
                label.setGravity(Gravity.CENTER);
                int padding = DimenUtil.dpToPx(12);
                label.setPadding(padding, 0, padding, 0);
                label.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                return new ViewHolder(label) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                TextView label = (TextView) holder.itemView;
                label.setText(labels.get(position)[0] + "\n" + labels.get(position)[1]);
                label.setTextColor(position == selected ? Color.parseColor("#FFE4393C") : Color.parseColor("#FF333333"));
                // The click keeps the position it was bound with; every change rebinds all cells
                // through notifyDataSetChanged, so that position stays current.
                label.setOnClickListener(v -> {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return labels.size();
            }
        });
    }

    public void setLabels(List<String[]> titlesAndLines) {
        labels.clear();
        labels.addAll(titlesAndLines);
        getAdapter().notifyDataSetChanged();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void select(int position) {
        // Every cell is rebound to move the mark, and scrollToPosition only brings the cell into
        // view without centring it.
        selected = position;
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    public int getSelectedPosition() {
        return selected;
    }
}
