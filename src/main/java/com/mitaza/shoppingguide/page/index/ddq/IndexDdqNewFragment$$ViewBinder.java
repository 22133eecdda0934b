/*
 * Connects the fragment's eight annotated view fields to views found by resource id, and clears
 * them again. bind looks up each id in the source, casts the view to the field's type and assigns
 * it. unbind sets the same eight fields to null. Binding needs a source whose hierarchy holds
 * every one of these ids.
 */
package com.mitaza.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required: ButterKnife's finder fails when the id is absent, and the
        // quoted field name goes into its error message. castView then casts the found view to the
        // type of the target field.
        target.relativeTabBac = finder.castView(finder.<View>findRequiredView(source, R.id.w1, "field 'relativeTabBac'"), R.id.w1, "field 'relativeTabBac'");
        target.recIndicator = finder.castView(finder.<View>findRequiredView(source, R.id.v0, "field 'recIndicator'"), R.id.v0, "field 'recIndicator'");
        target.viewpager = finder.castView(finder.<View>findRequiredView(source, R.id.a7j, "field 'viewpager'"), R.id.a7j, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.<View>findRequiredView(source, R.id.p4, "field 'linearLoading'"), R.id.p4, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder.<View>findRequiredView(source, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.<View>findRequiredView(source, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.<View>findRequiredView(source, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.<View>findRequiredView(source, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field drops the fragment's references to views of a layout that no
        // longer exists, so this belongs after the view is destroyed.
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
