package com.mitaza.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    private ApiServer server;
    private ActivityController<IndexActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startsOnTheHomeTab() {
        IndexActivity activity = controller.get();
        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());
        HackyViewPager pager = activity.findViewById(R.id.a7j);
        assertNotNull(pager);
        CustomTabLayout tabs = activity.findViewById(R.id.c3);
        TestSupport.waitFor(() -> tabs.getTabCount() == 4);
        System.out.println("GOT " + TestSupport.texts(activity.getWindow().getDecorView()) + tabs.getTabCount() + " " + tabs + " " + activity.findViewById(R.id.y7));
        assertEquals("Clothes", tabs.getTabAt(1).getText().toString());
        TextView search = activity.findViewById(R.id.a4q);
        assertTrue(TestSupport.waitFor(() -> "socks".contentEquals(search.getText())));
    }

    @Test
    public void eachBottomTabShowsItsLayout() {
        IndexActivity activity = controller.get();
        int[] tabs = {R.id.tab_category, R.id.tab_ddq, R.id.tab_nine, R.id.tab_editor, R.id.tab_collect, R.id.tab_personal, R.id.tab_home};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            TestSupport.waitFor(() -> activity.getShownFragment().getView() != null);
            View root = activity.getShownFragment().getView();
            assertNotNull(root);
            assertEquals(View.VISIBLE, root.getVisibility());
        }
    }
}
