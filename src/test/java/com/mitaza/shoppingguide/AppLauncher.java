/*
 * Starts the index screen under Robolectric against the stub server and clicks each bottom tab in
 * turn. For each tab it waits for the data, then prints the tab's label and every text the shown
 * fragment holds.
 */
package com.mitaza.shoppingguide;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): IndexActivity under Robolectric with the stub API server up;
 * taps each bottom tab and prints what it shows. Not part of the test run.
 */
public class AppLauncher extends AppTestCase {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_category, R.id.tab_ddq, R.id.tab_nine,
            R.id.tab_editor, R.id.tab_collect, R.id.tab_personal};

    @Test
    public void run() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        for (int tab : TABS) {
            activity.findViewById(tab).performClick();
            // A condition that never holds makes waitFor run its full 1500 ms, which gives the
            // server's answers time to arrive before the texts are read.
            TestSupport.waitFor(() -> false, 1500);
            System.out.println("== " + TestSupport.texts(activity.findViewById(tab)) + " tab");
            System.out.println("   " + String.join(" | ", TestSupport.texts(activity.getShownFragment().getView())));
        }
    }
}
