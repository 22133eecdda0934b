/*
 * Tests the home tab of the index screen. It covers the category tabs and pager, the menu grid
 * opened by sv with its mask and back-key handling, and the search bar's hot word. It also covers
 * browse history, push intents delivered through newIntent, the floating entry and the error
 * layout. Setup waits for the four tabs built from the server's categories. Intents the screen
 * starts are read back with started, and some are replayed into a real activity to check what it
 * shows.
 */
package com.mitaza.shoppingguide;

import static com.mitaza.shoppingguide.TestSupport.find;
import static com.mitaza.shoppingguide.TestSupport.started;
import static com.mitaza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.aapush.bean.IntentDataBean;
import com.mitaza.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.page.web.WebViewActivity;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTabTest extends AppTestCase {
    private IndexActivity activity;
    private HackyViewPager pager;
    private CustomTabLayout tabs;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
        pager = activity.findViewById(R.id.a7j);
        tabs = activity.findViewById(R.id.c3);
        assertTrue(waitFor(() -> tabs.getTabCount() == 4));
    }

    @Test
    public void aTabTapAndASwipeChangeThePage() {
        // Tab 1 is Clothes. Tab taps and pager moves keep tabs and pager in step in both
        // directions.
        assertEquals("Clothes", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(waitFor(() -> find(pager, "Green tea") != null));
        pager.setCurrentItem(3);
        assertEquals(3, tabs.getSelectedPosition());
        // sf returns the pager to page 0.
        activity.findViewById(R.id.sf).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theArrowOpensTheMenuGridWhoseTapSelectsAPage() {
        View mask = activity.findViewById(R.id.m0);
        activity.findViewById(R.id.sv).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        GridView grid = activity.findViewById(R.id.ek);
        // The grid lists the same four pages as the tabs, with Food at 2; tapping that item moves
        // the pager there.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("Food", grid.getAdapter().getItem(2));
        grid.performItemClick(null, 2, 2);
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.sv).performClick();
        assertEquals(View.VISIBLE, mask.getVisibility());
        // a78 closes the menu. The mask is checked with waitFor because it need not be gone within
        // the same call.
        activity.findViewById(R.id.a78).performClick();
        assertTrue(waitFor(() -> mask.getVisibility() == View.GONE));
    }

    @Test
    public void backClosesAnOpenMenuBeforeItLeaves() {
        View mask = activity.findViewById(R.id.m0);
        activity.findViewById(R.id.sv).performClick();
        // The first back press with the menu open only closes the menu, and the screen stays. The
        // second back press finishes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertTrue(waitFor(() -> mask.getVisibility() == View.GONE));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSearchBarOpensTheSearchWithTheHotWord() {
        // a4q shows socks, and the search bar passes that word on as the keyword.
        assertEquals("socks", ((android.widget.TextView) activity.findViewById(R.id.a4q)).getText().toString());
        activity.findViewById(R.id.sm).performClick();
        assertEquals("socks", started(activity).getStringExtra("intent_keyword"));
    }

    @Test
    public void historyListsTheGoodsOpenedBeforeNewestFirst() {
        activity.findViewById(R.id.sj).performClick();
        Intent intent = started(activity);
        assertEquals(BrowseGoodsActivity.class.getName(), intent.getComponent().getClassName());
        // Built before any goods have been opened, the history screen shows its empty message.
        BrowseGoodsActivity empty = Robolectric.buildActivity(BrowseGoodsActivity.class, intent).setup().get();
        assertNotNull(find(empty.getWindow().getDecorView(), "You have not opened any goods yet"));

        assertTrue(waitFor(() -> find(pager, "Wool socks") != null));
        ((View) find(pager, "Wool socks").getParent()).performClick();
        // Opening goods records them in the history and then opens the goods page; Wool socks' URL
        // ends with goods?id=101.
        Intent goods = started(activity);
        assertEquals(WebViewActivity.class.getName(), goods.getComponent().getClassName());
        assertTrue(goods.getStringExtra("intent_url").endsWith("goods?id=101"));
        ((View) find(pager, "Glass cup").getParent()).performClick();

        // The same intent is replayed into a new history screen. It must list Glass cup, opened
        // last, above Wool socks, each shown as title, two spaces and price.
        View history = Robolectric.buildActivity(BrowseGoodsActivity.class, intent).setup().get().getWindow().getDecorView();
        assertTrue(waitFor(() -> find(history, "Glass cup  ¥6.60") != null));
        assertNull(find(history, "You have not opened any goods yet"));
        assertTrue(find(history, "Glass cup  ¥6.60").getTop() < find(history, "Wool socks  ¥9.90").getTop());
    }

    @Test
    public void pushIntentsOpenTheirUrlOrThePickPage() {
        IntentDataBean web = new IntentDataBean();
        web.setType(6);
        web.setUrl("page?name=activity");
        // A push intent of type 6 opens the web screen with its URL.
        TestSupport.controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", web));
        assertTrue(started(activity).getStringExtra("intent_url").endsWith("page?name=activity"));

        // Type 13, sent while the pager is on page 2, puts the pager back on page 0 and also opens
        // its URL.
        pager.setCurrentItem(2);
        IntentDataBean pick = new IntentDataBean();
        pick.setType(13);
        pick.setUrl("goods?id=103");
        TestSupport.controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", pick));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(started(activity).getStringExtra("intent_url").endsWith("goods?id=103"));
    }

    @Test
    public void theFloatEntryOpensItsJumpAndHidesOnClose() {
        View entry = activity.findViewById(R.id.cl);
        // The floating entry shows once its data arrives. f7 opens its jump, a web page, and n8
        // hides the entry.
        assertTrue(waitFor(() -> entry.getVisibility() == View.VISIBLE));
        activity.findViewById(R.id.f7).performClick();
        assertTrue(started(activity).getStringExtra("intent_url").endsWith("page?name=activity"));
        activity.findViewById(R.id.n8).performClick();
        assertEquals(View.GONE, entry.getVisibility());
    }

    @Test
    public void theErrorLayoutShowsWithTheServerDownAndReloadRecovers() throws Exception {
        server.stop();
        activity.findViewById(R.id.sf).performClick();
        // After sf, the home data is reloaded through the static refreshData while the server is
        // down.
        com.mitaza.shoppingguide.page.index.home.IndexHomeFragment.refreshData();
        android.view.ViewGroup frame = (android.view.ViewGroup) pager.getParent();
        // The error view is searched for among the pager's siblings; the loop keeps the last child
        // with id n2.
        View error = null;
        for (int i = 0; i < frame.getChildCount(); i++) {
            error = frame.getChildAt(i).getId() == R.id.n2 ? frame.getChildAt(i) : error;
        }
        // Copied to a final variable because error is reassigned, and the lambda needs an
        // effectively final value.
        final View shown = error;
        assertTrue(waitFor(() -> shown.getVisibility() == View.VISIBLE));
        server = TestSupport.restart(server);
        shown.findViewById(R.id.aj).performClick();
        assertTrue(waitFor(() -> shown.getVisibility() == View.GONE));
    }
}
