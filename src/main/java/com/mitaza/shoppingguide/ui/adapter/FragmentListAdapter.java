package com.mitaza.shoppingguide.ui.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.q;
import android.support.v4.app.t;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager pages from a list of fragments; pages added later show after notifyDataSetChanged.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {
    private final List<q> pages = new ArrayList<>();

    public FragmentListAdapter(t fragmentManager, List<? extends q> pages) {
        super(fragmentManager);
        this.pages.addAll(pages);
    }

    public void addPages(List<? extends q> more) {
        pages.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public q getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
