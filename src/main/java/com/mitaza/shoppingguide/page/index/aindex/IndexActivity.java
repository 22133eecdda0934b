/*
 * Hosts the app's seven main tabs. A bottom bar switches tabs, and showTab creates each tab's
 * fragment on first use, then hides the rest and shows or adds the chosen one in one transaction.
 * The user visible hint moves from the old tab to the new one, the shown tab's label is
 * recoloured, and current records which tab is shown. The back key, onBackPressed, new intents and
 * onRestart all route to the tab in current.
 */
package com.mitaza.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.mitaza.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.mitaza.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.mitaza.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.mitaza.shoppingguide.page.index.home.IndexHomeFragment;
import com.mitaza.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.mitaza.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.mitaza.shoppingguide.ui.activity.base.BaseActivity;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The app's start: seven tabs in a bottom bar. Switching tabs shows that tab's fragment and
 * gives it the visible hint (the hidden one loses it); the back key leaves only when the shown
 * tab's key check lets it; a new intent goes to the shown tab.
 */
public class IndexActivity extends BaseActivity {
    /**
     * These numbers index TAB_IDS, TAB_TITLES and fragments alike, so the three must stay in the
     * same order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_DDQ = 2;
    public static final int TAB_NINE = 3;
    public static final int TAB_EDITOR = 4;
    public static final int TAB_COLLECT = 5;
    public static final int TAB_PERSONAL = 6;

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_category, R.id.tab_ddq, R.id.tab_nine,
            R.id.tab_editor, R.id.tab_collect, R.id.tab_personal};
    private static final String[] TAB_TITLES = {"Home", "Category", "Flash sale", "9.9", "Editor", "Favourites", "Me"};

    /**
     * Fragments are created lazily and kept for the activity's lifetime, so a tab keeps its state
     * across switches.
     */
    private final BaseChildFragment[] fragments = new BaseChildFragment[TAB_IDS.length];
    /**
     * current is -1 until the first showTab; getShownFragment called before then indexes -1 and
     * throws.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        reloadData();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(TAB_HOME);
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view's id to its tab index; a view not in TAB_IDS is ignored.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private BaseChildFragment create(int tab) {
        switch (tab) {
            case TAB_HOME:
                return IndexHomeFragment.newInstance("home");
            case TAB_CATEGORY:
                return IndexCategoryPro1Fg.newInstance();
            case TAB_DDQ:
                return IndexDdqNewFragment.newInstance("ddq");
            case TAB_NINE:
                return IndexNineNewFragment.newInstance("nine");
            case TAB_EDITOR:
                return new IndexEditorSayFragment();
            case TAB_COLLECT:
                return IndexCollectFragment.newInstance("collect");
            // Any tab number not listed above, including TAB_PERSONAL, gets the personal fragment.
            default:
                return IndexPersonalFragment.newInstance("personal");
        }
    }

    /** Shows a tab: its fragment is added the first time, the shown one loses the visible hint. */
    public void showTab(int tab) {
        // Showing the tab already shown returns at once, so its hint is not toggled.
        if (tab == current) {
            return;
        }
        // tab must be from 0 to 6, or this throws ArrayIndexOutOfBoundsException.
        if (fragments[tab] == null) {
            fragments[tab] = create(tab);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseChildFragment other : fragments) {
            if (other != null && other != fragments[tab] && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (fragments[tab].isAdded()) {
            transaction.show(fragments[tab]);
        } else {
            // A new fragment is added under the tag "tab" plus its index, for example "tab3".
            transaction.add(R.id.index_container, fragments[tab], "tab" + tab);
        }
        // Committing now makes isAdded true as soon as this returns. Allowing state loss keeps it
        // from throwing after the state is saved, at the cost that the change may not be restored.
        transaction.commitNowAllowingStateLoss();
        // The hints change only after the commit. Example: from home (0), showTab(3) hides home,
        // adds the nine fragment, gives home false and nine true, and sets current to 3.
        if (current >= 0) {
            fragments[current].setUserVisibleHint(false);
        }
        current = tab;
        fragments[tab].setUserVisibleHint(true);
        // This must run after current is set, since the colour follows current.
        refreshViews();
    }

    public int getCurrentTab() {
        return current;
    }

    public BaseChildFragment getShownFragment() {
        return fragments[current];
    }

    /** The bottom bar's labels. */
    public void reloadData() {
        // Each tab id must be a TextView, or the cast throws.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setText(TAB_TITLES[i]);
        }
    }

    /** Marks the shown tab in the bottom bar. */
    public void refreshViews() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(i == current ? Color.parseColor("#FFE4393C") : Color.parseColor("#FF333333"));
        }
    }

    /** The shown tab's key check: false when the back key may leave the app. */
    private boolean keepOnBack(KeyEvent event) {
        // Each tab answers through its own static check. The editor and favourites tabs fall to
        // the default false, so back always leaves from them.
        int keyCode = KeyEvent.KEYCODE_BACK;
        switch (current) {
            case TAB_HOME:
                return IndexHomeFragment.handleBackKey(keyCode, event);
            case TAB_CATEGORY:
                return IndexCategoryPro1Fg.shouldPassKeyEvent(keyCode, event);
            case TAB_DDQ:
                return IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case TAB_NINE:
                return IndexNineNewFragment.isNotBackKey(keyCode, event);
            case TAB_PERSONAL:
                return IndexPersonalFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, and finish runs only when the tab's check returns
        // false. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!keepOnBack(event)) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Callers of onBackPressed have no event, so a down event for the back key is built for
        // the tab's check.
        if (!keepOnBack(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent. Only the shown tab is told;
        // hidden tabs and a not-yet-shown activity are not.
        setIntent(intent);
        if (current >= 0) {
            fragments[current].onNewIntent(intent);
        }
    }

    /** Coming back to the app shows the tab again: it gets the visible hint once more. */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (current >= 0) {
            // The shown tab's hint is set true again even though it never changed.
            fragments[current].setUserVisibleHint(true);
        }
    }
}
