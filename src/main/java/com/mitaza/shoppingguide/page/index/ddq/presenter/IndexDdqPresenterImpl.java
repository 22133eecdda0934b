/*
 * Loads the flash-sale rounds and rebuilds the round indicator and pager from them. A loading flag
 * blocks overlapping requests and is cleared on both success and failure so a retry can run. On
 * success each round becomes a label pair and an IndexDdqNewListFragment, and the pager gets a
 * fresh FragmentListAdapter. Pager and indicator then move to the round marked current.
 * updateState keeps the indicator in step with a page chosen elsewhere.
 */
package com.mitaza.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.mitaza.shoppingguide.model.RushBuyRoundBean;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.index.ddq.IndexDdqHostView;
import com.mitaza.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.mitaza.shoppingguide.ui.adapter.FragmentListAdapter;
import com.mitaza.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The flash-sale tab's presenter: the server's rounds in the indicator and the pager, one list
 * page per round, the current round selected.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    private final IndexDdqHostView views;
    /**
     * True from sending the rounds request until its response or error arrives. loadData returns
     * at once while it is set.
     */
    private boolean loading;

    public IndexDdqPresenterImpl(IndexDdqHostView views) {
        this.views = views;
    }

    @Override
    public void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        views.getLoadingLayout().setVisibility(View.VISIBLE);
        views.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestRounds(
                RequestSigner.signParams(RequestSigner.params("ddq/rounds"), views.getHostActivity())),
                response -> {
                    loading = false;
                    views.getLoadingLayout().setVisibility(View.GONE);
                    List<IndexDdqNewListFragment> pages = new ArrayList<>();
                    List<String[]> labels = new ArrayList<>();
                    // Defaults to the first page, so the first round shows when none has current
                    // 1. If several do, the last of them wins.
                    int current = 0;
                    for (RushBuyRoundBean round : response.getData()) {
                        if (round.getCurrent() == 1) {
                            // pages.size() before the add is this round's index: the third round
                            // gives 2.
                            current = pages.size();
                        }
                        // Each label pairs the round's display text with a status word: On sale
                        // for status 1, Coming for any other value.
                        labels.add(new String[]{round.getRound_show(), round.getStatus() == 1 ? "On sale" : "Coming"});
                        // The index is taken before the add, so pages are numbered 0, 1, 2 in
                        // server order.
                        pages.add(IndexDdqNewListFragment.newInstance(round, pages.size()));
                    }
                    views.getIndicatorView().setLabels(labels);
                    // Labels are set before the indicator is attached to the pager. The pager then
                    // gets a new adapter on every successful load, replacing the previous pages.
                    views.getIndicatorView().setViewPager(views.getViewPager());
                    views.getViewPager().setAdapter(new FragmentListAdapter(views.getChildFragmentManager(), pages));
                    // false jumps straight to the current round without a smooth scroll. The
                    // indicator is then selected explicitly to match.
                    views.getViewPager().setCurrentItem(current, false);
                    views.getIndicatorView().select(current);
                }, error -> {
                    loading = false;
                    LogUtil.error("IndexDdqPresenterImpl--HTTP_ERROR->" + error);
                    views.getLoadingLayout().setVisibility(View.GONE);
                    views.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    // The retry reruns the whole rounds request, and loading is already false so
                    // nothing blocks it.
                    views.getErrorReloadButton().setOnClickListener(v -> loadData());
                });
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(int loadType) {
        loadData();
    }

    @Override
    public void updateState(int position) {
        views.getIndicatorView().select(position);
    }
}
