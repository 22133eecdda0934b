/*
 * Tests the flash-sale tab, whose pager holds one page per sale round from the stub server, with a
 * recycler indicator tracking it. Round 1 opens first and holds Glass cup; round 0 holds Green
 * tea, and round 2 is empty. The tests check round switching, refresh, and how the collapsing
 * header reacts to vertical drags, read through the static IndexDdqNewFragment.scrollOffset. They
 * also cover the error layout.
 */
package com.mitaza.shoppingguide;

import static com.mitaza.shoppingguide.TestSupport.find;
import static com.mitaza.shoppingguide.TestSupport.texts;
import static com.mitaza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class FlashSaleTabTest extends AppTestCase {
    private IndexActivity activity;
    private View root;
    private HackyViewPager pager;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
    }

    private void openTab() {
        root = TestSupport.showTab(activity, IndexActivity.TAB_DDQ);
        pager = root.findViewById(R.id.a7j);
        // The adapter exists only after the rounds arrive, so it is checked before any page is
        // asked for.
        assertTrue(waitFor(() -> pager.getAdapter() != null && find(round(1), "Glass cup") != null));
    }

    private View round(int position) {
        // Returns the view of the pager's page at position, for scoping text and view lookups to
        // one round.
        return TestSupport.page(pager, position);
    }

    @Test
    public void showsTheRoundsWithTheCurrentOneAndItsGoods() {
        openTab();
        RecyclerIndicatorView indicator = root.findViewById(R.id.v0);
        assertEquals(3, indicator.getAdapter().getItemCount());
        // Pager and indicator both start on round 1, not on round 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, indicator.getSelectedPosition());
        // Round 1's item shows its sold count and buy label as a single string: Sold 410 · Buy
        // now.
        assertTrue(texts(round(1)).contains("Sold 410 · Buy now"));
        assertNull(find(round(1), "Green tea"));
    }

    @Test
    public void anotherRoundShowsItsOwnGoodsAndAnEmptyRoundTheEmptyLayout() {
        openTab();
        // The page is set without animation, so the indicator must follow at once.
        pager.setCurrentItem(0, false);
        assertEquals(0, ((RecyclerIndicatorView) root.findViewById(R.id.v0)).getSelectedPosition());
        assertTrue(waitFor(() -> find(round(0), "Green tea") != null));
        assertNull(find(round(0), "Glass cup"));
        pager.setCurrentItem(2, false);
        // Round 2 has no goods, so v_ must become visible.
        assertTrue(waitFor(() -> round(2).findViewById(R.id.v_).getVisibility() == View.VISIBLE));
    }

    @Test
    public void refreshReloadsTheRound() {
        openTab();
        SwipeToLoadLayout swipe = round(1).findViewById(R.id.y1);
        // A 100-pixel pull on the list starts a refresh, which must end with round 1's goods still
        // shown.
        TestSupport.drag(round(1).findViewById(R.id.y4), 0, 100);
        assertTrue(swipe.isRefreshing());
        assertTrue(waitFor(() -> !swipe.isRefreshing()));
        assertTrue(texts(round(1)).contains("Glass cup"));
    }

    @Test
    public void withTheHeaderCollapsedAFingerMovingUpLeavesItAndAPullOpensIt() {
        openTab();
        View list = round(1).findViewById(R.id.y4);
        TestSupport.drag(list, 0, 30);
        AppBarLayout header = root.findViewById(R.id.y);
        header.setExpanded(false, false);
        // Three touch points with falling y move the finger up from 120 to 40 while the header is
        // collapsed. scrollOffset must end below 0, so the header stays collapsed.
        TestSupport.touch(list, new float[]{0, 0, 0}, new float[]{120, 100, 40});
        // Runs the main-thread work posted within the next second before the static offset is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(IndexDdqNewFragment.scrollOffset < 0);
        // A pull down must then expand the header, bringing scrollOffset back to 0.
        TestSupport.drag(list, 0, 100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, IndexDdqNewFragment.scrollOffset);
    }

    @Test
    public void theErrorLayoutShowsWithTheServerDownAndReloadRecovers() throws Exception {
        server.stop();
        root = TestSupport.showTab(activity, IndexActivity.TAB_DDQ);
        View error = root.findViewById(R.id.n2);
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        server = TestSupport.restart(server);
        root.findViewById(R.id.aj).performClick();
        // The pager is looked up again after the reload, and its pages are waited for as in
        // openTab.
        pager = root.findViewById(R.id.a7j);
        assertTrue(waitFor(() -> pager.getAdapter() != null && find(round(1), "Glass cup") != null));
        assertEquals(View.GONE, error.getVisibility());
    }
}
