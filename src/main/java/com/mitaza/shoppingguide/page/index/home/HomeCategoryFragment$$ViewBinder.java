/*
 * Copies eight views from a fragment's view hierarchy into the matching fields of a
 * HomeCategoryFragment, and later clears them. bind looks up each view by its resource ID through
 * the ButterKnife Finder, which fails if the view is absent, and casts it to the field's type.
 * unbind sets the same eight fields back to null. The fragment's ButterKnife.bind and
 * ButterKnife.unbind calls drive these two methods, so bind must run on a view holding all eight
 * IDs before any field is used.
 */
package com.mitaza.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.mitaza.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class HomeCategoryFragment$$ViewBinder<T extends HomeCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object obj) {
        // The quoted string names the field in the error raised when ID y4 is missing or has
        // another view type; every lookup below follows the same pattern.
        t.recyclerGoodsList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.y4, "field 'recyclerGoodsList'"), R.id.y4, "field 'recyclerGoodsList'");
        t.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(obj, R.id.y1, "field 'mSwipeToLoadLayout'"), R.id.y1, "field 'mSwipeToLoadLayout'");
        t.orderView = (GoodsListOrderByView) finder.castView((View) finder.findRequiredView(obj, R.id.u3, "field 'orderView'"), R.id.u3, "field 'orderView'");
        t.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
        t.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
        t.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(obj, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
        t.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");
        t.linearLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.p4, "field 'linearLoading'"), R.id.p4, "field 'linearLoading'");
    }

    @Override
    public void unbind(T t) {
        // Dropping every reference lets the destroyed view tree be freed while the fragment object
        // lives on; until the next bind, each of these fields reads as null.
        t.recyclerGoodsList = null;
        t.mSwipeToLoadLayout = null;
        t.orderView = null;
        t.imageErrorReminder = null;
        t.tvErrorReminder = null;
        t.btnErrorReload = null;
        t.linearErrorReload = null;
        t.linearLoading = null;
    }
}
