/*
 * Fills the six view fields of a HomePickFragment from its view hierarchy and later clears them.
 * bind finds each view by resource ID through the ButterKnife Finder, which fails with the quoted
 * field name if an ID is missing or its view has another type, and then casts it. unbind sets the
 * same six fields to null, so the fragment holds no view after its layout is gone. The fragment's
 * ButterKnife.bind and ButterKnife.unbind calls drive these two methods.
 */
package com.mitaza.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;

public class HomePickFragment$$ViewBinder<T extends HomePickFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object obj) {
        // HomeCategoryFragment binds IDs y4 and y1 as well, so each fragment's layout must define
        // them with a matching view type.
        t.recyclerNewsArrival = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.y4, "field 'recyclerNewsArrival'"), R.id.y4, "field 'recyclerNewsArrival'");
        t.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(obj, R.id.y1, "field 'mSwipeToLoadLayout'"), R.id.y1, "field 'mSwipeToLoadLayout'");
        t.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.f6, "field 'imageErrorReminder'"), R.id.f6, "field 'imageErrorReminder'");
        t.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.a02, "field 'tvErrorReminder'"), R.id.a02, "field 'tvErrorReminder'");
        t.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(obj, R.id.aj, "field 'btnErrorReload'"), R.id.aj, "field 'btnErrorReload'");
        t.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.n2, "field 'linearErrorReload'"), R.id.n2, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T t) {
        t.recyclerNewsArrival = null;
        t.mSwipeToLoadLayout = null;
        t.imageErrorReminder = null;
        t.tvErrorReminder = null;
        t.btnErrorReload = null;
        t.linearErrorReload = null;
    }
}
