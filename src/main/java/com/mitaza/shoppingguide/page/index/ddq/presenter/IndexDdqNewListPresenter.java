/*
 * Drives one flash-sale round's goods list through the IndexDdqListView it is given. initData must
 * run before loadData: it reads the round and builds the GoodsAdapter, whose callbacks read the
 * round and the started flag. loadData requests that round's goods, records whether the round has
 * started and fills the adapter. It attaches the adapter on the first success and toggles the
 * loading, empty and error layouts. updateState lazily creates a ListPositionTracker and forwards
 * each position to it.
 */
package com.mitaza.shoppingguide.page.index.ddq.presenter;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.model.NormGoodsBean;
import com.mitaza.shoppingguide.model.RushBuyRoundBean;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.index.ddq.IndexDdqListView;
import com.mitaza.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.mitaza.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.mitaza.shoppingguide.ui.adapter.GoodsAdapter;
import com.mitaza.shoppingguide.ui.widget.recycler.ListPositionTracker;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;

/**
 * A flash-sale round's presenter: the round's goods (title, price, coupon, sold count, or the
 * start time of a round not started), the empty layout, refresh and the floating counter.
 */
public class IndexDdqNewListPresenter implements IndexDdqPresenter {
    private final IndexDdqListView views;
    private RushBuyRoundBean round;
    private GoodsAdapter<DdqNewListBean> adapter;
    private ListPositionTracker tracker;
    /**
     * Set from is_started on every successful load and read by lines(), so the third text line
     * follows the latest response.
     */
    private boolean started;

    public IndexDdqNewListPresenter(IndexDdqListView views) {
        this.views = views;
    }

    @Override
    public void loadData() {
        loadData(LOAD_FIRST);
    }

    @Override
    public void initData() {
        round = views.getRoundBean();
        adapter = new GoodsAdapter<DdqNewListBean>(new ArrayList<>()) {
            @Override
            protected String[] lines(DdqNewListBean goods) {
                // If getPrice() gives 9.9 and getCoupon_value() gives 5, the second line reads
                // ¥9.9  coupon ¥5. The third line shows the sold count once started, otherwise the
                // round's start time.
                return new String[]{goods.getTitle(), "¥" + goods.getPrice() + "  coupon ¥" + goods.getCoupon_value(),
                        started ? "Sold " + goods.getSell_num() + " · Buy now" : "Starts at " + round.getRound_show()};
            }

            @Override
            protected void open(DdqNewListBean goods) {
                // Only these five fields are copied. Everything else on the new NormGoodsBean
                // keeps its default.
                NormGoodsBean item = new NormGoodsBean();
                item.setId(goods.getGoods_id());
                item.setTitle(goods.getTitle());
                item.setPrice(goods.getPrice());
                item.setCoupon_value(goods.getCoupon_value());
                item.setSell_num(goods.getSell_num());
                IntentUtil.openGoods(views.getAttachedActivity(), item);
            }
        };
    }

    @Override
    public void loadData(int loadType) {
        // The error layout is hidden at the start of every load, so a retry does not leave it
        // showing over fresh results.
        views.getErrorReloadLayout().setVisibility(View.GONE);
        // Only LOAD_FIRST shows the full loading layout. Any other type, such as LOAD_REFRESH,
        // hides it and leaves the pull-to-refresh indicator as the only sign of loading.
        views.getLoadingLayout().setVisibility(loadType == LOAD_FIRST ? View.VISIBLE : View.GONE);
        // round comes from initData, so calling this before initData throws on round.getRound().
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestRoundGoods(RequestSigner.signParams(
                RequestSigner.params("ddq/goods", "round", round.getRound()), views.getAttachedActivity())),
                response -> {
                    DdqNewDataBean data = response.getData();
                    // Only the value 1 counts as started. Any other value makes rows show the
                    // start time instead of the sold count.
                    started = data.getIs_started() == 1;
                    views.getLoadingLayout().setVisibility(View.GONE);
                    views.getRefreshLayout().setRefreshing(false);
                    adapter.setItems(data.getList());
                    // The adapter is attached once, on the first successful response. Later loads
                    // only replace its items.
                    if (views.getRecyclerView().getAdapter() == null) {
                        views.getRecyclerView().setAdapter(adapter);
                    }
                    // An empty list shows the empty layout, and a non-empty one hides it again, so
                    // a refresh can switch between the two.
                    views.getEmptyBaseLayout().setVisibility(data.getList().isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> {
                    LogUtil.error("IndexDdqNewListPresenter--HTTP_ERROR->" + error);
                    views.getLoadingLayout().setVisibility(View.GONE);
                    views.getRefreshLayout().setRefreshing(false);
                    views.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    // The retry always reloads as LOAD_FIRST, so the loading layout reappears.
                    views.getErrorReloadButton().setOnClickListener(v -> loadData(LOAD_FIRST));
                });
    }

    @Override
    public void updateState(int position) {
        // Created on first call, when the tab and banner layouts can be found through views. Later
        // calls reuse it.
        if (tracker == null) {
            tracker = new ListPositionTracker(views.getRecyclerView(),
                    (TextView) views.getTabLayout().findViewById(R.id.a09),
                    (TextView) views.getTabLayout().findViewById(R.id.a0_),
                    views.getTabLayout(), views.getBannerLayout());
        }
        tracker.show(position);
    }
}
