/*
 * Runs the favourites tab in two modes. In normal mode a tap opens the goods. In manage mode a tap
 * toggles a favourite's id in the selection, the all and invalid check boxes add or remove ids in
 * bulk, and delete sends the selected ids. Every change to the list or the selection ends in
 * showSelection, which syncs both boxes with the selection and redraws the rows. Loads go through
 * request: a signed-in user's favourites are fetched and shown with their total and invalid
 * counts, and a signed-out user sees the sign-in layout and an empty list.
 */
package com.mitaza.shoppingguide.page.favorite.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.model.FavoriteBean;
import com.mitaza.shoppingguide.model.NormGoodsBean;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.ApiResponse;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.favorite.FavoriteView;
import com.mitaza.shoppingguide.page.personal.login.UserLoginActivity;
import com.mitaza.shoppingguide.ui.adapter.GoodsAdapter;
import com.mitaza.shoppingguide.ui.widget.recycler.ListPositionTracker;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.common.LoginUtil;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites tab's presenter: the sign-in gate, the signed-in user's favourites with the
 * counts of all and of invalid ones, and the manage mode in which the all and invalid boxes
 * select items and delete removes the selected ones on the server.
 */
public class FavoritePresenterImpl implements FavoritePresenter {
    private final FavoriteView views;
    /**
     * Holds favourite ids (getId, not goods ids). It is cleared whenever manage mode is switched
     * and as soon as a delete is sent.
     */
    private final Set<String> selected = new HashSet<>();
    private boolean managing;
    /**
     * Created in init; until init has run, requestData fails when show reaches adapter.setItems.
     */
    private GoodsAdapter<FavoriteBean> adapter;

    public FavoritePresenterImpl(FavoriteView views) {
        this.views = views;
    }

    @Override
    public void init() {
        adapter = new GoodsAdapter<FavoriteBean>(new ArrayList<>()) {
            @Override
            protected String[] lines(FavoriteBean favorite) {
                // The mark is drawn only in manage mode. Rows pick up selection changes because
                // showSelection calls notifyDataSetChanged.
                String mark = managing ? (selected.contains(favorite.getId()) ? "[x] " : "[ ] ") : "";
                return new String[]{mark + favorite.getTitle(), "¥" + favorite.getPrice(),
                        favorite.getInvalid() == 1 ? "No longer valid" : ""};
            }

            @Override
            protected void open(FavoriteBean favorite) {
                if (managing) {
                    // remove returns false when the id was not selected, so one tap toggles the id
                    // either way.
                    if (!selected.remove(favorite.getId())) {
                        selected.add(favorite.getId());
                    }
                    showSelection();
                } else {
                    // Only the goods id, title and price are copied; the coupon and sales fields
                    // stay null for IntentUtil.openGoods.
                    NormGoodsBean goods = new NormGoodsBean();
                    goods.setId(favorite.getGoods_id());
                    goods.setTitle(favorite.getTitle());
                    goods.setPrice(favorite.getPrice());
                    IntentUtil.openGoods(views.getHostActivity(), goods);
                }
            }
        };
        views.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(views.getHostActivity(), LinearLayoutManager.VERTICAL, false));
        views.getRecyclerGoodsList().setAdapter(adapter);
        // The login button and the tracker's views sit next to the sign-in layout, so they are
        // found under its parent.
        View page = (View) views.getLinearNotLogin().getParent();
        final ListPositionTracker tracker = new ListPositionTracker(views.getRecyclerGoodsList(),
                (TextView) page.findViewById(R.id.a09), (TextView) page.findViewById(R.id.a0_),
                page.findViewById(R.id.n6), page.findViewById(R.id.n7));
        tracker.show(0);

        page.findViewById(R.id.ao).setOnClickListener(v ->
                views.getHostActivity().startActivity(new Intent(views.getHostActivity(), UserLoginActivity.class)));
        // Retrying uses LOAD_FIRST, so the loading panel shows again while the request runs.
        views.getBtnErrorReload().setOnClickListener(v -> requestData(LOAD_FIRST));
        views.getLinearCollectManage().setOnClickListener(v -> setManaging(!managing));
        // performClick on a CheckBox toggles it first and then runs its listener, so selectWhere
        // below reads the box's new state.
        views.getLinearAllCbx().setOnClickListener(v -> views.getCheckboxCollectAll().performClick());
        views.getLinearInvalidCbx().setOnClickListener(v -> views.getCheckboxCollectInvalid().performClick());
        views.getCheckboxCollectAll().setOnClickListener(v -> selectWhere(views.getCheckboxCollectAll().isChecked(), false));
        views.getCheckboxCollectInvalid().setOnClickListener(v -> selectWhere(views.getCheckboxCollectInvalid().isChecked(), true));
        views.getLinearCollectDelete().setOnClickListener(v -> deleteSelected());
    }

    /**
     * Switching mode either way empties the selection, so leaving manage mode and coming back
     * never starts with old marks.
     */
    private void setManaging(boolean manage) {
        managing = manage;
        selected.clear();
        views.getTvCollectManage().setText(manage ? "Done" : "Manage");
        ((View) views.getLinearAllBase().getParent()).setVisibility(manage ? View.VISIBLE : View.GONE);
        showSelection();
    }

    /** Selects (or clears) every item, or every invalid item. */
    private void selectWhere(boolean select, boolean invalidOnly) {
        for (FavoriteBean favorite : adapter.getItems()) {
            if (!invalidOnly || favorite.getInvalid() == 1) {
                if (select) {
                    selected.add(favorite.getId());
                } else {
                    selected.remove(favorite.getId());
                }
            }
        }
        showSelection();
    }

    /** The boxes follow the selection: all when every item is, invalid when every invalid one is. */
    private void showSelection() {
        // all starts false for an empty list, so the all box is never ticked when there is nothing
        // to select.
        boolean all = !adapter.getItems().isEmpty();
        boolean anyInvalid = false;
        // allInvalid starts true, but the invalid box is ticked only if anyInvalid is also true,
        // so with no invalid items it stays unticked.
        boolean allInvalid = true;
        for (FavoriteBean favorite : adapter.getItems()) {
            boolean chosen = selected.contains(favorite.getId());
            all &= chosen;
            if (favorite.getInvalid() == 1) {
                anyInvalid = true;
                allInvalid &= chosen;
            }
        }
        views.getCheckboxCollectAll().setChecked(all);
        views.getCheckboxCollectInvalid().setChecked(anyInvalid && allInvalid);
        adapter.notifyDataSetChanged();
    }

    /**
     * With nothing selected no request is made. Otherwise the ids are joined with commas in
     * HashSet order, so {"7","9"} may go as "7,9" or "9,7". LOAD_REFRESH keeps the loading panel
     * hidden. The selection is cleared right after sending, whether or not the delete succeeds.
     */
    private void deleteSelected() {
        if (selected.isEmpty()) {
            return;
        }
        request(RequestSigner.params("user/favorites-delete", "uid", LoginUtil.getUserName(views.getHostActivity()),
                "ids", String.join(",", selected)), LOAD_REFRESH);
        selected.clear();
    }

    /**
     * A signed-out user gets the sign-in layout, an empty list and zero counts, with no request
     * made. loadType is FavoritePresenter.LOAD_FIRST or LOAD_REFRESH.
     */
    @Override
    public void requestData(int loadType) {
        boolean signedIn = LoginUtil.isLogin(views.getHostActivity());
        views.getLinearNotLogin().setVisibility(signedIn ? View.GONE : View.VISIBLE);
        if (!signedIn) {
            show(new ArrayList<>());
            return;
        }
        request(RequestSigner.params("user/favorites", "uid", LoginUtil.getUserName(views.getHostActivity())), loadType);
    }

    private void request(java.util.Map<String, Object> params, int loadType) {
        views.getLinearErrorReload().setVisibility(View.GONE);
        // Only a first load shows the loading panel; a refresh relies on the swipe layout's own
        // indicator. Both outcomes below hide both of them.
        if (loadType == LOAD_FIRST) {
            views.getTvLoadingMessage().setText("Loading favourites");
            views.getLinearLoading().setVisibility(View.VISIBLE);
        }
        // views is passed to subscribe as the screen, so the callbacks are dropped only when that
        // object is a Fragment whose view is gone.
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestFavorites(
                RequestSigner.signParams(params, views.getHostActivity())),
                (ApiResponse<List<FavoriteBean>> response) -> {
                    views.getLinearLoading().setVisibility(View.GONE);
                    views.getSwipeToLoadLayout().setRefreshing(false);
                    show(response.getData());
                }, error -> {
                    LogUtil.error("FavoritePresenterImpl--HTTP_ERROR->" + error);
                    views.getLinearLoading().setVisibility(View.GONE);
                    views.getSwipeToLoadLayout().setRefreshing(false);
                    // On failure the current list and counts stay as they were, and only the
                    // reload panel is added.
                    views.getLinearErrorReload().setVisibility(View.VISIBLE);
                });
    }

    /**
     * The invalid count is the sum of each item's invalid value, which equals the number of
     * invalid items when that value is 0 or 1. Example: values 0, 1, 1 give 2 of 3. showSelection
     * then re-syncs the boxes with the new list.
     */
    private void show(List<FavoriteBean> favorites) {
        adapter.setItems(favorites);
        int invalid = 0;
        for (FavoriteBean favorite : favorites) {
            invalid += favorite.getInvalid();
        }
        views.getTvCollectAllNum().setText(String.valueOf(favorites.size()));
        views.getTvCollectInvalidNum().setText(String.valueOf(invalid));
        showSelection();
    }
}
