/*
 * Stand-in for the design library's AppBarLayout: a vertical LinearLayout that tells its
 * listeners its offset (0 when fully open, negative when collapsed).
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
        listener.onOffsetChanged(this, offset);
    }

    /** Moves the bar: 0 is fully open, -height fully collapsed. */
    public void setOffset(int verticalOffset) {
        offset = verticalOffset;
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    public void setExpanded(boolean expanded, boolean animate) {
        setOffset(expanded ? 0 : -getHeight());
    }
}
