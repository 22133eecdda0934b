/*
 * Shared helpers for the Robolectric tests. They start the stub server and publish its base URL as
 * the system property api.base.url, and launch the main activity while keeping its controller in a
 * static field. They also show tabs and pager pages, search view trees for text, and feed touches
 * to the window. Anything asynchronous is awaited through waitFor, which idles the main looper
 * itself, so posted main-thread work runs only while a test waits.
 */
package com.mitaza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.ui.adapter.FragmentListAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * Starts the stub API server for a test and waits on the main looper for answers.
 */
public final class TestSupport {
    private TestSupport() {
    }

    public static ApiServer startServer() throws Exception {
        // Port 0 takes any free port; the base URL read back is published so the app's requests
        // reach this server.
        ApiServer server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        return server;
    }

    /** Starts IndexActivity and waits for the home tab's hot word (the home data has loaded). */
    public static IndexActivity launch() {
        // setup takes the activity through create, start and resume. The controller is kept static
        // so tests can pause, destroy or send new intents, and the leak test clears it so the
        // activity can be collected.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        // The result of the wait is ignored: if the home data never arrives within 10 s, the
        // activity is returned anyway.
        waitFor(() -> ((TextView) activity.findViewById(R.id.a4q)).length() > 0);
        return activity;
    }

    /** The launched activity's controller, which delivers new intents as the system does. */
    public static ActivityController<IndexActivity> controller;

    /** Shows a bottom tab as a tap does and waits until its view is built. */
    public static View showTab(IndexActivity activity, int tab) {
        activity.showTab(tab);
        // The fragment's view may be built only when the looper runs, so this waits for it before
        // returning it.
        waitFor(() -> activity.getShownFragment().getView() != null);
        return activity.getShownFragment().getView();
    }

    /** The view of the page at a position of a pager of fragments, shown. */
    public static View page(ViewPager pager, int position) {
        // No smooth scroll, so the page becomes current at once. The cast requires the adapter to
        // be a FragmentListAdapter and throws otherwise.
        pager.setCurrentItem(position, false);
        FragmentListAdapter pages = (FragmentListAdapter) pager.getAdapter();
        waitFor(() -> pages.getItem(position).getView() != null);
        return pages.getItem(position).getView();
    }

    /** The server again, on the same port, after a stop. */
    public static ApiServer restart(ApiServer stopped) throws Exception {
        String url = stopped.baseUrl();
        return ApiServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1, url.length() - 1)));
    }

    /** The activity the app started last, or null. */
    public static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started intents in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The view under root that shows text, or null. */
    public static View find(View root, String text) {
        // Subtrees that are not visible are skipped; the search is depth-first and returns the
        // first match in child order.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with whatever CharSequence the view holds, styled or
        // not.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (at most 10 s); false if it never does. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10000);
    }

    /**
     * Each pass idles the main looper, tests the condition, then sleeps 20 ms. An interrupt ends
     * the wait with false, and a limit of 0 or less returns false without running the looper.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The texts of the shown text views under a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the list follows depth-first order, parents before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * A finger drag as the window gets it: down near the top of the view, moves by dx and dy
     * pixels in five steps, up.
     */
    public static void drag(View view, int dx, int dy) {
        float[] xs = new float[5];
        float[] ys = new float[5];
        for (int step = 1; step <= 5; step++) {
            // Offsets are cumulative from the down point, not per step: dy 100 gives 20, 40, 60,
            // 80, 100, and dy -40 gives -8 up to -40.
            xs[step - 1] = dx * step / 5f;
            ys[step - 1] = dy * step / 5f;
        }
        touch(view, xs, ys);
    }

    /**
     * A finger as the window gets it: down near the top of the view, a move to each offset in
     * pixels in turn, up at the last. The window is laid out and the pagers' page scrolls end
     * first.
     */
    public static void touch(View view, float[] dxs, float[] dys) {
        // Lays out the whole window at screen size so on-screen positions are real. It then idles
        // the looper up to 1 s and calls computeScroll on every ancestor to advance any scroll in
        // progress.
        View window = view.getRootView();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        window.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, screen.widthPixels, screen.heightPixels);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ((View) parent).computeScroll();
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // Touches the horizontal centre, 10 px below the top, or at half height for views shorter
        // than 20 px.
        float y = at[1] + Math.min(10, view.getHeight() / 2f);
        long start = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < dys.length; i++) {
            // Moves are stamped 10 ms apart after the down and the up one step later. dxs and dys
            // must have the same non-zero length, since an empty array makes the up read index -1.
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + (i + 1) * 10, MotionEvent.ACTION_MOVE,
                    x + dxs[i], y + dys[i], 0));
        }
        int last = dys.length - 1;
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + (last + 2) * 10, MotionEvent.ACTION_UP,
                x + dxs[last], y + dys[last], 0));
    }
}
