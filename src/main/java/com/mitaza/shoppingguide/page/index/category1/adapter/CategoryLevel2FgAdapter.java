/*
 * Feeds a pager with one CategoryLevel2Fragment per page data object. The adapter copies the
 * caller's list into its own, so later changes to the caller's list don't reach it until setData
 * replaces the contents.
 */
package com.mitaza.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mitaza.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.mitaza.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.ArrayList;
import java.util.List;

/**
 * The category pages: one CategoryLevel2Fragment per top category.
 */
public class CategoryLevel2FgAdapter extends FragmentPagerAdapter {
    private final List<CategoryLevel2Base> data = new ArrayList<>();

    public CategoryLevel2FgAdapter(FragmentManager fragmentManager, List<CategoryLevel2Base> data) {
        super(fragmentManager);
        this.data.addAll(data);
    }

    /**
     * Clearing before adding replaces rather than appends. notifyDataSetChanged makes the pager
     * ask getCount again.
     */
    public void setData(List<CategoryLevel2Base> newData) {
        data.clear();
        data.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(data.get(position));
    }

    /**
     * FragmentPagerAdapter uses this id to tag and reuse fragments, so each page is keyed by
     * category id rather than position. Two categories with the same c_id would map to one
     * fragment.
     */
    @Override
    public long getItemId(int position) {
        return data.get(position).getC_id();
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
