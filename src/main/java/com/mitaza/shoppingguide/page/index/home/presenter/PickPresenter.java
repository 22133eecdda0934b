/*
 * Drives the pick page by sending the signed "goods/pick" request and filling the recycler through
 * NormGoodsAdapter, stopping the refresh indicator on success and on failure. A failed load shows
 * an error layout found next to the refresh layout, and that layout's button runs loadData again.
 * A position tracker, built on first use, updates the floating counter. Push URLs that are not
 * empty open in the web screen.
 */
package com.mitaza.shoppingguide.page.index.home.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.index.home.RecyclerPageViews;
import com.mitaza.shoppingguide.ui.adapter.NormGoodsAdapter;
import com.mitaza.shoppingguide.ui.widget.recycler.ListPositionTracker;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

/**
 * The pick page's presenter: the server's pick goods in the grid, pull-to-refresh, the
 * floating counter, and a pushed URL on the web-page screen.
 */
public class PickPresenter {
    public static String pushUrl = "";

    private final RecyclerPageViews views;
    private ListPositionTracker tracker;

    public PickPresenter(RecyclerPageViews views) {
        this.views = views;
    }

    /**
     * Looks up the error layout among the refresh layout's siblings on every call, so the refresh
     * layout must already sit in its parent.
     */
    private View errorLayout() {
        return ((ViewGroup) views.getRefreshLayout().getParent()).findViewById(R.id.n2);
    }

    public void setCurrentPosition(int position) {
        // The tracker is built on the first call, so the recycler and counter views must exist by
        // then; later calls reuse it.
        if (tracker == null) {
            tracker = new ListPositionTracker(views.getRecyclerView(), views.getTextView(), views.getSubTextView(),
                    views.getLinearContainer(), views.getLinearFooter(), views.getRelativeContainer());
        }
        tracker.show(position);
    }

    public void loadData() {
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestPickGoods(
                RequestSigner.signParams(RequestSigner.params("goods/pick"), views.getActivity())),
                response -> {
                    views.getRefreshLayout().setRefreshing(false);
                    errorLayout().setVisibility(View.GONE);
                    NormGoodsAdapter.show(views.getRecyclerView(), response.getData().getList());
                }, error -> {
                    LogUtil.error("PickPresenter--HTTP_ERROR->" + error);
                    views.getRefreshLayout().setRefreshing(false);
                    errorLayout().setVisibility(View.VISIBLE);
                    // Every failure sets the listener again, replacing the earlier one, so a tap
                    // always starts exactly one new load.
                    errorLayout().findViewById(R.id.aj).setOnClickListener(v -> loadData());
                });
    }

    public void handlePushUrl(String url) {
        // TextUtils.isEmpty covers null as well, so a missing or empty URL opens nothing.
        if (!TextUtils.isEmpty(url)) {
            IntentUtil.openWeb(views.getActivity(), url);
        }
    }
}
