/*
 * Tests the goods pages of the home tab's pager against the stub server. Page 0 is the pick list,
 * and pages 1 and 2 hold the clothes and food categories. The tests cover what each page lists and
 * sorting by price. They check pull to refresh, the gestures that must not start it, and a
 * sideways drag turning the page. They also cover the error layout, an answer arriving after its
 * page's view is destroyed, and the counter after using the menu on a short screen.
 */
package com.mitaza.shoppingguide;

import static com.mitaza.shoppingguide.TestSupport.find;
import static com.mitaza.shoppingguide.TestSupport.texts;
import static com.mitaza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.ui.adapter.FragmentListAdapter;
import com.mitaza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsPagesTest extends AppTestCase {
    private IndexActivity activity;
    private HackyViewPager pager;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
        pager = activity.findViewById(R.id.a7j);
        CustomTabLayout tabs = activity.findViewById(R.id.c3);
        // Setup waits for the four home tabs and the pick page's first goods, so every test starts
        // with data loaded.
        assertTrue(waitFor(() -> tabs.getTabCount() == 4 && find(page(0), "Wool socks") != null));
    }

    private View page(int position) {
        return TestSupport.page(pager, position);
    }

    @Test
    public void thePickPageListsThePickGoods() {
        List<String> shown = texts(page(0));
        for (String title : new String[]{"Wool socks", "Cotton socks", "Green tea", "Nut snacks", "Glass cup"}) {
            assertTrue(title, shown.contains(title));
        }
        // Winter coat and Black tea appear only on category pages, not on the pick list.
        assertTrue(!shown.contains("Winter coat") && !shown.contains("Black tea"));
    }

    @Test
    public void aCategoryPageListsItsGoodsAndResortsByPrice() {
        View food = page(2);
        assertTrue(waitFor(() -> find(food, "Black tea") != null));
        assertNull(find(food, "Wool socks"));
        List<String> byDefault = texts(food);
        // The server's default order puts Green tea above Black tea.
        assertTrue(byDefault.indexOf("Green tea") < byDefault.indexOf("Black tea"));
        GoodsListOrderByView order = food.findViewById(R.id.u3);
        // Price ↑ reloads the list by rising price: Black tea, then Nut snacks, then Green tea.
        find(order, "Price ↑").performClick();
        assertTrue(waitFor(() -> {
            List<String> shown = texts(food);
            return shown.indexOf("Black tea") < shown.indexOf("Nut snacks") && shown.indexOf("Nut snacks") < shown.indexOf("Green tea");
        }));
    }

    @Test
    public void pullToRefreshReloadsAndEnds() {
        View pick = page(0);
        SwipeToLoadLayout swipe = pick.findViewById(R.id.y1);
        TestSupport.drag(pick.findViewById(R.id.y4), 0, 100);
        assertTrue(swipe.isRefreshing());
        assertTrue(waitFor(() -> !swipe.isRefreshing()));
        assertTrue(texts(pick).contains("Wool socks"));
    }

    @Test
    public void aShortPullOrOneOnAListScrolledDownStartsNoRefresh() {
        View pick = page(0);
        SwipeToLoadLayout swipe = pick.findViewById(R.id.y1);
        RecyclerView list = pick.findViewById(R.id.y4);
        // A 30-pixel pull is too short to start a refresh.
        TestSupport.drag(list, 0, 30);
        assertFalse(swipe.isRefreshing());
        // With the list scrolled 120 pixels down, a 100-pixel pull scrolls the list back to an
        // offset under 100 instead of refreshing.
        list.scrollBy(0, 120);
        TestSupport.drag(list, 0, 100);
        assertFalse(swipe.isRefreshing());
        assertTrue(list.computeVerticalScrollOffset() < 100);
    }

    @Test
    public void aSidewaysDragTurnsThePageAndStartsNoRefresh() {
        View pick = page(0);
        // A drag of 150 pixels left and 10 down must move the pager to page 1 and leave the
        // refresh alone.
        TestSupport.drag(pick.findViewById(R.id.y4), -150, 10);
        assertFalse(((SwipeToLoadLayout) pick.findViewById(R.id.y1)).isRefreshing());
        assertTrue(waitFor(() -> pager.getCurrentItem() == 1));
    }

    @Test
    public void theErrorLayoutShowsWithTheServerDownAndReloadRecovers() throws Exception {
        server.stop();
        // The clothes page loads while the server is down, so it shows n2.
        View clothes = page(1);
        assertTrue(waitFor(() -> clothes.findViewById(R.id.n2).getVisibility() == View.VISIBLE));
        server = TestSupport.restart(server);
        clothes.findViewById(R.id.aj).performClick();
        assertTrue(waitFor(() -> find(clothes, "Winter coat") != null));
        assertEquals(View.GONE, clothes.findViewById(R.id.n2).getVisibility());
    }

    @Test
    public void anAnswerAfterItsPageViewIsGoneIsLetGoAndThePageLoadsAgain() {
        View food = page(2);
        assertTrue(waitFor(() -> find(food, "Black tea") != null));
        // Price ↑ starts a new load. Switching to page 0 at once destroys page 2's fragment view
        // before the answer comes.
        find(food.findViewById(R.id.u3), "Price ↑").performClick();
        pager.setCurrentItem(0, false);
        assertNull(((FragmentListAdapter) pager.getAdapter()).getItem(2).getView());
        List<Throwable> crashes = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        // Uncaught exceptions on the main thread are collected for one second while the answer
        // arrives, and then the old handler is restored. The list must stay empty.
        main.setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        waitFor(() -> false, 1000);
        main.setUncaughtExceptionHandler(before);
        assertEquals(List.of(), crashes);
        // Coming back to page 2 builds its view anew and loads Black tea again.
        assertTrue(waitFor(() -> find(page(2), "Black tea") != null));
    }

    /** On a short screen, where the pick list scrolls past its first row. */
    @Test
    @Config(qualifiers = "h320dp")
    public void theCounterShowsOnScrollAfterTheMenuWasUsed() {
        View pick = page(0);
        // The h320dp qualifier gives a short screen. The menu's first item is tapped and the list
        // is scrolled 200 pixels, after which n6 must be shown.
        activity.findViewById(R.id.sv).performClick();
        ((GridView) activity.findViewById(R.id.ek)).performItemClick(null, 0, 0);
        ((RecyclerView) pick.findViewById(R.id.y4)).scrollBy(0, 200);
        assertTrue(waitFor(() -> activity.findViewById(R.id.n6).isShown()));
    }
}
