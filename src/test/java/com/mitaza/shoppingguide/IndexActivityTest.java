package com.mitaza.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.Before;
import org.junit.Test;

public class IndexActivityTest extends AppTestCase {
    private static final int[] LAYOUT_VIEWS = {R.id.sm, R.id.sm, R.id.v0, R.id.v3, R.id.ul, R.id.mm, R.id.wm};

    private IndexActivity activity;

    @Before
    public void setUp() {
        activity = TestSupport.launch();
    }

    @Test
    public void startsOnTheHomeTabWithItsViews() {
        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());
        for (int id : new int[]{R.id.sm, R.id.a4q, R.id.sj, R.id.sv, R.id.c3, R.id.a7j}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void eachBottomTabShowsItsLayoutAndOnlyTheShownOneIsVisibleToTheUser() {
        int[] tabs = {R.id.tab_home, R.id.tab_category, R.id.tab_ddq, R.id.tab_nine, R.id.tab_editor, R.id.tab_collect, R.id.tab_personal};
        BaseChildFragment previous = activity.getShownFragment();
        for (int i = 1; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(i, activity.getCurrentTab());
            View root = activity.getShownFragment().getView();
            assertNotNull(root);
            assertTrue(root.findViewById(LAYOUT_VIEWS[i]).isShown());
            assertFalse(previous.getView().isShown());
            assertFalse(previous.getHost().getUserVisibleHint());
            assertTrue(activity.getShownFragment().getHost().getUserVisibleHint());
            previous = activity.getShownFragment();
        }
    }

    @Test
    public void backLeavesOnlyWhenTheShownTabLetsIt() {
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(activity.isFinishing());
        activity.showTab(IndexActivity.TAB_CATEGORY);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
