/*
 * ButterKnife binder for IndexEditorSayFragment: bind looks up seven views by resource id in the
 * given source and assigns each, cast to its field's type, into the fragment, and unbind clears
 * the same seven fields.
 */
package com.mitaza.shoppingguide.page.index.editor;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1231417.R;

public class IndexEditorSayFragment$$ViewBinder<T extends com.mitaza.shoppingguide.page.index.editor.IndexEditorSayFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if its id is absent from source, and the quoted field name goes
   * into that error message; castView then casts to the target field's declared type, so a layout
   * view of the wrong class also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hf, "field 'tvWebTitle'");
    target.tvWebTitle = finder.castView(view, R.id.hf, "field 'tvWebTitle'");
    view = finder.findRequiredView(source, R.id.ul, "field 'progressBarWeb'");
    target.progressBarWeb = finder.castView(view, R.id.ul, "field 'progressBarWeb'");
    view = finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.y1, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
  }

  /**
   * Nulls exactly the fields bind set, so the fragment holds no views once its view is gone.
   */
  @Override public void unbind(T target) {
    target.tvWebTitle = null;
    target.progressBarWeb = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
