/*
 * Tests the rank screen, SnapUpNewActivity, opened through IntentUtil.jump with JUMP_RANK: its
 * title, the tabs the server sends, rank order within a tab, the empty and error layouts, and the
 * back button. open() fires the jump from the application context, takes the intent Robolectric
 * recorded there and builds the activity from it. The tests then wait on the main looper until the
 * pager's pages have loaded.
 */
package com.mitaza.shoppingguide;

import static com.mitaza.shoppingguide.TestSupport.find;
import static com.mitaza.shoppingguide.TestSupport.texts;
import static com.mitaza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.rank.SnapUpNewActivity;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class RankScreenTest extends AppTestCase {
    private SnapUpNewActivity rank;
    private HackyViewPager pager;

    /** Opens the rank screen the way a jump of type 3 does. */
    private void open() {
        // The jump is made from the application, so its intent is recorded on the application's
        // shadow rather than on an activity's.
        IntentUtil.jump(RuntimeEnvironment.getApplication(), IntentUtil.JUMP_RANK, "Top sellers");
        Intent intent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SnapUpNewActivity.class.getName(), intent.getComponent().getClassName());
        rank = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().get();
        pager = rank.findViewById(R.id.a7j);
    }

    private View page(int position) {
        return TestSupport.page(pager, position);
    }

    @Test
    public void opensWithItsTitleAndTheRankTabsEachInRankOrder() {
        open();
        assertEquals("Top sellers", ((TextView) rank.findViewById(R.id.a59)).getText().toString());
        CustomTabLayout tabs = rank.findViewById(R.id.c3);
        // Tabs come from the server, so their count is waited on before it is read.
        assertTrue(waitFor(() -> tabs.getTabCount() == 3));
        assertEquals("Clothes", tabs.getTabAt(0).getText().toString());
        assertTrue(waitFor(() -> find(page(0), "No.1 Winter coat") != null));
        List<String> clothes = texts(page(0));
        // texts() follows view order, so comparing indexes checks that the ranks are listed 1, 2,
        // 3 top to bottom.
        assertTrue(clothes.indexOf("No.1 Winter coat") < clothes.indexOf("No.2 Wool socks"));
        assertTrue(clothes.indexOf("No.2 Wool socks") < clothes.indexOf("No.3 Cotton socks"));
        assertTrue(waitFor(() -> find(page(1), "No.1 Green tea") != null));
        assertEquals(1, tabs.getSelectedPosition());
    }

    @Test
    public void anEmptyListShowsTheEmptyLayout() {
        open();
        // The third tab exists but its list is empty, which must show v_.
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        assertTrue(waitFor(() -> page(2).findViewById(R.id.v_).getVisibility() == View.VISIBLE));
    }

    @Test
    public void theErrorLayoutShowsWithTheServerDownAndReloadRecovers() throws Exception {
        open();
        assertTrue(waitFor(() -> pager.getAdapter() != null && find(page(0), "No.1 Winter coat") != null));
        // The server is stopped only after page 0 has loaded, so only page 1's first load fails
        // and shows n2.
        server.stop();
        View food = page(1);
        assertTrue(waitFor(() -> food.findViewById(R.id.n2).getVisibility() == View.VISIBLE));
        server = TestSupport.restart(server);
        // After a restart on the same port, tapping aj on that page must load its goods.
        food.findViewById(R.id.aj).performClick();
        assertTrue(waitFor(() -> find(food, "No.1 Green tea") != null));
    }

    @Test
    public void theBackButtonClosesTheScreen() {
        open();
        // s2 must finish the screen.
        rank.findViewById(R.id.s2).performClick();
        assertTrue(rank.isFinishing());
    }
}
