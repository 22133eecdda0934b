/*
 * Shows the pick page of the home screen as a two-column, pull-to-refresh grid loaded by a
 * PickPresenter, and forwards push-notification targets to that presenter. newInstance stores the
 * page name, ID and position in the arguments. initEvents copies them into fields, sets up the
 * grid, marks the fragment prepared, calls lazyLoad and only then registers the refresh listener.
 * lazyLoad acts only when the base class reports the page as both visible and prepared, and it
 * loads data while the list has no adapter. A refresh also reloads the host IndexHomeFragment and
 * IndexActivity.
 */
package com.mitaza.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.aapush.bean.IntentDataBean;
import com.mitaza.shoppingguide.page.index.aindex.IndexActivity;
import com.mitaza.shoppingguide.page.index.home.presenter.PickPresenter;
import com.mitaza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mitaza.shoppingguide.util.analytics.Analytics;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.recycler.HomeSpaceItemDecoration;

/**
 * Desc：平台新品上架
 */

@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerPageViews {

    private PickPresenter presenter;
    @Bind(R.id.y4)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    private GridLayoutManager layoutManager;
    //    是否显示本页面自动购买定时器
    private boolean isOtherBuyTimerStart = false;
    //    是否显示新品页面数据
    private boolean isShowTop = false;
    //    是否已经获取数据
    private boolean dataRequested = false;
    //    页面名称
    private String pageName;
    //    页面 ID
    private String pageId;
    //    当前ViewPager 浏览的 页面索引位置
    private int pageIndex;

    public HomePickFragment() {
    }

    // The strings are stored as given, so a null categoryId stays null, and onVisible will then
    // reread the arguments on each visit.
    public static HomePickFragment newInstance(String categoryName, String categoryId, int pageIndex) {
        Bundle args = new Bundle();
        args.putString("page_name", categoryName);
        args.putString("page_id", categoryId);
        args.putInt("page_index", pageIndex);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        // Without an attached activity, nothing is recorded and isShowTop keeps its value.
        if (mActivity != null) {
            isShowTop = true;

            // The arguments are reread only while pageId is still null, which holds before
            // initEvents runs or when newInstance was given a null ID.
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
            }

            // Every transition to visible is counted, with pageIndex sent as text.
            Analytics.trackPage(getContext(), pageName);
            Analytics.trackPageView(getContext(), pageIndex + "", "", pageName, pageId);
        }
    }

    @Override
    protected void onInvisible() {
        LogUtil.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
        super.onInvisible();
        // Cleared on every hide, whatever the attachment state; onVisible or lazyLoad set it
        // again.
        isShowTop = false;
        if (isLoaded && mActivity != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isUserVisible && isPrepared) {
            presenter.setCurrentPosition(1);

            // These flags are set before the adapter check, so every call that passes the guard
            // turns them true, not only the first load.
            isOtherBuyTimerStart = true;
            dataRequested = true;
            isShowTop = true;
            // No adapter means no data is shown yet, so loadData runs; otherwise the presenter
            // only gets the first visible item from layoutManager, replacing the default 1.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.loadData();
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeContainer() {
        return IndexHomeFragment.getRelativeDropMenu();
    }

    @Override
    public LinearLayout getLinearContainer() {
        return IndexHomeFragment.getLinearTabBar();
    }

    @Override
    public TextView getTextView() {
        return IndexHomeFragment.getTextTabTitle();
    }

    @Override
    public TextView getSubTextView() {
        return IndexHomeFragment.getTextTabCount();
    }

    @Override
    public LinearLayout getLinearFooter() {
        return IndexHomeFragment.getLinearTabPanel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
//        布局绑定控件
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onNewIntent(Intent intent) {

        LogUtil.log("HomePickFragment----->" + intent);

        LogUtil.log("HomePickFragment---onNewIntent--push--intent-->" + intent);
        // The intent must be non-null because its extras are read directly; the intent is ignored
        // unless both the INTENT_FROM_TYPE string and the serialized intentBean are present.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("HomePickFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);

        if (intent_from_type != null && intentBean != null) {

            int jumpType = intentBean.getType();
            String jumpValue = intentBean.getUrl();
            LogUtil.log("HomePickFragment--onNewIntent-push-jumpType-->" + jumpType);
            LogUtil.log("HomePickFragment--onNewIntent-push-jumpValue-->" + jumpValue);
            // The static field is set before handlePushUrl runs and stays set, across fragment
            // instances, until onRefresh clears it.
            PickPresenter.pushUrl = jumpValue;
            presenter.handlePushUrl(jumpValue);
        }
    }

    @Override
    public View getDividerView() {
        return IndexHomeFragment.getViewDivider();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void initEvents() {
        // Unlike HomeCategoryFragment, these reads overwrite the fields every time, so missing
        // arguments leave pageName and pageId null; pageIndex defaults to 1.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);


//          优化RecyclerView
        recyclerNewsArrival.setHasFixedSize(true);
//        GridLayoutManager
        layoutManager = new GridLayoutManager(getActivity(), 2);
        //设置RecyclerView管理器
        recyclerNewsArrival.setLayoutManager(layoutManager);
//        RecyclerView中添加分隔线
        recyclerNewsArrival.addItemDecoration(new HomeSpaceItemDecoration(getActivity().getApplicationContext(), 5));

        // isPrepared is set once the grid and its manager exist, since lazyLoad may read
        // layoutManager; lazyLoad then runs at once in case the page is already visible.
        isPrepared = true;

        lazyLoad();

        // The refresh listener is attached only after the first lazyLoad attempt.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout by must contain every ID bound into this fragment's fields.
        contentView = inflater.inflate(R.layout.by, container, false);
    }

    @Override
    public void onRefresh() {
        // A pull first refreshes the shared home header, then drops any stored push URL before the
        // presenter reloads, and finally asks the host activity to reload and redraw.
        IndexHomeFragment.refreshData();
        PickPresenter.pushUrl = "";
        presenter.loadData();
        // The fragment must be attached to an IndexActivity; another host fails at the cast, and a
        // detached fragment fails at the reloadData call.
        final IndexActivity activity = (IndexActivity) getActivity();
        activity.reloadData();
        activity.refreshViews();
    }

    @Override
    public void onDestroyView() {
        // After the unbind, the bound fields stay null until the next onCreateView.
        super.onDestroyView();
//        解除绑定
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.log("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart);
    }
}
