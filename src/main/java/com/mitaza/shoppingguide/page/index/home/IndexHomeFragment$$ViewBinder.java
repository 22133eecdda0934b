/*
 * Wires the home fragment's @Bind fields to views in its inflated layout, and clears them again.
 * bind looks up each id in source, the view passed to ButterKnife.bind, and casts it to the
 * field's declared type. unbind sets every one of those fields back to null. The quoted field
 * names only feed the messages ButterKnife raises when a view is missing or has the wrong type.
 */
package com.mitaza.shoppingguide.page.index.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1231417.R;

public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout lacking
    // any of these ids fails here at bind time rather than on first use of the field.
    view = finder.findRequiredView(source, R.id.sm, "field 'linearTitleSearchBac'");
    target.linearTitleSearchBac = finder.castView(view, R.id.sm, "field 'linearTitleSearchBac'");
    view = finder.findRequiredView(source, R.id.a4q, "field 'tvTitleSearchDesc'");
    target.tvTitleSearchDesc = finder.castView(view, R.id.a4q, "field 'tvTitleSearchDesc'");
    view = finder.findRequiredView(source, R.id.sj, "field 'linearTitleFoot'");
    target.linearTitleFoot = finder.castView(view, R.id.sj, "field 'linearTitleFoot'");
    view = finder.findRequiredView(source, R.id.sv, "field 'linearTodayDeploy'");
    target.linearTodayDeploy = finder.castView(view, R.id.sv, "field 'linearTodayDeploy'");
    view = finder.findRequiredView(source, R.id.y7, "field 'tab'");
    target.tab = finder.castView(view, R.id.y7, "field 'tab'");
    view = finder.findRequiredView(source, R.id.se, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.se, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.sf, "field 'linear_tab_pick'");
    target.linear_tab_pick = finder.castView(view, R.id.sf, "field 'linear_tab_pick'");
    view = finder.findRequiredView(source, R.id.a5o, "field 'tv_tab_pick'");
    target.tv_tab_pick = finder.castView(view, R.id.a5o, "field 'tv_tab_pick'");
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.cl, "field 'dragFloatViewBase'");
    target.dragFloatViewBase = finder.castView(view, R.id.cl, "field 'dragFloatViewBase'");
    view = finder.findRequiredView(source, R.id.n8, "field 'linearFloatClose'");
    target.linearFloatClose = finder.castView(view, R.id.n8, "field 'linearFloatClose'");
    view = finder.findRequiredView(source, R.id.f7, "field 'imageFloatContent'");
    target.imageFloatContent = finder.castView(view, R.id.f7, "field 'imageFloatContent'");
    // The field is declared as a plain View, so the found view is assigned as it is, with no cast.
    view = finder.findRequiredView(source, R.id.a70, "field 'viewCutLineIndicator'");
    target.viewCutLineIndicator = view;
  }

  @Override public void unbind(T target) {
    // Reached through ButterKnife.unbind in the fragment's onDestroyView; after it, the fragment
    // no longer holds the destroyed view tree, and any later use of these fields throws a
    // NullPointerException.
    target.linearTitleSearchBac = null;
    target.tvTitleSearchDesc = null;
    target.linearTitleFoot = null;
    target.linearTodayDeploy = null;
    target.tab = null;
    target.linearTab = null;
    target.linear_tab_pick = null;
    target.tv_tab_pick = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.dragFloatViewBase = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.viewCutLineIndicator = null;
  }
}
