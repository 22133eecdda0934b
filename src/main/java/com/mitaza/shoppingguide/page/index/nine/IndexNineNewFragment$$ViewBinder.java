/*
 * Connects IndexNineNewFragment to its layout: bind finds each of eight views in source by
 * resource id and stores it, cast to the field's type, in the matching field of target, and unbind
 * sets the same eight fields back to null. findRequiredView fails with the quoted field
 * description when a view is missing, so a layout lacking any of these ids breaks binding at once.
 */
package com.mitaza.shoppingguide.page.index.nine;

import android.view.View;

import com.dataoke.shoppingguide.app1231417.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Each id here must match the @Bind id on the same field in the fragment; tabLayout is not
        // listed because the fragment finds it itself.
        target.recyclerNineNewNavigation = finder.castView((View) finder.findRequiredView(source, R.id.v3, "field 'recyclerNineNewNavigation'"), R.id.v3, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = finder.castView((View) finder.findRequiredView(source, R.id.y7, "field 'indicatorBase'"), R.id.y7, "field 'indicatorBase'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.a7j, "field 'viewpager'"), R.id.a7j, "field 'viewpager'");
        target.linearLoading = finder.castView((View) finder.findRequiredView(source, R.id.p4, "field 'linearLoading'"), R.id.p4, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView((View) finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView((View) finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields leaves the fragment holding no views once its view is gone.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
