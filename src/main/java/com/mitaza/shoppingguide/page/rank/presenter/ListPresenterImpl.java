/*
 * Loads the signed "rank/list" goods for the view's page id into the recycler through
 * NormGoodsAdapter. Both callbacks hide the loading layout and stop the refresh indicator. An
 * empty answer shows the empty layout. A failure shows the error layout, whose button returns the
 * screen to the loading state and retries as a first load. updatePosition forwards to a tracker
 * built on the first call.
 */
package com.mitaza.shoppingguide.page.rank.presenter;

import android.view.View;

import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.rank.RankListView;
import com.mitaza.shoppingguide.ui.adapter.NormGoodsAdapter;
import com.mitaza.shoppingguide.ui.widget.recycler.ListPositionTracker;
import com.mitaza.shoppingguide.util.common.LogUtil;

/**
 * A rank list's presenter: the ranked goods of its page id in rank order, the empty and error
 * layouts, and the floating counter of the rank screen.
 */
public class ListPresenterImpl implements ListPresenter {
    private final RankListView views;
    private ListPositionTracker tracker;

    public ListPresenterImpl(RankListView views) {
        this.views = views;
    }

    @Override
    public void updatePosition(int position) {
        // Built on the first call, once the recycler and bars exist; later calls reuse it.
        if (tracker == null) {
            tracker = new ListPositionTracker(views.getRecyclerView(), views.getTitleView(), views.getSubtitleView(),
                    views.getTopLayout(), views.getTopBarLayout());
        }
        tracker.show(position);
    }

    @Override
    public void showLoading() {
        views.getErrorReloadLayout().setVisibility(View.GONE);
        views.getEmptyBaseLayout().setVisibility(View.GONE);
        views.getLoadingLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData(int loadType) {
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestGoodsList(RequestSigner.signParams(
                RequestSigner.params("rank/list", "id", views.getPageId()), views.getHostActivity())),
                response -> {
                    views.getLoadingLayout().setVisibility(View.GONE);
                    views.getSwipeToLoadLayout().setRefreshing(false);
                    NormGoodsAdapter.show(views.getRecyclerView(), response.getData());
                    // Set on every success, so a refresh that now returns no goods shows the empty
                    // layout and a later answer with goods hides it again.
                    views.getEmptyBaseLayout().setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> {
                    LogUtil.error("ListPresenterImpl--HTTP_ERROR->" + error);
                    views.getLoadingLayout().setVisibility(View.GONE);
                    views.getSwipeToLoadLayout().setRefreshing(false);
                    views.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    views.getErrorReloadButton().setOnClickListener(v -> {
                        // Needed because the success path never hides the error layout;
                        // showLoading hides it before the retry.
                        showLoading();
                        loadData(LOAD_FIRST);
                    });
                });
    }
}
