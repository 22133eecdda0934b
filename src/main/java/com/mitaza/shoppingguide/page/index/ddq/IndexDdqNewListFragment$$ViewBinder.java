/*
 * Copies the eight views of IndexDdqNewListFragment's layout into its package-private fields and
 * clears them again. It is used through ButterKnife's ViewBinder contract: the fragment's
 * onCreateView calls ButterKnife.bind, which runs bind, and onDestroyView calls
 * ButterKnife.unbind, which runs unbind. Each id here matches the @Bind annotation on the
 * corresponding fragment field, so the two must be changed together.
 */
package com.mitaza.shoppingguide.page.index.ddq;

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

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.y4, "field 'recyclerGoodsList'");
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
        view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.v_, "field 'relativeEmptyBase'");
        target.relativeEmptyBase = finder.castView(view, R.id.v_, "field 'relativeEmptyBase'");
    }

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
