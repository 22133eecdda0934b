/*
 * Drives the category tab of the index screen against the stub server. The server's three
 * categories become both vertical tabs and pager pages, and the two are kept in step in both
 * directions. The tests also check the error layout and its reload, and that destroying the screen
 * before the categories arrive leaves the fragment silent. They cover sub-class taps following
 * their jumps, and the search bar's path into a real search.
 */
package com.mitaza.shoppingguide;

import static com.mitaza.shoppingguide.TestSupport.find;
import static com.mitaza.shoppingguide.TestSupport.started;
import static com.mitaza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.mitaza.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.mitaza.shoppingguide.page.rank.SnapUpNewActivity;
import com.mitaza.shoppingguide.page.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class CategoryTabTest extends AppTestCase {
    private IndexActivity activity;
    private View root;
    private VerticalTabLayout tabs;
    private VerticalViewPager pager;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
    }

    private void openTab() {
        root = TestSupport.showTab(activity, IndexActivity.TAB_CATEGORY);
        tabs = root.findViewById(R.id.y_);
        pager = root.findViewById(R.id.a6t);
        // The categories load asynchronously, so the tab is usable only once the pager has three
        // pages and the first page shows Socks.
        assertTrue(waitFor(() -> pager.getAdapter().getCount() == 3 && find(root, "Socks") != null));
    }

    @Test
    public void showsTheServersCategoriesAndFollowsTabsAndSwipes() {
        openTab();
        assertEquals(3, tabs.getTabCount());
        // a4q must show socks, the same word the search bar later passes on as the keyword.
        assertEquals("socks", ((TextView) root.findViewById(R.id.a4q)).getText().toString());
        assertNotNull(find(root, "Coats"));
        // A tab tap moves the pager to page 1, whose sub-classes Tea and Snacks then load. Moving
        // the pager to 2 afterwards checks the opposite direction: tab 2 becomes selected and
        // checked.
        tabs.getTabAt(1).performClick();
        waitFor(() -> find(root, "Tea") != null);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(find(root, "Snacks"));
        pager.setCurrentItem(2);
        assertEquals(2, tabs.getSelectedPosition());
        assertTrue(tabs.getTabAt(2).isChecked());
    }

    @Test
    public void errorLayoutReloadsOnceTheServerIsBack() throws Exception {
        // Stopping the server before the tab opens makes its first load fail.
        server.stop();
        root = TestSupport.showTab(activity, IndexActivity.TAB_CATEGORY);
        View error = root.findViewById(R.id.n2);
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        // restart hands back a new server, which is stored in the field so that @After stops it.
        server = TestSupport.restart(server);
        root.findViewById(R.id.aj).performClick();
        assertTrue(waitFor(() -> find(root, "Socks") != null));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void leavingBeforeTheCategoriesArriveLetsTheirAnswerGo() {
        activity.showTab(IndexActivity.TAB_CATEGORY);
        activity.onBackPressed();
        TestSupport.controller.pause().stop().destroy();
        // waitFor returning false means no log line starting with IndexCategoryProFragment
        // appeared under the app tag within 2 s. So the answer that came after the screen was
        // destroyed reached none of that fragment's logging.
        assertFalse(waitFor(() -> ShadowLog.getLogsForTag("ShoppingGuide").stream()
                .anyMatch(item -> item.msg.startsWith("IndexCategoryProFragment")), 2000));
    }

    @Test
    public void aSubClassTapFollowsItsJump() {
        // Each tap goes to the label's parent. Socks' jump opens the search with the keyword
        // socks, and Coats' jump opens the rank screen titled Coats rank.
        openTab();
        ((View) find(root, "Socks").getParent()).performClick();
        Intent search = started(activity);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("socks", search.getStringExtra("intent_keyword"));
        ((View) find(root, "Coats").getParent()).performClick();
        Intent rank = started(activity);
        assertEquals(SnapUpNewActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("Coats rank", rank.getStringExtra("intent_title"));
    }

    @Test
    public void theSearchBarOpensASearchThatListsTheMatchingGoods() {
        openTab();
        root.findViewById(R.id.sm).performClick();
        Intent intent = started(activity);
        assertEquals("socks", intent.getStringExtra("intent_keyword"));
        // The started intent is replayed into a real SearchActivity. It must find two goods for
        // socks, each shown as title, two spaces and price.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        View screen = search.getWindow().getDecorView();
        assertTrue(waitFor(() -> find(screen, "2 goods") != null));
        assertNotNull(find(screen, "Wool socks  ¥9.90"));
        assertNotNull(find(screen, "Cotton socks  ¥5.50"));
        // Reusing the same intent with a keyword nothing matches must show the no-match message
        // quoting that keyword.
        intent.putExtra("intent_keyword", "nothing-like-this");
        SearchActivity none = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> find(none.getWindow().getDecorView(), "No goods match \"nothing-like-this\"") != null));
    }
}
