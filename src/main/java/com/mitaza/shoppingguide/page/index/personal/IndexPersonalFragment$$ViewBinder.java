/*
 * Binds each view field of IndexPersonalFragment to the view with the matching resource id inside
 * a given source, and clears the same fields again on unbind. bind walks the fields in a fixed
 * order. For each one, the finder looks up the view in source and then casts it to the field's
 * declared type. The quoted field description labels the error raised when either step fails. The
 * fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the
 * fields hold views only between those two calls.
 */
package com.mitaza.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1231417.R;

/**
 * The bound type T may be IndexPersonalFragment or any subclass. The fields are assigned directly,
 * so they must stay visible to this package and must not become private.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that onCreateView passes to ButterKnife.bind. The single view variable
   * is reused as scratch space for each lookup before the cast assigns the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout without this id stops bind at this field. Every field
    // after it is then left null.
    view = finder.findRequiredView(source, R.id.pz, "field 'linear_personal_title_base'");
    // castView turns the found view into the field's type, here LinearLayout. If the layout puts a
    // different widget under this id, the cast fails with this description in the message.
    target.linear_personal_title_base = finder.castView(view, R.id.pz, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.q0, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.q0, "field 'linear_personal_to_setting'");
    // The cast target is the custom NotifyingScrollView, not a plain ScrollView. The fragment's
    // scroll listener depends on that subtype.
    view = finder.findRequiredView(source, R.id.wm, "field 'scrollPersonal'");
    target.scrollPersonal = finder.castView(view, R.id.wm, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.gl, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.gl, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.a2d, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.a2d, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.a2f, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.castView(view, R.id.a2f, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.pv, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.castView(view, R.id.pv, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.a2e, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.castView(view, R.id.a2e, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.sr, "field 'linearToMyOrder'");
    target.linearToMyOrder = finder.castView(view, R.id.sr, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.sq, "field 'linearToMyCar'");
    target.linearToMyCar = finder.castView(view, R.id.sq, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.pr, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.castView(view, R.id.pr, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.ps, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.ps, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.py, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.py, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.pw, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.pw, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.pt, "field 'linear_personal_help'");
    target.linear_personal_help = finder.castView(view, R.id.pt, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.px, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.px, "field 'linearPersonalShare'");
    // The old-style and new-style update rows are both required. The layout must contain every one
    // of their ids, whichever row the screen ends up showing.
    view = finder.findRequiredView(source, R.id.q1, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = finder.castView(view, R.id.q1, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.ta, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.castView(view, R.id.ta, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a2k, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.a2k, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.a2i, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.castView(view, R.id.a2i, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a2g, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.a2g, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.q2, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.castView(view, R.id.q2, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.tb, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.castView(view, R.id.tb, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a2l, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.a2l, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.a2j, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.castView(view, R.id.a2j, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a2h, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.a2h, "field 'tvPersonalVersionNameNotificationPro'");
    // The download-status row and its text view are bound like every other field. They are
    // required too, even though they only matter while an update is downloading.
    view = finder.findRequiredView(source, R.id.mz, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = finder.castView(view, R.id.mz, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.a2b, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.castView(view, R.id.a2b, "field 'tv_personal_app_update_download_status'");
    view = finder.findRequiredView(source, R.id.po, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.castView(view, R.id.po, "field 'linearPersonalAboutUs'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment stops referencing a view hierarchy that
   * has been torn down. Any getter called on the fragment afterwards returns null.
   */
  @Override public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
