/*
 * Sets the rank screen's title from the intent_title extra, then sends the signed "rank/tabs"
 * request. Each tab in the answer becomes a SnapUpListFragment page and a tab name for the pager
 * and tab layout. On failure the title turns into a reload prompt that runs initPages again.
 */
package com.mitaza.shoppingguide.page.rank.presenter;

import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.model.TabBean;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.rank.RankActivityView;
import com.mitaza.shoppingguide.page.rank.SnapUpListFragment;
import com.mitaza.shoppingguide.ui.activity.base.BaseActivity;
import com.mitaza.shoppingguide.ui.adapter.FragmentListAdapter;
import com.mitaza.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The rank screen's presenter: the title the screen was opened with, and the server's rank
 * lists as tabs and pages.
 */
public class ActivityPresenterImpl implements ActivityPresenter {
    private final RankActivityView views;

    public ActivityPresenterImpl(RankActivityView views) {
        this.views = views;
    }

    @Override
    public void initPages() {
        final BaseActivity activity = views.getBaseActivity();
        final String title = activity.getIntent().getStringExtra("intent_title");
        final TextView titleView = (TextView) activity.findViewById(R.id.a59);
        titleView.setText(title);
        // Clears any reload listener left by an earlier failure, so the title cannot be tapped
        // while the new request runs.
        titleView.setOnClickListener(null);
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestRankTabs(
                RequestSigner.signParams(RequestSigner.params("rank/tabs"), activity)),
                response -> {
                    List<SnapUpListFragment> pages = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    for (TabBean tab : response.getData()) {
                        // Each page gets the tab id and name, its index (0, 1, … from pages.size()
                        // read before the add) and the screen title.
                        pages.add(SnapUpListFragment.newInstance(tab.getId(), tab.getName(), pages.size(), title));
                        names.add(tab.getName());
                    }
                    views.getViewPager().setAdapter(new FragmentListAdapter(activity.getSupportFragmentManager(), pages));
                    views.getTabLayout().setupWithViewPager(views.getViewPager(), names);
                }, error -> {
                    LogUtil.error("ActivityPresenterImpl--HTTP_ERROR->" + error);
                    // Overwrites the title; a retry first writes the intent title back.
                    titleView.setText("Loading failed, tap to reload");
                    titleView.setOnClickListener(v -> initPages());
                });
    }
}
