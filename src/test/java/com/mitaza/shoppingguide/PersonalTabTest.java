/*
 * Tests the personal tab: the signed-out and signed-in headers, signing out through the settings
 * screen, where each entry leads, sharing, and the version check. setUp shows the tab right after
 * launch. Because started() removes the next started intent from the queue, several tests call it
 * once first to drop intents started earlier, so the following call returns the one the action
 * caused. Signing in reuses FavouritesTabTest.signIn on a started intent.
 */
package com.mitaza.shoppingguide;

import static com.mitaza.shoppingguide.TestSupport.started;
import static com.mitaza.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.page.personal.setting.UserSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonalTabTest extends AppTestCase {
    private IndexActivity activity;
    private View root;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
        root = TestSupport.showTab(activity, IndexActivity.TAB_PERSONAL);
    }

    /**
     * Text of a TextView under the tab root; throws if the id is missing or not a TextView.
     */
    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Hands the next intent the activity started to FavouritesTabTest.signIn. It then waits until
     * pv is visible, the view the sign-out check later expects to be gone.
     */
    private void signInAsAlice() {
        FavouritesTabTest.signIn(started(activity), "alice");
        assertTrue(waitFor(() -> root.findViewById(R.id.pv).getVisibility() == View.VISIBLE));
    }

    @Test
    public void signedOutTheLoginTextOpensTheLoginScreen() {
        assertEquals(View.VISIBLE, root.findViewById(R.id.a2d).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.a2f).getVisibility());
        // Drops any earlier intent so the next started() returns the one caused by the click.
        started(activity);
        root.findViewById(R.id.a2d).performClick();
        assertTrue(started(activity).getComponent().getClassName().endsWith("UserLoginActivity"));
    }

    @Test
    public void signedInTheNameAndSavingsShowAndSettingsSignOut() {
        signInAsAlice();
        assertEquals("alice", text(R.id.a2f));
        // The name and savings are the values the stub server gives for alice.
        assertEquals("¥15.50", text(R.id.a2e));
        assertEquals(View.GONE, root.findViewById(R.id.a2d).getVisibility());
        root.findViewById(R.id.q0).performClick();
        Intent settings = started(activity);
        assertEquals(UserSettingActivity.class.getName(), settings.getComponent().getClassName());
        // Robolectric only records started activities, so the settings screen is built here from
        // the captured intent and signed out there.
        View screen = Robolectric.buildActivity(UserSettingActivity.class, settings).setup().get().getWindow().getDecorView();
        TestSupport.find(screen, "Sign out").performClick();
        // Plays the return to the main screen through its controller, so the tab picks up the
        // signed-out state when it resumes.
        TestSupport.controller.pause().stop().restart().resume();
        assertEquals(View.VISIBLE, root.findViewById(R.id.a2d).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.pv).getVisibility());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        started(activity);
        // Paired by index with pages; each tap must open the web screen at the server's base URL
        // followed by that path.
        int[] web = {R.id.sq, R.id.sr, R.id.py, R.id.pw, R.id.po, R.id.pt};
        String[] pages = {"trade?type=cart", "trade?type=orders", "page?name=suggestion", "page?name=service",
                "page?name=about", "page?name=help"};
        for (int i = 0; i < web.length; i++) {
            root.findViewById(web[i]).performClick();
            assertEquals(server.baseUrl() + pages[i], started(activity).getStringExtra("intent_url"));
        }
        root.findViewById(R.id.ps).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), started(activity).getComponent().getClassName());
        // pr switches to the favourites tab in place rather than starting an activity.
        root.findViewById(R.id.pr).performClick();
        assertEquals(IndexActivity.TAB_COLLECT, activity.getCurrentTab());
    }

    @Test
    public void shareOpensTheChooser() {
        started(activity);
        root.findViewById(R.id.px).performClick();
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, whose text must begin with "Shopping Guide http".
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Shopping Guide http"));
    }

    @Test
    public void aNewerVersionIsDownloadedAndTheSameOneIsTheLatest() {
        // With the installed version code, the check must report 1.1.0 as new, queue exactly one
        // download and show mz with the download text.
        root.findViewById(R.id.q2).performClick();
        assertTrue(waitFor(() -> text(R.id.a2l).equals("New version 1.1.0")));
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.mz).getVisibility());
        assertEquals("Downloading version 1.1.0", text(R.id.a2b));

        // After the shadow package info gets version code 2, a check through q1 must report the
        // latest version and leave the download count at 1.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        root.findViewById(R.id.q1).performClick();
        assertTrue(waitFor(() -> text(R.id.a2k).equals("This is the latest version")));
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }
}
