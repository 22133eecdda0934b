/*
 * Stand-in for SwipeToLoadLayout: a FrameLayout around the list. A finger drag down, begun while
 * its content cannot scroll further up, is taken by the layout; lifted after a pull of 48dp it
 * starts the refresh when refreshing is enabled and tells the listener; setRefreshing(false) ends
 * it. Where refresh layouts nest, the innermost enabled one under the finger takes the pull.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;

    private final int touchSlop;
    private final int pullDistance;
    private float downX;
    private float downY;
    // an enabled refresh layout inside this one took the finger's down
    private boolean touchedInside;
    private boolean decided;
    private boolean dragging;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = Math.round(48 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(event);
        }
        return track(event);
    }

    /** Gets the finger's moves when no child took its down, and the moves of a drag taken. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return event.getActionMasked() != MotionEvent.ACTION_DOWN || refreshEnabled;
    }

    private void down(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        touchedInside = false;
        decided = false;
        dragging = false;
        if (refreshEnabled) {
            for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof SwipeToLoadLayout) {
                    ((SwipeToLoadLayout) parent).touchedInside = true;
                }
            }
        }
    }

    /** Whether this layout takes the drag: down past the slop, its content at its top. */
    private boolean track(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!decided && Math.max(Math.abs(dx), Math.abs(dy)) > touchSlop) {
                    decided = true;
                    dragging = refreshEnabled && !touchedInside && dy > Math.abs(dx)
                            && !(getChildCount() > 0 && getChildAt(0).canScrollVertically(-1));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging && dy >= pullDistance && refreshEnabled) {
                    setRefreshing(true);
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }
}
