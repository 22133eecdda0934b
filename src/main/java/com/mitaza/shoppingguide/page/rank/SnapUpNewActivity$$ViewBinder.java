/*
 * Copies the back button, title text and image, and tab container of SnapUpNewActivity's layout
 * into its fields, and clears them on unbind, under ButterKnife's ViewBinder contract.
 */
package com.mitaza.shoppingguide.page.rank;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1231417.R;

public class SnapUpNewActivity$$ViewBinder<T extends SnapUpNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView stops binding with an exception naming the field if an id is missing from
     * the layout, and castView does the same on a type mismatch, so initView can use tab and the
     * back layout without null checks.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.linear_snap_up_back = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.s2, "field 'linear_snap_up_back'"), R.id.s2, "field 'linear_snap_up_back'");
                target.tv_snap_up_new_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a59, "field 'tv_snap_up_new_title'"), R.id.a59, "field 'tv_snap_up_new_title'");
                target.img_snap_up_new_title = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.h3, "field 'img_snap_up_new_title'"), R.id.h3, "field 'img_snap_up_new_title'");
                target.tab = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.y7, "field 'tab'"), R.id.y7, "field 'tab'");
    }

    @Override
    public void unbind(T target) {
        target.linear_snap_up_back = null;
        target.tv_snap_up_new_title = null;
        target.img_snap_up_new_title = null;
        target.tab = null;
    }
}
