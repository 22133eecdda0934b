/*
 * Hosts the home page: a pager of child pages under a scrolling tab strip, a title bar with search
 * and browse-history entries, and a drop-down grid menu with an animated arrow and mask for
 * jumping to a page. The views found in inflateRootView, and the presenter, live in static fields,
 * so the static methods act on whichever instance last inflated or created them. initPresenter
 * creates the presenter with this fragment as its HomeFragmentViews, and initView then has it
 * build tabs, load data and set up views. Both the presenter and the static views must therefore
 * exist before initView runs.
 */
package com.mitaza.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.aapush.bean.IntentDataBean;
import com.mitaza.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.mitaza.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.mitaza.shoppingguide.stats.tracker.AnalyticsTracker;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mitaza.shoppingguide.ui.widget.DragFloatView;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.MyGridView;
import com.mitaza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mitaza.shoppingguide.util.analytics.Analytics;
import com.mitaza.shoppingguide.util.common.DimenUtil;
import com.mitaza.shoppingguide.util.common.LogUtil;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, HomeFragmentViews{

    /**
     * Reset to false in onDestroyView.
     */
    public static boolean loaded = false;

    /**
     * Shared by all instances and set in inflateRootView. onDestroyView compares it with its own
     * pager to tell whether the static views are still its own, and onFragmentDestroy drops the
     * presenter only when it is null.
     */
    public static HackyViewPager viewPager;
    private CustomTabLayout tabLayout;
    private IndexHomeFragment.VisibilityListener visibilityListener;
    /**
     * Static so that refreshData can reach it without an instance. It is null before initPresenter
     * and after onFragmentDestroy clears it, and refreshData then throws a NullPointerException.
     */
    private static IndexHomePresenter presenter;

    /**
     * Filled by the generated view binder during onCreateView's ButterKnife.bind and nulled by
     * ButterKnife.unbind in onDestroyView, so these fields are usable only between those two
     * calls.
     */
    @Bind(R.id.sm)LinearLayout linearTitleSearchBac;
    @Bind(R.id.a4q)TextView tvTitleSearchDesc;
    @Bind(R.id.sj)LinearLayout linearTitleFoot;
    @Bind(R.id.sv)LinearLayout linearTodayDeploy;
    @Bind(R.id.y7)FrameLayout tab;
    @Bind(R.id.se)LinearLayout linearTab;
    @Bind(R.id.sf)LinearLayout linear_tab_pick;
    @Bind(R.id.a5o)
    TextView tv_tab_pick;
    @Bind(R.id.f6)ImageView imageErrorReminder;
    @Bind(R.id.a02)TextView tvErrorReminder;
    @Bind(R.id.aj)Button btnErrorReload;
    @Bind(R.id.n2)LinearLayout linearErrorReload;
    @Bind(R.id.cl)DragFloatView dragFloatViewBase;
    @Bind(R.id.n8)LinearLayout linearFloatClose;
    @Bind(R.id.f7)ImageView imageFloatContent;
    @Bind(R.id.a70)View viewCutLineIndicator;

    /**
     * Looked up by id in inflateRootView rather than bound, and kept static so that the static
     * menu and back-key methods can use them. They are null before the first inflate and after the
     * owning instance's view is destroyed.
     */
    private static ImageView imageArrow;
    private static LinearLayout linearMask;
    private static MyGridView gridMenu;
    private static View viewMaskClick;
    /**
     * toggleMenu resets the previous animation before loading a new one, so it must already be
     * loaded. The deploy click loads it before the first open.
     */
    private static Animation arrowAnimation;
    private static Animation gridAnimation;
    private static Animation maskAnimation;
    // 0：菜单收起，1：菜单展开
    private static int menuState;
    private static TextView textHint, textTabTitle, textTabCount;
    private static RelativeLayout relativeDropMenu;
    private static LinearLayout linearTabBar;
    private static LinearLayout linearTabPanel, linearPanelHeader;
    private static View viewDivider;


    /**
     * Each static getter returns the view of the instance that last inflated its view, or null
     * once that view has been destroyed.
     */
    public static View getViewDivider() {
        return viewDivider;
    }

    public static RelativeLayout getRelativeDropMenu() {
        return relativeDropMenu;
    }

    public static LinearLayout getLinearTabBar() {
        return linearTabBar;
    }

    public static TextView getTextTabTitle() {
        return textTabTitle;
    }

    public static TextView getTextTabCount() {
        return textTabCount;
    }

    public static LinearLayout getLinearTabPanel() {
        return linearTabPanel;
    }

    /**
     * Reloads through the shared presenter, so it needs an instance whose initPresenter has run
     * and whose presenter has not been cleared.
     */
    public static void refreshData() {
        presenter.loadData();
    }

    /**
     * Closes the drop-down menu first (nothing happens when its mask is hidden), then
     * smooth-scrolls the pager to the given page.
     */
    private void selectPage(int position) {
        toggleMenu(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * The result is false only for the back key while the menu mask is hidden, so the caller can
     * treat that press as not consumed. A back press with the mask shown closes the menu and
     * returns true, and any other key code also returns true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearMask.isShown()) {
                toggleMenu(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    private void setupMenuGrid() {
        // Runs on every menu open, so the grid is re-initialised and the listener replaced each
        // time. The clicked grid position is used directly as the pager index, so grid items must
        // be in page order; for example, tapping the third item selects page 2.
        presenter.initGridMenu();
        gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeDropMenu.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索点击事件
     */
    private void onSearchClick() {
        // Closes the menu before the presenter handles the search action.
        toggleMenu(false);
        presenter.openSearch();
    }

    /**
     * 打开浏览历史
     *
     */
    private void openBrowseHistory() {
        // Closes the menu, then starts the browse-history screen from the host activity.
        toggleMenu(false);
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }
    /**
     * 创建实例，tag 存入参数
     *
     */
    public static IndexHomeFragment newInstance(String tag) {
        // The tag is kept in the fragment arguments under the key "tag", which the system restores
        // when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static void toggleMenu(boolean show) {
        // Opening restarts the arrow animation, shows the mask, animates the grid in and shows the
        // hint. It then records state 1 and hides the separate drop menu.
        if (show) {
            arrowAnimation.reset();
            arrowAnimation = AnimationUtils.loadAnimation(activity, R.anim.a4);
            imageArrow.startAnimation(arrowAnimation);
            linearMask.setVisibility(View.VISIBLE);
            gridAnimation = AnimationUtils.loadAnimation(activity, R.anim.a1);
            gridMenu.startAnimation(gridAnimation);
            textHint.setVisibility(View.VISIBLE);
            menuState = 1;
            relativeDropMenu.setVisibility(View.GONE);
        } else {
            // Closing does nothing unless the mask is visible, so callers can call it freely.
            // menuState becomes 0 at once, but the mask stays on screen until the grid's closing
            // animation ends; the hint goes as that animation starts.
            if (linearMask.isShown()) {
                arrowAnimation.reset();
                arrowAnimation = AnimationUtils.loadAnimation(activity, R.anim.a6);
                imageArrow.startAnimation(arrowAnimation);
                gridAnimation = AnimationUtils.loadAnimation(activity, R.anim.a0);
                gridMenu.startAnimation(gridAnimation);
                maskAnimation = AnimationUtils.loadAnimation(activity, R.anim.y);
                gridAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewMaskClick.setClickable(true);
                        linearMask.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                menuState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    protected void initView() {

        // The tab strip layout is inflated without being attached (the false argument) and then
        // added explicitly, so the frame's layout params are applied to it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.gp, tab, false));

        tabLayout = (CustomTabLayout) tab.findViewById(R.id.c3);
        tabLayout.setTextSizes(14f, 14f);
        // A negative offset of 28 dp, converted to pixels, is handed to the tab strip as its
        // scroll offset.
        int scrollOffset = - DimenUtil.dpToPx(28d);
        tabLayout.setScrollOffset(scrollOffset);

        // The presenter calls run in this order: tabs, then the data load, then the views. All of
        // them need initPresenter to have run first.
        presenter.initTabs();

        presenter.loadData();

        presenter.initViews();
        presenter.initExtraViews();

        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        // Every new view starts with the menu recorded as closed. A tap on either the mask or the
        // click area behind it closes the menu.
        menuState = 0;
        viewMaskClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        linearMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMenu(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow animation is loaded before toggling so that toggleMenu's reset has an
                // object to act on. State 0 rebuilds the grid and opens the menu; state 1 closes
                // it and also makes the pager non-focusable.
                arrowAnimation = AnimationUtils.loadAnimation(activity, R.anim.a4);
                imageArrow.setAnimation(arrowAnimation);
                if (menuState == 0) {
                    setupMenuGrid();
                    toggleMenu(true);
                } else if (menuState==1){
                    toggleMenu(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gives the pick tab text one colour and every other page gives it another,
                // so the pick tab's colour shows whether the first page is selected.
                if (position==0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.bm));
                }else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.aj));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before selecting page 0, the page tied
                // to the pick tab.
                tabLayout.scrollTo(0,0);
                selectPage(0);
            }
        });

    }

    @Override
    public void initPresenter() {
        // Any presenter left from an earlier instance is replaced by one that works through this
        // fragment.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Analytics.track(getContext(),"");
        // Visibility changes are forwarded only when a listener has been set.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        if (visible) LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view returned by the base class. The generated binder
        // throws if any required id is absent from that view.
        ButterKnife.bind(this,view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTextSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeFragment---onNewIntent--push--intent-->"+intent);
        // Routing needs both the INTENT_FROM_TYPE string and the serialisable intentBean; if
        // either is missing the intent is ignored. Type 6 closes the menu and opens the bean's url
        // through the presenter. Type 13 jumps to page 0 without animation and forwards the same
        // intent to that page's fragment. Other types do nothing.
        final String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        if (intentFromType != null && intentBean != null) {
            int type = intentBean.getType();
            if (type==6) {
                String url = intentBean.getUrl();
                toggleMenu(false);
                presenter.openUrl(url);
            }else if(type==13){
                viewPager.setCurrentItem(0, false);
                presenter.getFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the root without attaching it to the container, then stores the views the
        // static methods use. These must be found before initView, which sets listeners on the
        // mask views and the pager.
        rootView = inflater.inflate(R.layout.bl,container,false);
        viewPager = (HackyViewPager)rootView.findViewById(R.id.a7j);

        linearMask = (LinearLayout) rootView.findViewById(R.id.m0);
        imageArrow = (ImageView) rootView.findViewById(R.id.hb);
        gridMenu = (MyGridView) rootView.findViewById(R.id.ek);
        textHint = (TextView) rootView.findViewById(R.id.a5v);
        viewMaskClick = rootView.findViewById(R.id.a78);
        textTabTitle = (TextView) rootView.findViewById(R.id.a09);
        textTabCount = (TextView) rootView.findViewById(R.id.a0_);
        linearTabBar = (LinearLayout) rootView.findViewById(R.id.n6);
        linearTabPanel = (LinearLayout) rootView.findViewById(R.id.n7);
        relativeDropMenu = (RelativeLayout) rootView.findViewById(R.id.va);
        linearPanelHeader = (LinearLayout) rootView.findViewById(R.id.sn);
        viewDivider = rootView.findViewById(R.id.a6z);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the ButterKnife fields are null, so the code below reaches views only
        // through rootView and the static fields.
        ButterKnife.unbind(this);
        AnalyticsTracker.track("-1");
        loaded = false;
        // the shared views go with this view, unless a newer one has taken their place
        if (viewPager == rootView.findViewById(R.id.a7j)) {
            viewPager = null;
            imageArrow = null;
            linearMask = null;
            gridMenu = null;
            viewMaskClick = null;
            textHint = null;
            textTabTitle = null;
            textTabCount = null;
            relativeDropMenu = null;
            linearTabBar = null;
            linearTabPanel = null;
            linearPanelHeader = null;
            viewDivider = null;
        }
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    /** The shared presenter goes with this fragment when its views went with this view. */
    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        if (viewPager == null) {
            presenter = null;
        }
    }

    @Override
    public MyGridView getGridMenu() {
        return gridMenu;
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // Only the search bar and the browse-history footer get this listener, both set in
        // initView; any other id falls through.
        switch (v.getId()) {
            case R.id.sj:
                openBrowseHistory();
                break;
            case R.id.sm:
                onSearchClick();
                break;
            default:
                break;
        }
    }

    /**
     * Called with true from onVisible and with false from onInvisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
