/*
 * Shows one home-screen category as a two-column, pull-to-refresh grid of goods and hands the
 * loading to a CategoryPresenter. newInstance packs the category name, ID and page position into
 * the arguments. initEvents reads them back, sets up the grid and refresh listener, marks the
 * fragment prepared and calls lazyLoad, which acts only once the base class also reports the page
 * as visible. The first real load initialises the presenter and requests the first page, while
 * later visits only pass the first visible position. The header, tab and divider views it exposes
 * are static views of IndexHomeFragment.
 */
package com.mitaza.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.mitaza.shoppingguide.page.index.home.presenter.GoodsListPagePresenter;
import com.mitaza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mitaza.shoppingguide.ui.widget.GoodsListOrderByView;
import com.mitaza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.mitaza.shoppingguide.util.analytics.Analytics;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.recycler.SpaceItemDecoration;

@SuppressWarnings("ConstantConditions")
public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, GoodsListPageViews {

    /**
     * Filled by ButterKnife.bind from these IDs and nulled by ButterKnife.unbind, so the fields
     * are valid only between onCreateView and onDestroyView.
     */
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.y4)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.u3)
    GoodsListOrderByView orderView;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;

    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.p4)
    LinearLayout linearLoading;

    private GoodsListPagePresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * Both start empty, and onVisible takes an empty categoryId to mean the arguments have not
     * been read yet.
     */
    private String categoryId = "";
    private String categoryName = "";
    //    当前ViewPager 浏览的 页面索引位置
    private int pageIndex = 1;

    public HomeCategoryFragment() {
    }

    /**
     * Both values become strings before storing: pageId 7 is stored as "7", and a null pageName as
     * "null", so the stored page_id is never empty.
     */
    public static HomeCategoryFragment newInstance(String pageName, int pageId, int pageIndex) {

        Bundle args = new Bundle();
        args.putString("page_name", pageName + "");
        args.putString("page_id", pageId + "");
        args.putInt("page_index", pageIndex);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The arguments are read here only while categoryId is still empty; once set, the stored
        // values are kept on later visits.
        if (TextUtils.isEmpty(categoryId)) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
        }
        // Both analytics calls run on every transition to visible, so each return to this page is
        // counted; pageIndex is sent as text.
        Analytics.trackPage(getContext(), categoryName);
        Analytics.trackPageView(getContext(), pageIndex + "", "", categoryName, categoryId);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {

        }
    }

    @Override
    protected void lazyLoad() {

        // Both flags must hold: isPrepared is set only at the end of initEvents, and isUserVisible
        // comes from the base class, so a hidden or not-yet-set-up page does nothing.
        if (isUserVisible && isPrepared) {
            // Position 1 is the value used for a first load; the else branch replaces it with the
            // real first visible item.
            presenter.setCurrentPosition(1);

            // A list with no adapter counts as never loaded, so the presenter setup and the
            // LOAD_FIRST request run only while the adapter is unset.
            if (recyclerGoodsList.getAdapter() == null) {

                presenter.initData();
                presenter.initViews();
                presenter.loadData(GoodsListPagePresenter.LOAD_FIRST);
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }

        }
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its GoodsListPageViews; it must exist before
        // lazyLoad or onRefresh use it.
        presenter = new CategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getMenuContainer() {
        // These views come from static getters on IndexHomeFragment, so every category page hands
        // out the same instances.
        return IndexHomeFragment.getRelativeDropMenu();
    }

    @Override
    public LinearLayout getBottomBar() {
        return IndexHomeFragment.getLinearTabBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bind that follows needs every bound ID present in the view returned by the base
        // class, or ButterKnife throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
//        布局绑定控件
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public TextView getTitleView() {
        return IndexHomeFragment.getTextTabTitle();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexHomeFragment.getTextTabCount();
    }

    @Override
    public LinearLayout getLeftPanel() {
        return IndexHomeFragment.getLinearTabPanel();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getViewDivider();
    }

    @Override
    protected void initEvents() {

        // Unlike onVisible, these reads keep the previous value when an argument is missing or
        // empty; pageIndex falls back to 1.
        String id = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(id)) {
            categoryId = id;
        }

        String name = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(name)) {
            categoryName = name;
        }
        pageIndex = getArguments().getInt("page_index", 1);

        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.log("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        //          优化RecyclerView
        recyclerGoodsList.setHasFixedSize(true);
        // lazyLoad reads the first visible position from this manager, so it must exist before
        // isPrepared is set.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        //设置RecyclerView管理器
        recyclerGoodsList.setLayoutManager(layoutManager);
//        RecyclerView中添加自定义间距分隔线
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10005, 5));
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // isPrepared is set only once the list and refresh listener are ready; lazyLoad is then
        // tried at once in case the page is already visible.
        isPrepared = true;
//            加载数据
        lazyLoad();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.bx, container, false);
    }

    @Override
    public void onRefresh() {
        // A pull reloads with LOAD_REFRESH; this fires only after initEvents has registered the
        // listener.
        presenter.loadData(GoodsListPagePresenter.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        // After the unbind, the bound fields stay null until onCreateView binds again.
        super.onDestroyView();
//        解除绑定
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
