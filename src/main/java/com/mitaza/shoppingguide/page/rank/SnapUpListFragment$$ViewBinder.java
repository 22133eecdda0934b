/*
 * Copies the views of SnapUpListFragment's layout into its package-private fields and clears them
 * again under ButterKnife's ViewBinder contract. The fragment's onCreateView reaches bind through
 * ButterKnife.bind, with the inflated root as source. Its onDestroyView reaches unbind through
 * ButterKnife.unbind, so the fields are non-null only between those two calls.
 */
package com.mitaza.shoppingguide.page.rank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class SnapUpListFragment$$ViewBinder<T extends SnapUpListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field goes through findRequiredView, so a layout missing one of these ids stops binding
     * with an exception naming the quoted field instead of leaving that field null. castView then
     * fails the same way if the view is not of the field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'"), R.id.y4, "field 'recyclerGoodsList'");
                target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'"), R.id.y1, "field 'mSwipeToLoadLayout'");
                target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
                target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
                target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
                target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");
                target.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.p4, "field 'linearLoading'"), R.id.p4, "field 'linearLoading'");
                target.relativeEmptyBase = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.v_, "field 'relativeEmptyBase'"), R.id.v_, "field 'relativeEmptyBase'");
    }

    /**
     * Drops every view reference so the fragment, which can outlive its view, does not keep a
     * destroyed view hierarchy reachable.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
