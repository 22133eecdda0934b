/*
 * A child fragment that hosts a tab indicator, a view pager and loading and error panels, and
 * hands itself to an IndexDdqPresenterImpl that does the loading. bindViews inflates the layout
 * and stores several header views in static fields that other code reads through static getters.
 * onDestroyView clears those fields only while they still belong to this fragment's view. On first
 * visibility it starts tracking the app bar offset in scrollOffset and asks for a load, which runs
 * only once the page is visible and prepared and the pager has no adapter.
 */
package com.mitaza.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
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

import com.dataoke.shoppingguide.app1231417.R;
import com.mitaza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.mitaza.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.mitaza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mitaza.shoppingguide.ui.widget.HackyViewPager;
import com.mitaza.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.analytics.Analytics;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqHostView {
    @Bind(R.id.w1)
    RelativeLayout relativeTabBac;
    @Bind(R.id.v0)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.a7j)
    HackyViewPager viewpager;
    @Bind(R.id.p4)
    LinearLayout linearLoading;//加载中
    // 加载失败
    @Bind(R.id.f6)
    ImageView imageErrorReminder; // 加载失败提醒图标
    @Bind(R.id.a02)
    TextView tvErrorReminder; // 加载失败提醒文字
    @Bind(R.id.aj)
    Button btnErrorReload; // 重新加载按钮
    @Bind(R.id.n2)
    LinearLayout linearErrorReload; // 加载失败背景框

    /**
     * These are static so other classes can reach them without a fragment reference; they hold the
     * views of the most recently inflated layout, so a second instance overwrites them.
     */
    private static LinearLayout linearTab;
    private static RelativeLayout relativeTab;

    private static LinearLayout tabContainer;
    private static TextView tvTitleLeft;
    private static TextView tvTitleRight;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    private IndexDdqPresenter presenter;

    /**
     * Last vertical offset reported by the app bar listener; it stays zero until then and is not
     * reset when the view is destroyed.
     */
    public static int scrollOffset = 0;

    public static LinearLayout getTabContainer() {
        return tabContainer;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public static LinearLayout getLinearTab() {
        return linearTab;
    }

    /**
     * Returns true for every key code except KEYCODE_BACK; the event argument is not examined.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }

    public static RelativeLayout getRelativeTab() {
        return relativeTab;
    }

    /**
     * The tag goes into the arguments Bundle under the key "tag", so it is kept when the framework
     * re-creates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onFirstVisible() {
        // appBarLayout is static and set by bindViews, so the view must already be built; this
        // listener is added on each call and is not removed in onDestroyView.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // isPrepared has to be set first, or the guard in loadData would skip the load.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // Both flags must hold, and a missing pager or one that already has an adapter skips the
        // call, so repeated visibility does not reload once an adapter is set.
        if (isPageVisible && isPrepared) {
            try {
                if (null != viewpager && null == viewpager.getAdapter()) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                LogUtil.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, so container only supplies layout params. The header views
        // are found here with findViewById rather than ButterKnife and written into the static
        // fields.
        rootView = inflater.inflate(R.layout.bi, container, false);
        relativeTab = (RelativeLayout) rootView.findViewById(R.id.va);
        linearTab = (LinearLayout) rootView.findViewById(R.id.n6);
        tabContainer = (LinearLayout) rootView.findViewById(R.id.n7);
        tvTitleLeft = (TextView) rootView.findViewById(R.id.a09);
        tvTitleRight = (TextView) rootView.findViewById(R.id.a0_);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    protected void onPageInvisible() {
        super.onPageInvisible();
        // Calls Analytics.record each time the page becomes invisible, after the base class
        // handling.
        Analytics.record(getContext(), "");
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        if (isLoaded) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields so the fragment keeps no views from the destroyed
        // layout.
        ButterKnife.unbind(this);
        // the shared views go with this view, unless a newer one has taken their place
        if (appBarLayout == rootView.findViewById(R.id.y)) {
            relativeTab = null;
            linearTab = null;
            tabContainer = null;
            tvTitleLeft = null;
            tvTitleRight = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        // The tab background layout serves as this host view's empty layout.
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

}
