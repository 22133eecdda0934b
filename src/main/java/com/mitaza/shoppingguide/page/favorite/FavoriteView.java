/*
 * Lists the favourites tab's widgets that FavoritePresenterImpl reads and wires. The implementer
 * owns the views; the presenter only sets text, visibility, checked state and listeners on them.
 * getHostActivity serves as the Context for login checks, request signing and starting activities.
 */
package com.mitaza.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favourites tab's views, as its presenter uses them.
 */
public interface FavoriteView {

    Activity getHostActivity();

    LinearLayout getLinearCollectDelete();

    TextView getTvCollectInvalidRemind();

    TextView getTvCollectInvalidBracket1();

    TextView getTvCollectInvalidBracket2();

    LinearLayout getLinearAllCbx();

    CheckBox getCheckboxCollectAll();

    TextView getTvCollectAllRemind();

    TextView getTvCollectAllBracket1();

    TextView getTvCollectAllBracket2();

    /**
     * The presenter shows or hides this layout's parent, not the layout itself, when manage mode
     * is switched.
     */
    LinearLayout getLinearInvalidBase();

    LinearLayout getLinearInvalidCbx();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    TextView getTvCollectInvalidNum();

    LinearLayout getLinearLoading();

    LinearLayout getLinearAllBase();

    TextView getTvLoadingMessage();

    TextView getTvCollectAllNum();

    /**
     * The presenter uses this layout's parent as the page root, where it looks up the login button
     * and the list tracker's views by id.
     */
    LinearLayout getLinearNotLogin();

    CheckBox getCheckboxCollectInvalid();

    LinearLayout getLinearCollectManage();

    TextView getTvCollectManage();

    RecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();
}
