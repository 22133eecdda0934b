/*
 * Shows a navigation list, a tab strip, a view pager and loading and error panels, leaving loading
 * and refreshing to IndexNineNewPresenter, which reaches the views through the IndexNineNewView
 * getters. initContentView inflates the layout and fills the static swipeLayout, coordinatorRoot
 * and appBar; initView then builds the tab strip, wires the refresh and app-bar listeners and
 * calls lazyLoad, which starts the first load only once the fragment is visible and prepared and
 * its pager has no adapter. Shared views sit in static fields, cleared in onDestroyView only while
 * they still belong to this instance. Push intents pass their jump address to the presenter.
 */
package com.mitaza.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.mitaza.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.analytics.Analytics;

public class IndexNineNewFragment extends BaseChildFragment
        implements View.OnClickListener, OnRefreshListener,
        IndexNineNewView {

    @Bind(R.id.v3)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.y7)
    FrameLayout indicatorBase;
    @Bind(R.id.a7j)
    HackyViewPager viewpager;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    /**
     * Not bound by ButterKnife: initView finds it inside the layout it adds to indicatorBase, so
     * it is null until initView runs.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    /**
     * Static, so every instance shares one value and the most recent initContentView wins.
     */
    public static SwipeToLoadLayout swipeLayout;
    private static LinearLayout linearPrimary, linearSecondary;
    private static TextView textPrimary, textSecondary;
    private IndexNineNewPresenter presenter;
    private String jumpUrl = "";
    /**
     * Last verticalOffset from the app bar: 0 when fully expanded, negative as it collapses.
     */
    public static int scrollOffset = 0;
    public static CoordinatorLayout coordinatorRoot;
    public static AppBarLayout appBar;

    private static RelativeLayout relativeHeader;

    public static RelativeLayout getRelativeHeader() {
        return relativeHeader;
    }

    public static LinearLayout getLinearPrimary() {
        return linearPrimary;
    }

    public static LinearLayout getLinearSecondary() {
        return linearSecondary;
    }

    /**
     * True for every key except back; event is not used.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    private boolean hasJumpUrl = false;

    /**
     * Stores content under the argument key "tag".
     */
    public static IndexNineNewFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("tag", content);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() { // 这里进行 View 的初始化
        // Inflating with attachToRoot false and then calling addView gives the new view layout
        // params from indicatorBase.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gs, indicatorBase, false));
        // Must follow addView, since the tab layout is searched for inside indicatorBase.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.c3);
        tabLayout.setTabTextSize(14f, 14f);
        tabLayout.setScrollOffset(5);
        // Uses swipeLayout and appBar from initContentView, so that must have run first or these
        // calls throw NullPointerException.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshEnabled(false); // 设置下刷新控件不可用
        // These views are found on rootView directly and kept in static fields for the static
        // getters above.
        relativeHeader = (RelativeLayout) rootView.findViewById(R.id.va);
        linearPrimary = (LinearLayout) rootView.findViewById(R.id.n6);
        linearSecondary = (LinearLayout) rootView.findViewById(R.id.n7);
        textPrimary = (TextView) rootView.findViewById(R.id.a09);
        textSecondary = (TextView) rootView.findViewById(R.id.a0_);
        // 添加滑动监听器
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset; // 把偏移量设置到这个全局变量
                // Pull-to-refresh is allowed only with the app bar fully expanded: an offset of
                // -120 disables it, 0 enables it.
                if (scrollOffset < 0) {
                    swipeLayout.setRefreshEnabled(false);
                } else {
                    swipeLayout.setRefreshEnabled(true);
                }
            }
        });

        // isPrepared must be set before lazyLoad, or its check fails and no load starts here.
        this.isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNineNewPresenter(this);
    }

    @Override
    protected void lazyLoad() { // Fragment进行了视图初始化、Fragment可见 才进行数据初始化
        // Loads nothing while the fragment is hidden or its views are not yet set up.
        if (isVisibleToUser && isPrepared) {
            // Any exception thrown by loadData is caught and ignored here.
            try {
                if (viewpager.getAdapter() == null) { // 这里如果不等于null的话代表ViewPager已经设置过adapter了，不用再次获取数据了
                    presenter.loadData(IndexNineNewPresenter.LOAD_FIRST); // 加载数据
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Analytics.track(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasLoaded) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 添加视图布局
        rootView = inflater.inflate(R.layout.bm, container, false);
        // Taken from rootView here, so they exist before initView uses them.
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.y1);
        coordinatorRoot = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBar = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields through the ViewBinder.
        ButterKnife.unbind(this);
        // the shared views go with this view, unless a newer one has taken their place
        if (appBar == rootView.findViewById(R.id.y)) {
            swipeLayout = null;
            linearPrimary = null;
            linearSecondary = null;
            textPrimary = null;
            textSecondary = null;
            coordinatorRoot = null;
            appBar = null;
            relativeHeader = null;
        }
    }

    @Override
    public void onRefresh() { // 下拉刷新回调
        // Refresh is enabled only while the app bar offset is 0 or above, so this runs from a
        // fully expanded bar.
        presenter.refresh();
    }

    /**
     * These getters hand the views to the presenter; getTabLayout returns null before initView.
     */
    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public RecyclerView getRecyclerNavigation() {
        return recyclerNineNewNavigation;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBar;
    }

    @Override
    public Activity getAttachActivity() {
        return activity;
    }

    @Override
    public FragmentManager getManager() {
        // Returns the child manager, so fragments added through it are nested under this fragment.
        return getChildFragmentManager();
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Both extras must be present; an intent missing either is logged and otherwise ignored.
        if (intent_from_type != null && intentBean != null) {
            // jumpUrl keeps the last pushed address after it is handled.
            jumpUrl = intentBean.getUrl();
            hasJumpUrl = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            // hasJumpUrl was just set, so this branch always runs and the flag is false again when
            // the method returns.
            if (hasJumpUrl) {
                // 交给 presenter 处理推送的跳转地址
                presenter.handleJumpUrl(jumpUrl);
                hasJumpUrl = false;
            }
        }
    }
}
