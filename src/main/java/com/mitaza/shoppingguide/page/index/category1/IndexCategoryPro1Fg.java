/*
 * Shows product categories as a vertical tab list beside a vertical pager of subcategory pages,
 * under a search bar that shows a hot keyword. initRootView inflates the layout, stores the tab
 * layout, pager and activity in static fields, and calls lazyLoad. When the fragment is visible
 * and prepared, lazyLoad fills the search text and, if the pager has no adapter yet, calls
 * loadCategories. loadCategories fetches the list on an IO thread, then on the main thread turns
 * each category into one tab and one page of title, banner and subclass rows; a failure shows a
 * reload button. onDestroyView unbinds views, cancels the request, and clears the statics only
 * when they still belong to this view.
 */
package com.mitaza.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.mitaza.shoppingguide.network.ApiClientFactory;
import com.mitaza.shoppingguide.network.RequestSigner;
import com.mitaza.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.mitaza.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.mitaza.shoppingguide.page.index.category.util.CategoryTextUtil;
import com.mitaza.shoppingguide.page.index.category.util.DensityUtil;
import com.mitaza.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.mitaza.shoppingguide.page.index.category1.adapter.VerticalTabAdapter;
import com.mitaza.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.mitaza.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.mitaza.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.mitaza.shoppingguide.page.index.category1.widget.verticaltablayout.CheckableTabView;
import com.mitaza.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.mitaza.shoppingguide.page.index.home.cache.HotSearchCache;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mitaza.shoppingguide.util.analytics.Analytics;
import com.mitaza.shoppingguide.util.common.DimenUtil;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * As the load-more listener this fragment reloads the whole category list, not a next page.
 */
public class  IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        OnLoadMoreListener {

    //================================================================================
    // Properties
    //================================================================================

    @Bind(R.id.sm)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a4q)
    TextView tvSearch;

    /**
     * These four are static, so they are shared by every instance and hold whichever view was
     * created last. The static setupTabs and updateSubItems depend on them, and ButterKnife cannot
     * bind static fields, so initRootView looks them up by hand.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static FragmentActivity activity;
    static CategoryLevel2FgAdapter categoryAdapter;
    @Bind(R.id.p4)
    LinearLayout linearLoading;

    @Bind(R.id.mh)
    LinearLayout linearCategoryBase;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;

    /**
     * The keyword chosen by loadHotSearch, handed to the search screen when the search bar is
     * clicked; it stays null until loadHotSearch runs.
     */
    Goods_Search_Hot_New hotSearchWord;
    /**
     * Each loadCategories call replaces this, so only the latest request is the one cancelled in
     * onDestroyView.
     */
    Subscription categoryRequest;

    //================================================================================
    // hot search word start
    //================================================================================

    private void loadHotSearch() {
        // tvSearch is null before binding and after unbind, and then nothing is done.
        if (tvSearch != null) {
            // The cached list is used as is; size() is called on it, so it must not be null here.
            List<Goods_Search_Hot_New> hotSearchList = HotSearchCache.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            // Starting from a blank bean means getName always has an object to call, even when no
            // entry is marked. The loop keeps the last entry whose assign is 1, so for entries
            // with assign 0, 1, 1 the third one wins.
            hotSearchWord = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New hotSearch : hotSearchList) {
                int assign = hotSearch.getAssign();
                if (assign == 1) {
                    hotSearchWord = hotSearch;
                }
            }
            String keyword = hotSearchWord.getName();
            // A null or empty name clears the search text instead of leaving an older keyword
            // showing.
            if (!TextUtils.isEmpty(keyword)) {
                tvSearch.setText(keyword);
            } else {
                tvSearch.setText("");
            }
        }
    }

    //================================================================================
    // hot search word end
    //================================================================================

    @Override
    protected void lazyLoad() {
        // isPrepared is set in initRootView, so nothing loads before the views exist or while the
        // fragment is hidden.
        if (isVisible && isPrepared) {
            loadHotSearch();
            //加载分类内容
            try {
                // A null adapter means this pager has never started a load. loadCategories sets an
                // adapter at once, so later visibility changes do not refetch. If the static pager
                // has already been cleared by onDestroyView, the resulting exception is caught and
                // logged.
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // An empty page name is reported each time the fragment becomes visible.
        Analytics.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFirstLoad) {

        }
    }

    @Override
    protected void initView() {
        // Opens search with the current hot word, using the static activity rather than
        // getActivity().
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索
                IntentUtil.startSearch(activity, "intent_search_from_normal_start", hotSearchWord);

            }
        });
        setupListeners();
    }

    private void setupListeners() {
        // Needs tabLayout and viewPager already set by initRootView, or this throws on null.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(CheckableTabView checkableTabView, int position) {
                // A tab tap moves the pager, and the page listener below highlights the tab, so
                // the two stay in step whichever one the user moves.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(CheckableTabView checkableTabView, int position) {

            }
        });
        // This setter keeps a single listener, replacing any listener set earlier on this pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //================================================================================
    // Methods
    //================================================================================

    @Override
    public void initData() {
    }

    /**
     * category fragment instance
     *
     * @return a new fragment with empty arguments
     */
    public static IndexCategoryPro1Fg newInstance() {
        // Arguments are set but empty; the fragment reads nothing from them.
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRootView(final LayoutInflater inflater, final ViewGroup container,
                     Bundle savedInstanceState) {
        // Only the static tab layout and pager are looked up here; the @Bind fields are filled
        // separately by ButterKnife.
        rootView = inflater.inflate(R.layout.bg, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.y_);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.a6t);
        activity = getActivity();
        // isPrepared must be true before lazyLoad runs, so a fragment that is already visible
        // starts loading now.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Returns false only for the back key; every other key code returns true, and the event itself
     * is not read.
     */
    public static boolean shouldPassKeyEvent(int keyCode, KeyEvent event) {
        boolean shouldPass = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            shouldPass = false;
        }
        return shouldPass;
    }

    private void loadCategories() {
        // INVISIBLE rather than GONE hides the content while keeping its layout space.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        List<CategoryLevel2Base> subItemsList = new ArrayList<>();
        // An empty adapter goes in before the request, so lazyLoad's null check sees a load in
        // progress and does not start a second request.
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), subItemsList);
        viewPager.setAdapter(categoryAdapter);
        // An 80 dp gap between pages is filled with the colour drawable from R.color.et.
        int marginWidth = DimenUtil.dpToPx(80.0);
        viewPager.setPageMargin(marginWidth);
        Drawable pageMarginDrawable = new ColorDrawable(activity.getResources().getColor(R.color.et));
        viewPager.setPageMarginDrawable(pageMarginDrawable);
        // Hides any reload panel left by an earlier failure, so a retry starts from the loading
        // state.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> mapHttpBody = new HashMap<>();
        //http subject params start
        mapHttpBody.put("", RequestSigner.signValue("home/agg-class"));
        mapHttpBody.put("type", RequestSigner.signValue("0"));
        //http subject params end
        //main request
        categoryRequest = ApiClientFactory.create("https://mapi.shoppingguide.example/")
                .requestCategoryList(RequestSigner.signParams(mapHttpBody, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(ResponseCategoryPro request) {
                //从服务器得到返回数据
                LogUtil.debug("IndexCategoryProFragment--call---->" + request.getStatus());
                if (request != null) {
                    List<ResponseCategoryPro.DataBean> data = request.getData();
                    List<CategoryLevel1> items = new ArrayList<>();
                    List<CategoryLevel2Base> subItemsList = new ArrayList<>();
                    // Entry i yields tab i in items and page i in subItemsList, so a tab's
                    // position matches its page. For example, a category with a name, a banner and
                    // three subclasses becomes a page of five rows: title, banner, then the three
                    // subclasses, all with parent position i.
                    for (int i = 0; i < data.size(); i++) {
                        ResponseCategoryPro.DataBean bean = data.get(i);
                        // load categories main
                        //刷新栏目列表
                        CategoryLevel1 item = new CategoryLevel1();
                        item.setC_id(bean.getCid());
                        item.setTitle(bean.getName());
                        items.add(item);
                        // load menus
                        //准备子列表
                        String title = bean.getName();
                        CategoryLevel2Base categoryLevelBase = new CategoryLevel2Base();
                        List<CategoryLevel2> subItems = new ArrayList<>();
                        // The page gets its id and name, and the title row is added, only when the
                        // name is non-empty; a nameless category still gets a page, just without a
                        // title row.
                        if (!CategoryTextUtil.isEmpty(title)) {
                            categoryLevelBase.setC_id(bean.getCid());
                            categoryLevelBase.setC_name(title);
                            CategoryLevel2 subItem = new CategoryLevel2();
                            subItem.setParentPosition(i);
                            subItem.setC_id(bean.getCid());
                            subItem.setItem_type(CategoryLevel2Fragment.TYPE_TITLE);
                            subItem.setTitle(bean.getName());
                            subItem.setJump_type(bean.getJump_type());
                            subItem.setJump_value(bean.getJump_value());
                            //先加入第一个标题
                            subItems.add(subItem);
                        }
                        // load banner
                        //加入banner
                        String banner = bean.getBanner();
                        if (!CategoryTextUtil.isEmpty(banner)) {
                            CategoryLevel2 subItem = new CategoryLevel2();
                            subItem.setParentPosition(i);
                            subItem.setC_id(bean.getCid());
                            subItem.setItem_type(CategoryLevel2Fragment.TYPE_BANNER);
                            subItem.setTitle(bean.getName());
                            subItem.setPic(banner);
                            subItem.setJump_type(bean.getJump_type());
                            subItem.setJump_value(bean.getJump_value());
                            subItems.add(subItem);
                        }
                        // load items
                        List<ResponseCategoryPro.DataBean.SubClassBean> subItemList = bean.getSub_class();
                        // Each subclass row keeps the parent's id but uses its own name, icon and
                        // jump fields; getSub_class must not return null.
                        for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subItemList) {
                            CategoryLevel2 subItem = new CategoryLevel2();
                            subItem.setParentPosition(i);
                            subItem.setC_id(bean.getCid());
                            subItem.setItem_type(CategoryLevel2Fragment.TYPE_SUB_CLASS);
                            subItem.setTitle(subClassBean.getName());
                            subItem.setPic(subClassBean.getIcon());
                            subItem.setJump_type(subClassBean.getJump_type());
                            subItem.setJump_value(subClassBean.getJump_value());
                            subItems.add(subItem);
                        }
                        categoryLevelBase.setCategoryLevel2(subItems);
                        subItemsList.add(categoryLevelBase);
                    }
                    // Loading is swapped for content before the tabs and pages are filled, in the
                    // same main-thread pass.
                    linearLoading.setVisibility(View.GONE);
                    linearCategoryBase.setVisibility(View.VISIBLE);
                    // setupTabs builds a new tab adapter, while updateSubItems fills the static
                    // adapter that this call created before the request.
                    setupTabs(items);
                    updateSubItems(subItemsList);
                } else {
                    //显示重新加载
                    showErrorReload();
                }
            }
        }, new Action1<Throwable>() {

            // Network and parsing errors arrive here, and in RxJava 1 so does any exception thrown
            // inside the success callback above.
            @Override
            public void call(Throwable t) {
                //显示重新加载
                showErrorReload();
                LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->" + "异常");
                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + t.toString());
                t.printStackTrace();
            }

        });
    }

    private void showErrorReload() {
        // Skips everything once the views are unbound, since the views would then be null.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The listener is set again on each failure; a click restarts loadCategories, which
            // hides this panel and shows loading.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * Static, so it uses the shared tabLayout and activity; each tab is 45 dp high.
     */
    public static void setupTabs(List<CategoryLevel1> items) {
        tabLayout.setTabHeight(DensityUtil.dpToPx(45F));
        VerticalTabAdapter tabAdapter = new VerticalTabAdapter(activity, items);
        tabLayout.setTabAdapter(tabAdapter);
    }

    public static void updateSubItems(List<CategoryLevel2Base> subItemsList) {
        // Does nothing when no adapter exists, for example after onDestroyView has cleared it.
        if (categoryAdapter != null) {
            categoryAdapter.setData(subItemsList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void onLoadMore() {
        // A fresh adapter replaces the old one, so the whole list is fetched again.
        loadCategories();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every @Bind field through the generated view binder.
        ButterKnife.unbind(this);
        // the request in flight and the shared views go with this view, unless a newer view has
        // taken their place
        if (categoryRequest != null) {
            categoryRequest.unsubscribe();
        }
        // If instance A creates its view and then B does, the statics hold B's views; destroying A
        // leaves them alone, and only destroying B clears them.
        if (viewPager == rootView.findViewById(R.id.a6t)) {
            tabLayout = null;
            viewPager = null;
            activity = null;
            categoryAdapter = null;
        }
    }

    //================================================================================
    // lifecycle Methods
    //================================================================================

    @Override
    public void onPause() {
        super.onPause();
    }
}
