/*
 * Stand-in for the support library's ViewPager: the framework's own hidden
 * com.android.internal.widget.ViewPager, with the obfuscated names a(int, boolean) =
 * setCurrentItem and the listener type f; several listeners may follow the pages.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends com.android.internal.widget.ViewPager {

    /** Page change listener: a(int) state changed, a(int, float, int) scrolled, b(int) selected. */
    public interface f {
        void a(int state);

        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int position);
    }

    /** The other page change listener form: a(int) state changed, b(int) selected. */
    public interface OnPageChangeListener {
        void a(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void b(int position);
    }

    private final List<f> listeners = new ArrayList<>();
    private f userListener;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new com.android.internal.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (f listener : all()) {
                    listener.a(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (f listener : all()) {
                    listener.b(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (f listener : all()) {
                    listener.a(state);
                }
            }
        });
    }

    private List<f> all() {
        List<f> all = new ArrayList<>(listeners);
        if (userListener != null) {
            all.add(userListener);
        }
        return all;
    }

    public void a(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    public void setOnPageChangeListener(f listener) {
        userListener = listener;
    }

    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        userListener = new f() {
            @Override
            public void a(int state) {
                listener.a(state);
            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void b(int position) {
                listener.b(position);
            }
        };
    }

    public void addOnPageChangeListener(f listener) {
        listeners.add(listener);
    }
}
