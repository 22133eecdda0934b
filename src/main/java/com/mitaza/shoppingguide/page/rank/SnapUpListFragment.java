/*
 * Shows one ranking list page inside SnapUpNewActivity's pager and hands data loading to a
 * ListPresenterImpl, which reaches back through the RankListView getters. Arguments from
 * newInstance are read in initView, and also in onVisible when initView has not filled them yet.
 * initView then marks the page prepared and calls lazyLoad, which loads only once the page is both
 * visible and prepared. Several getters return views the activity publishes in static fields.
 */
package com.mitaza.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.mitaza.shoppingguide.page.rank.presenter.ListPresenter;
import com.mitaza.shoppingguide.page.rank.presenter.ListPresenterImpl;
import com.mitaza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mitaza.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.mitaza.shoppingguide.util.common.LogUtil;
import com.mitaza.shoppingguide.util.analytics.Analytics;
import com.mitaza.shoppingguide.util.recycler.SpaceItemDecoration;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, RankListView {
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.y4)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    /**===================================================Presenter层相关===================================================*/
    private ListPresenter presenter; // Presenter 层 API

    /**====================================================Fragment相关====================================================*/
    private LinearLayoutManager layoutManager; // 布局管理器
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    /**
     * Shared by every instance: it is 0 after any page resumes and 1 after any page pauses, so it
     * reflects whichever instance changed state last.
     */
    public static int sLoadState = 0;
    /**=====================================================Page参数========================================================*/
    private int pageId;
    private String pageName;
    private String pageFrom;
    private int pageIndex;

    public SnapUpListFragment() {
    }

    /**
     * Arguments go in through setArguments so the system restores them when it recreates the
     * fragment; the keys must match those read in initView and onVisible.
     */
    public static SnapUpListFragment newInstance(int pageId, String pageName, int page_index, String pageFrom) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pageName);
        args.putInt("page_index", page_index);
        args.putString("page_from", pageFrom);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    SnapUpNewActivity activity = new SnapUpNewActivity();

    @Bind(R.id.v_)
    RelativeLayout relativeEmptyBase;

    @Override
    public void onResume() {
        super.onResume();
        sLoadState = 0;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isActive) {
            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);

            // The page can become visible before initView has run, so the id, name and index are
            // read here with the same defaults, -1 and 1; pageFrom is not read here.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
            // The index is reported one-based: page_index 0 is tracked as "1" and the default 1 as
            // "2"; a null name becomes the text "null" through concatenation.
            Analytics.trackPage(getContext(), "" + pageName);
            Analytics.trackPageInfo(getContext(), "" + (pageIndex + 1),"", pageName, "" + pageId);

            LogUtil.log("SnapUpListFragment--onVisible--pageName-->" + pageName);
            LogUtil.log("SnapUpListFragment--onVisible--pageId-->" + pageId);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isActive) {
        }
    }


    @Override
    protected void lazyLoad() {
        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        // isPrepared is set only by initView, so nothing loads before the recycler and layout
        // manager exist.
        if (isVisible && isPrepared) {
            // Position 1 is sent on every pass, and a page that already has an adapter then
            // overrides it: a page left with item 7 at the top sends 1, then 7.
            presenter.updatePosition(1);
            // No adapter yet means nothing has loaded, so this is the first load, and it starts
            // only while mActivity is set.
            if (recyclerGoodsList.getAdapter() == null) {
                if (mActivity != null) {
                    presenter.showLoading();
                    presenter.loadData(ListPresenter.LOAD_FIRST); // 首次加载数据
                }
            } else { // 切换Page回来
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        // lazyLoad and onRefresh use the presenter, so it must exist before initView runs.
        presenter = new ListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields from the returned view, and initView depends on
        // those fields being set.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The activity's static fields stay null until an instance has run onCreate, and its onDestroy
     * clears them again.
     */
    @Override
    public LinearLayout getTopLayout() {
        return SnapUpNewActivity.getTopLinearLayout();
    }

    @Override
    protected void initView() {
        // 页面数据
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFrom = getArguments().getString("page_from");

        // A fixed size lets the recycler skip remeasuring itself when the adapter's contents
        // change.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // It is set before lazyLoad so the call can pass its isPrepared check; if the page is
        // already visible, loading starts right here.
        isPrepared = true; // 初始化工作完成
        lazyLoad(); // 进入懒加载
        // The listener is attached but pull-to-refresh is switched off, so onRefresh fires only if
        // refreshing is re-enabled or started through getSwipeToLoadLayout.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bw, container, false);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public void onRefresh() {
        // Unlike the first load, no showLoading call comes before this request.
        presenter.loadData(ListPresenter.LOAD_REFRESH); // 下拉刷新
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getActivityRelativeLayout() {
        return SnapUpNewActivity.getRootRelativeLayout();
    }

    @Override
    public TextView getTitleView() {
        return SnapUpNewActivity.getTitleView();
    }

    @Override
    public TextView getSubtitleView() {
        return SnapUpNewActivity.getSubtitleView();
    }

    @Override
    public LinearLayout getTopBarLayout() {
        // Returns the activity's bottom linear layout.
        return SnapUpNewActivity.getBottomLinearLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
        sLoadState = 1;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
}
