/*
 * Attaches the collection fragment's views to its fields and detaches them again. bind looks up
 * each view by resource id inside the source view, casts it to the type of the matching field and
 * assigns it straight onto the target fragment. unbind later sets every one of those fields back
 * to null. The fragment calls ButterKnife.bind from onCreateView and ButterKnife.unbind from
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.mitaza.shoppingguide.page.index.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;

/**
 * The type bound lets one binder serve IndexCollectFragment or any subclass of it. Fields are
 * assigned directly, so every bound field must stay non-private and this class must stay in the
 * fragment's package.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookup and cast for each field follow a fixed pattern. Every lookup is required, so if the
   * layout lacks any of these ids, binding stops with an error that names the field in the quoted
   * description. Fields assigned before the failing one keep their views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds one scratch view that each lookup reuses before it is cast into its field.
    View view;
    // castView infers its target type from the field being assigned, here a TextView. The same id
    // and description go to both calls, so a missing view and a view of the wrong type each report
    // the same field name.
    view = finder.findRequiredView(source, R.id.a0q, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.a0q, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.p1, "field 'linearRightBack'");
    target.linearRightBack = finder.castView(view, R.id.p1, "field 'linearRightBack'");
    view = finder.findRequiredView(source, R.id.mm, "field 'linear_collect_manage'");
    target.linear_collect_manage = finder.castView(view, R.id.mm, "field 'linear_collect_manage'");
    view = finder.findRequiredView(source, R.id.zh, "field 'tv_collect_manage'");
    target.tv_collect_manage = finder.castView(view, R.id.zh, "field 'tv_collect_manage'");
    view = finder.findRequiredView(source, R.id.og, "field 'linear_invalid_base'");
    target.linear_invalid_base = finder.castView(view, R.id.og, "field 'linear_invalid_base'");
    view = finder.findRequiredView(source, R.id.oh, "field 'linear_invalid_cbx'");
    target.linear_invalid_cbx = finder.castView(view, R.id.oh, "field 'linear_invalid_cbx'");
    view = finder.findRequiredView(source, R.id.b3, "field 'checkbox_collect_invalid'");
    target.checkbox_collect_invalid = finder.castView(view, R.id.b3, "field 'checkbox_collect_invalid'");
    view = finder.findRequiredView(source, R.id.zg, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_remind = finder.castView(view, R.id.zg, "field 'tv_collect_invalid_remind'");
    view = finder.findRequiredView(source, R.id.zd, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.zd, "field 'tv_collect_invalid_bracket1'");
    view = finder.findRequiredView(source, R.id.zf, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_num = finder.castView(view, R.id.zf, "field 'tv_collect_invalid_num'");
    view = finder.findRequiredView(source, R.id.ze, "field 'tv_collect_invalid_bracket2'");
    target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.ze, "field 'tv_collect_invalid_bracket2'");
    view = finder.findRequiredView(source, R.id.mb, "field 'linear_all_base'");
    target.linear_all_base = finder.castView(view, R.id.mb, "field 'linear_all_base'");
    view = finder.findRequiredView(source, R.id.mc, "field 'linear_all_cbx'");
    target.linear_all_cbx = finder.castView(view, R.id.mc, "field 'linear_all_cbx'");
    // This checkbox and the one bound a few lines above are typed CheckBox. A layout view of any
    // other class under these ids makes the cast fail.
    view = finder.findRequiredView(source, R.id.b2, "field 'checkbox_collect_all'");
    target.checkbox_collect_all = finder.castView(view, R.id.b2, "field 'checkbox_collect_all'");
    view = finder.findRequiredView(source, R.id.zc, "field 'tv_collect_all_remind'");
    target.tv_collect_all_remind = finder.castView(view, R.id.zc, "field 'tv_collect_all_remind'");
    view = finder.findRequiredView(source, R.id.z_, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_bracket1 = finder.castView(view, R.id.z_, "field 'tv_collect_all_bracket1'");
    view = finder.findRequiredView(source, R.id.zb, "field 'tv_collect_all_num'");
    target.tv_collect_all_num = finder.castView(view, R.id.zb, "field 'tv_collect_all_num'");
    view = finder.findRequiredView(source, R.id.za, "field 'tv_collect_all_bracket2'");
    target.tv_collect_all_bracket2 = finder.castView(view, R.id.za, "field 'tv_collect_all_bracket2'");
    view = finder.findRequiredView(source, R.id.ml, "field 'linear_collect_delete'");
    target.linear_collect_delete = finder.castView(view, R.id.ml, "field 'linear_collect_delete'");
    // These two views are a RecyclerView and a third-party SwipeToLoadLayout. The cast targets the
    // field's declared class, so the layout must use those classes or subclasses of them.
    view = finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.y4, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.y1, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.va, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.va, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.n6, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.n6, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.a09, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.a09, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.a0_, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.a0_, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.n7, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.n7, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.c1, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.c1, "field 'tvLoadingMessage'");
    // These are the views for the not-logged-in state. btn_to_login is cast to a TextView, so a
    // Button in the layout also fits this field.
    view = finder.findRequiredView(source, R.id.pb, "field 'linear_not_login'");
    target.linear_not_login = finder.castView(view, R.id.pb, "field 'linear_not_login'");
    view = finder.findRequiredView(source, R.id.ao, "field 'btn_to_login'");
    target.btn_to_login = finder.castView(view, R.id.ao, "field 'btn_to_login'");
  }

  /**
   * unbind clears every field that bind assigned, in the same order. After it runs, the fragment's
   * getters return null and do not hold on to the destroyed view tree.
   */
  @Override
  public void unbind(T target) {
    // Nothing is detached from its parent view here. Only the fragment's references are dropped.
    target.tvGoodsListTitle = null;
    target.linearRightBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    target.btn_to_login = null;
  }
}
