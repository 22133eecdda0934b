/*
 * Tests the favourites tab, which depends on sign-in. Signed out, it shows pb and opens the
 * sign-in screen; signed in as alice, it lists her favourites from the stub server with two
 * counts. The tests also check deleting the invalid items or all items on the server, and recovery
 * from a failed load. signIn is static and package-visible.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class FavouritesTabTest extends AppTestCase {
    private IndexActivity activity;
    private View root;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
        root = TestSupport.showTab(activity, IndexActivity.TAB_COLLECT);
    }

    /** Signs in on the sign-in screen the intent opens, and comes back to the app. */
    static void signIn(Intent login, String name) {
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent is played into a real UserLoginActivity.
        View screen = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get().getWindow().getDecorView();
        // The user-name field is found by position: the first child of the content view's first
        // child. A layout change there breaks this lookup.
        EditText userName = (EditText) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        userName.setText(name);
        find(screen, "Sign in").performClick();
        // Cycling the index screen through stop, restart and resume brings it back to the front
        // after the sign-in screen, where it must pick up the stored sign-in.
        TestSupport.controller.pause().stop().restart().resume();
    }

    private void signInAsAlice() {
        // Opening the tab while signed out has already started the login screen, so started
        // returns that intent.
        signIn(started(activity), "alice");
        assertTrue(waitFor(() -> find(root, "Wool socks") != null));
    }

    private String count(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutTheGateShowsAndTheLoginScreenOpens() {
        // Signed out, pb is visible. Opening the tab started the login screen, and tapping ao
        // starts it again.
        assertEquals(View.VISIBLE, root.findViewById(R.id.pb).getVisibility());
        Intent login = started(activity);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        root.findViewById(R.id.ao).performClick();
        assertEquals(UserLoginActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void signedInTheUsersFavouritesAndCountsShow() {
        signInAsAlice();
        assertEquals(View.GONE, root.findViewById(R.id.pb).getVisibility());
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(List.of("Wool socks", "Black tea", "No longer valid")));
        // alice's favourites give 4 in zb and 2 in zf.
        assertEquals("4", count(R.id.zb));
        assertEquals("2", count(R.id.zf));
    }

    @Test
    public void deletingTheInvalidOnesRemovesJustThoseOnTheServer() {
        signInAsAlice();
        root.findViewById(R.id.mm).performClick();
        // After mm is tapped, zh reads Done.
        assertEquals("Done", count(R.id.zh));
        // oh and then ml delete the invalid items. zb falls from 4 to 2, zf falls to 0, and Black
        // tea, one of those items, disappears.
        root.findViewById(R.id.oh).performClick();
        root.findViewById(R.id.ml).performClick();
        assertTrue(waitFor(() -> "2".equals(count(R.id.zb))));
        assertEquals("0", count(R.id.zf));
        assertFalse(texts(root).contains("Black tea"));
        root.findViewById(R.id.mm).performClick();
        // Tapping mm again and pulling y1 reloads from the server. Still finding 2 items, Wool
        // socks and Glass cup, proves the deletion was made on the server and not only on screen.
        TestSupport.drag(root.findViewById(R.id.y1), 0, 100);
        assertTrue(((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) root.findViewById(R.id.y1)).isRefreshing());
        assertTrue(waitFor(() -> find(root, "Wool socks") != null));
        assertTrue(texts(root).containsAll(List.of("Wool socks", "Glass cup")));
        assertEquals("2", count(R.id.zb));
    }

    @Test
    public void deletingAllEmptiesTheList() {
        signInAsAlice();
        root.findViewById(R.id.mm).performClick();
        // mc and then ml delete every item, so zb reaches 0.
        root.findViewById(R.id.mc).performClick();
        root.findViewById(R.id.ml).performClick();
        assertTrue(waitFor(() -> "0".equals(count(R.id.zb))));
        assertFalse(texts(root).contains("Wool socks"));
    }

    @Test
    public void theErrorLayoutShowsWithTheServerDownAndReloadRecovers() throws Exception {
        server.stop();
        // Signing in while the server is down makes the favourites load fail.
        signIn(started(activity), "alice");
        assertTrue(waitFor(() -> root.findViewById(R.id.n2).getVisibility() == View.VISIBLE));
        server = TestSupport.restart(server);
        root.findViewById(R.id.aj).performClick();
        assertTrue(waitFor(() -> find(root, "Wool socks") != null));
    }
}
