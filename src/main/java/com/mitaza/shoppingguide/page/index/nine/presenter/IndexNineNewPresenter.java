/*
 * Loads the signed "nine/index" page and shows it. The loading flag stops a second request from
 * starting while one is pending, and both callbacks clear it. The loading layout appears only for
 * a first load; a refresh relies on the pull-to-refresh indicator, which both callbacks stop. On
 * success, show rebuilds the navigation list every time but builds the pager and tabs only once.
 * On failure the error layout appears, and its button retries as a first load.
 */
package com.mitaza.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.mitaza.shoppingguide.model.TabBean;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.index.home.HomeCategoryFragment;
import com.mitaza.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.mitaza.shoppingguide.page.index.nine.IndexNineNewView;
import com.mitaza.shoppingguide.page.index.nine.bean.NineNewDataBean;
import com.mitaza.shoppingguide.ui.adapter.FragmentListAdapter;
import com.mitaza.shoppingguide.ui.adapter.GoodsAdapter;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The 9.9 tab's presenter: the server's navigation entries (a tap follows the entry's jump) and
 * its price tabs, each tab a goods-list page of its own.
 */
public class IndexNineNewPresenter {
    public static final int LOAD_FIRST = 70002;
    public static final int LOAD_REFRESH = 70001;

    private final IndexNineNewView views;
    /**
     * Set from the start of a request until either callback runs; a loadData call in the meantime
     * returns at once, and the pending callback still stops the refresh indicator.
     */
    private boolean loading;

    public IndexNineNewPresenter(IndexNineNewView views) {
        this.views = views;
    }

    public void loadData(final int loadType) {
        if (loading) {
            return;
        }
        loading = true;
        views.getLinearErrorReload().setVisibility(View.GONE);
        // LOAD_FIRST shows the loading layout; LOAD_REFRESH, or any other value, hides it.
        views.getLinearLoading().setVisibility(loadType == LOAD_FIRST ? View.VISIBLE : View.GONE);
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestNinePage(
                RequestSigner.signParams(RequestSigner.params("nine/index"), views.getAttachActivity())),
                response -> {
                    loading = false;
                    views.getLinearLoading().setVisibility(View.GONE);
                    views.getSwipeToLoadLayout().setRefreshing(false);
                    show(response.getData());
                }, error -> {
                    loading = false;
                    LogUtil.error("IndexNineNewPresenter--HTTP_ERROR->" + error);
                    views.getLinearLoading().setVisibility(View.GONE);
                    views.getSwipeToLoadLayout().setRefreshing(false);
                    views.getLinearErrorReload().setVisibility(View.VISIBLE);
                    views.getBtnErrorReload().setOnClickListener(v -> loadData(LOAD_FIRST));
                });
    }

    private void show(NineNewDataBean data) {
        views.getRecyclerNavigation().setLayoutManager(new LinearLayoutManager(views.getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        views.getRecyclerNavigation().setAdapter(new GoodsAdapter<HomePageModulesDataBean>(data.getNavigation()) {
            @Override
            protected String[] lines(HomePageModulesDataBean entry) {
                // Navigation entries show only their title, and the other two of the three lines
                // are left empty.
                return new String[]{entry.getTitle(), "", ""};
            }

            @Override
            protected void open(HomePageModulesDataBean entry) {
                IntentUtil.jump(views.getAttachActivity(), entry.getJump_type(), entry.getJump_value());
            }
        });
        // The pager is filled only while it has no adapter, so later refreshes keep the existing
        // tab pages, and tabs changed on the server appear only once the screen is built again.
        if (views.getViewPager().getAdapter() == null) {
            List<HomeCategoryFragment> pages = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (TabBean tab : data.getTabs()) {
                // pages.size() read before the add gives each page its index: the first tab gets 0
                // and the second gets 1.
                pages.add(HomeCategoryFragment.newInstance(tab.getName(), tab.getId(), pages.size()));
                titles.add(tab.getName());
            }
            views.getViewPager().setAdapter(new FragmentListAdapter(views.getManager(), pages));
            views.getTabLayout().setupWithViewPager(views.getViewPager(), titles);
        }
    }

    /** Pull-to-refresh: loads the page again and ends the refresh. */
    public void refresh() {
        loadData(LOAD_REFRESH);
    }

    public void handleJumpUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            IntentUtil.openWeb(views.getAttachActivity(), url);
        }
    }
}
