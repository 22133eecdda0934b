/*
 * Gives every item in a RecyclerView the same inset on all four sides, converted from dp once at
 * construction.
 */
package com.mitaza.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mitaza.shoppingguide.util.common.DimenUtil;

/**
 * Space (in dp) around the items of a list or grid; type names the list it serves.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    protected final int space;
    private final int type;

    public SpaceItemDecoration(Context context, int type, int space) {
        this.type = type;
        // Converting to pixels here means getItemOffsets does no conversion per item.
        this.space = DimenUtil.dpToPx(space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Half the space on each side puts two neighbours a full space apart and the outer edges
        // half a space in. At density 2, a space of 10dp is 20px, so each side gets 10px. An odd
        // pixel count loses one pixel to integer division: 21px gives 10 per side.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
