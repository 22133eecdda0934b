/*
 * Applies the shared half-space-per-side spacing with type 0 for the home pick grid.
 */
package com.mitaza.shoppingguide.util.recycler;

import android.content.Context;

/**
 * Space (in dp) around the home pick grid's items.
 */
public class HomeSpaceItemDecoration extends SpaceItemDecoration {

    public HomeSpaceItemDecoration(Context context, int space) {
        super(context, 0, space);
    }
}
