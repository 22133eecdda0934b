/*
 * Drives the nine tab of the main screen against the stub server: the navigation strip, the goods
 * tabs, jumps, pull-to-refresh, pushed URLs and the error layout. openTab shows the tab and waits
 * until the pager has an adapter and its first page lists the expected goods, so tests that call
 * it begin from loaded data. The error test skips openTab because it stops the inherited server
 * before the tab first loads. The expected texts are the goods the stub server returns.
 */
package com.mitaza.shoppingguide;

import static com.mitaza.shoppingguide.TestSupport.find;
import static com.mitaza.shoppingguide.TestSupport.started;
import static com.mitaza.shoppingguide.TestSupport.texts;
import static com.mitaza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.aapush.bean.IntentDataBean;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.mitaza.shoppingguide.page.rank.SnapUpNewActivity;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class NineTabTest extends AppTestCase {
    private IndexActivity activity;
    private View root;
    private HackyViewPager pager;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
    }

    /**
     * Keeps root and pager in fields for the test; the wait also fails the test if the first page
     * never lists the goods within 10 s.
     */
    private void openTab() {
        root = TestSupport.showTab(activity, IndexActivity.TAB_NINE);
        pager = root.findViewById(R.id.a7j);
        assertTrue(waitFor(() -> pager.getAdapter() != null && find(page(0), "Wool socks") != null));
    }

    /**
     * Selects the page without animation and waits until its fragment has a view.
     */
    private View page(int position) {
        return TestSupport.page(pager, position);
    }

    @Test
    public void showsTheNavigationAndTheTabsEachWithItsGoods() {
        openTab();
        View navigation = root.findViewById(R.id.v3);
        // The navigation loads separately from the goods, so it is waited on too.
        assertTrue(waitFor(() -> texts(navigation).containsAll(List.of("Top sellers", "Tea under 9.9"))));
        CustomTabLayout tabs = root.findViewById(R.id.c3);
        assertEquals("All 9.9", tabs.getTabAt(0).getText().toString());
        List<String> all = texts(page(0));
        assertTrue(all.containsAll(List.of("Wool socks", "Cotton socks", "Black tea", "Glass cup")));
        // Page 0 must hold the mixed list but not every item; "Green tea" is expected to be absent
        // from it.
        assertFalse(all.contains("Green tea"));
        // Showing page 1 loads its own list, which must not repeat page 0's goods, and moves the
        // tab layout's selection to 1.
        assertTrue(waitFor(() -> find(page(1), "Cotton socks") != null));
        assertFalse(texts(page(1)).contains("Wool socks"));
        assertEquals(1, tabs.getSelectedPosition());
    }

    @Test
    public void aNavigationTapOpensItsJump() {
        openTab();
        ((View) find(root.findViewById(R.id.v3), "Top sellers").getParent()).performClick();
        // The jump must name the rank screen and pass the item's text as "intent_title".
        Intent rank = started(activity);
        assertEquals(SnapUpNewActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("Top sellers", rank.getStringExtra("intent_title"));
    }

    @Test
    public void refreshWorksOnlyWithTheBarOpenAndReloads() {
        openTab();
        SwipeToLoadLayout swipe = root.findViewById(R.id.y1);
        android.support.design.widget.AppBarLayout bar = root.findViewById(R.id.y);
        View navigation = root.findViewById(R.id.v3);
        // An upward drag of 40 px on page 0's list must leave the fragment's static scrollOffset
        // below zero. With the bar in that state, a 100 px pull must not start a refresh.
        TestSupport.drag(page(0).findViewById(R.id.y4), 0, -40);
        assertTrue(IndexNineNewFragment.scrollOffset < 0);
        TestSupport.drag(root.findViewById(R.id.y7), 0, 100);
        assertFalse(swipe.isRefreshing());
        // With the bar expanded without animation, a mostly sideways drag (-100, 60) must still
        // not refresh, while a straight 100 px pull must, and the reload must then finish.
        bar.setExpanded(true, false);
        TestSupport.drag(navigation, -100, 60);
        assertFalse(swipe.isRefreshing());
        TestSupport.drag(navigation, 0, 100);
        assertTrue(swipe.isRefreshing());
        assertTrue(waitFor(() -> !swipe.isRefreshing()));
    }

    @Test
    public void aPullOnAGoodsPageRefreshesThatPageAndNotTheTab() {
        openTab();
        SwipeToLoadLayout tab = root.findViewById(R.id.y1);
        // The same id is looked up from the tab root and from the page, so the two lookups give
        // the tab's layout and the page's own layout.
        SwipeToLoadLayout goods = page(0).findViewById(R.id.y1);
        TestSupport.drag(page(0).findViewById(R.id.y4), 0, 100);
        assertTrue(goods.isRefreshing());
        assertFalse(tab.isRefreshing());
        assertTrue(waitFor(() -> !goods.isRefreshing()));
    }

    @Test
    public void aPushedUrlOpensOnTheWebPageScreen() {
        openTab();
        IntentDataBean push = new IntentDataBean();
        push.setUrl("page?name=activity");
        // newIntent delivers the push to the running activity as the system would; only the end of
        // the opened URL is compared.
        TestSupport.controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", push));
        assertTrue(started(activity).getStringExtra("intent_url").endsWith("page?name=activity"));
    }

    @Test
    public void theErrorLayoutShowsWithTheServerDownAndReloadRecovers() throws Exception {
        // Stopping the server before the tab is first shown makes its first load fail. restart
        // reuses the port, so the app's base URL still reaches the new server when aj is tapped to
        // reload.
        server.stop();
        root = TestSupport.showTab(activity, IndexActivity.TAB_NINE);
        View error = root.findViewById(R.id.n2);
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        server = TestSupport.restart(server);
        error.findViewById(R.id.aj).performClick();
        // The pager is looked up after the reload and waited on until it has an adapter and a
        // loaded first page.
        pager = root.findViewById(R.id.a7j);
        assertTrue(waitFor(() -> pager.getAdapter() != null && find(page(0), "Wool socks") != null));
    }
}
