/*
 * Runs the home tab of the host fragment through HomeFragmentViews. initTabs must run first: it
 * puts the pick page in the pager and tab bar, creates the pager adapter and requests the
 * categories, which are appended as pages when they arrive. pages and titles stay in step, one
 * title per page, and are shared by the pager, tab bar, menu grid and getFragment. loadData sends
 * two independent requests, for the hot search words and the home modules, and retries the
 * categories if they have not yet loaded. Any failure logs and shows the error layout.
 */
package com.mitaza.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.mitaza.shoppingguide.page.index.home.HomeCategoryFragment;
import com.mitaza.shoppingguide.page.index.home.HomeFragmentViews;
import com.mitaza.shoppingguide.page.index.home.HomePickFragment;
import com.mitaza.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.mitaza.shoppingguide.page.index.home.cache.HotSearchCache;
import com.mitaza.shoppingguide.ui.adapter.FragmentListAdapter;
import com.mitaza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's presenter: the pick page and one page per category in the pager and tab bar,
 * the menu grid of the same titles, the hot search word, the float entry and the error layout.
 * The hot search words it loads are kept in the hot search cache for the other search bars.
 */
public class IndexHomePresenter {
    private final HomeFragmentViews views;
    /**
     * Same order and length as titles: index 0 is the pick page, followed by one page per category
     * in server order.
     */
    private final List<BaseFragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;
    /**
     * With categoriesLoading below, these flags let loadCategories send at most one request at a
     * time and none after success. Only an error clears loading without setting loaded, which
     * allows a retry.
     */
    private boolean categoriesLoaded;
    private boolean categoriesLoading;
    /**
     * Starts as a default word object so openSearch works before the hot words arrive. A response
     * with no assigned word keeps whatever word was there.
     */
    private Goods_Search_Hot_New hotSearchWord = new Goods_Search_Hot_New();
    /**
     * Null until the home data arrives, or when that data has no float entry. The tap handler
     * checks for null.
     */
    private HomePageModulesDataBean floatEntry;

    public IndexHomePresenter(HomeFragmentViews views) {
        this.views = views;
    }

    private Activity activity() {
        return views.getHostActivity();
    }

    /** The pick page now, one page per category once the server gives them. */
    public void initTabs() {
        // Clearing both lists keeps them matched when initTabs runs again.
        pages.clear();
        titles.clear();
        // The pick page takes position 0, so the first category page is numbered 1.
        pages.add(HomePickFragment.newInstance("Pick", "0", 0));
        titles.add("Pick");
        pagerAdapter = new FragmentListAdapter(views.asFragment().getChildFragmentManager(), pages);
        views.getViewPager().setAdapter(pagerAdapter);
        // The tab bar is set up with the titles so far, and set up again in addCategoryPages once
        // the categories arrive.
        views.getTabLayout().setupWithViewPager(views.getViewPager(), titles);
        loadCategories();
    }

    private void loadCategories() {
        if (categoriesLoaded || categoriesLoading) {
            return;
        }
        categoriesLoading = true;
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestCategoryList(
                RequestSigner.signParams(RequestSigner.params("home/agg-class"), activity())),
                this::addCategoryPages, error -> {
                    categoriesLoading = false;
                    showError(error);
                });
    }

    private void addCategoryPages(ResponseCategoryPro response) {
        List<BaseFragment> more = new ArrayList<>();
        for (ResponseCategoryPro.DataBean category : response.getData()) {
            // The index is pages.size() + more.size(), the position each page will hold after
            // addAll. With only the pick page present, three categories get 1, 2 and 3.
            more.add(HomeCategoryFragment.newInstance(category.getName(), category.getCid(), pages.size() + more.size()));
            titles.add(category.getName());
        }
        pages.addAll(more);
        // pages and the adapter both receive the new pages. The tab bar is then rebuilt so its
        // titles line up with them.
        pagerAdapter.addPages(more);
        views.getTabLayout().setupWithViewPager(views.getViewPager(), titles);
        // Marked loaded only after the pages are in place, so later calls return at once.
        categoriesLoaded = true;
        categoriesLoading = false;
    }

    /** The hot search words and the home data (float entry); the categories if they failed. */
    public void loadData() {
        views.getLinearErrorReload().setVisibility(View.GONE);
        // Categories are retried only once initTabs has created the adapter, because
        // addCategoryPages adds to it.
        if (pagerAdapter != null) {
            loadCategories();
        }
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestHotSearch(
                RequestSigner.signParams(RequestSigner.params("home/hot-search"), activity())),
                response -> {
                    // The shared cache now refers to the same list object the response holds.
                    HotSearchCache.hotSearchList = response.getData();
                    // The last word with assign 1 wins. If none has it, the previously chosen word
                    // stays.
                    for (Goods_Search_Hot_New word : response.getData()) {
                        if (word.getAssign() == 1) {
                            hotSearchWord = word;
                        }
                    }
                    views.getTextSearchDesc().setText(hotSearchWord.getName());
                }, this::showError);
        ApiClientFactory.subscribe(views, ApiClientFactory.create().requestHomeData(
                RequestSigner.signParams(RequestSigner.params("home/index"), activity())),
                response -> {
                    // Only the "float" module is read from the home data. When it is absent, the
                    // float view hides.
                    floatEntry = response.getData().get("float");
                    views.getDragFloatView().setVisibility(floatEntry != null ? View.VISIBLE : View.GONE);
                }, this::showError);
    }

    /**
     * Shared by all three requests, so whichever fails shows the same layout. Its button reruns
     * loadData, which also retries the categories if they never loaded.
     */
    private void showError(Throwable error) {
        LogUtil.error("IndexHomePresenter--HTTP_ERROR->" + error);
        LinearLayout errorLayout = views.getLinearErrorReload();
        // When the error layout is null, the failure is only logged.
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
            errorLayout.findViewById(R.id.aj).setOnClickListener(v -> loadData());
        }
    }

    /** The float entry opens its jump on tap and hides on close. */
    public void initViews() {
        // floatEntry is checked at tap time, so a tap before the home data arrives does nothing.
        views.getImageFloatContent().setOnClickListener(v -> {
            if (floatEntry != null) {
                IntentUtil.jump(activity(), floatEntry.getJump_type(), floatEntry.getJump_value());
            }
        });
        // Close only hides the float view. The next successful home data load makes it visible
        // again.
        views.getLinearFloatClose().setOnClickListener(v -> views.getDragFloatView().setVisibility(View.GONE));
    }

    /** The line under the tab bar. */
    public void initExtraViews() {
        views.getCutLineIndicator().setVisibility(View.VISIBLE);
    }

    /** The menu grid lists the page titles; the fragment selects the tapped page. */
    public void initGridMenu() {
        // The titles are copied into a new list, so the grid shows the titles as of this call.
        // Categories added later appear only if it is called again.
        views.getGridMenu().setAdapter(new ArrayAdapter<>(activity(), android.R.layout.simple_list_item_1, new ArrayList<>(titles)));
    }

    public void openSearch() {
        // Passes the currently chosen hot word, which is the default object until a word with
        // assign 1 arrives.
        IntentUtil.startSearch(activity(), "intent_search_from_normal_start", hotSearchWord);
    }

    public void openUrl(String url) {
        IntentUtil.openWeb(activity(), url);
    }

    public BaseFragment getFragment(int position) {
        // Positions match the pager, so 0 is the pick page. An out-of-range position throws from
        // the list.
        return pages.get(position);
    }
}
