/*
 * Binds eight view fields of the category fragment to views in the given source, and clears them
 * again. bind looks up each view by resource id and casts it to the widget type of its field.
 * unbind sets the same eight fields to null, so the fragment keeps no views after its view is torn
 * down. The two methods must list the same fields, or a field stays bound or is never set.
 */
package com.mitaza.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1231417.R;

/**
 * T is the fragment, or a subclass of it, whose package-visible fields are written directly.
 */
public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the source, and the quoted field text
        // names the failing field in that error. castView then checks the view against the
        // declared widget type, so a layout whose view at that id is not a LinearLayout fails here
        // rather than later.
        target.linearSearchKeywordBac =
                (LinearLayout) finder.castView((View) finder.findRequiredView(
                        source, R.id.sm, "field 'linearSearchKeywordBac'"),
                        R.id.sm, "field 'linearSearchKeywordBac'");
        target.tvSearch =
                (TextView) finder.castView((View) finder.findRequiredView(
                        source, R.id.a4q, "field 'tvSearch'"),
                        R.id.a4q, "field 'tvSearch'");
        target.linearLoading =
                (LinearLayout) finder.castView((View) finder.findRequiredView(
                        source, R.id.p4, "field 'linearLoading'"),
                        R.id.p4, "field 'linearLoading'");
        target.linearCategoryBase =
                (LinearLayout) finder.castView((View) finder.findRequiredView(
                        source, R.id.mh, "field 'linearCategoryBase'"),
                        R.id.mh, "field 'linearCategoryBase'");
        target.imageErrorReminder =
                (ImageView) finder.castView((View) finder.findRequiredView(
                        source, R.id.f6, "field 'imageErrorReminder'"),
                        R.id.f6, "field 'imageErrorReminder'");
        target.tvErrorReminder =
                (TextView) finder.castView((View) finder.findRequiredView(
                        source, R.id.a02, "field 'tvErrorReminder'"),
                        R.id.a02, "field 'tvErrorReminder'");
        target.btnErrorReload =
                (Button) finder.castView((View) finder.findRequiredView(
                        source, R.id.aj, "field 'btnErrorReload'"),
                        R.id.aj, "field 'btnErrorReload'");
        target.linearErrorReload =
                (LinearLayout) finder.castView((View) finder.findRequiredView(
                        source, R.id.n2, "field 'linearErrorReload'"),
                        R.id.n2, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // IndexCategoryPro1Fg.onDestroyView reaches this through ButterKnife.unbind, after which
        // every bound field reads null until the next bind.
        target.linearSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

    }
}
