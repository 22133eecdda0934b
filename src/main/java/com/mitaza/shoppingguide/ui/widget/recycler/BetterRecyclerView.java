/*
 * Remembers where each touch went down and declines to intercept a move that is wider than it is
 * tall, so an enclosing pager can take the swipe. A move of 40 pixels across and 10 down is left
 * to the parent; 10 across and 40 down scrolls the list.
 */
package com.mitaza.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that leaves mostly sideways drags to the pager around it.
 */
public class BetterRecyclerView extends RecyclerView {
    private float downX, downY;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
