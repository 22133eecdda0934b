/*
 * Loads one category's goods into the list of the GoodsListPageViews it is given. initData must
 * run before loadData, because it reads the category id that each request sends along with the
 * order-by bar's current sort. initViews makes a sort change or an error-layout retry start a
 * fresh first load. Each response goes to NormGoodsAdapter.show, a failure shows the error layout,
 * and both end the loading and refresh indicators.
 */
package com.mitaza.shoppingguide.page.index.home.presenter;

import android.view.View;

import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.index.home.GoodsListPageViews;
import com.mitaza.shoppingguide.ui.adapter.NormGoodsAdapter;
import com.mitaza.shoppingguide.ui.widget.recycler.ListPositionTracker;
import com.mitaza.shoppingguide.util.common.LogUtil;

/**
 * A category page's presenter: the goods of its category id (the page tag) in the order the
 * order-by bar names, pull-to-refresh, the floating counter and the error layout.
 */
public class CategoryPresenter implements GoodsListPagePresenter {
    private final GoodsListPageViews views;
    private ListPositionTracker tracker;
    /**
     * Read once by initData and null until then.
     */
    private String categoryId;

    public CategoryPresenter(GoodsListPageViews views) {
        this.views = views;
    }

    @Override
    public void setCurrentPosition(int position) {
        if (tracker == null) {
            // Built on the first call, once the page views exist. Later calls reuse it.
            tracker = new ListPositionTracker(views.getRecyclerView(), views.getTitleView(), views.getSubtitleView(),
                    views.getBottomBar(), views.getLeftPanel(), views.getMenuContainer());
        }
        tracker.show(position);
    }

    @Override
    public void initData() {
        categoryId = views.getCategoryId();
    }

    @Override
    public void initViews() {
        // The new sort value is ignored here because loadData reads it back from the order-by
        // view, so every path sends the bar's current sort.
        views.getOrderByView().setOnOrderChangedListener(sort -> loadData(LOAD_FIRST));
        views.getErrorReloadButton().setOnClickListener(v -> loadData(LOAD_FIRST));
    }

    @Override
    public void loadData(int loadType) {
        views.getErrorReloadLayout().setVisibility(View.GONE);
        // Only LOAD_FIRST shows the loading layout. A refresh leaves it as it is.
        if (loadType == LOAD_FIRST) {
            views.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestGoodsList(RequestSigner.signParams(
                RequestSigner.params("goods/list", "cid", categoryId, "sort", views.getOrderByView().getSort()),
                views.getActivity())),
                response -> {
                    views.getLoadingLayout().setVisibility(View.GONE);
                    views.getRefreshLayout().setRefreshing(false);
                    // The whole response list is handed over in one call each time.
                    NormGoodsAdapter.show(views.getRecyclerView(), response.getData());
                }, error -> {
                    LogUtil.error("CategoryPresenter--HTTP_ERROR->" + error);
                    views.getLoadingLayout().setVisibility(View.GONE);
                    views.getRefreshLayout().setRefreshing(false);
                    // The retry listener was set once in initViews, so the error path only needs
                    // to show the layout.
                    views.getErrorReloadLayout().setVisibility(View.VISIBLE);
                });
    }
}
