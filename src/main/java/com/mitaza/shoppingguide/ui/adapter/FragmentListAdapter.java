/*
 * Backs a ViewPager with fragments held in the adapter's own list, copied from the one passed in,
 * so later changes to the caller's list do not reach the pager. addPages appends and asks the
 * pager to recount its pages.
 */
package com.mitaza.shoppingguide.ui.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager pages from a list of fragments; pages added later show after notifyDataSetChanged.
 */
public class FragmentListAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fragmentManager, List<? extends Fragment> pages) {
        super(fragmentManager);
        this.pages.addAll(pages);
    }

    public void addPages(List<? extends Fragment> more) {
        // Pages are only appended, never inserted, so every existing position keeps the fragment
        // it had.
        pages.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
