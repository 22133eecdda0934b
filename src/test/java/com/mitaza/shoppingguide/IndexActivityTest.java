/*
 * Tests the main screen's bottom tabs under Robolectric. It checks that the screen opens on home,
 * and that each tab's fragment becomes the one shown and user-visible while the previous one is
 * hidden. It also checks that back finishes the activity only when the shown tab allows it, and
 * that the activity can be garbage-collected once destroyed. Every test starts from
 * TestSupport.launch, which builds the activity and waits for the home data.
 */
package com.mitaza.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.lang.ref.WeakReference;

public class IndexActivityTest extends AppTestCase {
    /**
     * Indexed by tab number: entry i is a view that must be shown inside tab i's layout after
     * tabs[i] is clicked.
     */
    private static final int[] LAYOUT_VIEWS = {R.id.sm, R.id.sm, R.id.v0, R.id.v3, R.id.ul, R.id.mm, R.id.wm};

    private IndexActivity activity;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
    }

    @Test
    public void startsOnTheHomeTabWithItsViews() {
        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());
        for (int id : new int[]{R.id.sm, R.id.a4q, R.id.sj, R.id.sv, R.id.c3, R.id.a7j}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void eachBottomTabShowsItsLayoutAndOnlyTheShownOneIsVisibleToTheUser() {
        // The order must follow the tab numbers, because the loop expects getCurrentTab() to equal
        // the index just clicked.
        int[] tabs = {R.id.tab_home, R.id.tab_category, R.id.tab_ddq, R.id.tab_nine, R.id.tab_editor, R.id.tab_collect, R.id.tab_personal};
        BaseChildFragment previous = activity.getShownFragment();
        // Starts at 1 because launch already shows tab 0; each pass checks that the fragment shown
        // before is now hidden and has lost its user-visible hint.
        for (int i = 1; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(i, activity.getCurrentTab());
            View root = activity.getShownFragment().getView();
            assertNotNull(root);
            assertTrue(root.findViewById(LAYOUT_VIEWS[i]).isShown());
            assertFalse(previous.getView().isShown());
            assertFalse(previous.getUserVisibleHint());
            assertTrue(activity.getShownFragment().getUserVisibleHint());
            previous = activity.getShownFragment();
        }
    }

    @Test
    public void backLeavesOnlyWhenTheShownTabLetsIt() {
        // A menu key must not finish the activity; only the back key pressed on the category tab
        // is expected to.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(activity.isFinishing());
        activity.showTab(IndexActivity.TAB_CATEGORY);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheAppLetsGoOfItAndDestroysTheEditorsWebPage() {
        WeakReference<IndexActivity> left = leaveWithEveryTabShown();
        // One gc call may not clear the reference, so it retries up to 20 times. Each waitFor with
        // a condition that never holds just idles the main looper and sleeps for about 50 ms,
        // draining queued messages that could still hold the activity.
        for (int i = 0; i < 20 && left.get() != null; i++) {
            System.gc();
            TestSupport.waitFor(() -> false, 50);
        }
        assertNull(left.get());
    }

    private WeakReference<IndexActivity> leaveWithEveryTabShown() {
        // The editor's web view is captured before leaving so that, after destroy, its shadow can
        // report whether destroy was called on it.
        ShadowWebView web = shadowOf((WebView) TestSupport.showTab(activity, IndexActivity.TAB_EDITOR).findViewById(R.id.y4));
        // Relies on tab numbers running consecutively from 1 to TAB_PERSONAL, so every tab's
        // fragment gets built.
        for (int tab = 1; tab <= IndexActivity.TAB_PERSONAL; tab++) {
            TestSupport.showTab(activity, tab);
        }
        activity.onBackPressed();
        TestSupport.controller.pause().stop().destroy();
        assertTrue(web.wasDestroyCalled());
        WeakReference<IndexActivity> left = new WeakReference<>(activity);
        // Both the field and the static controller must be cleared, or either would keep the
        // activity reachable and the weak reference would never empty.
        activity = null;
        TestSupport.controller = null;
        return left;
    }
}
